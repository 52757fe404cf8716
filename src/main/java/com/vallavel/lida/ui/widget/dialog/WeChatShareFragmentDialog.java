/*
 * Shows a centred share dialog that pages through background images, each combined with a QR code
 * made from the share url. onCreateView configures the window, reads messageType, url, title, desc
 * and the "img_bg" list from the arguments, and calls initView. After a 500 ms delay the QR bitmap
 * is built, turned into PNG bytes and handed to every page through the pager adapter, and then the
 * progress bar is hidden. Every button checks that the progress bar is gone, so nothing acts until
 * that setup has finished.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.vallavel.lida.R;
import com.tellelia.ui.fragment.ImageFragment;
import com.tellelia.utils.CenterToastUtils;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.ImageUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.NoScrollViewPager;
import com.tellelia.widget.WeChatView;

import java.io.ByteArrayOutputStream;
import java.util.List;

@SuppressLint("ValidFragment")
public class WeChatShareFragmentDialog extends DialogFragment {
    /**
     * Set to the most recently created view's dialog in onCreateView and never cleared in this
     * class.
     */
    public static WeChatShareFragmentDialog intance;
    private LinearLayout layBg;
    private LinearLayout layData;
    private ImageView imgTop;
    private ImageView imgNext;
    private NoScrollViewPager viewPager;
    private WeChatView clickButton;
    private ImageView imgClose;
    List<String> bgImage;
    /**
     * PNG bytes of the QR code; null until the delayed setup runs, which also creates the pager,
     * so no page is built without them.
     */
    private byte[] bytes;
    private ImagePagerAdapter mAdapter;
    /**
     * Index of the shown page, kept in step by the page change listener; starts at 0.
     */
    int currentSelect;
    String messageType, url, title, desc;
    /**
     * Stays empty in this class, so both share buttons pass an empty image.
     */
    String shareImg = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_wechat_share_fragment, null);
        // The window is set to full width, wrap-content height and centred, with the custom enter
        // and exit animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.DialogOutAndInStyle;
        window.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true); //外部点击取消
        intance = this;
        // The arguments must be present with these keys; a null bundle throws here, before
        // initView runs.
        messageType = getArguments().getString("messageType");
        url = getArguments().getString("url");
        title = getArguments().getString("title");
        desc = getArguments().getString("desc");
        bgImage = getArguments().getStringArrayList("img_bg");
        initView(root);
        return root;
    }

    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog, for the
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void initViewPager() {
        // Setting the offscreen limit to the page count keeps every page's fragment alive, e.g.
        // three images keep all three loaded.
        viewPager.setOffscreenPageLimit(bgImage.size());
        mAdapter = new ImagePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
    }

    protected void initView(View root) {
        layBg = root.findViewById(R.id.lay_bg);
        layData = root.findViewById(R.id.lay_data);
        imgTop = root.findViewById(R.id.img_top);
        imgNext = root.findViewById(R.id.img_next);
        viewPager = root.findViewById(R.id.view_pager);
        clickButton = root.findViewById(R.id.click_button);
        imgClose = root.findViewById(R.id.img_close);
        ProgressBar imgBg_ = root.findViewById(R.id.progress);
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
        // Any exception in this block is swallowed; the progress bar then stays visible and every
        // button below stays inert.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The QR bitmap encodes the share url; 60 is passed to QrCodeUtils as given.
                    Bitmap bitmap = QrCodeUtils.createQrBitmap(url, 60);
                    bytes = Bitmap2Bytes(bitmap);
                    layData.setVisibility(View.VISIBLE);
                    initViewPager();
                    imgBg_.setVisibility(View.GONE);
                } catch (Exception E) {
                }
            }
        }, 500);
        clickButton.getCopyUrl().setOnClickListener(v -> {
            // A hidden progress bar is the readiness flag that the delayed setup sets.
            if (imgBg_.getVisibility() == View.GONE) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", url.trim());
                cm.setPrimaryClip(mClipData);
                CenterToastUtils.showCenterToast(getContext(), "已复制到粘贴板");
            }
        });
        clickButton.getWx().setOnClickListener(v -> {
            if (imgBg_.getVisibility() == View.GONE) {
                setShow(getContext(), messageType, url, title,
                        desc, "", "", "",
                        "1", shareImg);
                dismiss();
            }
        });
        clickButton.getWxFriend().setOnClickListener(v -> {
            if (imgBg_.getVisibility() == View.GONE) {
                setShow(getContext(), messageType, url, title,
                        desc, "", "", "",
                        "2", shareImg);
                dismiss();
            }
        });
        clickButton.getWxSave().setOnClickListener(v -> {
            if (imgBg_.getVisibility() == View.GONE) {
                // The saved image joins the shown page's background with its QR bytes and is named
                // "loc" plus the current time in milliseconds.
                ImageUtils.saveToAlbum(getContext(), ImageUtils.composeShareImage(getContext(), mAdapter.getCurrentFragment().getBgImage(), mAdapter.getCurrentFragment().getQrBytes()), "loc" + System.currentTimeMillis());
                CenterToastUtils.showCenterToast(getContext(), "已保存到相册了");
            }
        });
        imgTop.setOnClickListener(v -> {
            if (imgBg_.getVisibility() == View.GONE) {
                // Page 0 is the first page, so there is nothing before it.
                if (currentSelect == 0) {
                    return;
                }
                viewPager.setCurrentItem(currentSelect - 1);
            }
        });
        imgNext.setOnClickListener(v -> {
            if (imgBg_.getVisibility() == View.GONE) {
                // With three images the pages are 0 to 2; on page 2 this asks for item 3, which
                // ViewPager clamps to the last page.
                if (currentSelect == bgImage.size()) {
                    return;
                }
                viewPager.setCurrentItem(currentSelect + 1);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentSelect = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Builds one ImageFragment per background image and remembers the page on screen for the save
     * button.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        ImageFragment imageFragment;

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return bgImage.size();
        }

        public ImageFragment getCurrentFragment() {
            return imageFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Each new fragment gets the shared QR bytes, and the latest one is held until
            // setPrimaryItem replaces it.
            imageFragment = ImageFragment.newInstance(bgImage.get(position), bytes);
            return imageFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Tracks the fragment actually on screen, so the save button composes the visible page
            // rather than the last one built.
            imageFragment = (ImageFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    public void setShow(Context context, String messageType, String url, String title,
                        String desc, String extraOne, String extraTwo, String extraThree
            , String shareWay, String img) {
        // Same routing as the bottom sheet dialog: an empty url goes to the extras share, which
        // the buttons here call with empty extras.
        desc = TextUtils.isEmpty(desc) ? "" : desc;
        if (TextUtils.isEmpty(url)) {
            WeChatShare.shareMediaWithExtras(context, messageType, url,
                    title, desc,
                    extraOne, extraTwo, extraThree,
                    shareWay, img);
        } else {
            WeChatShare.shareMedia(context, messageType, url, title, desc, shareWay, img);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Only delegates to the parent show.
        super.show(manager, tag);
    }
}
