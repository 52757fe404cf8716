/*
 * Inflates an alert row holding a text line and a go button, and both open the verification
 * screen. The button starts it for a result with request code 101 and a "style" extra of "1". A
 * tap on the row opens it plainly, with no extras and no result. getTv exposes the text view so
 * callers can set the message.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.VerificationActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.shapview.RectButton;

public class MessageAlertView extends LinearLayout {

    private RectButton buttonGo;
    private BaseActivity view;
    private LinearLayout lay;
    private TextView tv;
    private ImageView imgClose;

    public MessageAlertView(Context context) {
        this(context, null);
    }

    public MessageAlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(getContext(), R.layout.widget_message_alert, this);
        buttonGo = findViewById(R.id.button_go);
        lay = findViewById(R.id.lay);
        tv = findViewById(R.id.tv);

        buttonGo.setOnClickListener(v -> {
            // Casts the context to Activity, so this view must live inside an Activity for the
            // result request to work. That activity then receives request code 101 back.
            ActivityNavigator.startActivityForResultWithBundle((Activity)this.getContext(),VerificationActivity.class,new BundleBuilder().put("style","1").getBundle(),101);
        });
        lay.setOnClickListener(v -> {
            ActivityNavigator.startActivity(this.getContext(),VerificationActivity.class);
        });

    }

    public TextView getTv() {
        return tv;
    }
}
