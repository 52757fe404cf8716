/*
 * Section header with its entries: setData loads the section image, sets the title and passes the
 * entry list to the RecipesClassView child. The child views are found once in init, so setData can
 * be called again to refresh them.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class MantoAutoView extends LinearLayout {

    private ImageView imgIc;
    private TextView tvTitle;
    private BaseActivity view;
    private RecipesClassView rcciple;
    /**
     * Assigned before init in the three-argument constructor and again by the chaining
     * constructors; setData passes it to the image loader.
     */
    private Context context;
    public MantoAutoView(Context context) {
        this(context, null);
        this.context=context;
    }

    public MantoAutoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;

    }

    public MantoAutoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.manage_auto, this);
        imgIc =  findViewById(R.id.img_ic);
        tvTitle = findViewById(R.id.tv_title);
        rcciple=findViewById(R.id.rcciple);
    }

    public void setData(ManageColumnEntity entity) {
            ImageLoader.loadImage(context, entity.img, imgIc);
            tvTitle.setText(entity.title);
            // A null or empty list leaves rcciple showing whatever it had before.
            if(entity.list!=null&&entity.list.size()>0){
                // The cast requires entity.list to be an ArrayList at runtime; any other List
                // implementation would throw ClassCastException.
                rcciple.setDataManage((ArrayList<ManageColumnEntity.ListBean>) entity.list);
            }

    }



}
