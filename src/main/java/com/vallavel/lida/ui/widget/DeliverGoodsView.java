/*
 * Inflates a search bar layout into this LinearLayout and wires its cancel label. Tapping the
 * label hides the soft keyboard, hides the label itself, empties the search field and takes focus
 * away from it. The label and the field are exposed through getters, so the hosting screen decides
 * when the label appears and when the field becomes focusable again.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.TextField;

public class DeliverGoodsView extends LinearLayout {
    private LinearLayout linear;
    private TextView canceltv;
    private TextField editSearch;

    private BaseActivity view;

    public DeliverGoodsView(Context context) {
        this(context, null);
    }

    public DeliverGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliverGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.deliver_goods, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        canceltv = (TextView) findViewById(R.id.canceltv);
        editSearch = (TextField) findViewById(R.id.edit_search);
        // The handler reads the context through the BaseActivity reference, which init sets only
        // when the view was created with a BaseActivity context.
        canceltv.setOnClickListener(view1 -> {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The window token is taken from the activity's decor view, which is why the
                // context is cast to Activity before hiding the keyboard.
                imm.hideSoftInputFromWindow(((Activity) view.getContext()).getWindow().getDecorView().getWindowToken(), 0);
            }
            canceltv.setVisibility(View.GONE);
            editSearch.setText(null);
            // Turning focus off for both normal and touch mode keeps a later tap from focusing the
            // field again until the host turns them back on.
            editSearch.setFocusable(false);
            editSearch.setFocusableInTouchMode(false);
            editSearch.clearFocus();
        });
    }

    public TextView getCanceltv() {
        return canceltv;
    }

    public TextField getEditSearch() {
        return editSearch;
    }
}
