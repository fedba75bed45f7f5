// Stand-in for XXPermissions (com.github.getActivity): checks permissions and requests the missing ones,
// answering through OnPermissionCallback once the user has answered.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** No manifest check is made here anyway. */
    public XXPermissions unchecked() {
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Ignores the interceptor, unlike the library, which routes the request and its granted and
     * denied results through it.
     */
    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        return this;
    }

    /** Asks for the permissions not yet granted; the callback hears of the granted ones. */
    public void request(final OnPermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(activity, p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        if (Build.VERSION.SDK_INT < 23) return; // granted at install or unknown to this Android: nothing to ask
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> unused, boolean all) {
                List<String> granted = new ArrayList<>();
                for (String p : permissions) if (isGranted(activity, p)) granted.add(p);
                // When no permission is granted the caller hears nothing here, while the library
                // reports denials through the callback's onDenied.
                if (!granted.isEmpty()) callback.onGranted(granted, granted.size() == permissions.size());
            }
        };
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 1025);
            else getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) callback.onGranted(null, false);
        }
    }
}
