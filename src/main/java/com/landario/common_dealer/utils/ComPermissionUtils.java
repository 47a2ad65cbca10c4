/*
 * Builds an app-details settings intent whose data is package plus this app's package name, and
 * starts it from the given activity. Permissions are granted on that page, not by this code, so
 * their state is known only by checking again afterwards.
 */
package com.landario.common_dealer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where the user grants permissions.
 */
public class ComPermissionUtils {
    public static void toPermissionActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
