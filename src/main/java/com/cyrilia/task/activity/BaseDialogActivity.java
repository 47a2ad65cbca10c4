/*
 * Gives dialog-style AppCompat screens a context field set in onCreate, with outside-tap dismissal
 * turned off. It also provides an empty click handler and an empty onInit for subclasses to
 * override, plus a PermissionHelper that is created on first use. Until requestPermissions has
 * run, permissionRequester is null, and both result callbacks ignore what they receive.
 */
package com.cyrilia.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.manager.PermissionHelper;

import java.util.List;

/**
 * Base of the dialog-styled screens (DialogH5DownloadActivity, DialogWeixinKefuActivity,
 * TaskStepDialog): holds the context, the click hook and the permission requests, the way
 * BaseTaskActivity does for full screens.
 */
public class BaseDialogActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context context;
    /**
     * Created on the first requestPermissions call and reused from then on.
     */
    private PermissionHelper permissionRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setFinishOnTouchOutside(false);
    }

    /** Finds the views and sets their listeners; subclasses call it after setContentView. */
    protected void onInit() {
    }

    @Override
    public void onClick(View v) {
    }

    public void requestPermissions(List<PermissionEntity> permissions, PermissionHelper.PermissionCallback callback) {
        // Only the first call's callback is kept. Later calls reuse the existing helper, so a
        // callback passed later is never stored.
        if (permissionRequester == null) {
            permissionRequester = new PermissionHelper(this, callback);
        }
        permissionRequester.checkPermissions(permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with any other request code, or arriving before a helper exists, go only to
        // super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper asks with request code 16425, as in BaseTaskActivity.
        if (requestCode == 16425 && permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left to super alone.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page (16432): check the permissions again.
        if (requestCode == 16432 && permissionRequester != null) {
            permissionRequester.recheckPermissions();
        }
    }
}
