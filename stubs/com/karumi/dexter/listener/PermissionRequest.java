// Stand-in for Dexter's PermissionRequest: one permission about to be asked for.
package com.karumi.dexter.listener;

public class PermissionRequest {
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
