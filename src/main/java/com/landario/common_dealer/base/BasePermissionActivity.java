/*
 * Empty implementations of the four EasyPermissions callbacks, so subclasses override only the
 * outcomes they handle. Nothing here requests permissions or forwards system results;
 * BaseMvpActivity does the forwarding.
 */
package com.landario.common_dealer.base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * No-op EasyPermissions callbacks for the activity bases, declared in Java so that Kotlin pages
 * may override them with either List or MutableList parameters.
 */
public abstract class BasePermissionActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
