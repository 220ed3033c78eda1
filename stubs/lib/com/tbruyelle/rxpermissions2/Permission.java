// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, served only by JitPack), written from the app's callers.
package com.tbruyelle.rxpermissions2;

/** The outcome of one requested permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
