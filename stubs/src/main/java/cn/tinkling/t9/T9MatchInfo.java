// Stand-in for cn.tinkling.t9 T9MatchInfo (T9Search library, not served by any registry).
package cn.tinkling.t9;

/** One matched segment (start, length) of a T9 match; segments chain through next(). */
public class T9MatchInfo {
    private final boolean found;
    private final int start;
    private final int length;
    private T9MatchInfo next;

    T9MatchInfo(boolean found, int start, int length) {
        this.found = found;
        this.start = start;
        this.length = length;
    }

    public boolean found() {
        return found;
    }

    public int start() {
        return start;
    }

    public int length() {
        return length;
    }

    public T9MatchInfo next() {
        return next;
    }
}
