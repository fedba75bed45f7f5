// Stand-in for XXPermissions (com.github.getActivity) OnPermissionCallback: told which permissions were granted.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);
}
