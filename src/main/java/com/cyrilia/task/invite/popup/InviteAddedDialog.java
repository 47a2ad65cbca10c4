/*
 * Shows a fixed remote image in a dialog sized from the screen width, with a close icon in the
 * corner. Tapping the image calls the listener's onCancel, if a listener is set, and dismisses the
 * dialog. Tapping the close icon only dismisses it.
 */
package com.cyrilia.task.invite.popup;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog3;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class InviteAddedDialog extends BaseDialog3 {

    private ImageView closeButton;
    private SimpleDraweeView image;

    public InviteAddedDialog(Activity activity, int theme, SimpleActionListener listener) {
        super(activity, theme, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_added;
    }

    @Override
    public void initViews() {
        image = (SimpleDraweeView) findViewById(R.id.img);
        // The width is the screen width less 104dp of margin, and the height keeps a 270:360
        // ratio. Multiplying before dividing keeps integer division from losing the ratio: a 768px
        // width gives 768*360/270 = 1024px.
        int w = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(activity, 104);
        ScreenUtil.setViewSize(activity, image, w, w * 360 / 270);
        ImageShowder.show(image, Uri.parse("http://static.app.example/img/system/bg_yaoqing_01.png"));
        closeButton = (ImageView) findViewById(R.id.img_close);
        image.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismiss();
        } else if (v.getId() == R.id.img) {
            // The listener is optional; without one, the tap still dismisses the dialog.
            if (listener != null)
                listener.onCancel();
            dismiss();
        }
    }
}
