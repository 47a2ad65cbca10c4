/*
 * Process-wide wrapper around one private SharedPreferences file named SP_COMMON_DATAS. Every file
 * accessor first calls initPreferences with the caller's context, so no separate setup step is
 * needed. Typed objects are stored by fastjson as JSON strings under fixed keys and parsed back by
 * the matching getter. getTeachVideo does not touch the file; it reads the teachVideo entry from
 * TaskHelper's config.
 */
package com.cyrilia.task.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.everydayhongbao.entity.CommenCSJToastEntity;
import com.cyrilia.task.http.result.ConfigResult;
import com.cyrilia.task.manager.TaskHelper;
import com.landario.common_dealer.entity.UserBean;

import java.util.Map;

public class PreferenceHelper {

    /**
     * Null until the first accessor call. After that it keeps the file opened with that first
     * context.
     */
    private SharedPreferences preferences;

    /**
     * Single shared instance. getInstance creates it on first use and checks again under the class
     * lock before constructing it.
     */
    private static PreferenceHelper instance;

    private PreferenceHelper() {
    }

    /**
     * 单例
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    private void initPreferences(Context context) {
        // Only the first context passed in is used; later contexts are ignored once the file is
        // open.
        if(preferences == null){
            this.preferences = context.getSharedPreferences(
                    "SP_COMMON_DATAS", Activity.MODE_PRIVATE);
        }
    }

    public int getInt(Context context,String key,int defValue){
        initPreferences(context);
        return preferences.getInt(key,defValue);
    }

    public long getLong(Context context,String key,long defValue){
        initPreferences(context);
        return preferences.getLong(key,defValue);
    }

    public Boolean getBoolean(Context context,String key,boolean defValue){
        initPreferences(context);
        return preferences.getBoolean(key,defValue);
    }

    public String getString(Context context,String key){
        initPreferences(context);
        // A missing key returns an empty string rather than null.
        return preferences.getString(key,"");
    }

    /**
     * 这个就是获取 csj 的toast 配置
     */
    public CommenCSJToastEntity getCsjToastConfig(Context context){
        initPreferences(context);
        // This key is shared with putCsjToastConfig, so both must change together.
        String string = preferences.getString("sp_evertday_csj_data", null);
        return JSON.parseObject(string, CommenCSJToastEntity.class);
    }

    public ConfigResult getAccountConfig(Context context){
        initPreferences(context);
        String string = preferences.getString("account_config", null);
        return JSON.parseObject(string, ConfigResult.class);
    }

    public TaskEntity getTaskData(Context context){
        initPreferences(context);
        String string = preferences.getString("sp_shanhu_task_data", null);
        return JSON.parseObject(string, TaskEntity.class);
    }

    /**
     * Parses the teachVideo config as a JSON object and returns the value whose key, as text,
     * equals taskIndex. Example: taskIndex 2 with {"2":"a.mp4"} returns "a.mp4". It returns an
     * empty string when the config fails TextHelper.isNotNullOrZero, when no key matches, or when
     * parsing throws.
     */
    public String getTeachVideo(int taskIndex){
        try{
            String name = String.valueOf(taskIndex);
            String string = TaskHelper.getInstance().getConfigValue("teachVideo");
            if (TextHelper.isNotNullOrZero(string)){
                JSONObject jo = JSON.parseObject(string);
                for (Object object : jo.entrySet()) {
                    // Keys and values are turned into text by concatenation, so a numeric key
                    // still matches and a non-string value comes back as its text form.
                    if (name.equals(""+((Map.Entry<Object, Object>) object).getKey())) {
                        return ""+((Map.Entry<Object, Object>) object).getValue();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public UserBean getUser(Context context){
        initPreferences(context);
        String string = preferences.getString("account_user", null);
        return JSON.parseObject(string, UserBean.class);
    }

    public void putInt(Context context, String key, int value){
        initPreferences(context);
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(Context context, String key, long value){
        initPreferences(context);
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(Context context, String key, String value){
        initPreferences(context);
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(Context context, String key,boolean value){
        // Unlike the other writers, this one passes the application context. That only matters
        // when this is the first call that opens the file.
        initPreferences(context.getApplicationContext());
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存 csj 的toast 配置
     */
    public void putCsjToastConfig(Context context,CommenCSJToastEntity data){
        initPreferences(context);
        // Serialized by fastjson; getCsjToastConfig reads it back from the same key.
        preferences.edit().putString("sp_evertday_csj_data", JSON.toJSONString(data))
                .apply();
    }

    public  void putAccountConfig(Context context,ConfigResult result){
        initPreferences(context);
        // Read back by getAccountConfig from "account_config", just as putTaskData pairs with
        // getTaskData.
        preferences.edit().putString("account_config",JSON.toJSONString(result)).apply();

    }

    public  void putTaskData(Context context,TaskEntity result){
        initPreferences(context);
        preferences.edit().putString("sp_shanhu_task_data",JSON.toJSONString(result)).apply();

    }

    public void putUser(Context context,UserBean userBean){
        initPreferences(context);
        // Uses commit, which writes synchronously and blocks until the data is stored. The other
        // writers use apply, which writes in the background.
        preferences.edit().putString("account_user",JSON.toJSONString(userBean)).commit();
    }
}
