// Stand-in for cn.tinkling.t9 T9Matcher (T9Search library, not served by any registry).
package cn.tinkling.t9;

/** Matches typed keypad digits against T9 keys (see T9Utils) and against plain numbers. */
public final class T9Matcher {
    private T9Matcher() {
    }

    /**
     * Finds the first character from which the digits run over consecutive characters, each
     * character giving a non-empty prefix of one of its readings (so "94" finds ZHANG SAN by its
     * initials and "94264" by its whole first syllable). Start and length count characters of the
     * text the key was built from.
     */
    public static T9MatchInfo matches(String t9Key, String digits) {
        if (t9Key == null || digits == null || digits.isEmpty() || t9Key.isEmpty()) {
            return new T9MatchInfo(false, 0, 0);
        }
        String[] segments = t9Key.split(String.valueOf(T9Utils.SEGMENT), -1);
        for (int start = 0; start < segments.length; start++) {
            int count = consume(segments, start, digits, 0);
            if (count > 0) {
                return new T9MatchInfo(true, start, count);
            }
        }
        return new T9MatchInfo(false, 0, 0);
    }

    /** Number of characters used to consume digits from pos on, starting at segment seg; 0 if none. */
    private static int consume(String[] segments, int seg, String digits, int pos) {
        if (seg >= segments.length) {
            return 0;
        }
        for (String reading : segments[seg].split(String.valueOf(T9Utils.READING), -1)) {
            int n = 0;
            while (n < reading.length() && pos + n < digits.length() && reading.charAt(n) == digits.charAt(pos + n)) {
                n++;
            }
            if (pos + n == digits.length() && n > 0) {
                return 1;
            }
            // a shorter prefix (an initial) may let the following characters match
            for (; n > 0; n--) {
                int rest = consume(segments, seg + 1, digits, pos + n);
                if (rest > 0) {
                    return rest + 1;
                }
            }
        }
        return 0;
    }

    /** Plain substring match of the digits in the number. */
    public static T9MatchInfo matchesNumber(String number, String digits) {
        int index = (number == null || digits == null || digits.isEmpty()) ? -1 : number.indexOf(digits);
        return index < 0 ? new T9MatchInfo(false, 0, 0) : new T9MatchInfo(true, index, digits.length());
    }
}
