/*
 * Scans a barcode with the back camera and returns its raw value to the calling activity as a
 * result. onCreate builds the scanner from the formats passed in the Intent, wires up the torch,
 * back, pinch-zoom and tap-to-focus controls, and starts the camera once camera permission is
 * granted. startCamera binds a preview and an image analysis use case, so frames flow through
 * analyzeImage on a single background thread into ML Kit. The first decoded value whose box maps
 * fully inside the overlay's scan rectangle sets barcodeDetected, beeps, sets RESULT_OK and
 * finishes. onDestroy turns the torch off and releases the camera, scanner, executor and tone
 * generator.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.camera.view.transform.CoordinateTransform;
import androidx.camera.view.transform.ImageProxyTransformFactory;
import androidx.camera.view.transform.OutputTransform;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CameraBarcodeScannerActivity extends AppCompatActivity {

    /**
     * Int bitmask of ML Kit barcode formats read in onCreate; when the extra is absent every
     * format is accepted.
     */
    public static final String EXTRA_BARCODE_FORMATS = "barcode_formats";
    /**
     * Key under which the raw barcode value is returned with RESULT_OK.
     */
    public static final String EXTRA_BARCODE = "barcode";

    private PreviewView previewView;
    private ImageButton btnFlashlight;
    private ImageButton btnBack;
    private ScannerOverlayView scannerOverlay;

    private ProcessCameraProvider cameraProvider;
    private Camera camera;

    private ExecutorService cameraExecutor;
    private BarcodeScanner barcodeScanner;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Configured in onCreate to include the crop rect and rotation, so image-space boxes line up
     * with what the preview shows.
     */
    private final ImageProxyTransformFactory transformFactory = new ImageProxyTransformFactory();

    /**
     * Mirrors the last torch request; reset to false on a successful scan and in onDestroy so the
     * button icon matches the hardware.
     */
    private boolean torchEnabled = false;
    /**
     * Written in the scan success listener and read on the analyzer thread, hence volatile; it is
     * only ever set to true, so after one hit every later frame is dropped.
     */
    private volatile boolean barcodeDetected = false;

    private ToneGenerator toneGenerator;

    /**
     * Registered as a field initializer because registration must happen before the activity
     * starts; a denial cancels the scan and closes the screen.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> {
                        if (granted) {
                            startCamera();
                        } else {
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                        }
                    }
            );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_barcode_scanner);

        previewView = findViewById(R.id.previewView);
        btnFlashlight = findViewById(R.id.btnFlashlight);
        btnBack = findViewById(R.id.btnBack);

        scannerOverlay = findViewById(R.id.scannerOverlay);

        btnFlashlight.setImageResource(R.drawable.ic_flash_off);

        // 使用 FILL_CENTER 确保相机画面填充整个预览区域
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);

        // One thread means frames are analysed one at a time, off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor();

        // Defaults to all formats when the caller passes no restriction.
        int formats = getIntent().getIntExtra(
                EXTRA_BARCODE_FORMATS,
                Barcode.FORMAT_ALL_FORMATS
        );

        BarcodeScannerOptions options =
                new BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(formats)
                        .build();

        barcodeScanner = BarcodeScanning.getClient(options);

        // 设置图像变换工厂，用于坐标映射
        transformFactory.setUsingCropRect(true);
        transformFactory.setUsingRotationDegrees(true);

        btnFlashlight.setOnClickListener(v -> toggleFlashlight());
        btnBack.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        scaleGestureDetector = new ScaleGestureDetector(
                this,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (camera == null) {
                            return true;
                        }

                        ZoomState zoomState = camera.getCameraInfo()
                                .getZoomState()
                                .getValue();

                        if (zoomState == null) {
                            return true;
                        }

                        // Scales the current zoom by the pinch factor and clamps it to the
                        // camera's range, e.g. ratio 2.0 times factor 1.5 gives 3.0, which becomes
                        // 2.5 if the maximum is 2.5.
                        float newZoomRatio = zoomState.getZoomRatio() * detector.getScaleFactor();

                        newZoomRatio = Math.max(
                                zoomState.getMinZoomRatio(),
                                Math.min(newZoomRatio, zoomState.getMaxZoomRatio())
                        );

                        camera.getCameraControl().setZoomRatio(newZoomRatio);
                        return true;
                    }
                }
        );

        // Every event goes to the scale detector first; a lift with a single pointer is treated as
        // a tap that shows the focus ring and focuses there.
        previewView.setOnTouchListener((v, event) -> {
            scaleGestureDetector.onTouchEvent(event);

            if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                scannerOverlay.showFocusRing(event.getX(), event.getY());
                focusOnPoint(event.getX(), event.getY());
            }

            // Consuming every event keeps the full gesture stream flowing to the scale detector.
            return true;
        });

        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);

        // Starts straight away when permission is already held; otherwise the launcher callback
        // starts the camera or cancels.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        // The listener runs on the main executor, so camera assignment and the button visibility
        // change happen on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                // 使用 STRATEGY_KEEP_ONLY_LATEST 确保只处理最新帧
                ImageAnalysis imageAnalysis =
                        new ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build();

                // Frames are delivered on cameraExecutor; each ImageProxy must be closed before
                // the next one arrives.
                imageAnalysis.setAnalyzer(
                        cameraExecutor,
                        this::analyzeImage
                );

                CameraSelector cameraSelector =
                        CameraSelector.DEFAULT_BACK_CAMERA;

                // Clears earlier bindings so binding these use cases again does not conflict with
                // previous ones.
                cameraProvider.unbindAll();

                // Tying the camera to this activity's lifecycle starts and stops it with the
                // screen.
                camera = cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalysis
                );

                if (!camera.getCameraInfo().hasFlashUnit()) {
                    btnFlashlight.setVisibility(View.GONE);
                } else {
                    btnFlashlight.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }, ContextCompat.getMainExecutor(this));
    }

    private void toggleFlashlight() {
        if (camera == null) {
            return;
        }

        // The flag flips before the request, and the icon and background below follow the new
        // value.
        torchEnabled = !torchEnabled;

        camera.getCameraControl()
                .enableTorch(torchEnabled);

        if (torchEnabled) {
            btnFlashlight.setImageResource(R.drawable.ic_flash_on);
            btnFlashlight.setBackgroundResource(R.drawable.bg_flash_enabled);
        } else {
            btnFlashlight.setImageResource(R.drawable.ic_flash_off);
            btnFlashlight.setBackgroundResource(R.drawable.bg_camera_button);
        }
    }

    private void focusOnPoint(float x, float y) {
        if (camera == null) {
            return;
        }

        // The preview's factory converts view touch coordinates into the camera's normalised
        // metering space.
        MeteringPointFactory factory = previewView.getMeteringPointFactory();
        MeteringPoint point = factory.createPoint(x, y);
        // The focus lock is cancelled after 3 seconds, so the camera goes back to its default
        // focus behaviour.
        FocusMeteringAction action = new FocusMeteringAction.Builder(point)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                .build();

        camera.getCameraControl().startFocusAndMetering(action);
    }

    /**
     * 将条码边界框从图像坐标映射到预览视图坐标，并检查其是否完全位于扫描框内
     */
    private boolean isBarcodeInsideScanArea(Barcode barcode, ImageProxy imageProxy) {
        Rect boundingBox = barcode.getBoundingBox();

        // Without a box, position cannot be checked, so the barcode is rejected.
        if (boundingBox == null) {
            return false;
        }

        OutputTransform sourceTransform = transformFactory.getOutputTransform(imageProxy);
        OutputTransform targetTransform = previewView.getOutputTransform();

        // 预览尚未就绪时，直接认为条码在扫描区域内
        if (targetTransform == null) {
            return true;
        }

        // Maps from the analysis image's coordinate space to the preview view's; mapRect rewrites
        // mappedBox in place.
        CoordinateTransform transform = new CoordinateTransform(sourceTransform, targetTransform);
        RectF mappedBox = new RectF(boundingBox);
        transform.mapRect(mappedBox);

        // contains requires the whole mapped box inside the scan rectangle, so a barcode only
        // partly in the frame is ignored.
        return scannerOverlay.getScanRect().contains(mappedBox);
    }

    private void analyzeImage(@NonNull ImageProxy imageProxy) {
        // Once a result is taken, frames are closed unprocessed so the camera keeps running
        // without further scans.
        if (barcodeDetected) {
            imageProxy.close();
            return;
        }

        if (imageProxy.getImage() == null) {
            imageProxy.close();
            return;
        }

        // Passing the rotation lets ML Kit read the frame upright.
        InputImage inputImage = InputImage.fromMediaImage(
                imageProxy.getImage(),
                imageProxy.getImageInfo().getRotationDegrees()
        );

        // Detection is asynchronous; the proxy stays open until the complete listener closes it
        // after either success or failure, because the success listener still reads it for
        // coordinate mapping.
        barcodeScanner.process(inputImage)
                .addOnSuccessListener(barcodes -> {
                    // A frame already in flight can finish after another one has produced a
                    // result, so the flag is checked again here.
                    if (barcodeDetected) {
                        return;
                    }

                    if (barcodes.isEmpty()) {
                        return;
                    }

                    // The first barcode that lies inside the scan area and has a raw value wins;
                    // the rest are skipped.
                    for (Barcode barcode : barcodes) {
                        if (!isBarcodeInsideScanArea(barcode, imageProxy)) {
                            continue;
                        }

                        String value = barcode.getRawValue();

                        if (value == null) {
                            continue;
                        }

                        // Set before any UI work so the analyzer drops frames from this point on.
                        barcodeDetected = true;

                        scannerOverlay.showSuccessAnimation();
                        playSuccessBeep();

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(EXTRA_BARCODE, value);

                        setResult(Activity.RESULT_OK, resultIntent);

                        // Turns the torch off and resets the button before leaving, the same way
                        // onDestroy does.
                        if (camera != null) {
                            camera.getCameraControl().enableTorch(false);
                        }
                        torchEnabled = false;
                        btnFlashlight.setImageResource(R.drawable.ic_flash_off);
                        btnFlashlight.setBackgroundResource(R.drawable.bg_camera_button);

                        // Finishing 180 ms later gives the success animation and beep time to
                        // start before the screen closes.
                        previewView.postDelayed(
                                this::finish,
                                180
                        );

                        return;
                    }
                })
                .addOnFailureListener(Throwable::printStackTrace)
                .addOnCompleteListener(task -> imageProxy.close());
    }

    private void playSuccessBeep() {
        // Null after onDestroy has released the generator, so a late call does nothing.
        if (toneGenerator != null) {
            // Plays a 120 ms beep on the notification stream at the volume set in onCreate.
            toneGenerator.startTone(
                    ToneGenerator.TONE_PROP_BEEP,
                    120
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each resource is null-checked because startCamera may have failed or never run.
        if (camera != null) {
            camera.getCameraControl().enableTorch(false);
        }

        torchEnabled = false;

        if (btnFlashlight != null) {
            btnFlashlight.setImageResource(R.drawable.ic_flash_off);
            btnFlashlight.setBackgroundResource(R.drawable.bg_camera_button);
        }

        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }

        if (barcodeScanner != null) {
            barcodeScanner.close();
        }

        if (cameraExecutor != null) {
            // shutdown lets already queued analysis tasks finish but accepts no new ones.
            cameraExecutor.shutdown();
        }

        if (toneGenerator != null) {
            toneGenerator.release();
            // Nulling the field stops playSuccessBeep from using a released generator.
            toneGenerator = null;
        }
    }
}
