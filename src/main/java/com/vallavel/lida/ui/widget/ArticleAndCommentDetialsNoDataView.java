/*
 * Inflates a fixed empty-state layout for article and comment details and exposes its single
 * comment text view, so the host can attach a click handler or change its text.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class ArticleAndCommentDetialsNoDataView extends LinearLayout {

    private BaseActivity view;
    private TextView rbComment;

    public ArticleAndCommentDetialsNoDataView(Context context) {
        this(context, null);
    }

    public ArticleAndCommentDetialsNoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleAndCommentDetialsNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The context is kept as a BaseActivity only when it is one; otherwise the field stays null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_ada_no_comment, this);
        rbComment = (TextView) findViewById(R.id.rb_comment);
    }

    public TextView getRbComment() {
        return rbComment;
    }
}
