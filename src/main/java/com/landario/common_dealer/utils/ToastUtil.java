/*
 * Shows toasts through one shared Toast. shortShow and longShow reuse it and change only its text,
 * and both are gated by the static isShow flag that setIsShow sets. Centred toasts are handed to
 * ToastCustom only when StringUtil.isNotEmpty accepts the text.
 */
package com.landario.common_dealer.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.landario.common_dealer.widget.ToastCustom;

/**
 * Toast管理类
 */
public class ToastUtil {
	/**
	 * Global switch read by shortShow, longShow and setCancel; when it is false they do nothing.
	 */
	private static Boolean isShow = true;
	/**
	 * Created by the first shortShow or longShow call and kept after that, so it holds that call's
	 * context and duration; later calls only replace its text.
	 */
	private static Toast toast = null;

	/**
	 * 
	 * 把构造方法私有
	 */
	private ToastUtil() {
		throw new UnsupportedOperationException("u can't instantiate");
	}

	/**
	 * 短时间显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	@SuppressLint("ShowToast")
	public static void shortShow(Context context, String message) {
		if (message!=null&&message.length()>0) {
			// Messages containing either failure phrase are dropped silently. Null or empty
			// messages still reach the Toast.
			if (  message.contains("操作失败")||message.contains("读取数据失败") ) {
				return;
			}
		}
		if (isShow) {
			if (toast == null) {
				toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			} else {
				toast.setText(message);
			}
			toast.show();
		} 
	}

	/**
	 * 长时间显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	@SuppressLint("ShowToast")
	public static void longShow(Context context, String message) {
		if (message!=null&&message.length()>0) {
			if (  message.contains("操作失败")||message.contains("读取数据失败") ) {
				return;
			}
		}
		if (isShow) {
			if (toast == null) {
				toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
			} else {
				toast.setText(message);
			}
			toast.show();
		} 
	}

	/**
	 * 关闭吐司显示
	 */
	public void setCancel() {
		if (isShow && toast != null) {
			toast.cancel();
		}
	}
	
	/**
	 * 设置调试状态，可以决定是否显示吐司
	 * 
	 * @param status
	 */
	public static void setIsShow(boolean status) {
		isShow = status;
	}

	/**
	 * toast居中显示
	 * @param context
	 * @param content
	 */
	public static void showCenterToastLong(Context context, String content){
		// isNotEmpty also rejects blank text and the exact string "0", so neither is shown.
		if(StringUtil.isNotEmpty(content))
			ToastCustom.getInstance().show(context,content,Toast.LENGTH_LONG);
	}

	/**
	 * toast居中显示
	 * @param context
	 * @param content
	 */
	public static void showCenterToastShort(Activity context, String content){
		if(StringUtil.isNotEmpty(content))
			ToastCustom.getInstance().show(context,content,Toast.LENGTH_SHORT);
	}

}
