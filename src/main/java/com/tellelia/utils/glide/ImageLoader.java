/*
 * Funnels every public load method into one private show() call that takes placeholder, avatar
 * flag, circle crop, corner radius, target size and cross-fade as arguments. show() falls back to
 * the view's own context, skips the load for a finishing or destroyed Activity, builds fresh
 * RequestOptions on each call and hands the request to Glide for the view. The public
 * RequestOptions fields are shared presets for other callers; show() does not read them.
 * loadIcon(ImageView, int) and clear() call Glide directly.
 */
package com.tellelia.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.vallavel.lida.R;

/**
 * Glide 图片加载
 * Every load method shows url (a String, Uri, File, resource id or Bitmap) in the view.
 * isAvatar picks the default avatar as placeholder and error picture, else the plain error
 * background; circle methods crop to a circle; radius is a corner radius in dp; width and height
 * (px) resize the request.
 */
public class ImageLoader {
    /**
     * Corner radius in dp used by loadRoundImage without a radius; show() turns it into pixels by
     * screen density.
     */
    private static final int DEFAULT_RADIUS = 4;

    /**
     * Placeholder and error both set to the error background, with no crop or transform.
     */
    public static final RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.bg_need_error)
            .error(R.drawable.bg_need_error);

    /**
     * Center-cropped preset with the error background as placeholder and error; GlideImageLoader
     * applies it to the image selector's thumbnails.
     */
    public static final RequestOptions defaultOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.bg_need_error)
            .error(R.drawable.bg_need_error);

    /**
     * Sets only a placeholder, with no error picture and no crop.
     */
    public static final RequestOptions placeholderOptions = new RequestOptions()
            .placeholder(R.drawable.bg_need_error);

    /**
     * Builds a new circle-cropped options object on each call, with the default avatar as
     * placeholder and error; context is not read.
     */
    public static RequestOptions avatarOptions(Context context) {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar);
    }

    /**
     * Plain load: error background as placeholder and error, no crop, no resize and no cross-fade.
     * The many one-line methods below that pass these same arguments to show() behave identically
     * and differ only in name.
     */
    public static void display(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    /**
     * isAvatar only swaps the placeholder and error picture for the default avatar; it does not
     * crop to a circle.
     */
    public static void display(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }

    public static void displayImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void displayImage(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }

    /**
     * radius is in dp and gives a center crop with rounded corners; 0 or below gives the plain
     * load.
     */
    public static void displayRounded(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    public static void load(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void load(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }

    public static void load(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    /**
     * A non-null placeholder replaces only the placeholder; the error picture still follows
     * isAvatar.
     */
    public static void load(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, false, 0, 0, 0, false);
    }

    /**
     * The request is resized to width by height pixels only when both are above zero.
     */
    public static void load(Context context, Object url, ImageView imageView, int width, int height) {
        show(context, url, imageView, null, false, false, 0, width, height, false);
    }

    public static void loadAdImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    /**
     * Avatar picture cropped to a circle, with the default avatar as placeholder and error.
     */
    public static void loadAvatar(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, true, true, 0, 0, 0, false);
    }

    /**
     * Always circle-cropped; isAvatar here only picks between the default avatar and the error
     * background as fallback.
     */
    public static void loadAvatar(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, true, 0, 0, 0, false);
    }

    public static void loadAvatar(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, true, 0, 0, 0, false);
    }

    public static void loadAvatarImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, true, true, 0, 0, 0, false);
    }

    public static void loadBackground(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadBackgroundImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadCircle(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, true, true, 0, 0, 0, false);
    }

    public static void loadCircleAvatar(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, true, true, 0, 0, 0, false);
    }

    /**
     * Circle crop with the error background as placeholder and error.
     */
    public static void loadCircleImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, true, 0, 0, 0, false);
    }

    /**
     * isAvatar picks the fallback picture; the circle crop applies either way.
     */
    public static void loadCircleImage(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, true, 0, 0, 0, false);
    }

    public static void loadCover(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadCoverImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadGoodsImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadIconImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadImage(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadImage(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    /**
     * The given placeholder shows while loading; a failed load still shows the error background.
     */
    public static void loadImage(Context context, Object url, ImageView imageView, Drawable placeholder) {
        show(context, url, imageView, placeholder, false, false, 0, 0, 0, false);
    }

    public static void loadImage(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadImage(Context context, Object url, ImageView imageView, int width, int height) {
        show(context, url, imageView, null, false, false, 0, width, height, false);
    }

    public static void loadImageRaw(Context context, Object url, ImageView imageView, Drawable placeholder) {
        show(context, url, imageView, placeholder, false, false, 0, 0, 0, false);
    }

    public static void loadImageWithFlag(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadImageWithOption(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, false, 0, 0, 0, false);
    }

    /**
     * crossFade fades the picture in over the placeholder when it arrives; every other method
     * passes false.
     */
    public static void loadImageWithOption(Context context, Object url, ImageView imageView, boolean isAvatar, boolean crossFade) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, crossFade);
    }

    public static void loadImageWithOptions(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadImageWithPlaceholder(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadImageWithSize(Context context, Object url, ImageView imageView, int width, int height) {
        show(context, url, imageView, null, false, false, 0, width, height, false);
    }

    public static void loadLocalAvatar(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, true, true, 0, 0, 0, false);
    }

    public static void loadLocalImage(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadPhoto(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadPrizeImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadRecommendImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadRectImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadResizedImage(Context context, Object url, ImageView imageView, int width, int height) {
        show(context, url, imageView, null, false, false, 0, width, height, false);
    }

    public static void loadRound(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    /**
     * Rounded by DEFAULT_RADIUS, which is 4 dp.
     */
    public static void loadRoundImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, DEFAULT_RADIUS, 0, 0, false);
    }

    public static void loadRoundImage(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    public static void loadRounded(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    public static void loadRoundedImage(Context context, Object url, ImageView imageView, int radius) {
        show(context, url, imageView, null, false, false, radius, 0, 0, false);
    }

    public static void loadSimpleImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    /**
     * Radius and size combine: center crop and rounded corners, then a resize to width by height
     * when both are positive.
     */
    public static void loadSized(Context context, Object url, ImageView imageView, int radius, int width, int height) {
        show(context, url, imageView, null, false, false, radius, width, height, false);
    }

    public static void loadThumbnail(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void loadWithOptions(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar) {
        show(context, url, imageView, placeholder, isAvatar, false, 0, 0, 0, false);
    }

    public static void loadWithSize(Context context, Object url, ImageView imageView, int width, int height) {
        show(context, url, imageView, null, false, false, 0, width, height, false);
    }

    public static void showImage(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    public static void showImage(Context context, Object url, ImageView imageView, boolean isAvatar) {
        show(context, url, imageView, null, isAvatar, false, 0, 0, 0, false);
    }
    /**
     * Shows a drawable resource in the view.
     */
    public static void loadIcon(ImageView imageView, int resId) {
        // A null view leaves nothing to load into.
        if (imageView == null) {
            return;
        }
        // Uses the view's own context, so a view of a closed Activity is skipped the same way as
        // in show().
        if (!canLoad(imageView.getContext())) {
            return;
        }
        // Loads with no options: no placeholder or error picture and no crop.
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void loadIcon(Context context, Object url, ImageView imageView) {
        show(context, url, imageView, null, false, false, 0, 0, 0, false);
    }

    /**
     * Passes the Bitmap itself as the load model, always circle-cropped with the avatar fallbacks.
     */
    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        show(context, bitmap, imageView, null, true, true, 0, 0, 0, false);
    }

    /**
     * Frees the pictures Glide holds in memory.
     */
    public static void clear(Context context) {
        // Clears the memory cache of the app-wide Glide instance; Glide expects this call on the
        // main thread.
        if (context != null) {
            Glide.get(context.getApplicationContext()).clearMemory();
        }
    }

    /**
     * Glide refuses to start a load for a destroyed Activity.
     */
    private static boolean canLoad(Context context) {
        // Without a context no request can be made.
        if (context == null) {
            return false;
        }
        // Only an Activity itself is checked; an application context or any other non-Activity
        // context always passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static void show(Context context, Object url, ImageView imageView, Drawable placeholder, boolean isAvatar,
                             boolean circle, int radius, int width, int height, boolean crossFade) {
        // Returns before anything else, since the view is both the target and the source of a
        // missing context.
        if (imageView == null) {
            return;
        }
        // A null context falls back to the view's own context.
        if (context == null) {
            context = imageView.getContext();
        }
        // Stops here so no Glide request is started for a closed page.
        if (!canLoad(context)) {
            return;
        }
        // One fallback serves as the error picture and, unless the caller gives a placeholder, as
        // the placeholder: the default avatar when isAvatar, else the error background.
        int fallback = isAvatar ? R.drawable.ic_default_avatar : R.drawable.bg_need_error;
        RequestOptions requestOptions = new RequestOptions().error(fallback);
        if (placeholder != null) {
            requestOptions = requestOptions.placeholder(placeholder);
        } else {
            requestOptions = requestOptions.placeholder(fallback);
        }
        // circle wins: when it is true, radius is ignored.
        if (circle) {
            requestOptions = requestOptions.circleCrop();
        } else if (radius > 0) {
            // Converts dp to px, rounded to nearest: 4 dp at density 2.625 gives 10.5 + 0.5 = 11
            // px.
            int px = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
            // CenterCrop runs first, so the corners are rounded on the picture already cut to the
            // view's shape; Glide applies the transformations in the given order.
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(px));
        }
        // A zero or negative side leaves the size to Glide, which sizes the load to the view.
        if (width > 0 && height > 0) {
            requestOptions = requestOptions.override(width, height);
        }
        // Glide.with(context) ties the request to that context's lifecycle; load(Object) accepts
        // the url types listed in the class comment.
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).apply(requestOptions);
        // Cross-fade is added only when asked; otherwise Glide's default transition applies.
        if (crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        // into() also clears any earlier request on the same view, so a reused row shows the
        // latest url and not a late older one.
        builder.into(imageView);
    }
}
