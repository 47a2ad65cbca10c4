/*
 * One grid key: the digit shown on it and its letter caption.
 */
package com.example.freephone.keyboard;

public class KeyItem {
    public String digit;
    public String letters;
}
