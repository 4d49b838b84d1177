/*
 * Draws a camera-scanner overlay: the whole view is dimmed except for a centered square erased
 * with a CLEAR-mode paint, with corner brackets, a one-time laser sweep, a tap focus ring and a
 * short green success flash. onDraw drives every animation itself. Each frame advances the state
 * and calls postInvalidateOnAnimation while any animation is still running, so redrawing stops
 * once all have ended. showFocusRing and showSuccessAnimation only set flags and start times and
 * request a frame. The square is recomputed on every draw and handed out through getScanRect.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanner overlay with:
 * - Dimmed surrounding area with a transparent square hole
 * - Corner brackets (brand blue)
 * - Animated green scan laser inside the square
 * - Tap-to-focus shrinking, fading ring
 * - Green success flash: brackets switch to green for a short time
 */
public class ScannerOverlayView extends View {

    private final Paint dimPaint = new Paint();
    private final Paint clearPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Paint laserPaint = new Paint();
    private final Paint laserGlowPaint = new Paint();
    private final Paint focusPaint = new Paint();

    // Pre-allocated and reused in onDraw
    private final Paint successCornerPaint = new Paint();
    /**
     * Updated in each onDraw; getScanRect returns this same object, so callers see the bounds of
     * the most recently drawn frame.
     */
    private final RectF scanRect = new RectF();

    private final float cornerLength = 60f;

    /**
     * 0 means not yet placed; onDraw then moves it to the top of the square.
     */
    private float laserY = 0;
    /**
     * Sweep phases in order: down to the bottom, back up to the top, then down to 45% of the
     * height, where the laser is hidden. Nothing sets showLaser true again after init, so the
     * sweep runs once per view.
     */
    private boolean movingDown = true;
    private boolean movingUp = false;
    private boolean movingToCenter = false;
    private boolean showLaser = true;

    private boolean showFocusRing = false;
    private long focusStartTime = 0;
    /**
     * Focus ring lifetime in milliseconds.
     */
    private static final long FOCUS_DURATION = 300;
    private float focusX = 0, focusY = 0;

    private boolean showSuccess = false;
    private long successStartTime = 0;
    /**
     * Length of the green bracket flash in milliseconds.
     */
    private static final long SUCCESS_DURATION = 180;
    // Success green #00E676
    private static final int SUCCESS_COLOR = 0xFF00E676;
    private static final float FOCUS_DENSITY_BASELINE = 3.75f;
    private float focusScale = 1f;

    public ScannerOverlayView(Context context) {
        super(context);
        init();
    }

    public ScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScannerOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The hardware layer makes the CLEAR-mode rect erase pixels within this view's own layer,
        // so whatever lies beneath the view shows through the hole.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Scale density-dependent paint sizes relative to a fixed density baseline
        float density = getResources().getDisplayMetrics().density;
        // E.g. density 3.0 gives a scale of 0.8, so the ring stroke is 4 px and its radius shrinks
        // from 64 to 48 px.
        focusScale = density / FOCUS_DENSITY_BASELINE;

        // Dim paint: 60% black
        dimPaint.setColor(Color.parseColor("#99000000"));

        // Clear paint for transparent hole
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Corner paint - brand blue
        cornerPaint.setColor(Color.parseColor("#0071DC"));
        cornerPaint.setStrokeWidth(8f);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setAntiAlias(true);

        // Laser line
        laserPaint.setColor(Color.parseColor("#00E676"));
        laserPaint.setStrokeWidth(3f);
        laserPaint.setAntiAlias(true);
        laserPaint.setStrokeCap(Paint.Cap.ROUND);

        laserGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        laserGlowPaint.setColor(Color.parseColor("#66FFFFFF"));
        laserGlowPaint.setStrokeWidth(12f);
        laserGlowPaint.setAntiAlias(true);

        // Focus ring paint
        focusPaint.setColor(Color.WHITE);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(5f * focusScale);
        focusPaint.setAntiAlias(true);

        // Success corner paint - static once set up
        successCornerPaint.setColor(SUCCESS_COLOR);
        successCornerPaint.setStrokeWidth(8f);
        successCornerPaint.setStyle(Paint.Style.STROKE);
        successCornerPaint.setStrokeCap(Paint.Cap.ROUND);
        successCornerPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int canvasW = getWidth();
        int canvasH = getHeight();

        // The square is 72% of the shorter side and centered; e.g. 1080×1920 gives 777.6 px, with
        // left 151.2 and top 571.2.
        float scanSize = Math.min(canvasW, canvasH) * 0.72f;
        float left = (canvasW - scanSize) / 2f;
        float top = (canvasH - scanSize) / 2f;
        scanRect.set(left, top, left + scanSize, top + scanSize);

        // Pick corner paint: success state overrides the normal blue paint
        Paint activeCorner = showSuccess ? successCornerPaint : cornerPaint;

        // Draw dim overlay + clear hole
        canvas.drawRect(0, 0, canvasW, canvasH, dimPaint);
        // Drawn after the dim rect, so it erases the dim inside the square.
        canvas.drawRect(scanRect, clearPaint);

        // Draw corner brackets
        drawCorner(canvas, activeCorner, left, top, true, true);
        drawCorner(canvas, activeCorner, scanRect.right, top, false, true);
        drawCorner(canvas, activeCorner, left, scanRect.bottom, true, false);
        drawCorner(canvas, activeCorner, scanRect.right, scanRect.bottom, false, false);

        // Draw animated green scan laser
        if (laserY == 0) laserY = scanRect.top;

        if (showLaser) {
            // The glow is drawn first so the thin green line sits on top; both are inset 20 px
            // from the square's sides.
            canvas.drawLine(scanRect.left + 20, laserY,
                    scanRect.right - 20, laserY, laserGlowPaint);
            canvas.drawLine(scanRect.left + 20, laserY,
                    scanRect.right - 20, laserY, laserPaint);

            float scanTop = scanRect.top;
            // The bottom stop sits 20 px above the square's edge, and the center stop at 45% of
            // the way from the top to that stop.
            float scanBottom = scanRect.bottom - 20;
            float centerY = scanTop + (scanBottom - scanTop) * 0.45f;

            if (movingDown) {
                // Moves 8 px per frame, so the speed follows the frame rate; at 60 fps a 777.6 px
                // square (757.6 px of travel) takes about 1.6 s to sweep down.
                laserY += 8;
                if (laserY >= scanBottom) {
                    laserY = scanBottom;
                    movingDown = false;
                    movingUp = true;
                }
            } else if (movingUp) {
                laserY -= 8;
                if (laserY <= scanTop) {
                    laserY = scanTop;
                    movingUp = false;
                    movingToCenter = true;
                }
            } else if (movingToCenter) {
                laserY += 8;
                if (laserY >= centerY) {
                    laserY = centerY;
                    movingToCenter = false;
                    showLaser = false;
                }
            }

            // Keeps frames coming while the laser is visible; after the final phase hides it, the
            // laser stops requesting frames.
            postInvalidateOnAnimation();
        }

        // Draw focus ring animation
        if (showFocusRing) {
            // The ring shrinks from 80 to 60 scaled units and fades out over 300 ms; e.g. at 150
            // ms alpha is 0.5 and the radius is 70 × focusScale.
            long elapsed = System.currentTimeMillis() - focusStartTime;
            if (elapsed < FOCUS_DURATION) {
                float progress = (float) elapsed / FOCUS_DURATION;
                float alpha = 1f - progress;
                float radius = (60f + (alpha * 20f)) * focusScale;

                focusPaint.setAlpha((int) (255 * alpha));
                canvas.drawCircle(focusX, focusY, radius, focusPaint);
                postInvalidateOnAnimation();
            } else {
                showFocusRing = false;
                // Resets the paint to full alpha once the ring ends.
                focusPaint.setAlpha(255);
            }
        }

        // Success flash - continues until SUCCESS_DURATION elapses
        if (showSuccess) {
            long successElapsed = System.currentTimeMillis() - successStartTime;
            // Requests frames until 180 ms have passed, then clears the flag, so the next frame
            // that is drawn uses the blue brackets again.
            if (successElapsed >= SUCCESS_DURATION) {
                showSuccess = false;
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Draws an L with arms cornerLength px long from the given corner point, pointing into the
     * square; isLeftX and isTopY choose which way each arm runs.
     */
    private void drawCorner(Canvas canvas, Paint paint, float x, float y,
                            boolean isLeftX, boolean isTopY) {
        Path path = new Path();
        if (isLeftX) {
            path.moveTo(x, isTopY ? y + cornerLength : y - cornerLength);
            path.lineTo(x, y);
            path.lineTo(x + cornerLength, y);
        } else {
            path.moveTo(x - cornerLength, y);
            path.lineTo(x, y);
            path.lineTo(x, isTopY ? y + cornerLength : y - cornerLength);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Also hides the laser for good, so a success ends any sweep still in progress.
     */
    public void showSuccessAnimation() {
        showLaser = false;
        showSuccess = true;
        successStartTime = System.currentTimeMillis();
        postInvalidateOnAnimation();
    }

    /**
     * Holds valid bounds only after at least one onDraw; before that it is an empty rect.
     */
    public RectF getScanRect() {
        return scanRect;
    }

    /**
     * Coordinates are in this view's pixel space; a new tap restarts the 300 ms ring at the new
     * point.
     */
    public void showFocusRing(float x, float y) {
        focusX = x;
        focusY = y;
        focusStartTime = System.currentTimeMillis();
        showFocusRing = true;
        postInvalidateOnAnimation();
    }
}
