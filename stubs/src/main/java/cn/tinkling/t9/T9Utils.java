// Stand-in for cn.tinkling.t9 T9Utils (T9Search library, not served by any registry).
package cn.tinkling.t9;

/**
 * Builds the T9 key of a text: one segment per character of the text, segments split by
 * SEGMENT; a segment holds the keypad digits of each pinyin reading of the character, split by
 * READING (a character without readings gives its own keypad digit).
 */
public final class T9Utils {
    static final char SEGMENT = '\u0001';
    static final char READING = '\u0002';

    private T9Utils() {
    }

    public static String buildT9Key(String text, PinyinProvider provider) {
        StringBuilder key = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (i > 0) {
                key.append(SEGMENT);
            }
            String[] readings = provider == null ? null : provider.getPinyin(ch);
            if (readings == null || readings.length == 0) {
                key.append(digitOf(ch));
                continue;
            }
            for (int r = 0; r < readings.length; r++) {
                if (r > 0) {
                    key.append(READING);
                }
                for (int j = 0; j < readings[r].length(); j++) {
                    key.append(digitOf(readings[r].charAt(j)));
                }
            }
        }
        return key.toString();
    }

    /** The keypad digit of a letter (ABC = 2 ... WXYZ = 9); any other character stays itself. */
    static char digitOf(char ch) {
        char c = Character.toUpperCase(ch);
        if (c < 'A' || c > 'Z') {
            return ch;
        }
        final String keys = "22233344455566677778889999";
        return keys.charAt(c - 'A');
    }
}
