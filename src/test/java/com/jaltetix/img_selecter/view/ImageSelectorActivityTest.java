/*
 * Exercises the image selector with a provider registered under the media store authority that
 * lists one PNG written to disk. One test opens the selector as a single-pick crop flow and taps
 * the photo. It follows the crop request into ImageCropActivity, drags the frame to the photo's
 * top-left quarter and confirms. The crop result is handed back to the selector, which must finish
 * with a 200 by 150 file in the photo's colour. The other test recreates the selector after
 * loading and checks that the grid fills again. Native graphics mode makes bitmaps really encode,
 * decode and return pixels.
 */
package com.jaltetix.img_selecter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetix.img_selecter.R;
import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import testsupport.Device;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectorActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    /** The device's media store, listing one photo. */
    public static class MediaStoreWithOnePhoto extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; galleryWithOnePhoto sets it
         * before registering, and every query returns that one path.
         */
        static String photoPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Built from the caller's projection and ignoring selection and sort order, so the
            // five values below must match the columns the selector asks for, in order; a
            // projection of another length makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Path, then file name, then 1 for each of the three remaining columns, placed by
            // position, not by column name.
            cursor.addRow(new Object[]{photoPath, new File(photoPath).getName(), 1L, 1L, 1L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: inserts return null and deletes and updates report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Unlike a single idle, this gives background loading time to finish by sleeping between
        // looper runs; after 10 seconds it returns without failing, and the caller's assertion
        // reports the timeout.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void touch(View view, int action, float[] point) {
        // Down time and event time are both now, with no meta state; the event is recycled after
        // dispatch, so it must not be kept.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, point[0], point[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void picksAPhotoCropsItAndReturnsTheCroppedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single solid colour, so any pixel of the crop can be compared with the same value.
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF3366CC);
        galleryWithOnePhoto("screenshot.png", source);

        // Opened as the task screens open it (TaskNavigatorImpl.openImageSelector), with crop on.
        Intent open = new Intent(app, ImageSelectorActivity.class)
                .putExtra("maxSelectNum", 1).putExtra("SelectMode", 2).putExtra("ShowCamera", false)
                .putExtra("EnablePreview", true).putExtra("EnableCrop", true).putExtra("directCamara", false)
                .putExtra("resize", false);
        // With these extras a tap on a photo is expected to start the crop screen for a result
        // instead of just selecting it.
        ActivityController<ImageSelectorActivity> selector = Robolectric.buildActivity(ImageSelectorActivity.class, open).setup();
        // The grid is found by type through the view tree.
        RecyclerView grid = findGrid(selector.get().getWindow().getDecorView());
        // The media query finishes later, so the test waits for rows first.
        idleUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        // A further drain so the row's view holder is bound before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The crop request is only recorded; the crop activity is built from its intent by hand.
        ShadowActivity.IntentForResult cropRequest = shadowOf(selector.get()).getNextStartedActivityForResult();
        ActivityController<ImageCropActivity> crop = Robolectric.buildActivity(ImageCropActivity.class, cropRequest.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CropImageView cropView = crop.get().findViewById(R.id.cropImageView);
        // Drags the frame's bottom-right corner to the middle of the photo.
        Matrix toView = cropView.getImageMatrix();
        // Image coordinates of the bottom-right corner (400, 300) and the centre (200, 150);
        // mapPoints turns both into view coordinates in place.
        float[] corner = {400, 300, 200, 150};
        toView.mapPoints(corner);
        // The matrix gives points inside the padded content area, so padding is added to reach the
        // view's own touch coordinates.
        touch(cropView, MotionEvent.ACTION_DOWN, new float[]{corner[0] + cropView.getPaddingLeft(), corner[1] + cropView.getPaddingTop()});
        // Moving the corner to the centre shrinks the frame to the top-left quarter, 200 by 150
        // photo pixels.
        touch(cropView, MotionEvent.ACTION_MOVE, new float[]{corner[2] + cropView.getPaddingLeft(), corner[3] + cropView.getPaddingTop()});
        touch(cropView, MotionEvent.ACTION_UP, new float[]{corner[2] + cropView.getPaddingLeft(), corner[3] + cropView.getPaddingTop()});
        crop.get().findViewById(R.id.v_right).performClick();
        // Saving the crop may finish later, so the test waits until the crop screen finishes.
        idleUntil(() -> crop.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());

        // The two activities were built separately, so the crop's result is delivered to the
        // selector by hand, matched to the same request intent.
        shadowOf(selector.get()).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop.get()).getResultIntent());
        assertTrue(selector.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector.get()).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<String> output = (ArrayList<String>) shadowOf(selector.get()).getResultIntent().getSerializableExtra("outputList");
        assertEquals(1, output.size());
        // The returned path is decoded: the size checks the crop, and the pixel checks the colour
        // survived.
        Bitmap cropped = BitmapFactory.decodeFile(output.get(0));
        assertEquals(200, cropped.getWidth());
        assertEquals(150, cropped.getHeight());
        // (100, 75) is the centre of the 200 by 150 crop.
        assertEquals(0xFF3366CC, cropped.getPixel(100, 75));
    }

    @Test
    public void thePhotosStayListedAfterTheScreenTurns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A small blank bitmap is enough, since only the listing is checked.
        galleryWithOnePhoto("turned.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ActivityController<ImageSelectorActivity> selector = Robolectric.buildActivity(ImageSelectorActivity.class,
                new Intent(app, ImageSelectorActivity.class).putExtra("ShowCamera", false)).setup();
        idleUntil(() -> findGrid(selector.get().getWindow().getDecorView()).getAdapter().getItemCount() > 0);

        // A turn recreates the screen; the loader hands its cursor over again.
        selector.recreate();
        // Recreating replaces the activity, so the grid is looked up again rather than reusing the
        // old reference.
        RecyclerView grid = findGrid(selector.get().getWindow().getDecorView());
        idleUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** The gallery holds one photo, saved under DCIM with that name; reading it is allowed. */
    private static void galleryWithOnePhoto(String name, Bitmap bitmap) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo goes under the app's own external files directory; mkdirs does nothing if it
        // already exists.
        File dir = new File(app.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        File photo = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless and ignores the quality argument, so the file keeps the exact
            // pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the provider is built so its first query already sees this path; a later call
        // replaces it for later queries.
        MediaStoreWithOnePhoto.photoPath = photo.getAbsolutePath();
        // Registers the provider under MediaStore.AUTHORITY, so media queries on that authority
        // reach it.
        Robolectric.buildContentProvider(MediaStoreWithOnePhoto.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Depth-first search that returns the first RecyclerView met in child order, or null if there
     * is none; the tests take that first one as the grid.
     */
    private static RecyclerView findGrid(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
