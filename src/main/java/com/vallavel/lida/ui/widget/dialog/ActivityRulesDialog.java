/*
 * Shows the dialog_activity_rules layout with a close image. onClick dismisses for any view it
 * receives, and the close image is the only view registered to it.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vallavel.lida.R;
import com.tellelia.widget.dialog.YDialog;

public class ActivityRulesDialog extends YDialog implements View.OnClickListener {

    private ImageView ivClose;

    public ActivityRulesDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initView(View view) {
        ivClose=view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_activity_rules;
    }
}
