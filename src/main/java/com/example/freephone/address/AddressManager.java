package com.example.freephone.address;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.example.freephone.contacts.ThreadPoolUtils;
import com.example.freephone.listener.SortResultListener;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** Reads the device contacts off the main thread and hands them back sorted, on the main thread. */
public class AddressManager {
    private static final AddressManager INSTANCE = new AddressManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private AddressManager() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public void loadContacts(Activity activity, SortResultListener listener) {
        if (activity == null) {
            return;
        }
        ThreadPoolUtils.execute(() -> {
            ArrayList<SortModel> list = queryContacts(activity);
            mainHandler.post(() -> listener.onSortResult(list));
        });
    }

    private ArrayList<SortModel> queryContacts(Activity activity) {
        ArrayList<SortModel> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                if (name == null) {
                    name = number;
                }
                SortToken token = toToken(name);
                SortModel model = new SortModel(name, number, token.wholeSpell, String.valueOf(cursor.getLong(2)));
                model.sortToken = token;
                char first = token.wholeSpell.isEmpty() ? '#' : token.wholeSpell.charAt(0);
                model.sortLetters = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        Collections.sort(list, new SortComparator());
        return list;
    }

    /** Initials and whole spelling in pinyin (letters kept as they are, upper case). */
    private SortToken toToken(String name) {
        SortToken token = new SortToken();
        StringBuilder simple = new StringBuilder();
        StringBuilder whole = new StringBuilder();
        StringBuilder chinese = new StringBuilder();
        for (char ch : name.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                simple.append(readings[0].charAt(0));
                whole.append(readings[0]);
                chinese.append(ch);
            } else if (Character.isLetterOrDigit(ch)) {
                String s = String.valueOf(ch).toUpperCase(Locale.ROOT);
                simple.append(s);
                whole.append(s);
            }
        }
        token.simpleSpell = simple.toString();
        token.wholeSpell = whole.toString();
        token.chName = chinese.toString();
        return token;
    }
}
