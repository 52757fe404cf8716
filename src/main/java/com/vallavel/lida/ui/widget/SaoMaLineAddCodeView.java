/*
 * A horizontal row for entering a code, inflated from widget_line_add_code and vertically centred,
 * holding an edit field, several icons and a send label. setData records a Handler and an id,
 * sends messages to that handler, and hides the img_sao and img_empty icons. The getters let the
 * host attach behaviour to each child.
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

public class SaoMaLineAddCodeView extends BaseLinearLayout {
    private BaseActivity view;
    private EditText editContent;
    private ImageView imgStatus, imgSao,imgDelete,imgEmpty;

    private TextView tvSend;
    /**
     * Both are set by setData and stay null and 0 until it runs.
     */
    Handler handler;
    int myId;

    public SaoMaLineAddCodeView(Context context) {
        this(context, null);
    }

    public SaoMaLineAddCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaoMaLineAddCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_line_add_code, this);
        // These are applied after inflation, so the inflated children sit side by side, centred on
        // the vertical axis.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editContent = findViewById(R.id.edit_content);
        imgStatus = findViewById(R.id.img_status);
        imgSao = findViewById(R.id.img_sao);
        tvSend = findViewById(R.id.tv_send);
        imgDelete=findViewById(R.id.img_delete);
        imgEmpty=findViewById(R.id.img_empty);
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

    /**
     * Two messages are queued to the handler in order: an empty one with what 1001, then one
     * carrying the id under the key "id". Both handler and type must be non-null, since both are
     * dereferenced.
     */
    public void setData(Handler handler, int id,String type) {
        this.handler = handler;
        this.myId=id;
        handler.sendEmptyMessage(1001);
        Bundle bundle =new Bundle();
        bundle.putInt("id",myId);
        Message message=new Message();
        message.setData(bundle);
        handler.sendMessage(message);
        message.what=1001;
        type.equals("1");
        imgSao.setVisibility(GONE);
        imgEmpty.setVisibility(GONE);

    }

    /**
     * Swaps only the reference that getEditContent returns; the inflated field stays in the layout
     * unchanged.
     */
    public void setEditContent(EditText editContent) {
        this.editContent = editContent;
    }
}
