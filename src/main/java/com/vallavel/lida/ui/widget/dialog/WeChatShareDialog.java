/*
 * Wraps a bottom sheet with three share targets and a cancel button for sharing to WeChat. Each
 * target passes its own way code ("1", "2" or "3") to setShow and then closes the sheet. setShow
 * sends content with an empty or null url to the extras-based share and all other content to the
 * plain media share. The constructors differ only in which of the url and the three extras they
 * fill with empty strings.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.utils.share.WeChatShare;

public class WeChatShareDialog {
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private Activity context;
    private LinearLayout linearone, alinear, blinear, clinear;
    private Button cancle;

    public WeChatShareDialog(Activity context, String messageType, String url, String title,
                             String desc, String img) {
        this.context = context;
        // The three extras are passed as empty strings.
        initView(messageType, url, title, desc, "", "", "", img);
    }

    public WeChatShareDialog(Activity context, String messageType, String title,
                             String desc, String extraOne, String extraTwo
            , String extraThree, String img) {
        this.context = context;
        // The url is passed as an empty string, so setShow always takes the extras-based share for
        // dialogs built this way.
        initView(messageType, "", title, desc, extraOne, extraTwo, extraThree, img);
    }

    public WeChatShareDialog(Activity context, String messageType, String url, String title,
                             String desc, String extraOne, String extraTwo, String extraThree
            , String img) {
        this.context = context;
        initView(messageType, url, title, desc, extraOne, extraTwo, extraThree, img);
    }

    private void initView(String messageType, String url, String title,
                          String desc, String extraOne, String extraTwo, String extraThree
            , String img) {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the bottom sheet becomes the container through
        // setContentView.
        layout = inflater.inflate(R.layout.dialog_wechat_share, null);
        bottomSheetDialog.setContentView(layout);
        linearone = layout.findViewById(R.id.linearone);
        alinear = layout.findViewById(R.id.alinear);
        blinear = layout.findViewById(R.id.blinear);
        clinear = layout.findViewById(R.id.clinear);
        cancle = layout.findViewById(R.id.cancel);
        cancle.setOnClickListener(v -> {
            dismiss();
        });
        // The three options differ only in the way code they pass: "1" here, "2" and "3" below.
        // The sheet closes after the share call returns.
        alinear.setOnClickListener(v -> {
            setShow(context, messageType, url, title, desc, extraOne, extraTwo,
                    extraThree, "1", img);
            dismiss();
        });
        blinear.setOnClickListener(v -> {
            setShow(context, messageType, url, title, desc, extraOne, extraTwo,
                    extraThree, "2", img);
            dismiss();
        });
        clinear.setOnClickListener(v -> {
            setShow(context, messageType, url, title, desc, extraOne, extraTwo,
                    extraThree, "3", img);
            dismiss();
        });
    }

    /**
     * Null-guarded like show, although every constructor creates the sheet.
     */
    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void setShow(Context context, String messageType, String url, String title,
                        String desc, String extraOne, String extraTwo, String extraThree
            , String shareWay, String img) {
        // A null or empty description becomes an empty string before sharing.
        desc = TextUtils.isEmpty(desc) ? "" : desc;
        // Content without a url goes to the share that carries the three extras; the empty url is
        // still passed along.
        if (TextUtils.isEmpty(url)) {
            WeChatShare.shareMediaWithExtras(context, messageType, url,
                    title, desc,
                    extraOne, extraTwo, extraThree,
                    shareWay, img);
        } else {
            WeChatShare.shareMedia(context, messageType, url, title, desc, shareWay, img);
        }
    }


    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }
}
