/*
 * Collects a recipient name, phone and address for the item stored by setData. On confirm, onClick
 * trims the three fields and passes them to testData. Only when all three are filled does it build
 * an InputAddressBean from the stored bean and the three values and hand it to listener.onResult.
 * onClick itself never dismisses after a confirm; it dismisses only for the close image.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.vallavel.lida.ui.mvp.model.InputAddressBean;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.dialog.YDialog;

public class AcceptGoodsDialog extends YDialog implements View.OnClickListener {
    private EditText edtAcceptPerson, edtAcceptTel, edtAcceptAddress;
    private ImageView ivSure,ivClose;
    /**
     * Set through setData; its getDarw_id() is read on every confirm that passes testData, so
     * setData must run before the user can confirm.
     */
    private CollectCardBean.ZhongjiangBean bean;

    public AcceptGoodsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initView(View view) {
        edtAcceptPerson= view.findViewById(R.id.edt_accept_person);
        edtAcceptTel=view.findViewById(R.id.edt_accept_tel);
        edtAcceptAddress=view.findViewById(R.id.edt_accept_address);
        ivSure=view.findViewById(R.id.iv_sure);
        ivClose=view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ivSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_sure:
                String name=edtAcceptPerson.getText().toString().trim();
                String tel=edtAcceptTel.getText().toString().trim();
                String address=edtAcceptAddress.getText().toString().trim();
                // Because the values are trimmed first, a field holding only spaces counts as
                // empty and produces a toast instead of a callback.
                if(testData(name,tel,address)){
                    listener.onResult(new InputAddressBean(bean.getDarw_id(),name,tel,address));
                }
                break;
        }
    }

    /**
     * Checks name, then phone, then address, and shows a toast only for the first empty one. For
     * example, an empty phone with an empty address toasts only for the phone. Returns true only
     * when all three are non-empty.
     */
    private boolean testData(String name, String tel, String address) {
        boolean b = false;
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(view.getContext(), "请填写收货人");
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtils.show(view.getContext(), "请填写手机号");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(view.getContext(), "请填写地址");
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Returns this so the call can be chained.
     */
    public AcceptGoodsDialog setData(CollectCardBean.ZhongjiangBean bean) {
        this.bean=bean;
        return this;
    }


    @Override
    public int provideLayoutId() {
        return R.layout.dialog_accept_goods;
    }

}
