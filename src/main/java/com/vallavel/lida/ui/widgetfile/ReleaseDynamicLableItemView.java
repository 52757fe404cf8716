/*
 * Shows one label chip in one of two modes. showMoreLabel turns it into a link that opens
 * ReleaseConditionClassActivity for a result. bindLabel shows a condition name wrapped in the
 * well_no string and, when tapped, posts that text to the caller's Handler. Both modes read
 * strings through callback, so the view has to be created with a BaseActivity context.
 */
package com.vallavel.lida.ui.widgetfile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReleaseConditionClassActivity;
import com.vallavel.lida.ui.mvp.model.ReleaseConditions;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;

public class ReleaseDynamicLableItemView extends LinearLayout {
    private BaseActivity callback;

    public ReleaseDynamicLableItemView(Context context) {
        this(context, null);
    }

    public ReleaseDynamicLableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseDynamicLableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_release_dynamic_lable_item, this);
        tvLabel = findViewById(R.id.tv_label);
    }

    private TextView tvLabel;

    public void showMoreLabel() {
        tvLabel.setText(callback.getContext().getString(R.string.more_lable));
        tvLabel.setTextColor(getContext().getResources().getColor(R.color.tv_auxiliary_info));
        // getContext() is cast to Activity for the result call, and 1600 is the request code the
        // host's onActivityResult receives.
        tvLabel.setOnClickListener(v ->
                ActivityNavigator.startActivityForResult(
                        (Activity) getContext(),
                        ReleaseConditionClassActivity.class,
                        1600));
    }


    /**
     * For the name "x", the text is well_no + "x" + well_no. The message carries it in its data
     * Bundle under "lable_name", and its what field stays 0, so the handler must read the bundle.
     */
    public void bindLabel(ReleaseConditions conditions, Handler handler) {
        String text = callback.getContext().getString(R.string.well_no)
                + conditions.name
                + callback.getContext().getString(R.string.well_no);
        String text2 = callback.getContext().getString(R.string.well_no)
                + conditions.name
                + callback.getContext().getString(R.string.well_no);
        tvLabel.setText(text);
        tvLabel.setOnClickListener(v -> {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("lable_name", text2);
            message.setData(bundle);
            handler.sendMessage(message);
        });
    }
}
