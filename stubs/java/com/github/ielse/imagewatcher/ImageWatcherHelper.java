// Stand-in for ImageWatcher (com.github.ielse:imageWatcher), which no registry serves: puts an
// ImageWatcher (and the caller's tip view) over the activity's content and shows pictures in it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher watcher;
    private View tipView;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.addOnStateChangedListener(listener);
        return this;
    }

    public ImageWatcherHelper setTipView(View view) {
        this.tipView = view;
        return this;
    }

    public ImageWatcherHelper setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        watcher.addOnPageChangeListener(listener);
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        watcher.setLoadingUIProvider(provider);
        return this;
    }

    /** Shows urls from the one whose thumbnail (a value of mapping) was tapped. */
    public void show(ImageView clicked, SparseArray<ImageView> mapping, List<Uri> urls) {
        // The tapped view is used here only to find the start index; ImageWatcher's own helper
        // also opens the picture from the thumbnail's place on screen, which this stub does not.
        int index = 0;
        if (mapping != null) {
            int i = mapping.indexOfValue(clicked);
            if (i >= 0) index = mapping.keyAt(i);
        }
        show(urls, index);
    }

    public void show(List<Uri> urls, int index) {
        attach();
        watcher.show(urls, index);
    }

    public ImageWatcher getImageWatcher() {
        return watcher;
    }

    public boolean isShowing() {
        return watcher.isShowing();
    }

    public boolean handleBackPressed() {
        return watcher.handleBackPressed();
    }

    private void attach() {
        if (watcher.getParent() != null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(watcher, lp);
        if (tipView != null && tipView.getParent() == null) {
            watcher.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
