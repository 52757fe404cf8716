/*
 * Single-button dialog built on YDialog. The constructor stores its arguments, then calls initView
 * with _Layout. initView binds the text and the button, wires the button to dismiss and notify,
 * and shows the dialog at once when isShow is true.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.inter.OnDialogClickListener;
import com.tellelia.widget.dialog.YDialog;

public class YSingleBtnDialog extends YDialog {
    private String content;
    private OnDialogClickListener ensureListener;
    private TextView tvContent;
    private Button btnEnsure;
    private boolean isShow;

    public YSingleBtnDialog(Context context, String content, OnDialogClickListener ensureListener, boolean isShow) {
        super(context, 2);
        this.content = content;
        this.ensureListener = ensureListener;
        this.isShow = isShow;
        // initView reads content, ensureListener and isShow, so they are assigned before this
        // call.
        initView(_Layout);
    }

    @Override
    protected int getPaddingLeft() {
        return 50;
    }

    @Override
    protected void initView(View view) {

        tvContent = _Layout.findViewById(R.id.tv_text);
        btnEnsure = _Layout.findViewById(R.id.btn_ensure);

        // The text view is made visible only for non-empty content; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        // Dismisses first, then notifies. The listener receives the view passed to initView, not
        // the clicked button, along with this dialog.
        btnEnsure.setOnClickListener(v -> {
            dismiss();
            if (ensureListener != null)
                ensureListener.onClick(view, this);
        });

        btnEnsure.setBackgroundColor(Color.parseColor("#F9AFBD"));

        if (isShow)
            show();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_exit_single;
    }

    public void setBtnEnsureVisible(boolean isVis) {
        btnEnsure.setVisibility(isVis ? View.VISIBLE : View.GONE);
    }
}
