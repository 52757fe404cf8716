/*
 * Lays out a horizontal, vertically centred row from the widget_line_add_code layout and exposes
 * its edit field and icons through getters. When the context is a BaseActivity, it is kept as
 * view. setData stores a Handler and an id, posts two messages to that Handler, and hides the
 * img_sao and img_empty icons.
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

public class LineAddCodeView extends BaseLinearLayout {

    /**
     * Stays null when the context is not a BaseActivity.
     */
    private BaseActivity view;
    private EditText editContent;
    private ImageView imgStatus;
    private ImageView imgSao;
    private TextView tvSend;
    private ImageView imgDelete;
    private ImageView imgEmpty;

    public LineAddCodeView(Context context) {
        this(context, null);
    }

    public LineAddCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineAddCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * All constructors chain to the three-argument one, which calls this. The findViewById lookups
     * only work after inflate has added the children.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_line_add_code, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editContent = (EditText) findViewById(R.id.edit_content);
        imgStatus = (ImageView) findViewById(R.id.img_status);
        imgSao = (ImageView) findViewById(R.id.img_sao);
        tvSend = (TextView) findViewById(R.id.tv_send);
        imgDelete = (ImageView) findViewById(R.id.img_delete);
        imgEmpty = (ImageView) findViewById(R.id.img_empty);
        initListener();
    }

    private void initListener() {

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

    public TextView getTvSend() {
        return tvSend;
    }

    Handler handler;
    int myId;

    /**
     * Needs a non-null handler and id, since both are dereferenced. The first message has what
     * 1001, and the second carries myId in its Bundle under the key "id".
     */
    public void setData(Handler handler, int myId, String id) {
        this.handler = handler;
        this.myId = myId;
        this.handler.sendEmptyMessage(1001);

        Bundle bundle = new Bundle();
        bundle.putInt("id", myId);
        Message msg = new Message();
        msg.setData(bundle);
        this.handler.sendMessage(msg);
        msg.what = 1001;

        id.equals("1");
        imgSao.setVisibility(GONE);
        imgEmpty.setVisibility(GONE);
    }

    /**
     * Replaces only the reference that getEditContent returns. The EditText shown in the layout
     * stays the same.
     */
    public void setEditContent(EditText editContent) {
        this.editContent = editContent;
    }
}
