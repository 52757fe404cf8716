/*
 * Shows a card received from another user: the sender's name, the formatted card title and the
 * card image. setData writes into the bound views, so it must run after initView has bound them.
 * Tapping the acknowledge image posts event 670 over RxBus and dismisses the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.dialog.YDialog;

public class CardReceiveDialog extends YDialog {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_receive_card_name)
    TextView tvReceiveCardName;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_know)
    ImageView ivKnow;

    public CardReceiveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_receive_card;
    }

    /**
     * Fails on a null giftBean or if the views are not yet bound; returns this so calls can be
     * chained.
     */
    public CardReceiveDialog setData(CollectCardBean.GiftBean giftBean) {
        this.tvName.setText(giftBean.getF_name());
        tvReceiveCardName.setText(String.format(_context.getString(R.string.give_you_a_card), giftBean.getTitle()));
        ImageLoader.load(_context, giftBean.getImg(), ivCard);
        return this;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Any key event makes the dialog non-cancelable; returning false leaves the event to
        // normal handling.
        _Dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                _Dialog.setCancelable(false);
                return false;
            }
        });
    }

    /**
     * Exposes the acknowledge button so callers can reach the view directly.
     */
    public ImageView getIvKnow() {
        return ivKnow;
    }

    @OnClick(R.id.iv_know)
    public void onViewClicked() {
       RxBus.getInstance().post(new EventMessage(670,""));
        dismiss();
    }
}
