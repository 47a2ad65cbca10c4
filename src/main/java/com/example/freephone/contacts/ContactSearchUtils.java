package com.example.freephone.contacts;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.example.freephone.address.SortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Filters contacts by name, number or pinyin token, highlighting what matched. */
public class ContactSearchUtils {
    private static final int HIGHLIGHT = Color.parseColor("#ff0000");

    /**
     * Keeps the contacts that match every key (name, number, initials or whole spelling); an empty
     * key keeps all. Fills nameSpannable and numberSpannable of each kept contact.
     */
    public static List<SortModel> searchContacts(String[] keys, List<SortModel> contacts) {
        ArrayList<SortModel> result = new ArrayList<>();
        for (SortModel model : contacts) {
            String name = model.name == null ? "" : model.name;
            String number = model.number == null ? "" : model.number;
            model.nameSpannable = new SpannableStringBuilder(name);
            model.numberSpannable = new SpannableStringBuilder(number);
            boolean all = true;
            for (String key : keys) {
                if (key == null || key.trim().isEmpty()) {
                    continue;
                }
                String k = key.trim();
                String upper = k.toUpperCase(Locale.ROOT);
                int nameAt = name.toUpperCase(Locale.ROOT).indexOf(upper);
                int numberAt = number.replace(" ", "").indexOf(k);
                if (nameAt >= 0) {
                    highlight(model.nameSpannable, nameAt, k.length());
                } else if (numberAt >= 0) {
                    int at = number.indexOf(k);
                    if (at >= 0) {
                        highlight(model.numberSpannable, at, k.length());
                    }
                } else if (model.sortToken.simpleSpell.startsWith(upper)) {
                    highlight(model.nameSpannable, 0, Math.min(k.length(), name.length()));
                } else if (!model.sortToken.wholeSpell.contains(upper)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                result.add(model);
            }
        }
        return result;
    }

    private static void highlight(SpannableStringBuilder builder, int start, int length) {
        builder.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
