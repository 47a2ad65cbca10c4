/*
 * Serializable value holding a name and an install flag, both set by the constructor, with no
 * package name.
 */
package com.landario.common_dealer.entity.packageInfo;

import java.io.Serializable;

public class PackAgeNoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public boolean isInstall;


    public PackAgeNoInfo(boolean isInstall, String name) {
        this.isInstall = isInstall;
        this.name = name;
    }


}
