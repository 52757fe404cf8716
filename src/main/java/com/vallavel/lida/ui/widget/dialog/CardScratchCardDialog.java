/*
 * Shows a card image under a scratch cover, with its views looked up by findViewById in initView.
 * setData sets the image and, based on a type string, shows either the title or the accept button
 * with its tips. The dialog attaches no click handlers itself; callers reach the cover, close,
 * title and accept views through getters.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.widget.dialog.YDialog;

public class CardScratchCardDialog extends YDialog {
    private ImageView ivCardWord, ivClose, ivAcceptCard;
    private TextView tvCardTitle, tvScratchTips;
    private CardScratchView svCover;
    private String type;

    public ImageView getIvAcceptCard() {
        return ivAcceptCard;
    }

    public CardScratchCardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_scratch_card;
    }

    @Override
    protected void initView(View view) {
        ivCardWord = (ImageView) view.findViewById(R.id.iv_card_word);
        svCover = (CardScratchView) view.findViewById(R.id.sv_cover);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvCardTitle = (TextView) view.findViewById(R.id.tv_card_title);
        ivAcceptCard = (ImageView) view.findViewById(R.id.iv_accept_card);
        tvScratchTips = (TextView) view.findViewById(R.id.tv_scratch_tips);
        // Same key handling as the receive dialog: any key event makes it non-cancelable and is
        // not consumed.
        _Dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                _Dialog.setCancelable(false);
                return false;
            }
        });
    }

    /**
     * Must run after initView, because every view field is null before it.
     */
    public void setData(Bitmap bitmap, String type) {
        ivCardWord.setImageBitmap(bitmap);
        // "0" shows only the title and "1" shows the accept button and tips. Any other value, null
        // included, leaves visibility as the layout or an earlier call left it, since
        // TextUtils.equals is null-safe.
        if (TextUtils.equals("0", type)) {
            ivAcceptCard.setVisibility(View.GONE);
            tvScratchTips.setVisibility(View.GONE);
            tvCardTitle.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("1", type)) {
            ivAcceptCard.setVisibility(View.VISIBLE);
            tvScratchTips.setVisibility(View.VISIBLE);
            tvCardTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Returned so callers can drive or observe the scratch cover themselves.
     */
    public CardScratchView getSvCover() {
        return svCover;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public TextView getTvCardTitle() {
        return tvCardTitle;
    }
}
