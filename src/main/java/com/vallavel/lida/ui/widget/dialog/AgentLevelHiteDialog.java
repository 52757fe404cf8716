/*
 * Offers two buttons and reports the choice through the Handler given to the constructor. button
 * sends empty message 6 and button2 sends 7, and each then dismisses the dialog. What each code
 * means is decided by the caller's Handler.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;

public class AgentLevelHiteDialog extends ToYDialog {
    private TextView button;
    private TextView button2;
    Handler handler;

    public AgentLevelHiteDialog(Context mContext,Handler handler) {
        super(mContext);
        this.handler=handler;
        setStyle(1);
    }

    @Override
    protected void initView(View view) {
        button = view.findViewById(R.id.button);
        button2 = view.findViewById(R.id.button2);
        button.setOnClickListener(v -> {
            handler.sendEmptyMessage(6);
            dismiss();
        });
        button2.setOnClickListener(v -> {
            handler.sendEmptyMessage(7);
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.widget_dialog_need_agent;
    }
}
