/*
 * A RectButton that registers itself as its own click listener in init, reached from every
 * constructor, and opens MyQuestionAskActivity through ActivityNavigator on each click.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallavel.lida.ui.activity.MyQuestionAskActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.widget.shapview.RectButton;

public class NeedAskView extends RectButton implements View.OnClickListener {

    public NeedAskView(Context context) {
        super(context);
        init(context, null, 0);

    }

    public NeedAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NeedAskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Any listener set later with setOnClickListener replaces this one, and the navigation
        // then stops.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(getContext(), MyQuestionAskActivity.class);
    }
}
