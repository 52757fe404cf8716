/*
 * A marital-status picker. Each of three options posts an event with code 2089 and the chosen text
 * on the shared RxBus, then closes the dialog; cancel only closes it.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ChoseMarriageDialog extends YDialog{
    private TextView tv1,tv2,tv3;
    private TextView tvCancel;
    public ChoseMarriageDialog(@NonNull Context context) {
        super(context);
        // Style 1 is passed to the parent dialog.
        setStyle(1);

    }

    private Activity context;

    @Override
    protected void initView(View view) {
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The three options differ only in the posted text: married, unmarried, or kept private.
        // All three share code 2089, so the text is what tells the choices apart.
        tv1.setOnClickListener(v -> {
            RxBus.getDefault().post(new EventMessage(2089, "已婚"));
            dismiss();
        });
        tv2.setOnClickListener(v -> {
            RxBus.getDefault().post(new EventMessage(2089, "未婚"));
            dismiss();
        });
        tv3.setOnClickListener(v -> {
            RxBus.getDefault().post(new EventMessage(2089, "保密"));
            dismiss();
        });
    }


    @Override
    public int provideLayoutId() {
        return R.layout.dialog_chose_marriage;
    }

}
