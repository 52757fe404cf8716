/*
 * Starts screens from a context, or from an Activity when a result is wanted, copying an optional
 * Bundle into the Intent's extras. It also opens a full-screen picture viewer that it finds by
 * class name at run time. The overloads hand off to three methods that do the work, and each
 * returns silently when a needed argument is null or, for the picture list, empty. All picture
 * methods end in openImageViewer.
 */
package com.tellelia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK.
 */
public class ActivityNavigator {
    /**
     * The full-screen picture viewer; it reads "image_urls", "image_index" and "is_need_download".
     */
    private static final String IMAGE_VIEWER = "com.vallavel.lida.ui.activity.LookBigPictureActivity";

    public static void startActivity(Context context, Class<?> target) {
        startActivityWithBundle(context, target, null);
    }

    public static void startActivity(Context context, Class<?> target, Bundle bundle) {
        startActivityWithBundle(context, target, bundle);
    }

    public static void startActivityWithBundle(Context context, Class<?> target, Bundle bundle) {
        if (context == null || target == null) {
            return;
        }
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android refuses to start an activity from a non-Activity context without this flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, int requestCode) {
        startActivityForResultWithBundle(activity, target, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> target, Bundle bundle, int requestCode) {
        startActivityForResultWithBundle(activity, target, bundle, requestCode);
    }

    /**
     * No new-task flag is added here: a result returns only to an activity in the same task, and
     * the caller here is always an Activity.
     */
    public static void startActivityForResultWithBundle(Activity activity, Class<?> target, Bundle bundle, int requestCode) {
        if (activity == null || target == null) {
            return;
        }
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in the activity's onActivityResult with this requestCode; a negative
        // code starts the screen with no result expected.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showImagePager(Context context, List<String> urls, int index) {
        openImageViewer(context, urls, index, true);
    }

    public static void showImagePagerNoDownload(Context context, List<String> urls, int index) {
        openImageViewer(context, urls, index, false);
    }

    /**
     * Opens the viewer from a picture on screen; the viewer shows the pictures full screen
     * whatever the origin and size of the tapped one.
     */
    public static void showImageDrag(Context context, List<String> urls, int index, int[] origin, int height, int width) {
        openImageViewer(context, urls, index, true);
    }

    public static void showImageDragNoDownload(Context context, List<String> urls, int index, int[] origin, int height, int width) {
        openImageViewer(context, urls, index, false);
    }

    /**
     * Pictures of a dish with their titles; the viewer shows the pictures.
     */
    public static void showDishImagePager(Context context, List<String> urls, List<String> titles, int index) {
        openImageViewer(context, urls, index, true);
    }

    private static void openImageViewer(Context context, List<String> urls, int index, boolean download) {
        if (context == null || urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent;
        try {
            // The viewer is looked up by name at run time; when no such class exists, the call
            // returns without opening anything.
            intent = new Intent(context, Class.forName(IMAGE_VIEWER));
        } catch (ClassNotFoundException e) {
            return;
        }
        // The list is copied into an ArrayList because this extra takes that type. The index is
        // passed as given and is not checked against the list size.
        intent.putStringArrayListExtra("image_urls", new ArrayList<>(urls));
        intent.putExtra("image_index", index);
        // This is true for the plain and drag methods and the dish pager, and false for the
        // NoDownload ones.
        intent.putExtra("is_need_download", download);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
