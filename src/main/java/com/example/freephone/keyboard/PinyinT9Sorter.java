/*
 * Turns contact names into T9 digit keys by way of pinyin4j readings and the T9 library, keeps the
 * contacts whose name key or space-stripped number matches a typed keyword, attaches red highlight
 * spans and sorts the survivors by match quality. The static output format, the set pool and the
 * PinyinProvider work together: every character lookup borrows a set from the pool to merge its
 * readings, then clears the set and returns it. filterAndSort writes the match info and spannables
 * into the models it is given, and the comparator depends on those fields being set.
 */
package com.example.freephone.keyboard;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import cn.tinkling.t9.T9MatchInfo;
import cn.tinkling.t9.PinyinProvider;
import cn.tinkling.t9.T9Matcher;
import cn.tinkling.t9.T9Utils;

import com.example.freephone.address.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinT9Sorter {

    /**
     * Shared by every lookup; the static block configures it once, during class initialisation,
     * before any conversion can run.
     */
    private static final HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();

    //对象池
    private static final Pools.SynchronizedPool<Set<String>> setPool = new Pools.SynchronizedPool<>(4);
    static {
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // Without tones, several readings of one character can collapse to the same string, e.g. 中
        // read zhong1 and zhong4 both become "ZHONG"; the set in getPinyin keeps only one.
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v, so such readings map onto plain T9 letters.
        pinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinT9Sorter() {
    }
    /**
     * A convenience static method to convert to t9 key with Pinyin.
     *
     * @param text the source text with Chinese character
     * @return the t9 key
     */
    public static @NonNull String toT9Key(String text) {
        // Each character of text goes through pinyinConverter.getPinyin.
        return T9Utils.buildT9Key(text, pinyinConverter);
    }
    /**
     * Called once per character, so the pooled sets spare an allocation on each call.
     */
    private static final PinyinProvider pinyinConverter = new PinyinProvider() {
        @Override
        public String[] getPinyin(char ch) {
            Set<String> set = setPool.acquire();
            // acquire returns null when all four pooled sets are in use or none has been released
            // yet, so a fresh set is created.
            if (set == null) {
                set = new HashSet<>();
            }
            try {
                // pinyin4j returns null for characters with no Hanyu reading, e.g. Latin letters
                // or digits, and this method then returns null.
                String[] res = PinyinHelper.toHanyuPinyinStringArray(ch, pinyinFormat);
                if (res != null) {
                    // No need to check the duplicate, set will remove it.
                    set.addAll(Arrays.asList(res));
                    // The array is copied out before the finally block clears the set, so clearing
                    // does not affect the returned readings.
                    return set.toArray(new String[set.size()]);
                } else
                    return null;
            } catch (BadHanyuPinyinOutputFormatCombination combination) {
                combination.printStackTrace();
                return null;
            } finally {
                // Clearing before release means the next borrower starts empty; when the pool
                // already holds four sets, release drops this one.
                set.clear();
                setPool.release(set);
            }
        }
    };

    /**
     * Keeps the contacts whose name (as T9 pinyin key) or number matches the keyword,
     * highlights the matched parts and sorts the result.
     */
    public static List<SortModel> filterAndSort(List<SortModel> list_mobile_contacts, String keyword) {
        ArrayList<SortModel> list = new ArrayList<>();
        // A null or empty input yields a new empty list, never null.
        if (list_mobile_contacts == null || list_mobile_contacts.size() <= 0){
            return list;
        }
        for (SortModel model : list_mobile_contacts) {
            T9MatchInfo nameInfo = T9Matcher.matches(toT9Key(model.name), keyword);
            // number must be non-null because replace is called on it; stripping spaces lets a
            // keyword match across grouped digits.
            T9MatchInfo numberInfo = T9Matcher.matchesNumber(model.number
                    .replace(" ", ""), keyword);
            // Both infos are stored even when only one matched, because the comparator checks
            // found() on each.
            if (nameInfo.found() || numberInfo.found()) {
                model.nameMatchInfo = nameInfo;
                model.numberMatchInfo = numberInfo;
                // The builder seeded with keyword is cleared at once by highlightMatches, so its
                // initial text has no effect.
                model.nameSpannable = highlightMatches(new SpannableStringBuilder(keyword),
                        nameInfo, model.name, Color.parseColor("#ff0000"));
                // Highlight positions index into the space-stripped number, which is also the text
                // stored in the spannable.
                model.numberSpannable = highlightMatches(new SpannableStringBuilder(keyword),
                        numberInfo, model.number
                                .replace(" ", ""), Color.parseColor("#ff0000"));
                list.add(model);
            }
        }
        //排序 按照匹配的位置从前到后
        Collections.sort(list, sortComparator);
        return list;
    }


    //比较方式
    private static final Comparator<SortModel> sortComparator = new Comparator<SortModel>() {

        //获取匹配的匹配长度之和
        private int totalMatchLength(T9MatchInfo info) {
            // Sums length() over every segment in the chain, e.g. segments of length 2 and 1 give
            // 3.
            int ret = 0;
            while (info != null) {
                ret += info.length();
                info = info.next();
            }
            return ret;
        }

        @Override
        public int compare(SortModel src, SortModel tag) {
            T9MatchInfo srcInfo, tagInfo;
            srcInfo = src.nameMatchInfo;
            tagInfo = tag.nameMatchInfo;
            // Any name match ranks before a number-only match; number matches are compared only
            // when neither name matched.
            if (srcInfo.found()) {
                if (tagInfo.found()) {
                    int srcS = srcInfo.start();
                    int tagS = tagInfo.start();
                    if (srcS < tagS) {
                        return -1;
                    } else if (srcS > tagS) {
                        return 1;
                    } else {
                        // Tie on start position: compare total matched length and the leftover
                        // characters of each name.
                        int srcLen = totalMatchLength(srcInfo);
                        int tagLen = totalMatchLength(tagInfo);
                        //除去匹配的字符，还剩下多少字符
                        int restLen = (src.name).length() - srcLen - ((tag.name).length() - tagLen);
                        if (restLen != 0) {
                            if (srcLen < tagLen) {
                                return 1;
                            } else if (srcLen > tagLen) {
                                return -1;
                            } else {
                                // Equal match lengths: the name with fewer unmatched characters
                                // sorts first, e.g. "Li" fully matched (rest 0) against "Lin" with
                                // the same 2 matched (rest 1) gives -1, so "Li" comes first.
                                return restLen;
                            }
                        } else {
                            // Compare the length of the two strings
                            if (srcLen != tagLen) {
                                // Here restLen is zero, so the names differ in length by exactly
                                // as much as their match lengths do, and the shorter name sorts
                                // first.
                                if ((src.name).length() > (tag.name).length())
                                    return 1;
                                else if ((src.name).length() < (tag.name).length())
                                    return -1;
                            }
                            // Final tie-break: case-insensitive alphabetical order of the names.
                            return (src.name).compareToIgnoreCase((tag.name));
                        }
                    }
                } else {
                    return -1;
                }
            } else if (tagInfo.found()) {
                return 1;
            } else {
                srcInfo = src.numberMatchInfo;
                tagInfo = tag.numberMatchInfo;
                if (srcInfo.found()) {
                    if (tagInfo.found()) {
                        int srcS = srcInfo.start();
                        int tagS = tagInfo.start();
                        if (srcS < tagS)
                            return -1;
                        else if (srcS > tagS)
                            return 1;
                        else
                            return (src.number).compareToIgnoreCase((tag.number));
                    } else {
                        return -1;
                    }
                } else if (tagInfo.found()) {
                    return 1;
                } else
                    return 0;
            }
        }
    };


    /**
     * Replaces the builder's text with value and colours each found match segment over [start,
     * start+length); segments that fall outside value are skipped rather than throwing. A null or
     * empty value leaves the builder empty. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at
     * a span's edges uncoloured. Example: value "13800" with a match at start 1 and length 2
     * colours "38".
     */
    public static SpannableStringBuilder highlightMatches(SpannableStringBuilder builder, T9MatchInfo matchInfo, String value, int color) {
        builder.clear();
        if (!TextUtils.isEmpty(value)) {
            builder.append(value);
            int builderLength = value.length();
            while (matchInfo != null) {
                int start = matchInfo.start();
                int end = start + matchInfo.length();
                if (matchInfo.found() && start < builderLength && end <= builderLength)
                    builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                matchInfo = matchInfo.next();
            }
        }
        return builder;
    }


}
