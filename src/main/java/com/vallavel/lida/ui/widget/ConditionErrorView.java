/*
 * Inflates an error layout for a feed entry in a vertical stack and exposes its delete text view.
 * Once setDelete is called, a tap on that view asks the given FeedPresenter to delete the entry by
 * its id.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ConditionErrorView extends BaseLinearLayout {
    private TextView tvDetele;
    private BaseActivity view;

    public ConditionErrorView(Context context) {
        this(context, null);
    }

    public ConditionErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The host activity is kept only when the context is a BaseActivity and is otherwise left
     * null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The orientation is set before inflating so the layout's children stack top to bottom
        // inside this view.
        setOrientation(VERTICAL);
        inflate(context, R.layout.condition_error, this);
        tvDetele = findViewById(R.id.tv_detele);
    }

    /**
     * Lets callers change the delete view's text or visibility directly.
     */
    public TextView getTvDetele() {
        return tvDetele;
    }

    public void setDelete(FeedPresenter presenter, String id, int position) {
        // Each call replaces the previous listener, and the id captured at this call is the one
        // sent when the view is tapped.
        tvDetele.setOnClickListener(v -> presenter.deleteCondition(id));
    }
}
