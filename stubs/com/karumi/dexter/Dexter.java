// Stand-in for Dexter: checks permissions on an activity, asks for the missing ones, and reports to a listener.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Dexter {
    /** Per-install record of the permissions already asked for. */
    public static final String PREFS_NAME = "dexter_asked";
    public static final String ASKED_KEY = "asked";
    public static final int REQUEST_CODE = 42;

    private final Activity activity;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> asked = new HashSet<>(prefs.getStringSet(ASKED_KEY, new HashSet<>()));
        MultiplePermissionsReport report = new MultiplePermissionsReport();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                report.granted.add(permission);
                asked.remove(permission);
            } else {
                report.denied.add(permission);
                if (asked.contains(permission)) {
                    // A permission counts as permanently denied here when it was asked for before
                    // and is still refused. Dexter itself decides this after the user answers the
                    // dialog.
                    report.permanentlyDenied.add(permission);
                } else {
                    toAsk.add(permission);
                }
            }
        }
        prefs.edit().putStringSet(ASKED_KEY, asked).apply();
        if (toAsk.isEmpty()) {
            listener.onPermissionsChecked(report);
            return;
        }
        PermissionToken token = () -> request(prefs, asked, toAsk, report);
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : toAsk) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                rationale.add(new PermissionRequest(permission));
            }
        }
        if (rationale.isEmpty()) {
            token.continuePermissionRequest();
        } else {
            listener.onPermissionRationaleShouldBeShown(rationale, token);
        }
    }

    private void request(SharedPreferences prefs, Set<String> asked, List<String> toAsk,
                         MultiplePermissionsReport report) {
        activity.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        asked.addAll(toAsk);
        prefs.edit().putStringSet(ASKED_KEY, asked).apply();
        // Reports at once, with the state from before the request. Dexter reports only after the
        // user answers, from an activity of its own.
        listener.onPermissionsChecked(report);
    }
}
