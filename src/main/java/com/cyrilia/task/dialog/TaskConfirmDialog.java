/*
 * A two-button confirmation dialog on the transparent theme whose four texts can be changed after
 * creation. onCreate inflates task_for_get_dialog, sets a full-width window and wires the buttons.
 * Each button calls one DialogActionListener method and then dismisses.
 */
package com.cyrilia.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.DialogActionListener;

public class TaskConfirmDialog extends Dialog {
    private Context context;
    private TextView okButton;
    private TextView titleText;
    private TextView contextText;
    private TextView cancelButton;
    private com.cyrilia.task.callback.DialogActionListener listener;
    /**
     * The context is only stored, and the listener may be null because both click handlers check
     * it.
     */
    public TaskConfirmDialog(Context context, com.cyrilia.task.callback.DialogActionListener listener) {
        super(context, R.style.Theme_TransparentDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The view fields are assigned only here, and this runs from onCreate.
     */
    private void initViews() {
        okButton = findViewById(R.id.tv_ok);
        titleText = findViewById(R.id.tv_title);
        contextText = findViewById(R.id.tv_context);
        cancelButton = findViewById(R.id.tv_cancel);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK reports through onShow, not onClick.
                if (listener != null)
                    listener.onShow();
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports through onClick, and then the dialog is dismissed as with OK.
                if (listener != null)
                    listener.onClick();
                dismiss();
            }
        });

    }

    /**
     * These setters need initViews to have run, meaning the dialog was already created, for
     * example by show(). Called before that, the field is still null and a NullPointerException is
     * thrown.
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setContextText(String text) {
        contextText.setText(text);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_for_get_dialog);
        // Has to follow setContentView; the window then spans the full width and wraps the
        // content's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

}
