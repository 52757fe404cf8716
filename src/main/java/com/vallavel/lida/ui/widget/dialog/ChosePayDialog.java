/*
 * A payment choice dialog that only looks up its two rows, ll_wx and ll_zfb. Callers attach click
 * handlers to the public llWx and llZfb fields after initView has run.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.vallavel.lida.R;

public class ChosePayDialog extends YDialog {

    /**
     * Null until initView runs, so listeners can be set only after that.
     */
    public LinearLayout llWx;
    public LinearLayout llZfb;
    Context context;

    public ChosePayDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Only style 2 is applied here; the other constructor leaves the parent dialog's default
     * style.
     */
    public ChosePayDialog(@NonNull Context context,int width,String height) {
        super(context);
        this.context = context;
        setStyle(2);
    }
    @Override
    protected void initView(View view) {
        llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
        llZfb = (LinearLayout) view.findViewById(R.id.ll_zfb);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_chose_pay;
    }

}
