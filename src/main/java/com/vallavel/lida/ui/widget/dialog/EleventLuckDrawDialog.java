/*
 * Dialog whose main button opens url in WebviewActivity. Its close view hands off to
 * EleventLuckAgainDialog with the same url instead of just closing.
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

public class EleventLuckDrawDialog extends ToYDialog {
    private TextView tvLuck;
    private String url;

    private ImageView signClose;
    private Context context;
    public EleventLuckDrawDialog(Context context,String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void initView(View window) {
        tvLuck = window.findViewById(R.id.tv_luck);
        signClose = window.findViewById(R.id.sign_close);
        // Closing shows the follow-up dialog first and only then dismisses this one, so the user
        // is asked again before leaving.
        signClose.setOnClickListener(v->{
          new EleventLuckAgainDialog(context,url).show();
          dismiss();

        });

        // Passes url under the bundle key from, the same key the follow-up dialog uses.
        tvLuck.setOnClickListener(v->{
            ActivityNavigator.startActivityWithBundle(context, WebviewActivity.class, new BundleBuilder().put("from", url).getBundle());
            dismiss();
        });

    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_luckdraw;
    }
}
