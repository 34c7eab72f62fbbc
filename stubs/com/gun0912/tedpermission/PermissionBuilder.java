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

    /** Takes the rationale title. */
    public PermissionBuilder g(CharSequence title) {
        return this;
    }

    /** Takes the denial title. */
    public PermissionBuilder c(CharSequence title) {
        return this;
    }

    /** Takes the denial message. */
    public PermissionBuilder b(CharSequence message) {
        return this;
    }

    /** Takes the settings button's text. */
    public PermissionBuilder d(CharSequence text) {
        return this;
    }

    public PermissionBuilder setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Runs the check. */
    public void h() {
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
