/*
 * Crops one image chosen by path and returns where the result was saved. start launches it for a
 * result; onCreate turns the path into a content or file Uri, and initView loads that Uri into the
 * crop view. The title bar's right button creates a temp output file and Uri, then startCrop crops
 * and saves to it. RESULT_OK with OUTPUT_PATH is set only on a successful save, and errors just
 * finish.
 */
package com.jaltetix.img_selecter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.widget.TitleView;
import com.jaltetix.img_selecter.R;
import com.jaltetix.img_selecter.media.IoUtils;
import com.jaltetix.img_selecter.media.TempFileUtils;
import com.jaltetix.img_selecter.widget.YameCropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCropActivity extends AppCompatActivity {
    /**
     * Built with the activity on the main thread, so posted runnables run there after the current
     * message.
     */
    private final Handler handler = new Handler();

    public static final String EXTRA_PATH = "extraPath";
    public static final String OUTPUT_PATH = "outputPath";
    public static final int REQUEST_CODE_CROP = 0x45;
    public static final String KEY_CROP_MODE = "key_crop_mode";
    /** Default max bitmap size when the texture size is unknown */
    private static final int DEFAULT_MAX_SIZE = 2048;
    /** The max size of bitmap size */
    private static final int MAX_TEXTURE_SIZE = 4096;

    private CropImageView cropImageView;
    private TitleView titleView;
    protected LoadingDialog loadingDialog;

    private Uri sourceUri;
    private Uri outputUri;
    /**
     * Set together with outputUri on each right-button press; its path is what the caller receives
     * under OUTPUT_PATH.
     */
    private File outputFile;
    private CropImageView.CropMode cropMode;

    /** Save bitmap to uri with JPEG */
    private void saveBitmap(final Bitmap bitmap) {

        // An IOException is only printed, so the result is still set after a failed write. With no
        // outputUri no result is set, yet the activity still finishes.
        if (null != outputUri) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(outputStream);
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra(OUTPUT_PATH, outputFile.getPath()));
        }

        // Posting the recycle defers it until this method, including finish, has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                bitmap.recycle();
            }
        });

        finish();
    }

    private void startCrop() {
        // Does nothing until the right-button handler has set outputUri.
        if (null != outputUri) {
            showLoading();
            cropImageView.startCrop(outputUri, new CropCallback() {
                @Override
                public void onError() {
                    ImageCropActivity.this.dismissLoading();
                    finish();
                }

                @Override
                public void onSuccess(Bitmap cropped) {

                }
            }, new SaveCallback() {
                @Override
                public void onSuccess(Uri uri) {
                    dismissLoading();
                    setResult(Activity.RESULT_OK, new Intent().putExtra(OUTPUT_PATH, outputFile.getPath()));
                    finish();
                }

                @Override
                public void onError() {
                    // No result is set on either error path, so the caller sees the default
                    // RESULT_CANCELED.
                    dismissLoading();
                    finish();
                }
            });
        }
    }

    public static void start(Activity activity, String path, CropImageView.CropMode cropMode) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(KEY_CROP_MODE, cropMode);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /** Calculate inSampleSize */
    private int calculateInSampleSize(Uri sourceUri) throws IOException {
        // Only bounds are decoded, and the sample size doubles until both sides fit. For a 5000 by
        // 3000 image and maxSize 2048, 1 and 2 are too big (2500) and 4 gives 1250 by 750.
        // Undecodable bounds are -1, leaving 1.
        int inSampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(sourceUri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        int maxSize = getMaxBitmapSize();

        while (options.outHeight / inSampleSize > maxSize || options.outWidth / inSampleSize > maxSize) {
            inSampleSize = inSampleSize << 1;
        }

        return inSampleSize;
    }

    /** Get max bitmap size */
    private int getMaxBitmapSize() {
        // A reported 8192 gives 4096, 1024 gives 1024, and 0 gives DEFAULT_MAX_SIZE.
        int maxTextureSize = queryMaxTextureSize();

        //获取不到最大纹理尺寸时为 0，使用默认值
        return maxTextureSize == 0 ? DEFAULT_MAX_SIZE
                : Math.min(maxTextureSize, MAX_TEXTURE_SIZE);
    }

    /** Query the max texture size by GLES10 */
    private int queryMaxTextureSize() {
        // The array starts at 0, so if GL writes nothing the result is 0 and the default size
        // applies.
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        String sourcePath = getIntent().getStringExtra(EXTRA_PATH);
        // Read before initView, which falls back to FREE when no mode was passed.
        cropMode = (CropImageView.CropMode) getIntent().getSerializableExtra(KEY_CROP_MODE);

        //兼容7.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(sourcePath);
            sourceUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            sourceUri = Uri.fromFile(new File(sourcePath));
        }

        // initView assigns titleView, so it must run first; setupTitleBar then replaces the same
        // back listener and adds the right button.
        initView();
        setupTitleBar();


    }

    protected void dismissLoading() {
        // Exceptions are swallowed, so every crop callback can call this whatever state the dialog
        // is in.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    protected void showLoading() {
        // Created on first use and reused afterwards.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void initView() {
        titleView = (TitleView) findViewById(R.id.v_title);
        titleView.setTitle("裁剪");
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        cropImageView = (YameCropImageView) findViewById(R.id.cropImageView);
        cropImageView.setHandleSizeInDp(15);
        if (cropMode != null) {
            cropImageView.setCropMode(cropMode);
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        }

        // A failed load finishes without setting a result.
        cropImageView.startLoad(sourceUri, new LoadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                finish();
            }
        });
    }

    public Matrix getRotateMatrix(Bitmap bitmap, int angle) {
        // Moves the center to the origin, rotates, then moves it back, so the rotation is about
        // the center. Halves use integer division, so a 101 by 50 bitmap shifts by -50 and -25. A
        // null bitmap or angle 0 gives the identity matrix.
        Matrix matrix = new Matrix();
        if (null != bitmap && angle != 0) {
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(angle);
            matrix.postTranslate(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        return matrix;
    }



    public void setupTitleBar() {
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        //使用
        titleView.setRight("使用", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press picks a new temp file from the path part of sourceUri, and outputFile
                // keeps it for the result Intent.
                File tempFile = outputFile = TempFileUtils.getTempFile(ImageCropActivity.this, sourceUri.getPath());
                //兼容7.0及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outputUri = FileProvider.getUriForFile(ImageCropActivity.this, getPackageName() + ".fileprovider", tempFile);
                } else {
                    outputUri = Uri.fromFile(tempFile);
                }
                startCrop();
            }
        });

    }

}
