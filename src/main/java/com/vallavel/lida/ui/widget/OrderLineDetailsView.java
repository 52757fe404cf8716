/*
 * Inflates line_order_details and fills two of its text views from one sales detail entry: the
 * name with the code in parentheses, and the type and unit joined by a separator string. The
 * parentheses and separator come from string resources read through the BaseActivity context, so
 * the view must be created from one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.tellelia.common.mvp.BaseActivity;

public class OrderLineDetailsView extends RelativeLayout {
    private BaseActivity view;

    private TextView tv2,tv3, tv4;

    public OrderLineDetailsView(Context context) {
        this(context, null);
    }

    public OrderLineDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderLineDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.line_order_details, this);
        tv2= findViewById(R.id.text6);
        tv3 = findViewById(R.id.text7);
        tv4 = findViewById(R.id.text8);
    }

    /**
     * tv3 reads name, left_parenthesis, code, right_parenthesis, and tv4 reads type,
     * the_backslash, unit. A null info throws here, and a null field appears as the text "null"
     * because of string concatenation.
     */
    public void setData(AnSwipeMeEntity.SalesDetailModelsBean info) {
        tv3.setText(info.name+view.getContext().getString(R.string.left_parenthesis) + info.code + view.getContext().getString(R.string.right_parenthesis));
        tv4.setText(info.type + view.getContext().getString(R.string.the_backslash) + info.unit);

    }
}
