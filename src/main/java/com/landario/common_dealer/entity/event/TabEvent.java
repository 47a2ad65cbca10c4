/*
 * Event object carrying one public mutable integer tab position.
 */
package com.landario.common_dealer.entity.event;

public class TabEvent {

    public int tabPos;

    public TabEvent(int tabPos) {
        this.tabPos = tabPos;
    }
}
