package com.gun0912.tedpermission;

import android.content.Context;

/** Stand-in for TedPermission: checks the named permissions and reports them granted, or the denied ones; it shows no dialog. */
public class TedPermission {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder extends PermissionBuilder {
        Builder(Context context) {
            super(context);
        }
    }
}
