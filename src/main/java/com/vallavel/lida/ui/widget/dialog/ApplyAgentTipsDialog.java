/*
 * Shows an agent-application notice with a submit button and a close icon, both bound by
 * ButterKnife in initView and handled by one click method. Submitting posts an EventMessage with
 * code 160 on the RxBus, for whatever subscriber handles that code, and then closes the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class ApplyAgentTipsDialog extends com.tellelia.widget.dialog.YDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;

    public ApplyAgentTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @BindView(R.id.btn_submmit)
    RectButton btnSubmmit;

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_apply_agent_tips;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.btn_submmit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submmit:
                // This case has no break, so control falls through into the close case: the event
                // is posted first and then the dialog is dismissed.
                RxBus.getInstance().post(new EventMessage(160, ""));
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
