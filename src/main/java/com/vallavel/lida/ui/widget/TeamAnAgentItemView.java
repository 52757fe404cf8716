/*
 * A row for one team member showing name, number and a grade badge, with tap targets that open the
 * member's detail screen or dial the number. setDataMJD fills the texts, passes gclass to
 * setDataLevel and wires the listeners. setDataLevel matches the grade string against
 * parenthesised resource strings to choose a badge image and label. Both methods resolve strings
 * and start activities through the BaseActivity captured in init, so they rely on the view having
 * been built with such a context.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineTeamDetialsActivity;
import com.vallavel.lida.ui.mvp.model.TreamAnAgentMJD;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.widget.shapview.CircleImageView;

public class TeamAnAgentItemView extends LinearLayout {
    /**
     * Assigned only when the constructing context is a BaseActivity; string lookups and navigation
     * both go through it.
     */
    private BaseActivity view;
    private LinearLayout linear;
    private LinearLayout linearItem;
    private CircleImageView imageAvator;
    private TextView tvName;
    private ImageView imagePhone;
    private ImageView ivgrade;
    private TextView tvGrade;
    private TextView tvgradename;
    private LinearLayout linearPhone;
    private ImageView imageTriangle;
    private LinearLayout linearTriangle;
    private TextView tvClick;

    public TeamAnAgentItemView(Context context) {
        this(context, null);
    }

    public TeamAnAgentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamAnAgentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Inflates into this view, so the lookups that follow resolve the row's own widgets.
        inflate(context, R.layout.widget_team_detials, this);
        linearItem = findViewById(R.id.lin);
        imageTriangle = (ImageView) findViewById(R.id.image_triangle);
        imageAvator = (CircleImageView) findViewById(R.id.image_avator);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvClick = (TextView) findViewById(R.id.tv_click);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        imagePhone = (ImageView) findViewById(R.id.image_phone);

        linearTriangle = (LinearLayout) findViewById(R.id.linear_triangle);
        linearPhone = (LinearLayout) findViewById(R.id.linear_phone);
        ivgrade = findViewById(R.id.iv_grade);
        tvgradename = findViewById(R.id.tv_gradename);

    }

    /**
     * gclass must be non-null, because equals is called on it. It matches a branch only when it
     * equals the left parenthesis string, the level name and the right parenthesis string joined
     * with nothing between them. For example, the branch director name in parentheses selects
     * leve3 and shows the name without parentheses.
     */
    public void setDataLevel(String gclass) {
        if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.brand_cooperation_branch) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve1);
            tvgradename.setText(view.getContext().getString(R.string.brand_cooperation_branch));
        } else if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.branch_of_the_company) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve2);
            tvgradename.setText(view.getContext().getString(R.string.branch_of_the_company));
        } else if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.branch_director) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve3);
            tvgradename.setText(view.getContext().getString(R.string.branch_director));
        } else if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.one_agent) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve4);
            tvgradename.setText(view.getContext().getString(R.string.one_agent));
        } else if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.two_agent) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve5);
            tvgradename.setText(view.getContext().getString(R.string.two_agent));
        } else if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.three_agent) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve6);
            tvgradename.setText(view.getContext().getString(R.string.three_agent));
        } else if (gclass.equals(view.getContext().getString(R.string.in_the_left_parenthesis) +
                view.getContext().getString(R.string.the_agent) + view.getContext().getString(R.string.in_the_right_parenthesis))) {
            ivgrade.setImageResource(R.drawable.leve7);
            tvgradename.setText(view.getContext().getString(R.string.the_agent));
        } else {
            ivgrade.setImageResource(R.drawable.leve7);
            tvgradename.setText(view.getContext().getString(R.string.the_agent));
        }

    }

    public void setDataMJD(final TreamAnAgentMJD mjd, String identity) {
        tvName.setText(mjd.cu_name);
        // cu_no is shown in the tvGrade field and is also the number dialled by the phone entry.
        tvGrade.setText(mjd.cu_no);

        setDataLevel(mjd.gclass);

        // The avatar, the linear row, the triangle row and tvClick all open
        // MineTeamDetialsActivity with the same user_id, and each tap builds a fresh bundle.
        imageAvator.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", mjd.user_id).getBundle()));
        linear.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", mjd.user_id).getBundle()));
        // Dials through the phone image's context rather than the stored activity.
        linearPhone.setOnClickListener(v -> PhoneUtils.dialPhone(imagePhone.getContext(), mjd.cu_no));
        linearTriangle.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", mjd.user_id).getBundle()));
        tvClick.setOnClickListener(v -> ActivityNavigator.startActivityWithBundle(view.getContext(), MineTeamDetialsActivity.class, new BundleBuilder().put("user_id", mjd.user_id).getBundle()));
    }
}
