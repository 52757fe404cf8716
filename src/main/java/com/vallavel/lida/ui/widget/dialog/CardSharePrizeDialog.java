/*
 * Shows a prize image in a dialog and offers four actions on it: open ReleaseDynamicActivity with
 * a saved copy, share it through WeChatShare with two different target codes, or save it to the
 * album. initView looks up the share panel, the close button and the image view. setData then
 * stores the bitmap, displays it and wires the share panel's buttons, so it must run after
 * initView. Each action except saving closes the dialog afterwards.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CenterToastUtils;
import com.tellelia.utils.ImageUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.WeChatView;

public class CardSharePrizeDialog extends com.tellelia.widget.dialog.YDialog implements View.OnClickListener {
    private WeChatView wcvShare;
    private ImageView imgClose;
    private ImageView ivShareImg;
    /**
     * Read by every share listener at click time, so a later setData call changes what gets
     * shared.
     */
    private Bitmap bitmap;

    public CardSharePrizeDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Registers click listeners on the share panel and relies on wcvShare having been assigned by
     * initView. A second call replaces the earlier listeners, since setOnClickListener keeps only
     * one listener per view.
     */
    private void initListener() {
        //分享到动态
        wcvShare.getLlShareToDynamic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bitmap is first written to storage under a "loc" plus milliseconds name, so
                // the next screen receives a file path rather than the bitmap itself.
                String path = ImageUtils.saveBitmap(view.getContext(), bitmap, "loc" + System.currentTimeMillis());
                // The bundle carries the keys type, topic, content and path: a fixed topic and
                // text together with the path of the image just saved.
                ActivityNavigator.startActivityWithBundle(view.getContext(), ReleaseDynamicActivity.class,
                        new BundleBuilder()
                                .put("type", "sign")
                                .put("topic", "云仓狂欢季 幸运刮刮刮")
                                .put("content", "下单刮卡，集字抽奖，豪礼带回家！！！！")
                                .put("path", path)
                                .getBundle());
                dismiss();
            }
        });
        wcvShare.getWx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument selects the share target. This button passes 1 and the next
                // one passes 2; the bitmap is otherwise shared the same way.
                new WeChatShare()
                        .init(view.getContext())
                        .shareImage(bitmap, 1);
                dismiss();
            }
        });

        wcvShare.getWxFriend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WeChatShare()
                        .init(view.getContext())
                        .shareImage(bitmap, 2);
                dismiss();
            }
        });
        wcvShare.getWxSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving keeps the dialog open, unlike the other three actions, and confirms with
                // a centered toast.
                ImageUtils.saveBitmap(view.getContext(), bitmap, "loc" + System.currentTimeMillis());
                CenterToastUtils.showCenterToast(view.getContext(), "已保存到相册了");
            }
        });
    }

    @Override
    protected void initView(View view) {
        wcvShare = view.findViewById(R.id.wcv_share);
        imgClose = view.findViewById(R.id.img_close);
        ivShareImg = view.findViewById(R.id.iv_share_img);
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_card_share;
    }

    /**
     * Shows the bitmap only when it is non-null and not recycled; otherwise the image view keeps
     * its previous content, but the listeners are still attached. Returns this so calls can be
     * chained.
     */
    public CardSharePrizeDialog setData(CollectCardBean.ZhongjiangBean zhongjiangBean, Bitmap bitmapShare) {
        bitmap = bitmapShare;
        if (null != bitmap && !bitmap.isRecycled()) {
            ivShareImg.setImageBitmap(bitmap);
        }
        initListener();
        return this;
    }
}
