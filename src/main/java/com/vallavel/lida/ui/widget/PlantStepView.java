/*
 * Pairs a label with an editable field from the widget_plantstep layout; setData fills both, and
 * callers read the input through getEdittext.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class PlantStepView extends LinearLayout {
    private BaseActivity view;
    private TextView textview;
    private EditText edittext;

    /**
     * This constructor inflates the layout without attributes.
     */
    public PlantStepView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PlantStepView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlantStepView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet, defStyleAttr);
    }

    private void init(Context context, AttributeSet attributeSet, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_plantstep, this);
        textview = findViewById(R.id.textview);
        edittext = findViewById(R.id.edittext);


    }

    public EditText getEdittext() {
        return edittext;
    }

    /**
     * titleOne goes to the label, titletwo becomes the field's text and contentTwo its hint, which
     * shows only while the field is empty.
     */
    public void setData(String titleOne,String titletwo, String contentTwo){
        textview.setText(titleOne);
        edittext.setText(titletwo);
        edittext.setHint(contentTwo);
    }
}
