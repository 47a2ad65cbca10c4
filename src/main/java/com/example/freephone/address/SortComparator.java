package com.example.freephone.address;

import java.util.Comparator;

/** Orders contacts by sortLetters A–Z, "#" (no letter) last, then by sort key. */
public class SortComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel a, SortModel b) {
        boolean aHash = "#".equals(a.sortLetters);
        boolean bHash = "#".equals(b.sortLetters);
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        int c = String.valueOf(a.sortLetters).compareTo(String.valueOf(b.sortLetters));
        if (c != 0) {
            return c;
        }
        return String.valueOf(a.sortKey).compareToIgnoreCase(String.valueOf(b.sortKey));
    }
}
