/*
 * Form section with a region row, a phone field, a send button and inputs for a code and a
 * password. Apart from setData it holds no logic: construction inflates
 * widget_identtification_edit and caches the child views. The getters hand those views to the
 * host, which attaches listeners, reads input and updates the region display. Because the getters
 * return the cached instances, any change a caller makes appears on screen immediately.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectLineButton;

public class IdentificationEditView extends LinearLayout {
    private LinearLayout layRegion;
    private ImageView imgNationalFlag;
    private TextView tvRegion;
    private ImageView imgDirection;
    private TextView tvNumber;
    private TextField tvUserPhone;
    private RectLineButton rectSend;
    private EditText editCode;
    private EditText editPassward;
    private BaseActivity view;

    public IdentificationEditView(Context context) {
        this(context, null);
    }

    public IdentificationEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentificationEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_identtification_edit, this);
        layRegion = (LinearLayout) findViewById(R.id.lay_region);
        imgNationalFlag = (ImageView) findViewById(R.id.img_national_flag);
        tvRegion = (TextView) findViewById(R.id.tv_region);
        imgDirection = (ImageView) findViewById(R.id.img_direction);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvUserPhone = (TextField) findViewById(R.id.tv_user_phone);
        rectSend = (RectLineButton) findViewById(R.id.rect_send);
        editCode = (EditText) findViewById(R.id.edit_code);
        editPassward = (EditText) findViewById(R.id.edit_passward);
    }

    /**
     * Callers read the entered text from this view directly; the class keeps no copy of it.
     */
    public EditText getEditCode() {
        return editCode;
    }

    public EditText getEditPassward() {
        return editPassward;
    }

    public ImageView getImgDirection() {
        return imgDirection;
    }

    public ImageView getImgNationalFlag() {
        return imgNationalFlag;
    }

    public LinearLayout getLayRegion() {
        return layRegion;
    }

    public RectLineButton getRectSend() {
        return rectSend;
    }

    public TextView getTvNumber() {
        return tvNumber;
    }

    public TextView getTvRegion() {
        return tvRegion;
    }

    public TextField getTvUserPhone() {
        return tvUserPhone;
    }
    /**
     * Pre-fills the phone field with name and the password input with passward; the code, region
     * and number views are left as they are.
     */
    public void setData(String name,String passward){
        tvUserPhone.setText(name);
        editPassward.setText(passward);
    }
}
