/*
 * Shows three tappable rows for a dish's extra tags and, when a row is tapped, opens a
 * DishOtherDialog listing that row's options. setData turns the keyword lists of a
 * KeyWordListEntity into DishOtherEntity items held in list, list2 and list3, which the click
 * handlers read later, so a row tapped before setData has supplied data does nothing. The dialogs
 * are given the field lists themselves.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DishOtherEntity;
import com.vallavel.lida.ui.mvp.model.KeyWordListEntity;
import com.vallavel.lida.ui.widget.dialog.DishOtherDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品其它标签
 */
public class DishOtherView extends BaseLinearLayout {
    private BaseActivity view;
    private TextView tv1, tv2, tv3;
    private LinearLayout ll1, ll2, ll3;
    /**
     * Backing lists for the first, second and third rows; they are created empty in init, and
     * within this class entries are only ever added to them.
     */
    ArrayList<DishOtherEntity> list, list2, list3;

    public DishOtherView(Context context) {
        this(context, null);
    }

    public DishOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflates the layout into this view itself, so the findViewById lookups below search that
        // inflated content.
        inflate(context, R.layout.widget_dishother, this);
        tv1 = (TextView) findViewById(R.id.tv1);
        ll1 = (LinearLayout) findViewById(R.id.ll_other1);
        tv2 = (TextView) findViewById(R.id.tv2);
        ll2 = (LinearLayout) findViewById(R.id.ll_other2);
        tv3 = (TextView) findViewById(R.id.tv3);
        ll3 = (LinearLayout) findViewById(R.id.ll_other3);
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        //美食工艺
        ll1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means setData has not supplied options for this row, so the tap
                // does nothing rather than opening an empty dialog; the last argument differs per
                // row: 1, 2 or 3.
                if (list.size() > 0) {
                    new DishOtherDialog(context, list, "1").show();
                }
            }
        });
        //美食烹饪时间
        ll2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list2.size() > 0) {
                    new DishOtherDialog(context, list2, "2").show();
                }
            }
        });
        //美食口味
        ll3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list3.size() > 0) {
                    new DishOtherDialog(context, list3, "3").show();
                }
            }
        });
    }

    public TextView getTv1() {
        return tv1;
    }

    public TextView getTv2() {
        return tv2;
    }

    public TextView getTv3() {
        return tv3;
    }

    /**
     * desc   :初始化数据
     */
    public void initData(ArrayList<DishOtherEntity> list,  ArrayList<DishOtherEntity> list2,  ArrayList<DishOtherEntity> list3,
                         List<String> data, List<String> data1, List<String> data2) {
        // Each string becomes one entry with its flag set to false; entries are appended, so a
        // second call adds duplicates instead of replacing them, and each of the three string
        // lists must be non-null because a for-each over null throws.
        for (String data3 : data) {
            list.add(new DishOtherEntity(data3, false));
        }
        for (String data3 : data1) {
            list2.add(new DishOtherEntity(data3, false));
        }
        for (String data3 : data2) {
            list3.add(new DishOtherEntity(data3, false));
        }
    }
    /**
     * Maps gongyi to the first row, time to the second and kouwei to the third; a null entity
     * leaves all three lists unchanged.
     */
    public void setData(KeyWordListEntity data) {
        if (data!=null) {
            initData(list,list2,list3,data.gongyi, data.time, data.kouwei);
        }
    }
}
