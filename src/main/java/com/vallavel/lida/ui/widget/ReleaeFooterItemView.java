/*
 * One selectable footer row: it inflates widget_footer_item and shows a condition's talk_name
 * between two copies of the well_no string. A tap reports the choice twice, as a Handler message
 * and as an RxBus event. setFooterData must run after construction, because it fills the title and
 * attaches the click listener; until then the row is blank and ignores taps.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ReleaeFooterItemView extends LinearLayout {
    private ImageView imageChoose;
    private BaseActivity view;
    private TextView tvTitle;
    /**
     * Starts empty so getTalk_name returns "" rather than null before setFooterData runs.
     */
    private String talk_name = "";
    private LinearLayout linearLayout;

    public ReleaeFooterItemView(Context context) {
        this(context, null);
    }

    public ReleaeFooterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaeFooterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_footer_item, this);
        tvTitle = findViewById(R.id.tv_title);
        imageChoose = findViewById(R.id.image_choose);
        linearLayout = findViewById(R.id.linear);
    }


    public ImageView getImageChoose() {
        return imageChoose;
    }


    public String getTalk_name() {
        return talk_name;
    }

    /**
     * The cached view must be a BaseActivity, because its context supplies the well_no string;
     * with any other context view stays null and this call throws.
     */
    public void setFooterData(ReleaseConditions releaseConditions, Handler handler) {
        talk_name = releaseConditions.talk_name;
        tvTitle.setText(view.getContext().getString(R.string.well_no) + releaseConditions.talk_name + view.getContext().getString(R.string.well_no));
        // Each tap sends a Handler message whose bundle has type "2" and the stored talk_name,
        // then posts event code 45 with "1" and the name, then shows the check mark. Nothing in
        // this class hides the mark again; getImageChoose exposes it for that.
        linearLayout.setOnClickListener(view -> {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("talk_name", talk_name);
            message.setData(bundle);
            handler.sendMessage(message);
            RxBus.getDefault().post(new EventMessage(45,"1",releaseConditions.talk_name));
            imageChoose.setVisibility(VISIBLE);

        });

    }
}
