/*
 * Shows a three-option chooser with a close area and reports the pick to a Handler as an empty
 * message code, then dismisses itself. Constructor arguments set the initial state: type picks
 * which check image is visible, showType controls whether layBind is shown, and a non-empty
 * passwordtype hides the third option. Codes are paired so each row sends the number that, passed
 * back as type, marks that same row: layOne 1, layThree 2, layTwo 3, while 4 means closed without
 * choosing.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;

/**
 * 代理商注册
 */

public class RegisteredDaiLiDialog extends YDialog {
    private LinearLayout linearVisibility,layBind,layOne,layTwo,layThree;
    private ImageView imageOne,imageTwo, imageThree;
    Handler handler;
    /**
     * Defaults to 1, which hides layBind; any other value shows it.
     */
    int showType = 1;
    private LinearLayout layDismiss;
    /**
     * A non-empty value hides layThree; null or empty shows it.
     */
    private String passwordtype=null;

    public RegisteredDaiLiDialog(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        setStyle(3);
    }

    public RegisteredDaiLiDialog(Context context, Handler handler,int type) {
        super(context);
        this.handler = handler;
        this.type = type;
        setStyle(3);
    }

    public RegisteredDaiLiDialog(Context context, Handler handler,int type,int showtype) {
        super(context);
        this.handler = handler;
        this.type = type;
        this.showType = showtype;
        setStyle(3);
    }

    public RegisteredDaiLiDialog(Context context, Handler handler,int type,String passwordtype) {
        super(context);
        this.handler = handler;
        this.type = type;
        this.passwordtype = passwordtype;
        setStyle(3);
    }

    /**
     * Stays 0 with the two-argument constructor, which leaves every check image as the layout
     * defines it.
     */
    int type;
    @Override
    protected void initView(View view) {
        linearVisibility = view.findViewById(R.id.linear_visibility);
        layBind = view.findViewById(R.id.lay_bind);
        layOne = view.findViewById(R.id.lay_one);
        imageOne = view.findViewById(R.id.image_one);
        layTwo = view.findViewById(R.id.lay_two);
        imageTwo = view.findViewById(R.id.image_two);
        layThree = view.findViewById(R.id.lay_three);
        imageThree = view.findViewById(R.id.image_three);
        layDismiss = view.findViewById(R.id.lay_dismiss);

        // Mapping follows the message codes sent below: 1 marks layOne, 2 marks layThree, 3 marks
        // layTwo.
        if (type == 1) {
            imageOne.setVisibility(View.VISIBLE);
        }else if (type == 2) {
            imageThree.setVisibility(View.VISIBLE);
        }else if (type == 3) {
            imageTwo.setVisibility(View.VISIBLE);
        }


        if (showType == 1) {
            layBind.setVisibility(View.GONE);
        } else {
            layBind.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(passwordtype)){
            layThree.setVisibility(View.GONE);
        }else{
            layThree.setVisibility(View.VISIBLE);
        }


        initListener();
    }

    private void initListener() {
        // Tapping linearVisibility closes the dialog exactly as layDismiss does, sending code 4.
        linearVisibility.setOnClickListener(view -> {
            handler.sendEmptyMessage(4);
            dismiss();
        });
        layOne.setOnClickListener(v->{
            handler.sendEmptyMessage(1);
            // Moving the check mark has a visible effect only until the dismiss call right after
            // it.
            imageOne.setVisibility(View.VISIBLE);
            imageTwo.setVisibility(View.GONE);
            imageThree.setVisibility(View.GONE);
            dismiss();
        });
        layTwo.setOnClickListener(v->{
            handler.sendEmptyMessage(3);
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.VISIBLE);
            imageThree.setVisibility(View.GONE);
            dismiss();
        });
        layThree.setOnClickListener(v->{
            handler.sendEmptyMessage(2);
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            imageThree.setVisibility(View.VISIBLE);
            dismiss();
        });
        layDismiss.setOnClickListener(view -> {
            handler.sendEmptyMessage(4);
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_register_daili;
    }
}
