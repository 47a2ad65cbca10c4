/*
 * Keeps one process-wide set of message ids that every caller shares through static methods. Null
 * ids are ignored on every call, so contains(null) is always false.
 */
package com.teldalin.murphy.feed.adapter.tracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the news items shown in feeds, so a refreshed page can tell new items from seen ones.
 */
public class FeedTracker {

    /**
     * The synchronized wrapper lets adds and removes come from different threads, and a duplicate
     * add still leaves a single entry.
     */
    private static final Set<String> SHOWN = Collections.synchronizedSet(new HashSet<String>());

    public static void add(String messageId) {
        if (messageId != null) {
            SHOWN.add(messageId);
        }
    }

    public static boolean contains(String messageId) {
        return messageId != null && SHOWN.contains(messageId);
    }

    public static void remove(String messageId) {
        if (messageId != null) {
            SHOWN.remove(messageId);
        }
    }
}
