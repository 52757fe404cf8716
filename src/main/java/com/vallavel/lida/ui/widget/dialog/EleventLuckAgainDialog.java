/*
 * Confirmation dialog that either opens url in WebviewActivity or closes. The cancel and close
 * views only dismiss it; the confirm view starts WebviewActivity with url under the bundle key
 * from, then dismisses.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class EleventLuckAgainDialog extends ToYDialog {
    private TextView tvCancel;
    private TextView tvSure;
    private String url;
    private ImageView signClose;
    public EleventLuckAgainDialog(Context context,String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void initView(View window) {
        tvCancel = window.findViewById(R.id.tv_cancel);
        tvSure= window.findViewById(R.id.tv_sure);
        signClose = window.findViewById(R.id.sign_close);
       tvCancel.setOnClickListener(v->{
           dismiss();

       });
       tvSure.setOnClickListener(v->{
           // Uses the inflated view's context, because this class keeps no Context field of its
           // own.
           ActivityNavigator.startActivityWithBundle(window.getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).getBundle());
           dismiss();

       });
       signClose.setOnClickListener(v->{
           dismiss();
       });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_luckagain;
    }
}
