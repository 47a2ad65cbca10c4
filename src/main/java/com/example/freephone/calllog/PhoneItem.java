/*
 * Carries the typed number behind the adapter's add-contact and SMS action row.
 */
package com.example.freephone.calllog;

public class PhoneItem {
    public String number;
}
