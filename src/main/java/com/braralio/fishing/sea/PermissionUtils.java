/*
 * Requests one runtime permission for an activity, showing an explanation dialog first only when
 * Android says the user refused it before. Both paths end in ActivityCompat.requestPermissions
 * with the caller's requestId, so the answer comes back to the activity's
 * onRequestPermissionsResult under that id. Cancelling the dialog sends no request at all.
 */
package com.braralio.fishing.sea;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks the user for a runtime permission, first saying why when the user has refused it before.
 */
public abstract class PermissionUtils {

    public static void requestPermission(final AppCompatActivity activity, final int requestId,
                                         final String permission, final boolean finishActivity) {
        // On a first request, or once the user has picked "don't ask again", Android gives false
        // here, and the request goes out straight away.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With finishActivity set, refusing the explanation closes the calling
                        // screen; otherwise the screen stays open without the permission.
                        if (finishActivity) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
