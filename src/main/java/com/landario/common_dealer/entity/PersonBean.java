/*
 * Filled through its setters rather than by Gson. A contact can have several numbers, so phoneList
 * holds them all under one name; it stays null until setPhoneList runs.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** One device contact: the name and its numbers. */
public class PersonBean {
    private String name;
    private List<String> phoneList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }
}
