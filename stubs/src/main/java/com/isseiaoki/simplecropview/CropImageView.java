// Stand-in for SimpleCropView 1.0.x's CropImageView (com.isseiaoki.simplecropview, not served here):
// shows the loaded image with a crop frame the user drags by its corners (or moves by its inside),
// and really crops the shown bitmap to that frame and saves the result to the given Uri. Results
// come later, on the main thread, as from the real view.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {
    public enum CropMode {
        FREE
    }

    private static final int NONE = -1, MOVE = 4;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /** Crop frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private float handleSizePx;
    private int dragged = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        setHandleSizeInDp(14);
    }

    public void setHandleSizeInDp(int handleSizeInDp) {
        handleSizePx = handleSizeInDp * getResources().getDisplayMetrics().density;
    }

    /**
     * Only FREE exists here and the mode is ignored, while the library has several frame shapes;
     * each call resets the frame to the whole image.
     */
    public void setCropMode(CropMode mode) {
        if (bitmap != null) {
            frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidate();
        }
    }

    /**
     * Decodes and sets the image on the calling thread, unlike the library, which loads in the
     * background; only the callbacks are posted.
     */
    public void startLoad(Uri sourceUri, final LoadCallback callback) {
        Bitmap loaded = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
            loaded = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loaded == null) {
            mainHandler.post(callback::onError);
            return;
        }
        bitmap = loaded;
        frame.set(0, 0, loaded.getWidth(), loaded.getHeight());
        setImageBitmap(loaded);
        mainHandler.post(callback::onSuccess);
    }

    /**
     * Crops and saves on the calling thread as well, while the library does both in the
     * background.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        if (bitmap == null) {
            mainHandler.post(cropCallback::onError);
            return;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        int width = Math.max(1, Math.round(frame.right) - left), height = Math.max(1, Math.round(frame.bottom) - top);
        final Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        mainHandler.post(() -> cropCallback.onSuccess(cropped));
        boolean saved = false;
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            saved = out != null && cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (saved) {
            mainHandler.post(() -> saveCallback.onSuccess(saveUri));
        } else {
            mainHandler.post(saveCallback::onError);
        }
    }

    /**
     * Draws only the frame outline; the library also shades the area outside it and draws corner
     * handles and guide lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        float slop = handleSizePx * inverse.mapRadius(1f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = NONE;
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - corners[i][0]) <= slop && Math.abs(p[1] - corners[i][1]) <= slop) {
                        dragged = i;
                        break;
                    }
                }
                if (dragged == NONE && frame.contains(p[0], p[1])) {
                    dragged = MOVE;
                }
                lastX = p[0];
                lastY = p[1];
                return dragged != NONE;
            case MotionEvent.ACTION_MOVE:
                // The handle slop also serves as the smallest frame side, while the library has
                // its own minimum frame size.
                moveFrame(p[0], p[1], slop);
                invalidate();
                return true;
            default:
                dragged = NONE;
                return true;
        }
    }

    private void moveFrame(float x, float y, float minSize) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        x = Math.max(0, Math.min(w, x));
        y = Math.max(0, Math.min(h, y));
        if (dragged == MOVE) {
            float dx = Math.max(-frame.left, Math.min(w - frame.right, x - lastX));
            float dy = Math.max(-frame.top, Math.min(h - frame.bottom, y - lastY));
            frame.offset(dx, dy);
        } else if (dragged != NONE) {
            if (dragged == 0 || dragged == 2) frame.left = Math.min(x, frame.right - minSize);
            else frame.right = Math.max(x, frame.left + minSize);
            if (dragged == 0 || dragged == 1) frame.top = Math.min(y, frame.bottom - minSize);
            else frame.bottom = Math.max(y, frame.top + minSize);
        }
        lastX = x;
        lastY = y;
    }
}
