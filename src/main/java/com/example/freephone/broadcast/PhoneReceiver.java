/*
 * Turns phone-state broadcasts into call events on the EventBus: a ring posts CallRingEvent, going
 * off-hook posts CallHookEvent, and returning to idle posts CallEndEvent with a minute count. The
 * last seen state and the off-hook start time are kept in SPUtils account data, not in fields.
 * Each broadcast, which may be handled by a fresh receiver instance, compares against that stored
 * state and posts only when the state has changed.
 */
package com.example.freephone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.landario.common_dealer.entity.event.CallEndEvent;
import com.landario.common_dealer.entity.event.CallHookEvent;
import com.landario.common_dealer.entity.event.CallRingEvent;
import com.landario.common_dealer.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {

    private static final String MESSAGE_KEY = "message";
    private static boolean outgoingCall = false;
    private static String incomingNumber = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Outgoing-call broadcasts only reset the flag here; the call events come from the
        // phone-state broadcasts that follow.
        if (TextUtils.equals(intent.getAction(), "android.intent.action.NEW_OUTGOING_CALL")) {
            outgoingCall = false;

        } else {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    //响铃

                    SPUtils.getInstance().setAccountData(context, "com.dravibex.daniaosp_call_state", TelephonyManager.CALL_STATE_RINGING);
                    // Resetting the start time to 0 marks a call that has not gone off-hook yet,
                    // so a ring followed directly by idle ends with 0 minutes.
                    SPUtils.getInstance().setAccountData(context, "com.dravibex.daniaosp_call_time", 0l);

                    incomingNumber = intent.getStringExtra("incoming_number");
                    EventBus.getDefault().post(new CallRingEvent(true));
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //摘机（接电话） 包含拨打和接听

                    int nowCallState = SPUtils.getInstance().getAccountData(context, "com.dravibex.daniaosp_call_state", -1);

                    // The default -1 means no stored state, which counts as a change. A repeated
                    // off-hook broadcast is ignored, so the start time of a running call is not
                    // reset.
                    if (nowCallState!=(TelephonyManager.CALL_STATE_OFFHOOK)){
                        SPUtils.getInstance().setAccountData(context, "com.dravibex.daniaosp_call_state", TelephonyManager.CALL_STATE_OFFHOOK);
                        long time = System.currentTimeMillis();

                        SPUtils.getInstance().setAccountData(context, "com.dravibex.daniaosp_call_time", time);

                        EventBus.getDefault().post(new CallHookEvent(true));
                    }

                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    //挂机
                    System.out.println("挂断");

                    nowCallState = SPUtils.getInstance().getAccountData(context, "com.dravibex.daniaosp_call_state", -1);
                    // Only the first idle after a ring or off-hook posts CallEndEvent; repeated
                    // idle broadcasts find IDLE already stored.
                    if (nowCallState!=(TelephonyManager.CALL_STATE_IDLE)){
                        SPUtils.getInstance().setAccountData(context, "com.dravibex.daniaosp_call_state", TelephonyManager.CALL_STATE_IDLE);
                        long time = SPUtils.getInstance().getAccountData(context, "com.dravibex.daniaosp_call_time", 0l);

                        // 通话时长按分钟向上取整
                        int minutes = 0;
                        if (time>0){
                            // Whole elapsed minutes plus one: 125,000 ms gives 125 s, which is 2
                            // whole minutes, so the result is 3.
                            minutes =  (int) (((System.currentTimeMillis()-time)/1000)/60)+1;
                        }

                        EventBus.getDefault().post(new CallEndEvent(true,minutes));
                    }
                    break;
            }

        }
    }
}
