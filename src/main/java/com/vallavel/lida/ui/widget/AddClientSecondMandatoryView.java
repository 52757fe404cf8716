/*
 * A form block for entering a client. It inflates widget_add_client_mandatory_view into this
 * LinearLayout and holds the avatar picker area, the avatar image, the name and phone fields, a
 * region text view, and the address and code fields. The view sets no listeners itself: hosts
 * reach the children through the getters to wire the picker and read input, setData fills the text
 * fields from an AddressInfoEntity, and clearData resets them.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.common.LineOfInfoFieldView;

public class AddClientSecondMandatoryView extends LinearLayout {
    private BaseActivity view;
    private RelativeLayout selectImg;
    private ImageView imgAvator;
    private LineOfInfoFieldView lineName;
    private LineOfInfoFieldView linePhone;
    private TextView tvPro;
    private LineOfInfoFieldView lineAddress;
    private LineOfInfoFieldView lineCode;

    public AddClientSecondMandatoryView(Context context) {
        this(context, null);
    }

    public AddClientSecondMandatoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddClientSecondMandatoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_add_client_mandatory_view, this);
        selectImg = (RelativeLayout) findViewById(R.id.select_img);
        imgAvator = (ImageView) findViewById(R.id.img_avator);
        lineName = (LineOfInfoFieldView) findViewById(R.id.line_name);
        linePhone = (LineOfInfoFieldView) findViewById(R.id.line_phone);
        tvPro = (TextView) findViewById(R.id.tv_pro);
        lineAddress = (LineOfInfoFieldView) findViewById(R.id.line_address);
        lineCode = (LineOfInfoFieldView) findViewById(R.id.line_code);
    }

    /**
     * Resets the avatar to the default drawable and blanks name, phone, region and address;
     * lineCode keeps its content.
     */
    public void clearData() {
        imgAvator.setImageResource(R.drawable.ic_default_avator_black);
        lineName.setSubTitle("");
        linePhone.setSubTitle("");
        tvPro.setText("");
        lineAddress.setSubTitle("");
    }

    public ImageView getImgAvator() {
        return imgAvator;
    }

    public LineOfInfoFieldView getLineAddress() {
        return lineAddress;
    }

    public LineOfInfoFieldView getLineCode() {
        return lineCode;
    }

    public LineOfInfoFieldView getLineName() {
        return lineName;
    }

    public LineOfInfoFieldView getLinePhone() {
        return linePhone;
    }

    /**
     * Despite the name, this returns the plain TextView tvPro rather than a LineOfInfoFieldView.
     */
    public TextView getLinePro() {
        return tvPro;
    }

    public RelativeLayout getSelectImg() {
        return selectImg;
    }

    /**
     * The entity must be non-null. Name, mobile and address are copied straight across. pro_name
     * and city_name are joined with no separator, so "A" and "B" show as "AB", and a null part
     * shows as the text null. The code field and the avatar are left as they are.
     */
    public void setData(AddressInfoEntity addressInfoEntity) {
        lineName.setSubTitle(addressInfoEntity.name);
        linePhone.setSubTitle(addressInfoEntity.mobile);
        tvPro.setText(addressInfoEntity.pro_name + addressInfoEntity.city_name);
        lineAddress.setSubTitle(addressInfoEntity.address);
    }
}
