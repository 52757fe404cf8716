// Stand-in for ImageWatcher (com.github.ielse:imageWatcher), which no registry serves: a full-screen
// pager over the activity that shows the given pictures, loaded through the caller's Loader. A tap
// on a picture (or back) closes it. State 3 is reported once it shows and state 4 once it closes.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** The view shown while a picture loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnStateChangedListener {
        /**
         * Nothing here calls onStateChangeUpdate, since this stub has no enter or exit animation,
         * whereas the library reports the animated value through it during those transitions.
         */
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri,
                                 float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager pager;
    private final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private List<Uri> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(0xff000000);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setLoadingUIProvider(LoadingUIProvider provider) {
        this.loadingUIProvider = provider;
    }

    void addOnStateChangedListener(OnStateChangedListener listener) {
        if (listener != null) stateListeners.add(listener);
    }

    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) pager.addOnPageChangeListener(listener);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    void show(List<Uri> list, int index) {
        urls = list != null ? list : new ArrayList<>();
        pager.setAdapter(new Adapter());
        pager.setCurrentItem(Math.max(0, Math.min(index, urls.size() - 1)), false);
        setVisibility(VISIBLE);
        notifyState(STATE_ENTER_DISPLAYING);
    }

    /** Closes the pictures if they show; answers whether it did. */
    public boolean handleBackPressed() {
        if (!isShowing()) return false;
        // The viewer hides at once, unlike the library, which first animates the picture back to
        // the thumbnail that opened it.
        setVisibility(GONE);
        notifyState(STATE_EXIT_HIDING);
        return true;
    }

    private void notifyState(int state) {
        int pos = pager.getCurrentItem();
        Uri uri = pos >= 0 && pos < urls.size() ? urls.get(pos) : null;
        for (OnStateChangedListener l : new ArrayList<>(stateListeners)) {
            l.onStateChanged(this, pos, uri, state);
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap closes the viewer, and the pictures cannot be zoomed here, while the library
            // lets the user scale them with gestures.
            image.setOnClickListener(v -> handleBackPressed());
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loading = loadingUIProvider != null ? loadingUIProvider.initialView(container.getContext()) : null;
            if (loading != null) {
                page.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        android.view.Gravity.CENTER));
            }
            container.addView(page);
            if (loader != null) {
                loader.load(container.getContext(), urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        if (loading != null) loadingUIProvider.stop(loading);
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (loading != null) loadingUIProvider.start(loading);
                        if (placeholder != null) image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (loading != null) loadingUIProvider.stop(loading);
                        if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                    }
                });
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
