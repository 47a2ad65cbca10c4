/*
 * One call-log row after grouping: the newest call's name, number, formatted time and type, plus
 * the count and the raw records merged into it for deletion.
 */
package com.example.freephone.calllog;

import java.util.List;

public class CallLogEntry {
    public String name;
    public String number;
    public String date;
    public int duration;
    public int type;
    public int count = 1;
    public String day;
    public String label;

    private List<CallLogDetail> records;

    public List<CallLogDetail> getRecords() {
        return records;
    }

    public void setRecords(List<CallLogDetail> records) {
        this.records = records;
    }

    public static class CallLogDetail {
        public String number;
        public long date;
    }
}
