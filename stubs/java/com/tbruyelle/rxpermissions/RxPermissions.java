// Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions), which no registry serves:
// request(permissions).subscribe(action). Permissions the Activity already holds answer at once;
// the others are asked for through a headless fragment, and the answer is whether all were granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** The pending answer, delivered through subscribe(...). */
    public Request request(String... permissions) {
        return new Request(activity, permissions);
    }

    public static class Request {
        private final Activity activity;
        private final String[] permissions;

        Request(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions != null ? permissions : new String[0];
        }

        /** onNext gets true when every permission is granted. */
        public void subscribe(final Action1<Boolean> onNext) {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!granted(p)) missing.add(p);
            }
            if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                onNext.call(missing.isEmpty());
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            if (activity.isFinishing() || fm.isDestroyed()) {
                onNext.call(false);
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.onNext = onNext;
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }

        private boolean granted(String permission) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Asks for the missing permissions once it is attached and reports the answer. */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        Action1<Boolean> onNext;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Unlike RxPermissions' retained fragment, this one is not retained; if the system
            // recreates it, it comes back without permissions or callback and removes itself, so
            // that answer never arrives.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) all = false;
            }
            Action1<Boolean> callback = onNext;
            onNext = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) callback.call(all);
        }
    }
}
