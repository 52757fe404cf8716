/*
 * Shows one search-result location as a name over an address, and sends its selection to the
 * caller's Handler. setData keeps the address for getAddress and wires the row's click.
 * getImageSelectedMy and getTvMyPosition let the owner change the marker and the title later.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class NearbySearchPositionItemView extends LinearLayout {
    private RelativeLayout linearMy;
    private TextView tvMyPosition, tvMyPositionAll;
    private ImageView imageSelectedMy;
    private BaseActivity view;
    String address;

    public NearbySearchPositionItemView(Context context) {
        this(context, null);
    }

    public NearbySearchPositionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbySearchPositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_search_position, this);
        linearMy = findViewById(R.id.linear_my);
        tvMyPosition = findViewById(R.id.tv_my_position);
        tvMyPositionAll = findViewById(R.id.tv_my_position_all);
        imageSelectedMy = findViewById(R.id.image_selected_my);
    }

    public String getAddress() {
        return address;
    }

    public ImageView getImageSelectedMy() {
        return imageSelectedMy;
    }

    public TextView getTvMyPosition() {
        return tvMyPosition;
    }

    /**
     * postions is read only when the row is tapped, so an array with fewer than two values throws
     * on that tap, not at bind time. There is no null check here: every tap shows the marker and
     * sends a message tagged type "2", with the name, the address and both coordinates as strings.
     */
    public void setData(String name, String address, double[] postions, Handler handler) {
        tvMyPosition.setText(name);
        tvMyPositionAll.setText(address);
        this.address = address;
        linearMy.setOnClickListener(view1 -> {
            imageSelectedMy.setVisibility(VISIBLE);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("name", name);
            bundle.putString("address", address);
            bundle.putString("position_x", String.valueOf(postions[0]));
            bundle.putString("position_y", String.valueOf(postions[1]));
            message.setData(bundle);
            handler.sendMessage(message);
        });
    }
}
