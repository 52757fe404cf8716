/*
 * Shows a share card built from an OrderAssistant.DataBean: a background image loaded from
 * share_img and a QR code generated from qrcode_url. initView binds the views with ButterKnife,
 * wires the share buttons and fills the card. Each share button captures rlShareContent as a
 * bitmap at click time, so the shared or saved image is whatever the card currently shows. The
 * WeChatView row offers two WeChat share targets and saving to the album, and the close icon
 * dismisses the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.OrderAssistant;
import com.tellelia.utils.CenterToastUtils;
import com.tellelia.utils.QrCodeUtils;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.ImageUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.WeChatView;
import com.tellelia.widget.shapview.RectRelativeLayout;

public class ShareAssistantDialog extends ToDismissAnimDialog {

    private OrderAssistant.DataBean dataBean;
    /**
     * First holds the generated QR code, then is replaced by each view capture; only the latest
     * bitmap is kept here.
     */
    private Bitmap bitmap;

    public ShareAssistantDialog(Context context, OrderAssistant.DataBean dataBean) {
        super(context);
        setStyle(2);
        this.dataBean = dataBean;
    }

    private void onClickListener() {
        wcvSign.getWx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bitmap = ImageUtils.captureView(rlShareContent);
                // The second argument picks the share target, 1 here and 2 for the friend button
                // below; its meaning is set inside WeChatShare.
                new WeChatShare().init(getContext()).shareImage(bitmap, 1);
            }
        });

        wcvSign.getWxFriend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bitmap = ImageUtils.captureView(rlShareContent);
                new WeChatShare().init(getContext()).shareImage(bitmap, 2);
            }
        });

        wcvSign.getWxSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bitmap = ImageUtils.captureView(rlShareContent);
                // The album file name is "loc" followed by the current time in milliseconds.
                ImageUtils.saveToAlbum(getContext(), bitmap, ("loc" + System.currentTimeMillis()));
                CenterToastUtils.showCenterToast(getContext(), "已保存到相册了");
            }
        });
    }

    @Override
    protected void initView(View view) {
        // Binding must come before onClickListener and the image calls, because they read the
        // @BindView fields, which are null until bound.
        ButterKnife.bind(this, view);
        onClickListener();
        ImageLoader.loadImage(getContext(), dataBean.share_img ,ivBg);
        // The QR bitmap is sized from 48dp converted to pixels for this screen.
        bitmap = QrCodeUtils.createQrBitmap(dataBean.qrcode_url, ScreenUtils2.dp2px(getContext(), 48.0F));
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_share_assistant;
    }

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.wcv_sign)
    WeChatView wcvSign;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @BindView(R.id.rl_Share_Content)
    RectRelativeLayout rlShareContent;
}
