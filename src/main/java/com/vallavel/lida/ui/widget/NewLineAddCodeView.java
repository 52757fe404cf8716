/*
 * A row with a text field and status, scan, send and delete icons, whose delete icon reports the
 * row to a Handler supplied by the owner. init inflates the layout, finds the child views and
 * wires the delete listener. setData must run before the delete icon is tapped, because that is
 * where the handler is stored and where the row id is written into the hidden tvId.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class NewLineAddCodeView extends BaseLinearLayout {
    private BaseActivity view;
    private EditText editContent;
    private ImageView imgStatus;
    private ImageView imgSao;
    private TextView tvSend;
    private ImageView imgDelete;
    private TextView tvId;
    /**
     * Stays null until setData is called.
     */
    Handler handler;
    /**
     * No shown method writes this; the row id is kept in tvId's text instead.
     */
    int myId;

    public NewLineAddCodeView(Context context) {
        this(context, null);
    }

    public NewLineAddCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewLineAddCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_line_add_code_new, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editContent = findViewById(R.id.edit_content);
        imgStatus = findViewById(R.id.img_status);
        imgSao = findViewById(R.id.img_sao);
        tvSend = findViewById(R.id.tv_send);
        imgDelete = findViewById(R.id.img_delete);
        tvId = findViewById(R.id.tv_id);
        initListener();
    }

    private void initListener() {
        imgDelete.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            // Both values are read at tap time. For example, if setData got id 4 and the field
            // holds "A12", the message carries id "4" and goodsid "A12".
            bundle.putString("id", tvId.getText().toString());
            bundle.putString("goodsid", editContent.getText().toString());
            Message message = new Message();
            message.setData(bundle);
            handler.sendMessage(message);
        });
    }

    public EditText getEditContent() {
        return editContent;
    }

    public ImageView getImgDelete() {
        return imgDelete;
    }

    public ImageView getImgSao() {
        return imgSao;
    }

    public ImageView getImgStatus() {
        return imgStatus;
    }

    public TextView getTvId() {
        return tvId;
    }

    public TextView getTvSend() {
        return tvSend;
    }

    public void setData(Handler handler, int id) {
        this.handler = handler;
        imgSao.setVisibility(GONE);
        // tvId is hidden but still holds the id as text, and the delete message reads it from
        // there.
        tvId.setVisibility(GONE);
        tvId.setText(id+"");
    }

    /**
     * Only the field is swapped. The delete listener reads this field on each tap, so it then
     * sends the new field's text, while the inflated field stays on screen.
     */
    public void setEditContent(EditText editContent) {
        this.editContent = editContent;
    }

}
