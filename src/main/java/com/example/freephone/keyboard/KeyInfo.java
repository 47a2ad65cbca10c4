/*
 * Holds a key's digit, letters and text plus two T9 match results. The copy constructor copies
 * only the three strings, leaving both match fields null.
 */
package com.example.freephone.keyboard;

import cn.tinkling.t9.T9MatchInfo;

public class KeyInfo {
    public String digit;
    public String letters;
    public String text;
    public T9MatchInfo matchInfo;
    public T9MatchInfo secondMatchInfo;

    public KeyInfo(String digit, String letters, String text) {
        this.digit = digit;
        this.letters = letters;
        this.text = text;
    }

    public KeyInfo(KeyInfo keyInfo) {
        this(keyInfo.digit, keyInfo.letters, keyInfo.text);
    }
}
