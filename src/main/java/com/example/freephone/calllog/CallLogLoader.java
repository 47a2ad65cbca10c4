/*
 * Reads the system call log newest first and folds it into CallLogEntry rows, one per number per
 * calendar day, stopping at 61 rows. queryCallLog returns the list on the calling thread. load
 * stores the activity and handler, runs the same query on ThreadPoolUtils, and hands the list to
 * the handler as message 1. Each row keeps the CallLogDetail records of every call merged into it,
 * which the adapter uses to delete them.
 */
package com.example.freephone.calllog;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;

import com.example.freephone.contacts.ThreadPoolUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallLogLoader {

    private Activity activity;
    private Handler handler;
    private Uri uri = CallLog.Calls.CONTENT_URI;
    //查询字段名
    private String[] projection = {
            CallLog.Calls.CACHED_NAME,// 缓存的名称与电话号码，如果它的存在
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE};

    /**
     * 查询CallLog数据库
     */
    private void loadCallLog(Activity activity){
        List<CallLogEntry>  datas = new ArrayList();
        // Calls.DEFAULT_SORT_ORDER sorts by date descending, so the first call seen for a group is
        // the newest, and its name, type and time stand for the row.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);//按日期倒序查询通话信息
        while (cursor != null &&cursor.moveToNext()) {
            //  获取电话号码
            String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));


            // Day key used for grouping, in the default time zone: calls at 09:00 and 23:30 on the
            // same date share one key.
            String dateOnly = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));

            //    获取联系人姓名
            String phoneName = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // 日期创建系列
            String dateTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date(date));

            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));


            CallLogEntry entry = new CallLogEntry();
            entry.name =  phoneName ;
            entry.date =  dateTime;
            entry.number =  phoneNumber ;
            entry.type = type;
            entry.day= dateOnly;
            // 同一号码同一天的记录合并为一条
            boolean combine = false;
            // Merges with any earlier row for the same number and day, not just the previous one.
            // Calls to A, B, A on one day give two rows, with A counted 2. The scan is linear over
            // the rows built so far.
            for (int i=0;i<datas.size();i++){
                if (datas.get(i).number.equals(phoneNumber)&&datas.get(i).day.equals(dateOnly)){
                    datas.get(i).count++;

                    CallLogEntry.CallLogDetail d = new CallLogEntry.CallLogDetail();
                    d.number = phoneNumber;
                    d.date = date;
                    datas.get(i).getRecords().add(d);

                    combine = true;
                    break;
                }
            }
            // A new row starts with its own call as its first record, so getRecords is never null
            // for rows from this loader.
            if (!combine){
                List<CallLogEntry.CallLogDetail>  dList = new ArrayList();
                CallLogEntry.CallLogDetail d = new CallLogEntry.CallLogDetail();
                d.number = phoneNumber;
                d.date = date;
                dList.add(d);
                entry.setRecords(dList);
                datas.add(entry);
            }

            // The check runs after adding, so the loop ends holding 61 rows; calls beyond that are
            // not read.
            if (datas.size() > 60) {
                break;
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        // Without a handler the result is dropped. Otherwise it is delivered on the handler's
        // thread with what = 1 and the list as obj.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = datas;
            handler.sendMessage(msg);
        }
    }

    /**
     * 查询CallLog数据库
     */
    public List<CallLogEntry> queryCallLog(Activity activity){
        // Same grouping and cap as loadCallLog, but the query runs on the caller's thread and the
        // list is returned directly.
        List<CallLogEntry>  datas = new ArrayList();
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);//按日期倒序查询通话信息
        while (cursor != null && cursor.moveToNext()) {
            //  获取电话号码
            String phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));


            String dateOnly = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));

            //    获取联系人姓名
            String phoneName = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // 日期创建系列
            String dateTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date(date));

            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));


            CallLogEntry entry = new CallLogEntry();
            entry.name =  phoneName ;
            entry.date =  dateTime;
            entry.number =  phoneNumber ;
            entry.type = type;
            entry.day= dateOnly;
            // 同一号码同一天的记录合并为一条
            boolean combine = false;
            for (int i=0;i<datas.size();i++){
                if (datas.get(i).number.equals(phoneNumber)&&datas.get(i).day.equals(dateOnly)){
                    datas.get(i).count++;

                    CallLogEntry.CallLogDetail d = new CallLogEntry.CallLogDetail();
                    d.number = phoneNumber;
                    d.date = date;
                    datas.get(i).getRecords().add(d);

                    combine = true;
                    break;
                }
            }
            if (!combine){
                List<CallLogEntry.CallLogDetail>  dList = new ArrayList();
                CallLogEntry.CallLogDetail d = new CallLogEntry.CallLogDetail();
                d.number = phoneNumber;
                d.date = date;
                dList.add(d);
                entry.setRecords(dList);
                datas.add(entry);
            }

            if (datas.size() > 60) {
                break;
            }
        }


        if (cursor != null) {
            cursor.close();
        }
        return datas;
    }

    /**
     * Both fields are overwritten on each call, so if load is called again before an earlier task
     * runs, both tasks use the latest activity and handler.
     */
    public void load(Activity activity,Handler handler){
        this.activity = activity;
        this.handler = handler;

        ThreadPoolUtils.execute(new LoadTask());
    }

    private class LoadTask implements Runnable{

        @Override
        public void run() {
            loadCallLog(activity);
        }
    }
}
