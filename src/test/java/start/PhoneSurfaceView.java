/*
 * Shadows SurfaceView so that drawing into it works. Each view gets one holder whose lockCanvas
 * hands out a canvas over a fresh bitmap of the view's size. unlockCanvasAndPost stores that
 * bitmap as the posted frame, which StartApp reads through posted() to paint surfaces into its
 * screenshots.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A phone's SurfaceView (StartApp's shadow): its holder's lockCanvas gives a canvas over a bitmap
 * of the view's size (null while the view has no size, as before its surface exists), and
 * unlockCanvasAndPost takes it back and shows it. Robolectric's own holder gives no canvas.
 */
@Implements(SurfaceView.class)
public class PhoneSurfaceView extends ShadowSurfaceView {
    private final Holder holder = new Holder();
    /**
     * volatile because a drawing thread may post frames while the main thread reads them for a
     * screenshot.
     */
    private volatile Bitmap posted;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The frame last posted to the surface, or null. */
    Bitmap posted() {
        return posted;
    }

    private class Holder extends FakeSurfaceHolder {
        /**
         * The bitmap behind the canvas last locked. Unlocking posts it, whatever canvas is passed
         * in.
         */
        private Bitmap drawing;

        @Override
        public Canvas lockCanvas() {
            if (realView.getWidth() <= 0 || realView.getHeight() <= 0) {
                return null;
            }
            // A new bitmap on every lock, so each frame starts blank and never draws over a frame
            // already posted.
            drawing = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored: every lock covers the whole view.
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted = drawing;
        }
    }
}
