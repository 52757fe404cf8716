/*
 * Inflates the order header layout and declares @BindView fields for its icon and text views.
 * Those fields are filled and cleared by HeaderMineOrder_ViewBinding; the constructors only
 * inflate and read one string resource.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

/**
 *
 * 订单界面布局

 */

public class HeaderMineOrder extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView _IvIcon;
    @BindView(R.id.tv_status)
    TextView _TvStatus;
    @BindView(R.id.tv_company)
    TextView _TvCompany;
    @BindView(R.id.tv_number)
    TextView _TvNumber;
    @BindView(R.id.tv_phone)
    TextView _TvPhone;
    @BindView(R.id.tv_color)
    TextView _TvColor;
    private BaseActivity view;
    /**
     * Holds the R.string.ant_farm text, read from the context during init.
     */
    String text;
    public HeaderMineOrder(Context context) {
        this(context, null);
    }

    public HeaderMineOrder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMineOrder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Read before inflation and needs only the context, so it does not depend on the layout.
        text = context.getString(R.string.ant_farm);
        inflate(context, R.layout.header_mine_order, this);
    }

    }
