/*
 * Shows a success count and an image button in a YDialog; tapping the image opens WebviewActivity
 * with the stored URL under the key "from" and closes the dialog. setSuccessPerson fills in the
 * text and the URL and returns this for chaining. It uses the views found in initView, so it must
 * run after the layout has been inflated and before any tap, or the activity is started with a
 * null URL.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.dialog.YDialog;

public class CollectionSuccessDialog extends YDialog implements View.OnClickListener {

    private TextView tvCollectSuccessCount;
    private ImageView ivLotteryNow;
    private String url;
    public CollectionSuccessDialog(Context context, int style) {
        super(context, style);
    }

    @Override
    protected void initView(View view) {
        tvCollectSuccessCount = (TextView) view.findViewById(R.id.tv_collect_success_count);
        ivLotteryNow = (ImageView) view.findViewById(R.id.iv_lottery_now);
        ivLotteryNow.setOnClickListener(this);
        // The first key event, such as Back, turns off cancelling before default handling runs,
        // and returning false passes the event on, so Back does not close the dialog.
        _Dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                _Dialog.setCancelable(false);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivityWithBundle(this.view.getContext(), WebviewActivity.class,new BundleBuilder().put("from",url).getBundle());
        dismiss();
    }
    @Override
    public int provideLayoutId() {
        return R.layout.dialog_collect_success;
    }

    public CollectionSuccessDialog setSuccessPerson(String successCount, String url){
        // Formats the collect_success_count string resource with successCount as its argument.
        tvCollectSuccessCount.setText(view.getContext().getString(R.string.collect_success_count,successCount));
        this.url = url;
        return this;
    }
}
