/*
 * Collects a phone number and a verification code and hands each step to the DialogCallBack as a
 * BindPhoneBean: the code button sends the number alone tagged 10, and the submit button sends the
 * number plus the code tagged 20. The dialog does no network work itself; the caller reacts to the
 * callback. startCountDown and setSubmitClickable are public hooks that change the two buttons'
 * states, and the dialog never calls startCountDown on its own. getLayout must run before init,
 * because init reads the binding that getLayout creates.
 */
package com.example.freephone.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.freephone.binding.DialogBindPhoneBinding;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;
import com.landario.common_dealer.entity.BindPhoneBean;
import com.landario.common_dealer.utils.StringUtil;
import com.landario.common_dealer.utils.ToastUtil;

public class BindPhoneDialog extends BaseDialog<DialogBindPhoneBinding>{
    /**
     * Holds the 60-second resend timer; it is null before startCountDown and after
     * setOnDismissListener cancels it.
     */
    private CountDownTimer countDownTimer;
    public BindPhoneDialog(@NonNull Context context) {
        super(context);
    }

    public BindPhoneDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public BindPhoneDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams window) {

    }

    @Override
    public View getLayout() {
        // Creates the binding that init and every handler dereference, so this must run before
        // init.
        mBinding = DialogBindPhoneBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void init() {

        mBinding.btnCodeBindingPhone.setOnClickListener(this::requestCode);
        mBinding.submitButton.setOnClickListener(this::submitBind);
    }

    /**
     * Validates only the phone field. Emptiness is checked before format, so a blank entry gets
     * the empty-field toast rather than the format toast. The code field is not read here.
     */
    private void requestCode(View view) {
        String phone = mBinding.accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.shortShow(context,"请填写手机号");
            return;
        }

        if (!StringUtil.isMobile(phone)){
            ToastUtil.shortShow(context,"手机号码格式不正确");
            return;
        }

        BindPhoneBean bean = new BindPhoneBean();
        // Code 10 lets the callback tell a code request from a submit, which uses 20.
        bean.setCode(10);
        bean.setPhone(phone);

        callBack.onClick(bean);
    }

    private void submitBind(View view) {

        String phone = mBinding.accountInput.getText().toString().trim();
        String phoneCode = mBinding.passwordInput.getText().toString().trim();
        // Submit stops if either field is empty; the phone format is checked only once both fields
        // are filled.
        if (TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty((phone))){
            ToastUtil.shortShow(context,"请填写完整");
            return;
        }

        if (!StringUtil.isMobile(phone)){
            ToastUtil.shortShow(context,"手机号码格式不正确");
            return;
        }

        BindPhoneBean bean = new BindPhoneBean();
        bean.setCode(20);
        bean.setPhone(phone);
        bean.setPhoneCode(phoneCode);

        callBack.onClick(bean);

        // Submit becomes unclickable after the callback returns and stays that way until
        // setSubmitClickable(true) is called, so further taps do not send another bean meanwhile.
        setSubmitClickable(false);
    }

    public void startCountDown(){
        // Runs for 60000 ms with a tick every 1000 ms. Each tick keeps the code button disabled
        // and shows whole seconds left by integer division, e.g. 45300 ms left shows 45; onFinish
        // re-enables the button with a retry label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.btnCodeBindingPhone.setEnabled(false);
                mBinding.btnCodeBindingPhone.setText(String.format("已发送(%d)",millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                mBinding.btnCodeBindingPhone.setEnabled(true);
                mBinding.btnCodeBindingPhone.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    public void setSubmitClickable(boolean enable){
        // Uses setClickable rather than setEnabled, so the button keeps its enabled look while
        // taps are ignored.
        mBinding.submitButton.setClickable(enable);
    }


    /**
     * Registering a dismiss listener also cancels any countdown started before this call and
     * clears the field, so that timer stops writing to the button.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener dismissListener) {
        super.setOnDismissListener(dismissListener);
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
