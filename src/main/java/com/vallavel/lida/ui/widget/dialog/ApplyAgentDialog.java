/*
 * Shows an agent application dialog with name and ID-card fields and a submit button, and the
 * close icon dismisses it. ButterKnife binds the views in initView. The fields are public so the
 * code that opens the dialog can read them and attach its own submit handling.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.tellelia.widget.shapview.RectButton;

public class ApplyAgentDialog extends com.tellelia.widget.dialog.YDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    public ApplyAgentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_id_card)
    public EditText edtIdCard;
    @BindView(R.id.btn_submmit)
    public RectButton btnSubmmit;


    @Override
    public int provideLayoutId() {
        return R.layout.dialog_apply_agent;
    }
    @Override
    protected void initView(View view) {

        // Binding needs the inflated view, so the annotated fields stay null until this call.
        ButterKnife.bind(this, view);

    }

    @OnClick(R.id.iv_close)
    public  void onViewClicked() {
        dismiss();
    }


}
