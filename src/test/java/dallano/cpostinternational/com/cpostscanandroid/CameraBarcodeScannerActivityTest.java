/*
 * Drives the camera scanner screen with pictures drawn here. Each test writes a PNG and points
 * ProcessCameraProvider.PICTURE_PROPERTY at it. The screen is built with the camera permission
 * granted or denied and drawn once so its overlay places the scan square. The main looper then
 * runs while frames are analysed. A code in the centre must come back with RESULT_OK. A code off
 * the square, or no code at all, must leave the screen open with no result. A denied permission
 * and the back button must both cancel.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The camera scanner as the screens open it for a result, filming a picture made here. */
@RunWith(RobolectricTestRunner.class)
public class CameraBarcodeScannerActivityTest {
    /**
     * Kept so tearDown can end the last screen a test built.
     */
    private ActivityController<CameraBarcodeScannerActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // Clearing the property keeps the next test from filming this test's picture.
        System.clearProperty(ProcessCameraProvider.PICTURE_PROPERTY);
    }

    /** A light 640x480 picture with the code (if any) centred on (cx, cy), set as what the camera films. */
    private static void film(String text, BarcodeFormat format, int w, int h, int cx, int cy) throws Exception {
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        // A uniform light grey, so only the drawn code gives the decoder dark modules.
        for (int y = 0; y < 480; y++) for (int x = 0; x < 640; x++) img.setRGB(x, y, 0xE0E0E0);
        if (text != null) {
            BitMatrix m = new MultiFormatWriter().encode(text, format, w, h);
            // Centring uses the matrix's actual size. For 200x60 at (320, 240), the code spans x
            // 220 to 420 and y 210 to 270.
            int ox = cx - m.getWidth() / 2, oy = cy - m.getHeight() / 2;
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++)
                img.setRGB(ox + x, oy + y, m.get(x, y) ? 0x101010 : 0xFFFFFF);
        }
        File f = File.createTempFile("camera", ".png");
        // The file is deleted when the JVM exits.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        System.setProperty(ProcessCameraProvider.PICTURE_PROPERTY, f.getPath());
    }

    private Activity open(boolean cameraGranted) {
        // Permission state is set before the activity is built, because the denied case finds a
        // request already made when open returns.
        if (cameraGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(CameraBarcodeScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraBarcodeScannerActivity.class)).setup();
        // Robolectric lays the screen out but never draws it; the overlay places its scan square when drawn.
        View screen = controller.get().getWindow().getDecorView();
        // A single draw onto an off-screen bitmap is enough for the overlay to compute its square.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return controller.get();
    }

    /** Runs the main looper while frames are analysed, until the activity finishes or time is up. */
    private static void run(Activity a, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The looper advances in 50 ms steps with short real sleeps, so frame analysis off the
        // main thread can post its result.
        while (!a.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void returnsTheCodeInsideTheScanSquareOnly() throws Exception {
        film("AWB1234567890", BarcodeFormat.CODE_128, 200, 60, 320, 240);
        Activity a = open(true);
        run(a, 5000);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("AWB1234567890", shadowOf(a).getResultIntent().getStringExtra(CameraBarcodeScannerActivity.EXTRA_BARCODE));
        controller.pause().stop().destroy();

        // At (100, 50) the 200x60 code spans x 0 to 200 and y 20 to 80, inside the frame but
        // outside the square.
        film("AWB1234567890", BarcodeFormat.CODE_128, 200, 60, 100, 50);
        a = open(true);
        run(a, 1500);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void noBarcodeLeavesTheScannerOpenWithoutResult() throws Exception {
        film(null, null, 0, 0, 0, 0);
        Activity a = open(true);
        run(a, 1500);
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void deniedCameraAndBackCancel() throws Exception {
        Activity a = open(false);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertFalse(a.isFinishing());
        // This simulates the user refusing the request the screen made on open.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        controller.pause().stop().destroy();

        // A code is filmed, but back is pressed before the looper runs, so cancelling wins and no
        // result intent is set.
        film("AWB1234567890", BarcodeFormat.CODE_128, 400, 120, 320, 240);
        a = open(true);
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }
}
