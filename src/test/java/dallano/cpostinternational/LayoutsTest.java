/*
 * Inflates every generated view-binding class found on the test classpath, plus the offline
 * screen. A layout whose views no longer match its binding fails the first test, with every
 * failing class named at once.
 */
package dallano.cpostinternational;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dallano.cpostinternational.com.cpostscanandroid.OfflineActivity;
import dallano.cpostinternational.com.cpostscanandroid.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Each binding class binds its layout, so a layout that lacks one of its views fails here. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme lets theme attributes used in the layouts resolve during inflation.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        String pkg = "dallano.cpostinternational.com.cpostscanandroid.databinding";
        // Resolving the package as a directory works only while the compiled classes sit on disk
        // rather than in a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
            // Each view binding has a static inflate(LayoutInflater), so the invoke needs no
            // instance.
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(binding.getRoot());
                count++;
            } catch (Exception e) {
                // Reflection wraps the inflation error in InvocationTargetException, so the cause
                // is reported instead.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The lower bound stops the test from passing when the directory scan finds few or no
        // bindings.
        assertTrue(count >= 57);
    }

    @Test
    public void offlineActivityShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // The activity's content frame must hold a view after setup.
        assertTrue(((android.view.ViewGroup) content).getChildCount() > 0);
    }
}
