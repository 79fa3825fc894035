/*
 * Runs code that needs runtime permissions. When every requested permission is held, hasPermission
 * is called at once; otherwise the rationale, request code and callback are stored and Android
 * asks the user. onRequestPermissionsResult answers only for the stored request code, splits the
 * results into granted and denied lists and uses the callback once. When a denied permission can
 * no longer be asked for and the callback agrees, a dialog with the rationale offers the app's
 * settings page. One request is held at a time: a second call before the answer replaces the
 * first.
 */
package com.prilaren.gifjaw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs code that needs runtime permissions: at once when they are granted, else after Android
 * has asked the user for them.
 */
public class EasyPermissionsBaseActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private String rationale;
    private int requestCode;
    private PermissionCallback permissionCallback;

    public void performCodeWithPermission(String rationale, int requestCode, String[] perms, PermissionCallback callback) {
        // Starts true and ANDs each check, so one missing permission makes it false; an empty
        // perms array counts as granted and hasPermission gets an empty list.
        boolean granted = true;
        for (String perm : perms) {
            granted &= ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.hasPermission(Arrays.asList(perms));
            return;
        }
        // Kept for the result, which arrives later; rationale serves only as the settings dialog's
        // message.
        this.rationale = rationale;
        this.requestCode = requestCode;
        this.permissionCallback = callback;
        ActivityCompat.requestPermissions(this, perms, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for another request code, or after the callback was used, are ignored.
        if (requestCode != this.requestCode || permissionCallback == null) return;
        PermissionCallback callback = permissionCallback;
        // Cleared before calling out, so the callback may start a new request without having it
        // wiped here.
        permissionCallback = null;

        List<String> grantedPerms = new ArrayList<>();
        List<String> deniedPerms = new ArrayList<>();
        boolean hasPermanentlyDenied = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPerms.add(permissions[i]);
            } else {
                deniedPerms.add(permissions[i]);
                // Android shows no rationale for a permission the user told it never to ask again.
                hasPermanentlyDenied |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        // Example: camera and storage both granted gives hasPermission with both; camera denied
        // gives noPermission with camera as denied and storage as granted.
        if (deniedPerms.isEmpty()) {
            callback.hasPermission(grantedPerms);
            return;
        }
        callback.noPermission(deniedPerms, grantedPerms, hasPermanentlyDenied);
        // The dialog comes only after noPermission and only when neverAskSoToSetting answers true.
        if (hasPermanentlyDenied && callback.neverAskSoToSetting()) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's details page in system settings, where the user can
                            // grant the permission by hand.
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)));
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    public interface PermissionCallback {
        void hasPermission(List<String> allPerms);

        /**
         * hasPermanentlyDenied is true when any denied permission was set to never ask again.
         */
        void noPermission(List<String> deniedPerms, List<String> grantedPerms, Boolean hasPermanentlyDenied);

        boolean neverAskSoToSetting();
    }
}
