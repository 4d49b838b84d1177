/*
 * Builds the app's launch chain under Robolectric, one activity after another, following the
 * intent each one starts. It starts with the launcher activity read from the merged manifest. On
 * the final activity it walks the view tree to print visible texts and hints, then lays the tree
 * out at a fixed size and renders it to a PNG.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, under Robolectric with the backend stand-in running: the
 * manifest's launcher activity, then each activity it opens (the splash passes), and prints the
 * screen it ends on with its texts, saving a picture of it as target/start.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so anything the first screens request during setup
        // finds the backend already running.
        Backend.start();
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ctx, firstLauncherActivity(ctx.getPackageName()));
        Activity activity = null;
        while (next != null) {
            activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("started " + activity.getClass().getSimpleName());
            // Runs what is queued on the main looper over the next five seconds of clock, so a
            // timed hand-off such as a splash delay has started its next activity before it is
            // asked for.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // Null when the activity started nothing, which ends the loop and leaves activity
            // holding the last screen.
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("on screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view is measured and laid out at 1080x1920 by hand before drawing, since
        // nothing has given it a size; the bitmap is made the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The start.png system property, when set, replaces the default output path.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as " + png.getAbsolutePath());
    }

    /** The first activity in the manifest with a MAIN/LAUNCHER intent filter. */
    private static String firstLauncherActivity(String pkg) throws Exception {
        java.util.Properties config = new java.util.Properties();
        // Robolectric's test config gives the path of the merged manifest under
        // android_merged_manifest.
        config.load(StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        org.w3c.dom.NodeList activities = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest"))).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            org.w3c.dom.Element activity = (org.w3c.dom.Element) activities.item(i);
            String filters = "";
            org.w3c.dom.NodeList names = activity.getElementsByTagName("*");
            // The android:name of every element inside the activity is joined with a trailing
            // space, e.g. "android.intent.action.MAIN android.intent.category.LAUNCHER ", so the
            // checks below match whole names and not longer names that begin with them.
            for (int j = 0; j < names.getLength(); j++) filters += ((org.w3c.dom.Element) names.item(j)).getAttribute("android:name") + " ";
            if (filters.contains("android.intent.action.MAIN ") && filters.contains("android.intent.category.LAUNCHER ")) {
                String name = activity.getAttribute("android:name");
                // A relative name such as ".Main" in package "com.example" becomes
                // "com.example.Main".
                return name.startsWith(".") ? pkg + name : name;
            }
        }
        throw new IllegalStateException("no launcher activity in the manifest");
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null && text.getText().length() == 0 ? " (" + text.getHint() + ")" : ""));
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + " hint: " + ((TextView) view).getHint());
        }
        // Children are visited depth-first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
