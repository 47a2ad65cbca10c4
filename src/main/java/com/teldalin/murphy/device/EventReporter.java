/*
 * Each event goes only to Logger.info, as "event: " plus its id. Nothing is queued or sent
 * anywhere else.
 */
package com.teldalin.murphy.device;

/**
 * Analytics hook for the SDK's events (lock_003 news tab shown, lock_008 game center, button_010
 * weather page, button_012 weather shown); no analytics backend is attached, so events are logged.
 */
public class EventReporter {

    public static void report(String eventId) {
        Logger.info("event: " + eventId);
    }
}
