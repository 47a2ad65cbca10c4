/*
 * Stateless text helpers for an Android UI. They style SpannableStrings with image, colour and
 * relative-size spans, check simple input formats, add thousands separators and 万 units to
 * numbers, and convert HTML or URL-encoded text to plain text. Others measure, wrap or shorten
 * text against a Paint. Every number formatter ends in addThousandsSeparators, and formatWanFloat
 * builds on formatDecimal. The keyword image spans use the first indexOf of the keyword, so only
 * its first occurrence is decorated, and the keyword must be present in the text.
 */
package com.cyrilia.task.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

import com.landario.common_dealer.utils.SystemUtil;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本操作工具类
 */
public class TextHelper {

    /**
     * 取出资源中的Drawable 并设置大小
     */
    public static SpannableString setResDrawableSpanSized(Activity activity, SpannableString spannable, String keyWord, int resUpId, int w, int h) {
        // The drawable is drawn at w by h; a w of 0 keeps its intrinsic size (see setImageSpan).
        Drawable drawableUp = activity.getResources().getDrawable(resUpId);
        return setImageSpan(spannable, keyWord, drawableUp, w, h);
    }

    /**
     * 取出资源中的Drawable 并设置大小
     */
    public static SpannableString setResDrawableSpan(Activity activity, SpannableString spannable, String keyWord, int resUpId) {
        // Passing 0 as the width makes setImageSpan use the drawable's intrinsic size.
        Drawable drawableUp = activity.getResources().getDrawable(resUpId);
        return setImageSpan(spannable, keyWord, drawableUp, 0, 0);
    }

    /**
     * 取出资源中的Drawable
     */
    public static SpannableString setDrawableSpan(Activity activity, SpannableString spannable, String keyWord, Drawable drawableUp) {
        return setImageSpan(spannable, keyWord, drawableUp, 0, 0);
    }


    /**
     * 为关键字字符串添加图片
     */
    public static SpannableString appendImageSpan(SpannableString spannable, Drawable d) {
        // The span covers only the last character, which the image replaces on screen, so the
        // spannable must not be empty.
        d.setBounds(0, 0, d.getIntrinsicWidth(),
                d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        spannable.setSpan(span, spannable.length() - 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 为关键字字符串添加图片
     */
    public static SpannableString setAlignedImageSpan(SpannableString spannable, String keyWord, Drawable d, int align) {
        d.setBounds(0, 0, d.getIntrinsicWidth(),
                d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, align);
        // align is passed straight to ImageSpan, so it should be a DynamicDrawableSpan alignment
        // such as ALIGN_BASELINE or ALIGN_BOTTOM.
        spannable.setSpan(span, spannable.toString().indexOf(keyWord), spannable.toString().indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 为关键字字符串添加图片
     */
    public static SpannableString setImageSpan(SpannableString spannable, String keyWord, Drawable d, int w, int h) {
        // A w of 0 selects the intrinsic size and h is then ignored; otherwise both are used as
        // given.
        if (w == 0) {
            d.setBounds(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
        } else {
            d.setBounds(0, 0, w, h);
        }
        // With no alignment argument, ImageSpan aligns the image to the bottom of the line.
        ImageSpan span = new ImageSpan(d);
        spannable.setSpan(span, spannable.toString().indexOf(keyWord), spannable.toString().indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 为关键字字符串添加图片（后两个参数未使用）
     */
    public static SpannableString setImageSpanWithExtras(SpannableString spannable, String keyWord, Drawable d, int w, int h, int reservedStart, int reservedEnd) {
        if (w == 0) {
            d.setBounds(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
        } else {
            d.setBounds(0, 0, w, h);
        }
        ImageSpan span = new ImageSpan(d);
        spannable.setSpan(span, spannable.toString().indexOf(keyWord), spannable.toString().indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span, spannable.toString().indexOf(keyWord), spannable.toString().indexOf(keyWord) + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 设置文字颜色
     */
    public static SpannableString setForegroundColor(SpannableString spannable, int start, int end, String color) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name and throws
        // IllegalArgumentException for anything else; end is exclusive.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 校验邮件地址
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("[a-zA-Z0-9_\\.]+@[a-zA-Z0-9-]+[\\.a-zA-Z]+");
            Matcher mc = pattern.matcher(email);
            return mc.matches();
        }
    }

    /**
     * 是否是null或者是0
     *
     * @param text 文本
     */
    public static boolean isNullOrZero(String text) {
        // Null, whitespace-only and exactly "0" count as empty; " 0 " is not trimmed before the
        // "0" test, so it counts as non-empty.
        return null == text || text.trim().length() <= 0 || text.equals("0") ? true : false;
    }

    /**
     * 校验手机
     *
     * @param phone 手机号
     */
    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            // Exactly eleven digits, the first being 1, with no spaces, dashes or country prefix.
            Pattern pattern = Pattern.compile("1\\d{10}");
            Matcher mc = pattern.matcher(phone);
            return mc.matches();
        }
    }

    /**
     * 不为空并且不为0
     */
    public static boolean isNotNullOrZero(String text) {
        // DisplayHelper and formatShortDateTimeDot rely on this to reject null, blank and "0".
        return !isNullOrZero(text);
    }

    /**
     * 是否匹配 *_org. / *_fc. / *_mc. 形式
     */
    private static boolean isBuildVariantName(String variantName) {
        String regex = "(.*_org\\..*$|.*_fc\\..*$|.*_mc\\..*$)";
        Pattern pattern = Pattern.compile(regex);
        Matcher mc = pattern.matcher(variantName);
        return mc.matches();
    }

    /**
     * 校验座机
     */
    public static boolean isLandlineNumber(String landlineNumber) {
        if (TextUtils.isEmpty(landlineNumber)) {
            return false;
        } else {
            // An area code of 2–4 digits, one or more hyphens, then 7–8 digits, for example
            // "010-12345678"; spaces and parentheses fail.
            Pattern pattern = Pattern.compile("\\d{2,4}-+\\d{7,8}");
            Matcher mc = pattern.matcher(landlineNumber);
            return mc.matches();
        }
    }

    /**
     * 年龄转中文数字
     */
    public static String toChineseNumeral(int age) {
        // Only 0 to 10 are covered; any other value throws ArrayIndexOutOfBoundsException.
        String[] ages = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        return ages[age];
    }

    /**
     * 计时器
     */
    public static String formatSecondsAsClock(int totalSeconds) {
        String secondStr;
        // Under a minute the result is "00:ss" with zero padding. From 60 on the minutes have no
        // padding: 60 gives "1:00" and 125 gives "2:05".
        if (totalSeconds < 10) {
            secondStr = "00:0" + totalSeconds;
        } else if (totalSeconds < 60) {
            secondStr = "00:" + totalSeconds;
        } else if (totalSeconds == 60) {
            secondStr = "1:00";
        } else {
            secondStr = totalSeconds / 60 + ":" + (totalSeconds % 60 < 10 ? "0" : "") + totalSeconds % 60;
        }
        return secondStr;
    }

    /**
     * 将金币数转换为带千分位符号的
     */
    public static String formatFloatWithCommas(float com) {
        String coinStr = SystemUtil.getNum(com);
        coinStr = addThousandsSeparators(coinStr);
        return coinStr;
    }

    /**
     * Formats a float with commas in its integer part; with pos 2 it also rounds to two decimals,
     * so 1234.567f becomes "1,234.57".
     */
    public static String formatDecimal(float x, int pos) {
        String gold;
        // The sign is removed first so that only digits reach addThousandsSeparators; it is added
        // back at the end.
        boolean isNegative = x < 0;
        if (isNegative) {
            x = 0 - x;
        }
        gold = String.valueOf(x);
        if (pos == 2) {
            // US symbols keep the decimal separator a '.', which the indexOf split below depends
            // on. ".00" leaves no integer digit for values under 1, so 0.5 becomes ".50".
            DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
            gold = df.format(x);
        }
        String int_str = gold.substring(0, gold.indexOf("."));
        String last_str = gold.substring(gold.indexOf("."), gold.length());
        String formatResult = addThousandsSeparators(int_str);
        // This restores the missing integer digit, so ".50" comes out as "0.50".
        if (TextUtils.isEmpty(formatResult)) {
            formatResult = "0";
        }
        return (isNegative ? "-" : "") + formatResult + last_str;
    }

    /**
     * Negative values are grouped correctly, for example -1234567 gives "-1,234,567".
     */
    public static String formatIntWithCommas(int com) {
        String coinStr = String.valueOf(com);
        coinStr = addThousandsSeparators(coinStr);
        return coinStr;
    }

    public static String formatLongWithCommas(long com) {
        String coinStr = String.valueOf(com);
        coinStr = addThousandsSeparators(coinStr);
        return coinStr;
    }

    /**
     * Inserts a comma every three characters counted from the right, treating the whole string as
     * digits. Null gives "", and strings of three characters or fewer come back unchanged.
     */
    public static String addThousandsSeparators(String source) {
        String number = source;
        if (number == null) {
            return "";
        }
        if (number.length() > 3) {
            StringBuilder str = new StringBuilder(number);
            //需要插入的逗号数
            int m = (str.length() - 1) / 3;
            //起始插入位置
            int start = (str.length() % 3 == 0) ? 3 : (str.length() % 3);
            // Commas go in from right to left so that earlier offsets stay valid. For "1234567": m
            // = 2 and start = 1, so the first comma goes at index 4 ("1234,567") and the second at
            // index 1 ("1,234,567").
            for (int i = 1; i <= m; i++) {
                str.insert((m - i) * 3 + start, ",");
            }
            // A leading minus counts as a character and can get a comma after it, as in "-123" →
            // "-,123"; this replace undoes that.
            number = str.toString().replace("-,", "-");
        }
        return number;
    }

    public static String getCleanText(EditText editText) {
        // Trims the text, then removes commas, spaces, single and double quotes and dots, so
        // "1,234.5" becomes "12345".
        return editText.getText().toString().trim().replaceAll(",| |'|\"|\\.", "");
    }

    public static String intToWan(int totalWords) {
        String words = String.valueOf(totalWords);
        return stringToWan(words);
    }

    public static String longToWan(long totalWords) {
        String words = String.valueOf(totalWords);
        return stringToWan(words);
    }

    /**
     * A "0000" is replaced only when it is the last four characters: "120000" becomes "12万" and
     * "10000" becomes "1万", while "100005" is unchanged.
     */
    public static String stringToWan(String words) {
        if (words.lastIndexOf("0000") != -1 && words.lastIndexOf("0000") + 4 == words.length()) {
            words = words.substring(0, words.length() - 4) + "万";
        }
        return words;
    }

    /**
     * 格式化数字
     */
    public static String formatWanFloat(float totalWords) {
        // Shows a count in units of 万 (10,000): the whole part is an integer and the remainder has
        // two decimals.
        String formatStr;
        float totalFloat = totalWords / 10000f;
        if (totalFloat > 0) {
            // Any positive value lands here. For 12345, wan is 1 and the remainder 2345 formats as
            // "0.23", giving "1.23万". For 500, the result is "0.05万"; for exactly 10000, it is
            // "1万".
            int wan = (int) totalFloat;
            float last = totalWords % 10000f;
            if (last > 0) {
                String lastStr = formatDecimal(last / 10000f, 2);
                if (lastStr.startsWith("1.")) {
                    wan += 1;
                    lastStr = "0.00";
                }
                // The remainder is "0.xx" here (a rounding up to "1.00" is carried into the whole
                // count), so dropping the "0" leaves ".xx" to join after the whole count.
                lastStr = lastStr.replace("0.", ".");
                formatStr = wan + lastStr + "万";
            } else {
                formatStr = wan + "万";
            }
        } else {
            // Zero gives a plain "0".
            if (totalWords == 0) {
                formatStr = "0";
            } else {
                // The Java remainder keeps the sign, so -5000 gives -0.5 and formatDecimal turns
                // that into "-0.50万".
                float last = totalWords % 10000f;
                float lastStr = last / 10000f;
                formatStr = formatDecimal(lastStr, 2) + "万";
            }
        }
        return formatStr;
    }

    /**
     * 设置文字颜色
     */
    public static SpannableString createColoredSpan(String text, int start, int length, int color) {
        // The parameter named length is passed to setSpan as the exclusive end index, not a count:
        // with "abcdef", 2 and 4, "cd" is coloured. The other span helpers below treat it the same
        // way.
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置文字颜色
     */
    public static SpannableString createColoredSpanFromHex(String text, int start, int length, String color) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        spannableString.setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * setRelativeSize
     */
    public static SpannableString setRelativeSize(SpannableString spannableString, int start, int length, Float proportion) {
        // Changes and returns the spannable that was passed in, while createRelativeSizeSpan
        // builds a new one. proportion scales the text size (1.5f is 150%), and a null Float fails
        // when it is unboxed.
        SpannableString spannableStr = spannableString;
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);
        spannableStr.setSpan(span, start//起始
                , length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置样式 
        return spannableStr;
    }

    /**
     * createRelativeSizeSpan
     */
    public static SpannableString createRelativeSizeSpan(String text, int start, int length, Float proportion) {
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);
        spannableString.setSpan(span, start//起始
                , length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置样式
        return spannableString;
    }

    /**
     * URL解码
     */
    public static String urlDecode(String s) {
        // '+' becomes a space and %XX sequences become UTF-8 characters. A malformed escape is
        // printed, and the input is returned unchanged.
        try {
            s = URLDecoder.decode(s, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 换行符号转义还原
     */
    public static String unescapeMarkers(String s) {
        // Reverses escapeMarkers one marker at a time; the markers do not overlap, so their order
        // does not matter.
        s = s.replace("[kww_r]", "\r");
        s = s.replace("[kww_n]", "\n");
        s = s.replace("[kww_dan]", "'");
        s = s.replace("[kww_shuang]", "\"");
        return s;
    }

    /**
     * 换行符号转义 直接转向这几个符号
     */
    public static String escapeMarkers(String s) {
        // After this, the text contains no CR, LF, single quote or double quote; each becomes a
        // bracket marker that unescapeMarkers turns back.
        s = s.replace("\r", "[kww_r]");
        s = s.replace("\n", "[kww_n]");
        s = s.replace("'", "[kww_dan]");
        s = s.replace("\"", "[kww_shuang]");
        return s;
    }

    /**
     * 去掉为0的小数部分
     */
    public static String trimTrailingZeroDecimal(float f) {
        try {
            // Float.toString always has a fraction part: "3.0" becomes "3" and "3.5" is kept. An
            // exponent form such as "1.0E10" has "0E10" after the dot and is returned as it is.
            String s = String.valueOf(f);
            String[] strings = s.split("\\.");
            if (strings.length > 1) {
                if ("0".equals(strings[1]) || "00".equals(strings[1])) {
                    return strings[0];
                } else {
                    return s;
                }
            } else {
                return strings[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(f);
    }

    /**
     * html转换
     */
    public static Spanned formatHtml(String s, String resFormat) {
        return formatHtmlWithColor(s, resFormat, null);
    }

    /**
     * The optional colour wraps catName in a font tag before it fills resFormat's single %s, and
     * the whole string is then parsed as HTML. "共%s个" with "#ff0000" yields "共<font
     * color='#ff0000'>x</font>个".
     */
    public static Spanned formatHtmlWithColor(String catName, String resFormat, String desc_color) {
        String colorStart = "";
        if (!TextUtils.isEmpty(desc_color)) {
            colorStart = "<font color='" + desc_color + "'>";
        }
        if (!TextUtils.isEmpty(colorStart)) {
            catName = colorStart + catName + "</font>";
        }
        return Html.fromHtml(String.format(Locale.getDefault(), resFormat, catName));
    }

    /**
     * A gender of 0 gives 女 in #ff0096; any other value gives 男 in #0084ff. The name is shown in
     * white and goes into the HTML without escaping.
     */
    public static Spanned formatGenderHtml(String name, int gender) {
        String resFormat = "<font color='white'>%s</font><font color='%s'>%s</font>";
        String color = "";
        String genderH;
        if (gender == 0) {
            genderH = "女";
            color = "#ff0096";
        } else {
            genderH = "男";
            color = "#0084ff";
        }
        return Html.fromHtml(String.format(resFormat, name, color, genderH));
    }

    public static String htmlToText(String html) {
        String text = "";
        // Joining the Spanned to a String keeps only its text, so tags are dropped and entities
        // are decoded.
        text += Html.fromHtml(html);
        return text;
    }

    public static String urlDecodeToText(String url) {
        String text = url;
        try {
            // On a decoding failure, the original url is returned without HTML parsing.
            text = "" + Html.fromHtml(URLDecoder.decode(url, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 按字节截取
     */
    public static String truncateToWidth(String s, int maxWidth) {
        // Keeps characters while the running width stays within maxWidth, where characters outside
        // 0x00–0xFF count 2 and others count 1. "ab中文" with a maxWidth of 4 keeps "ab中" (width 4),
        // because 文 would bring it to 6.
        String newS = "";
        String str_all_w = "";
        String[] str = s.split("");
        for (String character : str) {
            // The running width is built by string replacement and read back as a length, the same
            // rule that getDisplayWidth uses.
            str_all_w += character.replaceAll("[^\\x00-\\xff]", "**");
            if (str_all_w.length() > maxWidth) break;
            newS += character;
        }
        return newS;
    }

    /**
     * 根据宽度计算行数
     */
    public static List<String> wrapTextLines(String text, Paint paint, float maxWidth, float maxHeight, float vspacing) {
        // Splits text into lines no wider than maxWidth, measured by paint.breakText. A line
        // always breaks at '\n' and otherwise just after its last space, and no more lines are
        // added once the height limit is passed. An empty text gives an empty list.
        List<String> lineList = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return lineList;
        }
        float heightPerLine;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The line height is descent minus ascent (ascent is negative), without the font's
        // leading.
        heightPerLine = fm.descent - fm.ascent;
        float initX = 0;
        float drawY = initX;
        boolean shouldBreakFlag = false;
        String lastLine = text;
        String restLine = null;
        // The loop ends when the last chunk sets restLine to the empty literal, or when the height
        // check breaks out.
        while (restLine != "") {
            float maxLen = maxWidth;
            if (drawY < 0) {
                maxLen = maxWidth - initX;
            } else if (drawY + heightPerLine > maxHeight + heightPerLine + vspacing) {
                break;
            }
            String stringForSize;
            int sizeOfString;
            // A leading newline is consumed on its own, so the text after it starts a fresh
            // measurement.
            if (lastLine.startsWith("\n")) {
                sizeOfString = 1;
                stringForSize = "\n";
            } else {
                sizeOfString = paint.breakText(lastLine, true, maxLen, null);
                stringForSize = lastLine.substring(0, sizeOfString);
            }
            if (stringForSize.equals("\n")) {
                // The first newline after a line only ends that line, while each further newline
                // in a row adds an empty line. "a\n\nb" therefore gives "a", "", "b". A newline at
                // the very start is absorbed, because the flag begins false.
                if (shouldBreakFlag) {
                    drawY += heightPerLine + vspacing;
                    lineList.add("");
                } else {
                    shouldBreakFlag = true;
                }
                restLine = lastLine.substring(sizeOfString);
                lastLine = restLine;
                continue;
            }
            if (stringForSize.equals(lastLine)) {
                if (stringForSize.contains("\n")) {
                    int index = stringForSize.indexOf("\n");
                    stringForSize = stringForSize.substring(0, index);
                    // restLine keeps the '\n', so the next pass treats it as a line terminator.
                    restLine = lastLine.substring(index);
                } else {
                    restLine = "";
                }
            } else {
                if (stringForSize.contains("\n")) {
                    int index = stringForSize.indexOf("\n");
                    stringForSize = stringForSize.substring(0, index);
                } else {
                    // A chunk that was cut short is shortened to just after its last space, so a
                    // word is not split and the space stays at the end of the line. With no space,
                    // the break falls at the width limit.
                    int lastSpace = stringForSize.lastIndexOf(" ");
                    if (lastSpace != -1) {
                        stringForSize = stringForSize.substring(0, lastSpace + 1);
                    }
                }
                restLine = lastLine.substring(stringForSize.length());
            }
            lineList.add(stringForSize);
            drawY += heightPerLine + vspacing;
            lastLine = restLine;
            // 输出一行文字后重置空行标记
            shouldBreakFlag = false;
        }
        return lineList;
    }


    /**
     * 计算排除 省略号后 的极限字符
     */
    public static String ellipsizeText(float maxWidth, String text, Paint paint, boolean shouldBreak) {
        // Tries prefixes from the full text downward, adds " …" to each, and returns the first
        // whose measured width is strictly under maxWidth, so text that fits still gets the
        // ellipsis. The text is returned unchanged when shouldBreak is false, when it has one
        // character or fewer, or when even one character with " …" does not fit.
        String drawStr = text;
        if (text.length() > 1 && shouldBreak) {
            for (int i = text.length(); i > 0; i--) {
                String subText = text.substring(0, i);
                String needText = subText + " …";
                float len = paint.measureText(needText);
                if (len < maxWidth) {
                    drawStr = needText;
                    break;
                }
            }
        }
        return drawStr;
    }

    /**
     * Keeps the first and last characters with exactly "**" between them, whatever the length, so
     * "abcd" becomes "a**d". One- and two-character strings are returned unchanged.
     */
    public static String maskName(String cnName) {
        if (cnName.length() > 2) {
            return cnName.substring(0, 1) + "**" + cnName.substring(cnName.length() - 1, cnName.length());
        } else {
            return cnName;
        }
    }

    /**
     * 对 *** 后4位号码
     */
    public static String maskAllButLastFour(String cn) {
        // Always seven asterisks and then the last four characters, however long the input is;
        // strings of four characters or fewer are returned unchanged.
        if (cn.length() > 4) {
            return "*******" + cn.substring(cn.length() - 4, cn.length());
        } else {
            return cn;
        }
    }

    /**
     * 随机整数
     */
    public static int randomInt(int to) {
        // The result is in [0, to). A to of zero or below makes nextInt throw
        // IllegalArgumentException, which is printed, and 0 is returned.
        int i = 0;
        try {
            i = new Random().nextInt(to);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static int getDisplayWidth(String text) {
        // Same width rule as truncateToWidth: "ab中" counts as 4.
        String newS = text.replaceAll("[^\\x00-\\xff]", "**");
        return newS.length();
    }


}
