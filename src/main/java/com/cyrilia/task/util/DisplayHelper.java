/*
 * Turns byte counts into readable size strings and loads URL-decoded HTML into a text view, with
 * link clicks routed to app navigation. formatFileSize picks the largest binary unit that fits the
 * size and hands the division and rounding to formatSizeUnit. Both rich-text loaders set up and
 * render the same way. They differ only in what a link click does: one parses the link text as
 * JSON into a JumpEntity for TaskNavigatorImpl, the other always opens customer service. Both cast
 * the context to Activity and the view to TextView, so callers must pass those types.
 */
package com.cyrilia.task.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.text.DecimalFormat;

/**
 * 显示工具
 *
 */
public class DisplayHelper {

    /**
     * 单位转字节
     */
    private static final long BYTES_PER_KB = 1024;
    /**
     * Units are powers of 1024, so "MB" here is 1,048,576 bytes and "TB" is 1024 to the fourth
     * power.
     */
    private static final long BYTES_PER_MB = BYTES_PER_KB * 1024;
    private static final long BYTES_PER_GB = BYTES_PER_MB * 1024;
    private static final long BYTES_PER_TB = BYTES_PER_GB * 1024;

    /**
     * 文件大小
     */
    public static String formatFileSize(long sizeInBytes) {
        String displayText;
        // Units are ordered largest first, so the first unit the size reaches is the largest one
        // that fits.
        long[] bytesUnits = {BYTES_PER_TB, BYTES_PER_GB, BYTES_PER_MB, BYTES_PER_KB, 1};
        String[] unitNames = {"TB", "GB", "MB", "KB", "B"};

        // Zero and negative sizes both report "0 B".
        if (sizeInBytes < 1) {
            displayText = "0 " + unitNames[4];
        } else {
            displayText = null;
            // For 1536 bytes, TB, GB and MB are skipped and KB matches, giving 1536 / 1024 = "1.5
            // KB"; an exact 1 GB gives "1 GB".
            for (int i = 0; i < bytesUnits.length; i++) {
                long unit = bytesUnits[i];
                if (sizeInBytes >= unit) {
                    displayText = formatSizeUnit(sizeInBytes, unit, unitNames[i]);
                    break;
                }
            }
        }

        return displayText;
    }

    /**
     * 格式化大小单元
     */
    private static String formatSizeUnit(long sizeInBytes, long unit, String unitName) {
        double convertedSize = (double) sizeInBytes;
        // Plain bytes skip the division and are printed as the raw count.
        if (unit > 1) {
            convertedSize /= unit;
        }
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, and it uses the
        // default locale's decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(convertedSize) + " " + unitName;
    }

    /**
     * html含链接的
     */
    public static void loadRichTextWithJump(Context context, View textView, String text) {
        if (TextHelper.isNotNullOrZero(text) && null != textView) {
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The text is URL-decoded before it is parsed as HTML.
            RichText.fromHtml(TextHelper.urlDecode(text)).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String str) {
                    // 跳转处理
                    try {
                        // The clicked URL is read as a JumpEntity JSON object; any parse or
                        // navigation exception is printed and the click is still reported as
                        // handled.
                        JumpEntity jumpEntity = JSON.parseObject(str, JumpEntity.class);
                        if (null != jumpEntity) {
                            TaskNavigatorImpl.getInstance().openJump((Activity) context, jumpEntity, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true marks the click as handled by this listener.
                    return true;
                }
            }).into((TextView) textView);
        }
    }

    /**
     * Same rendering as loadRichTextWithJump, but every link opens customer service and the
     * clicked URL is ignored.
     */
    public static void loadRichTextWithOpen(Context context, View textView, String text) {
        if (TextHelper.isNotNullOrZero(text) && null != textView) {
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            RichText.fromHtml(TextHelper.urlDecode(text)).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String s) {
// 跳转处理
                    TaskNavigatorImpl.getInstance().openCustomerService((Activity) context);
                    return true;
                }
            }).into((TextView) textView);
        }
    }

}
