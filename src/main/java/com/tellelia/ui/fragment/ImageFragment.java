/*
 * Builds its page in code as a FrameLayout. The background, scaled to fit, is loaded by Glide as a
 * Bitmap from the URL in the arguments, and a QR picture decoded from the argument bytes sits on
 * top of it. newInstance puts both values into the arguments, so they survive the fragment being
 * recreated. getBgImage returns the Bitmap only after Glide delivers it, and getQrBytes reads the
 * bytes back from the arguments.
 */
package com.tellelia.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * One page of a share picture: a background image with a QR code over its lower middle. The
 * background picture is kept once loaded, so the page can be saved as one image.
 */
public class ImageFragment extends Fragment {

    private static final String BG_IMAGE = "bg_image";
    private static final String QR_BYTES = "qr_bytes";

    /**
     * Set in the Glide callback; it stays null if the load fails.
     */
    private Bitmap bgBitmap;

    public static ImageFragment newInstance(String bgImage, byte[] qrBytes) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(BG_IMAGE, bgImage);
        args.putByteArray(QR_BYTES, qrBytes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loaded background picture, or null while it is still loading.
     */
    public Bitmap getBgImage() {
        return bgBitmap;
    }

    public byte[] getQrBytes() {
        return getArguments() == null ? null : getArguments().getByteArray(QR_BYTES);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView bg = new ImageView(inflater.getContext());
        bg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(bg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getArguments() == null ? null : getArguments().getString(BG_IMAGE);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when the
        // fragment is destroyed.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bgBitmap = resource;
                bg.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable may be null, which clears the image.
                bg.setImageDrawable(errorDrawable);
            }
        });

        byte[] qr = getQrBytes();
        // A missing or empty byte array adds no QR view at all.
        if (qr != null && qr.length > 0) {
            ImageView qrView = new ImageView(inflater.getContext());
            // decodeByteArray returns null for bytes it cannot decode, which leaves the QR view
            // blank.
            qrView.setImageBitmap(BitmapFactory.decodeByteArray(qr, 0, qr.length));
            // The QR is 90 dp square, which is 180 px at density 2. The bottom margin of a third
            // of that, 60 px, lifts it off the bottom edge.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90,
                    getResources().getDisplayMetrics());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = size / 3;
            root.addView(qrView, lp);
        }
        return root;
    }
}
