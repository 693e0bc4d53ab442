// Stand-in for Dexter's MultiplePermissionsReport: which permissions are granted, denied, or permanently denied.
package com.karumi.dexter;

import java.util.ArrayList;
import java.util.List;

public class MultiplePermissionsReport {
    public final List<String> granted = new ArrayList<>();
    public final List<String> denied = new ArrayList<>();
    /** Denied ones that were asked for before and are still refused (a subset of denied). */
    public final List<String> permanentlyDenied = new ArrayList<>();

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return !permanentlyDenied.isEmpty();
    }
}
