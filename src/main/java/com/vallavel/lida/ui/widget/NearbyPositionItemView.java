/*
 * Displays one nearby-location choice, a short name over a full address line, and reports a tap to
 * the caller's Handler. setData keeps the name for getLocationDescribe and captures the city and
 * coordinates for the click listener. The selection marker returned by getImageSelectedMy is made
 * visible on tap, and hiding it again is left to whoever holds it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class NearbyPositionItemView extends LinearLayout {
    private LinearLayout linearMy;
    private TextView tvMyPosition, tvMyPositionAll;
    private ImageView imageSelectedMy;
    private BaseActivity view;
    private String locationDescribe;


    public NearbyPositionItemView(Context context) {
        this(context, null);
    }

    public NearbyPositionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyPositionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_position, this);
        linearMy = findViewById(R.id.linear_my);
        tvMyPosition = findViewById(R.id.tv_my_position);
        tvMyPositionAll = findViewById(R.id.tv_my_position_all);
        imageSelectedMy = findViewById(R.id.image_selected_my);
    }

    public ImageView getImageSelectedMy() {
        return imageSelectedMy;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /**
     * postions must hold at least two values. They are turned into strings at bind time, so a
     * shorter array throws here rather than on click; for example, {31.2, 121.4} yields "31.2" and
     * "121.4".
     */
    public void setData(String s, String city, double[] postions, String location, Handler handler) {
        tvMyPosition.setText(s);
        Log.e("dasldka", "-setData-:" + s + "--" + city + "++" + postions + "==" + location);
        String postion_x = String.valueOf(postions[0]);
        String postion_y = String.valueOf(postions[1]);
        locationDescribe = s;
        tvMyPositionAll.setText(location);
        linearMy.setOnClickListener(view1 -> {
            imageSelectedMy.setVisibility(VISIBLE);
            // The marker appears on every tap, but a message goes out only when both city and name
            // are non-null. The message is tagged type "1", with the name under "district" and the
            // city under "city".
            if (city != null && s != null) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("city", city);
                bundle.putString("district", s);
                bundle.putString("position_x", postion_x);
                bundle.putString("position_y", postion_y);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

}
