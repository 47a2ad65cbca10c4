/*
 * Binds the answer_popupwindow layout to typed fields so callers reach its three LinearLayout and
 * three TextView children without their own lookups. inflate builds the view tree from the layout
 * resource and hands the root to bind, which looks up each child by id and calls the private
 * constructor only when all six are found. The binding holds no state beyond these final
 * references, all set once.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class AnswerPopupwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llGonglue;

    @NonNull
    public final LinearLayout llKefu;

    @NonNull
    public final LinearLayout llTask;

    @NonNull
    public final TextView tvFangqi;

    @NonNull
    public final TextView tvGonglue;

    @NonNull
    public final TextView tvKefu;

    /**
     * Only bind calls this, after every lookup returned a view, so no stored reference is ever
     * null.
     */
    private AnswerPopupwindowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGonglue, @NonNull LinearLayout llKefu,
            @NonNull LinearLayout llTask, @NonNull TextView tvFangqi, @NonNull TextView tvGonglue,
            @NonNull TextView tvKefu) {
        this.rootView = rootView;
        this.llGonglue = llGonglue;
        this.llKefu = llKefu;
        this.llTask = llTask;
        this.tvFangqi = tvFangqi;
        this.tvGonglue = tvGonglue;
        this.tvKefu = tvKefu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no parent LayoutParams, and the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes produce matching LayoutParams;
        // attaching is left to the check below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.answer_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerPopupwindowBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        // Worked case: if llKefu is missing, id still holds R.id.ll_kefu at the break, control
        // skips the return and lands on the throw, and ll_task and the later ids are never
        // searched.
        missingId: {
            id = R.id.ll_gonglue;
            LinearLayout llGonglue = rootView.findViewById(id);
            if (llGonglue == null) {
                break missingId;
            }

            id = R.id.ll_kefu;
            LinearLayout llKefu = rootView.findViewById(id);
            if (llKefu == null) {
                break missingId;
            }

            id = R.id.ll_task;
            LinearLayout llTask = rootView.findViewById(id);
            if (llTask == null) {
                break missingId;
            }

            id = R.id.tv_fangqi;
            TextView tvFangqi = rootView.findViewById(id);
            if (tvFangqi == null) {
                break missingId;
            }

            id = R.id.tv_gonglue;
            TextView tvGonglue = rootView.findViewById(id);
            if (tvGonglue == null) {
                break missingId;
            }

            id = R.id.tv_kefu;
            TextView tvKefu = rootView.findViewById(id);
            if (tvKefu == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root given to bind is not a
            // LinearLayout, even after all six children were found.
            return new AnswerPopupwindowBinding((LinearLayout) rootView, llGonglue, llKefu, llTask,
                    tvFangqi, tvGonglue, tvKefu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
