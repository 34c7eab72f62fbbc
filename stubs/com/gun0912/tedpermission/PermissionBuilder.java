package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/** Stand-in for TedPermission: checks the named permissions and reports them granted, or the denied ones; it shows no dialog. */
public abstract class PermissionBuilder {
    private final Context context;
    private PermissionListener listener;
    private String[] permissions = {};

    PermissionBuilder(Context context) {
        this.context = context;
    }

    public PermissionBuilder setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public PermissionBuilder setRationaleTitle(CharSequence title) {
        return this;
    }

    public PermissionBuilder setDeniedTitle(CharSequence title) {
        return this;
    }

    public PermissionBuilder setDeniedMessage(CharSequence message) {
        return this;
    }

    public PermissionBuilder setGotoSettingButtonText(CharSequence text) {
        return this;
    }

    public PermissionBuilder setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Answers on the spot from checkSelfPermission, where the library first asks the user for any
     * missing permission.
     */
    public void check() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }
}
