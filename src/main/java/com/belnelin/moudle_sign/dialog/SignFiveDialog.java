/*
 * Shows a vertical list of the sign-in entries held by BaseDialog3, with an OK text and a close
 * icon. initViews sizes the root and sends both clicks to this class. It then builds the adapter,
 * and only after that loads signList into it, because updateList needs the adapter. OK closes and
 * reports through listener.onCancel(), while the close icon only closes.
 */
package com.belnelin.moudle_sign.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog3;
import com.cyrilia.task.entity.SignFiveListEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.belnelin.moudle_sign.R;
import com.belnelin.moudle_sign.adapter.SignFiveAdapter;

import java.util.List;

public class SignFiveDialog extends BaseDialog3 {

    private RecyclerView recyclerView;
    private SignFiveAdapter adapter;
    private LinearLayout rootLayout;
    private TextView okText;
    private ImageView closeButton;

    public SignFiveDialog(Activity context, int count, SimpleActionListener listener, List<SignFiveListEntity> signList, int adPosition) {
        super(context, count, listener, signList, adPosition);
    }

    /**
     * A null or empty signList leaves the adapter as it is rather than clearing it.
     */
    private void updateList() {
        if (signList != null && signList.size() > 0) {
            adapter.refreshItems(signList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_five;
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.v_root);
        // The root width is the screen width minus 76, the same margin SignVideoDialog uses.
        ScreenUtil.setLayoutWidth(activity, rootLayout, screenWidth - 76);
        recyclerView = findViewById(R.id.dia_rv);
        okText = findViewById(R.id.tv_ok);
        TaskHelper.getInstance().applyUnderlineAntiAlias(okText);
        okText.setOnClickListener(this);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        adapter = new SignFiveAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // measuring it again.
        recyclerView.setHasFixedSize(true);
        updateList();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // Dismissal is requested before the listener is called, so whatever the caller starts
            // follows the close.
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.img_close) {
            dismiss();
        }
    }
}
