/*
 * Asks for a cancellation reason and passes it on through RxBus instead of a network call. Submit
 * trims the text, blocks empty input with a toast, and otherwise posts an EventMessage with code
 * 2047, the log_id, the text and the list position, then dismisses. The dismiss button closes the
 * dialog without posting.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.shapview.RectButton;

public class CancelReasonDialog extends YDialog {

    private TextField edtContent;
    private RectButton btnSubmmit;
    private RectButton btnDismiss;
    int position;
    String log_id;
     String type = "";
    Context context;
    public CancelReasonDialog(Context context, int position, String log_id) {
        super(context);
        this.context = context;
        setStyle(2);
        this.position = position;
        this.log_id = log_id;
    }

    @Override
    protected void initView(View view) {
        edtContent = view.findViewById(R.id.edt_content);
        btnSubmmit = view.findViewById(R.id.btn_submmit);
        btnDismiss = view.findViewById(R.id.btn_dismiss);
        // The text is read when Submit is tapped, so the posted reason is whatever the field holds
        // at that moment. An entry of only spaces becomes empty after trim and is rejected.
        btnSubmmit.setOnClickListener(v -> {
            String content = edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext(), R.string.cotent_empty_not_permitted);
                return;
            }
            RxBus.getDefault().post(new EventMessage(2047, log_id, content, position));
            dismiss();
        });

        btnDismiss.setOnClickListener(v -> dismiss());

    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_cancel_reason;
    }
}
