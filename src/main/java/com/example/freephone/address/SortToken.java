package com.example.freephone.address;

/** Pinyin search tokens of a contact name. */
public class SortToken {
    /** Initials, e.g. "ZS" for 张三. */
    public String simpleSpell = "";
    /** Whole spelling, e.g. "ZHANGSAN". */
    public String wholeSpell = "";
    /** The Chinese characters of the name. */
    public String chName = "";

    @Override
    public String toString() {
        return "SortToken [simpleSpell=" + simpleSpell + ", wholeSpell=" + wholeSpell + ", chName=" + chName + "]";
    }
}
