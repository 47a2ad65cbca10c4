/*
 * Calls PinyinT9Sorter.filterAndSort on three contacts and checks both the order of the hits and
 * the highlight span left on each hit's name or number builder. A match on a name's pinyin sorts
 * ahead of a match inside a number, and a match may start at a later character. A digit string
 * that matches nothing gives an empty list. Spans are read from the SortModel fields the sorter
 * writes, so each check sees the marks of the latest call.
 */
package com.example.freephone.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.example.freephone.address.SortModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import testsupport.Device;

/** The dial pad's T9 search over contact names (as pinyin) and numbers, and what it highlights. */
@RunWith(RobolectricTestRunner.class)
public class PinyinT9SorterTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void digitsMatchPinyinAndNumbersNameMatchesFirstWithHighlights() {
        SortModel zhang = new SortModel("张三", "138 0013 8000", "", "1");
        SortModel li = new SortModel("李四", "13912345678", "", "2");
        SortModel anna = new SortModel("Anna", "13794000000", "", "3");
        List<SortModel> all = Arrays.asList(anna, li, zhang);

        // 9-4 starts ZHANG; it is also inside Anna's number: the name match sorts first
        List<SortModel> hits = PinyinT9Sorter.filterAndSort(all, "94");
        assertEquals(Arrays.asList(zhang, anna), hits);
        // One character per pinyin syllable, so matching the start of the first syllable marks
        // only the first character, 0 to 1.
        assertSpan(zhang.nameSpannable, 0, 1);
        // Anna's number is 13794000000, where 9 and 4 sit at indexes 3 and 4, so the span runs
        // from 3 to 5 with the end exclusive.
        assertSpan(anna.numberSpannable, 3, 5);

        // 7-2-6 is SAN, the second character of 张三
        assertEquals(Arrays.asList(zhang), PinyinT9Sorter.filterAndSort(all, "726"));
        assertSpan(zhang.nameSpannable, 1, 2);

        // Longer than any number and matching no name, so nothing is returned.
        assertEquals(0, PinyinT9Sorter.filterAndSort(all, "0000000000000").size());
    }

    private static void assertSpan(SpannableStringBuilder text, int start, int end) {
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one span, so marks from an earlier call must not pile up on the same builder.
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
    }
}
