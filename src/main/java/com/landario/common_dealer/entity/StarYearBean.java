/*
 * Each area of the year is a list of paragraphs. mima adds its own list of text and a single info
 * string.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** find/getXingZuoYunShi (year): one sign's fortune of the year. */
public class StarYearBean {
    public List<String> love;
    public List<String> career;
    public List<String> health;
    public List<String> finance;
    public Mima mima;

    public static class Mima {
        public List<String> text;
        public String info;
    }
}
