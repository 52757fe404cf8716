/*
 * Builds one team-member row from the my_team_view layout and binds a TreamAnAgentMJD record to
 * it. The constructors all chain into init, which keeps the host BaseActivity when the context is
 * one, inflates the layout and looks up the child views. setDataMJD must run after construction to
 * fill the name and number text and attach the click handlers. Taps on the avatar or the row body
 * open MineTeamDetialsActivity, taps on the phone area dial the number, and taps on the triangle
 * area or the tvClick label open TeamThreeAgentsActivity.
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
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.widget.shapview.CircleImageView;

public class TeamSecondAgentItemView extends LinearLayout {
    /**
     * Host activity, assigned only when the context passed to the constructor is a BaseActivity
     * and null otherwise; the detail-page click handlers read their context from it.
     */
    private BaseActivity view;

    public TeamSecondAgentItemView(Context context) {
        this(context, null);
    }

    public TeamSecondAgentItemView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamSecondAgentItemView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * attrs and defStyleAttr are accepted but not read. Inflating with this view as parent
     * attaches the layout's children under this LinearLayout, so the findViewById calls below
     * search this row's own subtree.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view =((BaseActivity) context);
        }
        inflate(context, R.layout.my_team_view, this);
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
     * Each call sets new text and replaces every listener set here, so rebinding the same row to
     * another bean fully switches it over. The lambdas capture bean, so clicks always use the
     * record from the latest call.
     */
    public void setDataMJD(TreamAnAgentMJD bean) {

        tvName.setText(bean.cu_name);
        // tvGrade shows cu_no, which is also the number the phone handler dials.
        tvGrade.setText(bean.cu_no);
        // The avatar and the row body launch the same screen with the same single extra, user_id.
        imageAvator.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,new BundleBuilder().put("user_id",bean.user_id).getBundle()));
        linear.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class,new BundleBuilder().put("user_id",bean.user_id).getBundle()));
        linearPhone.setOnClickListener(v -> PhoneUtils.dialPhone(imagePhone.getContext(),bean.cu_no));
        // The triangle area and the tvClick label start the same screen with identical extras:
        // user_id plus type set to the string "2".
        linearTriangle.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TeamThreeAgentsActivity.class,new BundleBuilder().put("user_id", bean.user_id).put("type","2").getBundle()));
        tvClick.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(getContext(), TeamThreeAgentsActivity.class,new BundleBuilder().put("user_id", bean.user_id).put("type","2").getBundle()));

    }
}
