/*
 * Checks each permission against the app's own process id and user id, then answers through an
 * Action1<Boolean>. The answer comes at once when none is missing or the device is below Android
 * 6.0; otherwise a headless AskFragment is added to ask. The fragment's fields are set before it
 * is added because its onCreate reads them to call requestPermissions. Its
 * onRequestPermissionsResult removes it and passes on whether every answer was a grant.
 */
package com.permission.request;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Asks for runtime permissions and answers whether all of them are granted.
 * new PermissionRequest(activity).request(perms).subscribe(granted -> …), or
 * new PermissionRequest(activity).permissions(perms).request(granted -> …).
 * Permissions already held answer at once; the others are asked through a small fragment
 * without a view that receives the system's answer.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private final Activity activity;
    private String[] permissions = new String[0];

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String... permissions) {
        // A null list becomes empty, and an empty list answers true at once because nothing is
        // missing.
        this.permissions = permissions != null ? permissions : new String[0];
        return this;
    }

    public void request(Action1<Boolean> onResult) {
        request(permissions).subscribe(onResult);
    }

    public Result request(String... permissions) {
        return new Result(activity, permissions != null ? permissions : new String[0]);
    }

    /**
     * The answer to come.
     */
    public static class Result {
        private final Activity activity;
        private final String[] permissions;

        Result(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        /**
         * onResult gets true when every permission is granted.
         */
        public void subscribe(Action1<Boolean> onResult) {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkPermission(p, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            // Below Android 6.0 nothing can be asked at runtime, so a missing permission answers
            // false here; with none missing the answer is true on any version.
            if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                onResult.call(missing.isEmpty());
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            // A fragment cannot be added to a finishing activity or a destroyed manager, so the
            // answer is false without asking.
            if (activity.isFinishing() || fm.isDestroyed()) {
                onResult.call(false);
                return;
            }
            AskFragment fragment = new AskFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.onResult = onResult;
            // commitAllowingStateLoss adds the fragment even after the activity's state was saved,
            // where commit would throw.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Asks once it is attached and removes itself after the answer.
     */
    public static class AskFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        String[] permissions;
        Action1<Boolean> onResult;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has neither field, as they are not saved, so it
            // removes itself without asking.
            if (permissions == null || onResult == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE || onResult == null) {
                return;
            }
            // An empty result counts as not granted; otherwise one refusal is enough, so GRANTED
            // and DENIED together give false.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            Action1<Boolean> callback = onResult;
            // Clearing onResult first means a second result for this fragment is ignored, so the
            // callback runs at most once, after the removal is queued.
            onResult = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            callback.call(all);
        }
    }
}
