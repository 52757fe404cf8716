/*
 * Team-member row inflated from widget_team_detials that can bind either of two record types.
 * setData takes a TreamAnAgent.ListsBean, shows Name and Phone, and turns the numeric Customer_ID
 * into the user_id extra. setDataMJD takes a TreamAnAgentMJD, shows cu_name and cu_no, and passes
 * user_id directly. With either record, taps on the avatar or the row body open
 * MineTeamDetialsActivity, and taps on the phone area dial the number shown. Only setDataMJD also
 * wires the triangle area to TeamThreeAgentsActivity.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineTeamDetialsActivity;
import com.vallavel.lida.ui.activity.TeamThreeAgentsActivity;
import com.vallavel.lida.ui.mvp.model.TreamAnAgent;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.widget.shapview.CircleImageView;

public class TeamThreeAgentItemView extends LinearLayout {
    /**
     * Host activity, set only when the constructor's context is a BaseActivity; the detail-page
     * handlers take their context from it.
     */
    private BaseActivity view;

    public TeamThreeAgentItemView(Context context) {
        this(context, null);
    }

    public TeamThreeAgentItemView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamThreeAgentItemView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        // The layout is inflated into this view, and the lookups below resolve its children once.
        // The bind methods then reuse those references on every call.
        inflate(context, R.layout.widget_team_detials, this);
            imageTriangle = (ImageView) findViewById(R.id.image_triangle);
        imageAvator = (CircleImageView) findViewById(R.id.image_avator);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvClick = (TextView) findViewById(R.id.tv_click);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        imagePhone = (ImageView) findViewById(R.id.image_phone);
        linearTriangle = (LinearLayout)findViewById(R.id.linear_triangle);
        linearPhone = (LinearLayout)findViewById(R.id.linear_phone);
    }

    private ImageView imageTriangle;
    private CircleImageView imageAvator;
    private LinearLayout linear;
    private TextView tvName;
    private TextView tvClick;
    private TextView tvGrade;
    private ImageView imagePhone;
    private LinearLayout linearPhone,linearTriangle;
    /**
     * Binds a ListsBean, replacing the text and the avatar, row and phone listeners. It sets no
     * listener on linearTriangle, so a listener from an earlier setDataMJD call on the same row
     * stays in place.
     */
    public void setData(TreamAnAgent.ListsBean bean) {

        tvName.setText(bean.Name);
        tvGrade.setText(bean.Phone);
        // String.valueOf turns Customer_ID into text for the extra; for example, an id of 42 is
        // sent as "42". The row body below builds the same bundle.
        imageAvator.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).getBundle()));
        linear.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,new BundleBuilder().put("user_id", String.valueOf(bean.Customer_ID)).getBundle()));
        // Dials Phone, the same value shown in tvGrade.
        linearPhone.setOnClickListener(v -> PhoneUtils.dialPhone(imagePhone.getContext(),bean.Phone));
    }
    /**
     * Binds an MJD record. The lambdas capture bean, so each click uses the record from the latest
     * call.
     */
    public void setDataMJD(TreamAnAgentMJD bean) {

        tvName.setText(bean.cu_name);
        tvGrade.setText(bean.cu_no);

        imageAvator.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,new BundleBuilder().put("user_id",bean.user_id).getBundle()));
        linear.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,new BundleBuilder().put("user_id", bean.user_id).getBundle()));
        linearPhone.setOnClickListener(v -> PhoneUtils.dialPhone(imagePhone.getContext(),bean.cu_no));
        // Opens TeamThreeAgentsActivity with the member's user_id and type set to the string "2".
        linearTriangle.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TeamThreeAgentsActivity.class,new BundleBuilder().put("user_id", bean.user_id).put("type","2").getBundle()));
    }
}
