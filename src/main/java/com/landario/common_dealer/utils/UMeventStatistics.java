/*
 * Reports analytics events with MobclickAgent. setUmevent sends an event ID at most once per value
 * of YdTimeUtil.getDateStrFromLong by storing the last reported value in account data under that
 * ID. setUmeventNum reports on every call.
 */
package com.landario.common_dealer.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMeventStatistics {
    public static void setUmevent(Context context, String eventId){
        String olddata = SPUtils.getInstance().getAccountData(context, eventId);
        String nowData = YdTimeUtil.getDateStrFromLong(System.currentTimeMillis());
        // A stored value that is empty, blank or "0" counts as never reported, so the event is
        // sent and the current value is saved.
        if(StringUtil.isNotEmpty(olddata)){
            if(!olddata.equals(nowData)){
                SPUtils.getInstance().setAccountData(context,eventId,nowData);
                MobclickAgent.onEvent(context, eventId,eventId);
            }
        }else{
            SPUtils.getInstance().setAccountData(context,eventId,nowData);
            MobclickAgent.onEvent(context, eventId,eventId);
        }
    }

    public static void setUmeventNum(Context context, String eventId){

        MobclickAgent.onEvent(context, eventId);

    }

    public static void setUmEventYLHError(Context context,String data){
    }

    public static void setUmeventCSJError(Context context,String data){
    }

    public static void setUmeventError(Context context, String data){
    }

    public static void setUmeventYLHError(Context context, String data){
    }
}
