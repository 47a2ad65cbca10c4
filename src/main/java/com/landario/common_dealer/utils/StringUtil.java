/*
 * Static helpers for text shown in the UI: they attach colour, size and image spans to
 * SpannableStrings, check phone and email formats with regular expressions, group digits with
 * commas and shorten amounts to units of 万, split text into lines that fit a Paint width, and turn
 * URL-encoded or HTML text into plain strings. No state is kept between calls. Most overloads
 * forward to one core method: the number forms of splitNumber pass their decimal string to
 * splitNumber(String), and splitNumber(float, int) and addChsWan build on that in turn.
 */
package com.landario.common_dealer.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, and
     * start and end must lie within text. With SPAN_EXCLUSIVE_EXCLUSIVE, characters later inserted
     * at either edge of the range do not take the span.
     */
    public static SpannableString changeColor(String text, int start, int end, String color){
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString changeSize(String text, int start, int end,Float size){
        SpannableString s = new SpannableString(text);
        s.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString changeColor(String text, int start, int end, int color){
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Adds the span to the string passed in and returns that same object, so changeSize and
     * changeColor calls can be chained to stack spans on one SpannableString.
     */
    public static SpannableString changeSize(SpannableString s, int start, int end,Float size){
        s.setSpan(new RelativeSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString changeColor(SpannableString s, int start, int end, String color){
        s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * 在text中插入图片
     */
    public static SpannableString insertImg(SpannableString spannableString,String text, Drawable drawable, int width, int height) {
        // A width of 0 selects the drawable's intrinsic size and ignores height; otherwise both
        // given values are used, for example 40 by 40 pixels.
        if (width == 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //此处必须设置，不然无法显示
        } else {
            drawable.setBounds(0, 0, width, height); //此处必须设置，不然无法显示
        }
        // The image is drawn over the first occurrence of text only. Text must be present, because
        // indexOf returns -1 otherwise and the span range becomes invalid.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                spannableString.toString().indexOf(text),spannableString.toString().indexOf(text) + text.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 在text中插入图片
     */
    public static SpannableString insertImg(SpannableString spannableString,String text, Drawable drawable) {
        return insertImg(spannableString,text,drawable,0,0);
    }

    /**
     * 在末尾插入图片
     */
    public static SpannableString insertImg(SpannableString spannableString,Drawable drawable) {
        // Covers the last character, so the image is drawn in place of it rather than after it;
        // the string must not be empty.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                spannableString.length()-1,spannableString.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 在text中插入图片，指定对齐方式
     */
    public static SpannableString insertImg(SpannableString spannableString,String text, Drawable drawable, int verticalAlignment) {
        // verticalAlignment goes straight to ImageSpan, for example ImageSpan.ALIGN_BOTTOM; the
        // size is always the intrinsic one here.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); //此处必须设置，不然无法显示
        spannableString.setSpan(new ImageSpan(drawable, verticalAlignment),
                spannableString.toString().indexOf(text),spannableString.toString().indexOf(text) + text.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 校验手机号
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile){
        if (TextUtils.isEmpty(mobile)) return false;
        // matches() needs the whole string to be 11 digits starting with 1, such as 13800000000,
        // so spaces, hyphens or a +86 prefix make it fail.
        String tel = "1\\d{10}";
        Pattern regex = Pattern.compile(tel);
        Matcher matcher = regex.matcher(mobile);
        return matcher.matches();
    }


    /**
     * 校验手机号或邮箱
     * @param mobile
     * @return
     */
    public static boolean isAliAccount(String mobile){
        if (isMobile(mobile))
            return isMobile(mobile);
        return isEmail(mobile);
    }

    /**
     * 校验邮箱号
     * @param mail
     * @return
     */
    public static boolean isEmail(String mail){
        if (TextUtils.isEmpty(mail)) return false;
        String tel = "[a-zA-Z0-9_\\.]+@[a-zA-Z0-9-]+[\\.a-zA-Z]+";
        Pattern regex = Pattern.compile(tel);
        Matcher matcher = regex.matcher(mail);
        return matcher.matches();
    }

    /**
     * 校验固定电话
     * @param mobile
     * @return
     */
    public static boolean isTel(String mobile){
        if (TextUtils.isEmpty(mobile)) return false;
        // Area code of 2 to 4 digits, one or more hyphens, then 7 or 8 digits, for example
        // 010-12345678.
        String tel = "\\d{2,4}-+\\d{7,8}";
        Pattern regex = Pattern.compile(tel);
        Matcher matcher = regex.matcher(mobile);
        return matcher.matches();
    }

    /**
     * 取输入框内容并去掉首尾空格
     * @param et
     * @return
     */
    public static String validValue(EditText et){
        String value = et.getText().toString().trim();
        return value.replace(",| |'|\"|\\.", "");
    }

    /**
     * 秒数转换为分数
     * @param sum
     * @return
     */
    public static String secondToMinute(int sum){
        // Seconds are zero-padded above one minute, so 65 gives "1:05"; exactly 60 gives "1:00"
        // without padding the minutes.
        String time;
        // Under a minute the minutes field is always "00", so 5 gives "00:05" and 42 gives
        // "00:42".
        if(sum<10)  {
            time="00:0" + String.valueOf(sum);
        }else if(sum<60)  {
            time="00:" + String.valueOf(sum);
        }else  if(sum==60)  {
            time="1:00";
        }else{
            time = String.valueOf(sum / 60) + ":" + (sum % 60 < 10 ? "0" : "") + String.valueOf(sum % 60);
        }
        return time;
    }

    public static String  decode(String s){
        String str = "";
        try {
            // Turns + into a space and percent escapes into UTF-8 characters. A malformed escape
            // throws IllegalArgumentException, which this catch does not handle.
            str = URLDecoder.decode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        }
        return str;
    }

    /**
     * Splits text into lines for drawing with paint, each no wider than maxWidth, and stops when
     * the height budget runs out. textSize counts the height used and grows by textLineHeight plus
     * lineSpace for each line added, blank ones included.
     */
    public static List<String> getDrawText(String text, Paint paint, float maxWidth, float lineStart, float lineSpace) {
        final List<String> mLinesList = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return mLinesList;
        }

        String remain = text;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // 一行文字的高度
        float textLineHeight = fontMetrics.descent - fontMetrics.ascent;
        // 已占用的高度
        float textSize = 0.0f;
        // 符合显示要求的字数
        int count = 0;
        boolean isFirst = true;
        String str = null;
        // 剩余文字被置为空串常量时结束
        while (remain != "") {
            float useWidth = (isFirst ? 0.0f : 0.0f);
            float barWidth = maxWidth - useWidth;
            if (textSize >= 0.0f) {
                // Reduces to textSize > lineStart + lineSpace. With a line height of 20, lineSpace
                // 5 and lineStart 50, heights 0, 25 and 50 pass, and 75 stops the loop after three
                // lines.
                if (textSize + textLineHeight > lineStart + textLineHeight + lineSpace) {
                    break;
                }
            }

            // 剩余要显示的字符数(按照宽度)
            if (remain.startsWith("\n")) {
                str = "\n";
            } else {
                // breakText counts how many leading characters of remain fit within barWidth.
                count = paint.breakText(remain, true, barWidth, null);
                str = remain.substring(0, count);
            }

            // 换行符特殊处理
            if (str.equals("\n")) {
                // 连续换行处理
                if (!isFirst) {
                    // isFirst is false only right after a newline has been consumed, so a second
                    // newline in a row adds an empty line: "ab\n\ncd" yields "ab", "" and "cd".
                    textSize += textLineHeight + lineSpace;
                    mLinesList.add("");
                } else {
                    isFirst = false;
                }
                remain = remain.substring(1);
                continue;
            } else {
                // 文字行之后的第一个换行不产生空行
                isFirst = true;
            }

            String lineText;
            // str equal to remain means the rest of the text fits on this line.
            if (str.equals(remain)) {
                // 剩余的文字宽度不够换行
                if (str.contains("\n")) {
                    lineText = str.substring(0, str.indexOf("\n"));
                    // remain keeps the newline so that the next pass consumes it. isFirst is true
                    // there, so the newline ends this line without adding a blank one.
                    remain = remain.substring(str.indexOf("\n"));
                } else {
                    lineText = str;
                    remain = "";
                }
            } else {
                // 截取换行符之前的文字
                if (str.contains("\n")) {
                    // A newline inside the part that fits ends the line early. remain is then cut
                    // by str's length, which leaves the newline for the next pass.
                    str = str.substring(0, str.indexOf("\n"));
                } else {
                    // 考虑英文
                    int subIndex = str.lastIndexOf(" ");
                    // With a space, the cut falls after the last space: "hello wor" becomes "hello
                    // ", and the space ends this line. Without one, the line breaks mid-word.
                    if (subIndex != -1) {
                        // 不许将空格显示行首
                        str = str.substring(0, subIndex + 1);
                    }
                }
                lineText = str;
                // 为下一次显示文字做准备
                remain = remain.substring(str.length());
            }

            mLinesList.add(lineText);

            textSize += textLineHeight + lineSpace;
        }

        return mLinesList;
    }

    public static String getByteLengthWord(String str, int length){
        String word = "";
        String newStr = "";
        // Walks one character at a time, counting characters in \x00-\xff as 1 and others as 2,
        // and keeps the longest prefix whose count stays within length. "ab中文" with length 4 gives
        // "ab中", because adding "文" takes the count to 6.
        for (String s : str.split("")) {
            word = word + s.replaceAll("[^\\x00-\\xff]", "**");
            if (word.length()>length)break;
            newStr = newStr + s;
        }
        return newStr;
    }

    /**截取字符串里面的,获取字符串的真实长度时，英文字母和半角符号作为0.5个字符，
     * 汉字和全角符号作为一个字符处理*/
    public static int getWordCount(String s){
        // The result is in half-character units: each character in \x00-\xff adds 1 and every
        // other character adds 2, so "ab中" gives 4.
        s = s.replaceAll("[^\\x00-\\xff]","**");
        return s.length();
    }

    /**
     * 中文数字（0到10）
     * @param num
     * @return
     */
    public static String makeChsNum(int num) {
        String[] chsNum = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
        // num must be 0 to 10; any other value throws ArrayIndexOutOfBoundsException.
        return chsNum[num];
    }

    /**
     * 阿拉伯数字置换为中文
     * @param number
     * @return
     */
    public static String addChs10000(String number){
        // Only a trailing "0000" is replaced by 万: "50000" gives "5万" and "100000" gives "10万",
        // while "10500" stays as it is.
        if(number.lastIndexOf("0000")!=-1 && number.lastIndexOf("0000")+4 ==number.length()){
            number = number.substring(0,number.length() - 4) +"万";
        }
        return number;
    }

    /**
     * 阿拉伯数字置换为中文
     * @param number
     * @return
     */
    public static String addChs10000(long number){
        String str = String.valueOf(number);
        if(str.lastIndexOf("0000")!=-1 && str.lastIndexOf("0000")+4 == str.length()){
            str = str.substring(0,str.length() - 4) +"万";
        }
        return str;
    }

    /**
     * 阿拉伯数字置换为中文
     * @param number
     * @return
     */
    public static String addChs10000(int number){
        String str = String.valueOf(number);
        if(str.lastIndexOf("0000")!=-1 && str.lastIndexOf("0000")+4 == str.length()){
            str = str.substring(0,str.length() - 4) +"万";
        }
        return str;
    }

    /**
     * 逗号整数位
     * @param str
     * @return
     */
    public static String splitNumber(String str) {
        // Groups digits with commas from the right. null gives "", and strings of three characters
        // or fewer come back unchanged.
        String result = str;
        if(str == null){
            return "";
        }
        if (str.length() > 3) {
            StringBuilder sb = new StringBuilder(str);
            // capacityCount is the number of commas and startPos the length of the leading group.
            // "1234567" gives 2 and 1, so commas go in at 4 and then at 1, producing "1,234,567".
            // Inserting the rightmost comma first keeps the earlier positions valid.
            int capacityCount = (sb.length() - 1) / 3;
            int startPos = sb.length() % 3 == 0 ? 3 : sb.length() % 3;
            for (int i = 1; i <= capacityCount; i++) {
                sb.insert(startPos + (capacityCount - i) * 3, ",");
            }
            if (capacityCount > 0) {
                // A leading minus sign is counted as a digit, so "-123456" becomes "-,123,456"
                // before this replace turns it into "-123,456".
                result = sb.toString().replace("-,","-");
            }
        }
        return result;
    }

    /**
     * 逗号处理
     * @param number
     * @return
     */
    public static String splitNumber(long number) {
        return splitNumber(String.valueOf(number));
    }

    /**
     * 逗号处理
     * @param number
     * @return
     */
    public static String splitNumber(int number) {
        return splitNumber(String.valueOf(number));
    }

    /**
     * 逗号处理，带小数点处理
     * @param number
     * @param decimal
     * @return
     */
    public static String splitNumber(float number,int decimal) {
        // The code works on the absolute value, so the minus sign is added back once, in front of
        // the grouped integer part.
        boolean isMinus = false;
        if (number < 0) {
            isMinus = true;
        }
        if(isMinus){
            number = -number;
        }
        String str = String.valueOf(number);
        if(decimal == 2){
            // Two decimals use a DecimalFormat with US symbols, so the separator is always a dot.
            // Other decimal values keep the String.valueOf form, for example 1234.5 gives
            // "1,234.5".
            str = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
        }
        String left = str.substring(0,str.indexOf("."));
        left = splitNumber(left);
        // The ".00" pattern prints no integer digit below 1, so 0.5 formats as ".50"; the empty
        // left part becomes "0", giving "0.50".
        if(TextUtils.isEmpty(left)){
            left = "0";
        }
        return (isMinus?"-":"") + left + str.substring(str.indexOf("."),str.length());
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str){
        // Blank text and the exact string "0" also count as empty, so isNotEmpty("0") is false.
        return str == null || str.trim().length() <= 0 || str.equals("0");
    }

    /**
     * 和isEmpty正好相反
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str){
        return !isEmpty(str);
    }

    /**
     * 装城为万为单位
     * @param number
     * @return
     */
    public static String addChsWan(float number){
        String str = "";
        // wan is the value in units of 10000. remainder is the part below 10000 and keeps the sign
        // of number.
        float wan = number / 10000.0F;
        float remainder = number % 10000.0F;
        if(wan > 0){
            str = (int)wan+"";
            if(remainder > 0){
                // The remainder is rounded to two decimals of 万: 25000 gives "0.50", which is
                // trimmed to ".50", so the result is "2.50万". 30000 has no remainder and gives
                // "3万".
                String remainderStr = splitNumber(remainder / 10000.0F, 2);
                // Rounding can reach a whole 万. For 19999 the remainder gives "1.00", so the
                // integer part rises by one and ".00" is kept, giving "2.00万".
                if(remainderStr.startsWith("1.")){
                    str = ((int)wan + 1) + "";
                    remainderStr = remainderStr.substring(1);
                }
                remainderStr = remainderStr.replace("0.", ".");
                str = str + remainderStr;
            }
            str = str + "万";
        } else if (number == 0) {
            str = "0";
        } else {
            // Reached for negative values: -5000 gives "-0.50万".
            String remainderStr = splitNumber(remainder / 10000.0F, 2);
            str = remainderStr+"万";
        }
        return str;
    }

    public static String formatStr2(float evaluate) {
        // Up to two decimals with trailing zeros dropped, so 3.10 gives "3.1" and 3.0 gives "3".
        // The separator follows the default locale.
        return new DecimalFormat("#0.##").format(evaluate);
    }

    public static String formatMoney(float evaluate) {
        // At most one decimal, so 12.34 gives "12.3".
        return new DecimalFormat("#0.#").format(evaluate);
    }

    public static int getRandom(int size) {
        int random = 0;
        try {
            Random rand = new Random();
            // Returns a value from 0 to size - 1. A size of zero or less makes nextInt throw, and
            // 0 is returned instead.
            random = rand.nextInt(size);
        }catch (Exception e){
            e.printStackTrace();
        }
        return random;
    }

    public static String getMobileForFreePhone(String mobile) {
        // Strips every "+86" and every hyphen, so "+86-138-0000-0000" gives "13800000000"; spaces
        // are kept.
        if(mobile.contains("+86")){
            mobile = mobile.replace("+86","");
        }
        if(mobile.contains("-")){
            mobile = mobile.replace("-","");
        }
        return mobile;
    }

    public static boolean isMobileForFreePhone(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return false;
        } else if(tel.length() < 11){
            return false;
        }else {
            if(tel.contains("+86")){
                tel = tel.replace("+86","");
            }
            if(tel.contains("-")){
                tel = tel.replace("-","");
            }
            if(tel.contains(" ")){
                tel = tel.replace(" ","");
            }
            // After +86, hyphens and spaces are removed, the rest must be 11 digits starting with
            // 1, so "+86 138 0000 0000" passes.
            String tel1 = "1\\d{10}";
            Pattern regex = Pattern.compile(tel1);
            Matcher matcher = regex.matcher(tel);
            return matcher.matches();
        }
    }

    private static boolean isSpecialImageUrl(String imageUrl) {
        // True when the URL contains "_org.", "_fc." or "_mc." anywhere, for example
        // "photo_org.jpg".
        String specialName = "(.*_org\\..*$|.*_fc\\..*$|.*_mc\\..*$)";
        Pattern regex = Pattern.compile(specialName);
        Matcher matcher = regex.matcher(imageUrl);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static int getVipDrawid(Context context, int userVipLevel, int svipDegree) {
        int vipid = 0;
        // A negative degree maps to the greyed "_hui" drawable of that degree, for example
        // "svip2_hui" for -2.
        if(svipDegree < 0){
            vipid = SystemUtil.getDrawableIndex(context,"svip" + (-svipDegree) + "_hui");
        }else if(svipDegree > 0){
            // A positive degree selects "svip" plus the degree, and zero falls back to "vip" plus
            // userVipLevel.
            vipid = SystemUtil.getDrawableIndex(context,"svip" + svipDegree);
        }else{
            vipid = SystemUtil.getDrawableIndex(context,"vip" + userVipLevel);
        }
        return vipid;
    }

    public static Spanned formatColorString(String format, String colorString, String match) {
        // format is wrapped in a font tag of colour match and then passed as the argument of the
        // pattern colorString. For example, colorString "Total %s" with format "5" and match
        // "#ff0000" shows a red 5. With no match, format is inserted without a tag.
        String matchString = !TextUtils.isEmpty(match) ? "<font color='"+match+"'>"+format+"</font>" : format;
        return Html.fromHtml(String.format(Locale.getDefault(),colorString,matchString));
    }


    public static Spanned formatColorString(String format, String colorString) {
        return formatColorString(format,colorString,null);
    }

    public static Spanned formatNearbyString(String name, int sex) {
        if (sex == 0) {
            return Html.fromHtml(String.format("<font color='white'>%s</font>" +
                    "<font color='#ff0096'>%s</font>",name,"女"));
        } else {
            return Html.fromHtml(String.format("<font color='white'>%s</font>" +
                    "<font color='#0084ff'>%s</font>",name,"男"));
        }
    }

    public static String fromHtml(String html) {
        String content = "";
        // Appending the Spanned to a String keeps only its text, so all styling is dropped.
        content += Html.fromHtml(html);
        return content;
    }

    public static String fromHtmldecode(String html) {
        String content = "";
        try {
            // URL decoding runs before HTML parsing, so markup that was escaped is decoded first
            // and then turned into plain text.
            content += Html.fromHtml(URLDecoder.decode(html,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return html;
        }
        return content;
    }

    public static String removeColonBefore(String title) {
        // Only the full-width colon is looked for; the text after its first occurrence is kept,
        // and an ASCII colon is left alone.
        if(title.contains("：")){
            title = title.substring(title.indexOf("：")+1);
        }
        return title;
    }

    public static String getHidePhone(String phone) {
        // Any phone longer than four characters becomes seven asterisks plus its last four
        // characters, whatever its length: "13800001234" gives "*******1234".
        if(phone.length() > 4){
            phone = "*******" + phone.substring(phone.length()-4,phone.length());
        }
        return phone;
    }

    public static String encodeStr(String message) {
        // decodeStr undoes these four replacements, so decodeStr(encodeStr(s)) gives s back as
        // long as s holds none of the bracketed tokens itself.
        return message.replace("\r","[kww_r]").replace("\n","[kww_n]").replace("'","[kww_dan]").replace("\"","[kww_shuang]");
    }

    public static String decodeStr(String message) {
        return message.replace("[kww_r]","\r").replace("[kww_n]","\n").replace("[kww_dan]","'").replace("[kww_shuang]","\"");
    }
}
