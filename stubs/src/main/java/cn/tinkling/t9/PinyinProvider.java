// Stand-in for cn.tinkling.t9 PinyinProvider (T9Search library, not served by any registry).
package cn.tinkling.t9;

/** Gives the pinyin readings of one character, or null when it has none. */
public interface PinyinProvider {
    String[] getPinyin(char ch);
}
