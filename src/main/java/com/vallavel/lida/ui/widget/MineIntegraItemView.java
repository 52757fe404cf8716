/*
 * One row of a point history, showing a description and a count prefixed with the R.string.add
 * text.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class MineIntegraItemView extends BaseLinearLayout {

    /**
     * Set only for a BaseActivity context. setData reads its string through it, so rows must be
     * built with such a context.
     */
    private BaseActivity view;
    private TextView tvContent;
    private TextView tvCount;

    public MineIntegraItemView(Context context) {
        this(context, null);
    }

    public MineIntegraItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineIntegraItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(getContext(), R.layout.widget_integra, this);
        tvContent = findViewById(R.id.tv_content);
        tvCount = findViewById(R.id.tv_count);
    }


    public void setData(MineIntegra.ListBean bean) {
        tvContent.setText(bean.msg);
        // Plain string concatenation. For example, a point of 5 shows the add text followed
        // directly by "5", with no separator.
        tvCount.setText(view.getContext().getString(R.string.add) + bean.point);
    }
}
