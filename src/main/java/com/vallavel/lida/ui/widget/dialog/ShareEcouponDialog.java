/*
 * Shows a dialog with an e-coupon share card. It loads the background from imgBg into ivBg and
 * draws a QR code for the coupon's qrcode_url into ivQrcode. Each of the three WeChatView buttons
 * turns the rlShareContent layout into a bitmap at click time. Two of them pass that bitmap to
 * WeChatShare, and the third saves it to the gallery. initView binds the views before
 * onClickListener touches wcvSign. The close icon dismisses the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ECoupon;
import com.tellelia.utils.ImageUtils;
import com.tellelia.utils.CenterToastUtils;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.WeChatView;
import com.umeng.analytics.MobclickAgent;

public class ShareEcouponDialog extends ToDismissAnimDialog {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.wcv_sign)
    WeChatView wcvSign;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_Share_Content)
    RelativeLayout rlShareContent;

    /**
     * Holds the QR code bitmap after initView. Each click handler then replaces it with a fresh
     * snapshot of the share card.
     */
    private Bitmap bitmap;
    private ECoupon eCoupon;
    private String imgBg;

    public ShareEcouponDialog(Context context, ECoupon eCoupon, String imgBg) {
        super(context);
        setStyle(2);
        this.eCoupon = eCoupon;
        this.imgBg = imgBg;
    }

    private void onClickListener() {
        wcvSign.getWx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the card as it is drawn at click time, so any image still loading into
                // ivBg is captured as whatever the view shows then.
                bitmap = ImageUtils.createViewBitmap(rlShareContent);
                new WeChatShare().init(getContext()).shareImage(bitmap, 1);
            }
        });

        wcvSign.getWxFriend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bitmap = ImageUtils.createViewBitmap(rlShareContent);
                // Takes the same snapshot as the first button; only the mode value given to
                // shareImage differs, 2 instead of 1.
                new WeChatShare().init(getContext()).shareImage(bitmap, 2);
            }
        });

        wcvSign.getWxSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event before saving; the two share buttons log none.
                MobclickAgent.onEvent(getContext(), "Sign_ShareAlbum");
                bitmap = ImageUtils.createViewBitmap(rlShareContent);
                // Appends the current time in milliseconds to the file name so that repeated saves
                // get distinct names.
                ImageUtils.saveImageToGallery(getContext(), bitmap, "loc" + System.currentTimeMillis());
                CenterToastUtils.showCenterToast(getContext(), "已保存到相册了");
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_share_ecoupon;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Listeners can only be attached after bind, because wcvSign is null until ButterKnife
        // fills it.
        onClickListener();
        ImageLoader.load(getContext(), imgBg, ivBg);
        // Sizes the QR bitmap at 48 dp converted to pixels for this screen, for example 144 px at
        // a density of 3.
        bitmap = QrCodeUtils.createQrBitmap(eCoupon.qrcode_url, ScreenUtils2.dpToPx(getContext(), 48.0F));
        ivQrcode.setImageBitmap(bitmap);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
