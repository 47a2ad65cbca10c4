/*
 * Shows a number and offers call choices, turning each tap into a CallBean passed to the
 * DialogCallBack with a distinct code: 11 and 22 for the two call buttons, 33 for the tip icon and
 * 44 for the status icon. setDisplayNumber stores the number that these beans carry, except the
 * status-icon bean, which carries an empty string. refreshToggles reads two stored account flags
 * to pick the status icon and to show or hide the tip icon. Only the two call buttons dismiss the
 * dialog; the other two taps leave it open.
 */
package com.example.freephone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.freephone.R;
import com.example.freephone.binding.DialogCallSelectBinding;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;
import com.landario.common_dealer.entity.CallBean;
import com.landario.common_dealer.utils.SPUtils;
import com.landario.common_dealer.utils.SystemUtil;
import com.landario.common_dealer.utils.UMeventStatistics;

public class CallOptionDialog extends BaseDialog<DialogCallSelectBinding> {
    /* 当前显示的号码 */
    private String phoneNumber;

    public CallOptionDialog(@NonNull Context context) {
        super(context);
    }

    public CallOptionDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public CallOptionDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable,DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }


    @Override
    public void initLayout(WindowManager.LayoutParams window) {
        // Stretches the dialog to full screen width; context must be an Activity, or the cast
        // throws ClassCastException.
        window.width = SystemUtil.getScreenWidthPx((Activity) context);
    }

    @Override
    public View getLayout() {
        mBinding = DialogCallSelectBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    public void setDisplayNumber(String areaCode,String displayNumber){
        // Returns silently when called before getLayout has created the binding, and leaves
        // phoneNumber unchanged in that case.
        if (mBinding == null){
            return;
        }

        // An empty or null area code shows the number alone; otherwise the two are joined with no
        // separator, e.g. "010" and "12345678" display as "01012345678".
        if (TextUtils.isEmpty(areaCode)){
            if (mBinding.userinfoText != null){
                mBinding.userinfoText.setText(displayNumber);
            }
        }else {
            if (mBinding.userinfoText != null){
                mBinding.userinfoText.setText(areaCode + displayNumber);
            }
        }

        // Only displayNumber is kept, without the area code, so in the example above the beans
        // sent on tap carry "12345678".
        this.phoneNumber = displayNumber;

    }

    /**
     * 刷新开关状态
     */
    public void refreshToggles(){
        // Both flags default to false when unset. Unlike setDisplayNumber, this dereferences
        // mBinding without a check, so it must run after getLayout.
        boolean isDefaultRoute = SPUtils.getInstance().getAccountData(context,
                "com.dravibex.daniaosp_now_route_is_default",false);

        // The route flag chooses between the hide-number and show-number icons.
        if (isDefaultRoute){
            mBinding.statusIcon.setImageResource(R.drawable.dialog_call_select_ic_hide_num);
        }else {
            mBinding.statusIcon.setImageResource(R.drawable.dialog_call_select_ic_show_num);
        }

        boolean isShowQuestion = SPUtils.getInstance().getAccountData(context,
                "com.dravibex.daniaosp_is_show_question",false);
        if (isShowQuestion){
            mBinding.tipIcon.setVisibility(View.VISIBLE);
        }else {
            mBinding.tipIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public void init() {
        mBinding.tipIcon.setOnClickListener(this::onQuestionClick);
        mBinding.selectCallFree.setOnClickListener(this::onCallClick);
        mBinding.selectCallMoney.setOnClickListener(this::onAltCallClick);
        mBinding.statusIcon.setOnClickListener(this::onVipClick);
    }

    private void onQuestionClick(View view){
        // The statistics event is recorded before the callback runs, so it is counted even if the
        // callback throws.
        UMeventStatistics.setUmeventNum(context,"um.click_call_question");

        CallBean callBean = new CallBean();
        callBean.setCode(33);
        callBean.setPhone(phoneNumber);

        callBack.onClick(callBean);
    }

    private void onCallClick(View view) {

        CallBean callBean = new CallBean();
        callBean.setCode(11);
        callBean.setPhone(phoneNumber);

        // The callback runs while the dialog is still open; dismiss follows it.
        callBack.onClick(callBean);

        dismiss();
    }

    private void onAltCallClick(View view){
        CallBean callBean = new CallBean();
        callBean.setCode(22);
        callBean.setPhone(phoneNumber);

        callBack.onClick(callBean);

        dismiss();
    }

    private void onVipClick(View view){
        UMeventStatistics.setUmeventNum(context,"um.click_call_vip");

        CallBean callBean = new CallBean();
        callBean.setCode(44);
        // This bean ignores the stored number and carries an empty string.
        callBean.setPhone("");

        callBack.onClick(callBean);
    }



}
