/*
 * Header for the check-in reward screen. The constructor inflates the layout and wires the more
 * row to open ArticleDetailActivity with a fixed article_id. setData writes a localized prefix,
 * the given number and a localized suffix into the button.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

public class SingRewardHeadView extends BaseLinearLayout {
    private BaseActivity view;
    private LinearLayout linearmore;
    private RectButton rectButton;

    public SingRewardHeadView(Context context) {
        this(context, null);
    }

    public SingRewardHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingRewardHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.sing_reward_head, this);
        linearmore=(LinearLayout)findViewById(R.id.linear_more);
        rectButton=(RectButton)findViewById(R.id.login_login);

        // The article id is a constant string, so every header opens the same article whatever
        // data was set.
        linearmore.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ArticleDetailActivity.class,
                    new BundleBuilder()
                            .put("article_id", "673")
                            .getBundle());
        });

    }


    /**
     * type is concatenated as a number, so 20 gives prefix + "20" + suffix. Both strings come from
     * view's context, which requires the view to live in a BaseActivity; otherwise view is null
     * and this throws.
     */
    public void setData(int type) {

        rectButton.setText(view.getContext().getString(R.string.to_obtain)+type+view.getContext().getString(R.string.integral));



    }



}
