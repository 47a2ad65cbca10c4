/*
 * Serializable value holding a package name and a name; the constructor leaves isInstall unset, so
 * it starts as false.
 */
package com.landario.common_dealer.entity.packageInfo;

import java.io.Serializable;

public class PackAgeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String packageName;
    public String name;
    public boolean isInstall;

    public PackAgeInfo(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
