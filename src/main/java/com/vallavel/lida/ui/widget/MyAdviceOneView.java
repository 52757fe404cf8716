/*
 * Two custom views show one advice entry: a reply line with name, time and answer text, built from
 * the myadvice_one layout inflated into itself. Callers fill it through setData with a
 * MyAdviceDetail after construction.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyAdviceDetail;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.shapview.CircleImageView;

public class MyAdviceOneView extends LinearLayout {
    private BaseActivity view;
    CircleImageView imgAvatar;
    TextView tvName;
    TextView tvTime;
    TextView tvContent;
    ConditionImageView conditionImage;

    public MyAdviceOneView(Context context) {
        this(context, null);
    }

    public MyAdviceOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdviceOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor ends here, so the child views exist before any setData call. inflate
     * attaches the layout to this view, which lets findViewById find its children.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.myadvice_one,this);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        conditionImage = (ConditionImageView) findViewById(R.id.condition_image);
    }

    /**
     * Only the name, time and answer texts are filled; the avatar and the image grid keep whatever
     * the layout gives them. The empty-string concatenation turns addtime into text, so a number
     * is shown as itself and is not taken as a string resource id.
     */
    public void setData(MyAdviceDetail data){
        tvName.setText(data.name);
        tvTime.setText(data.addtime+"");
        tvContent.setText(data.answer);
    }
}
