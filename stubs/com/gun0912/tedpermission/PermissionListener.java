package com.gun0912.tedpermission;

import java.util.ArrayList;

/** Stand-in for TedPermission: checks the named permissions and reports them granted, or the denied ones; it shows no dialog. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
