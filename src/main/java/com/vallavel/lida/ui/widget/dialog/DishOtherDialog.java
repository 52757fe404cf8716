/*
 * A bottom sheet that lists DishOtherEntity rows. Tapping a row posts code 2073 with the
 * constructor's type and that row's name, then closes the sheet; the close text only closes it.
 * The constructor builds everything through init, so show and dismiss only toggle the finished
 * sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.DishAdapter;
import com.vallavel.lida.ui.mvp.model.DishOtherEntity;
import com.vallavel.lida.ui.view.MyListview;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class DishOtherDialog {


    private View layout;
    private BottomSheetDialog bottomSheetDialog;
    private Context context;

    private MyListview myListyview;
    private TextView tvClose;

    private DishAdapter adapter;
    private String type;
    /**
     * Must be an ArrayList at runtime, because init casts it for the adapter; another List
     * implementation throws ClassCastException.
     */
    List<DishOtherEntity> list;

    public DishOtherDialog(Context context,List<DishOtherEntity> list, String type){
        this.context= context;
        this.type = type;
        this.list = list;
        init();
    }
    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = LayoutInflater.from(context).inflate(R.layout.dishother_view, null);

        bottomSheetDialog.setContentView(layout);
        ((View) layout.getParent()).setBackgroundColor(Color.TRANSPARENT);
        myListyview = layout.findViewById(R.id.my_listyview);
        tvClose = layout.findViewById(R.id.tv_close);
        adapter = new DishAdapter(context);
        adapter.setItems((ArrayList<DishOtherEntity>) list);
        myListyview.setAdapter(adapter);
        myListyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the constructor's list directly, which relies on the adapter showing
                // that list's rows one to one in the same order.
                RxBus.getDefault().post(new EventMessage(2073,type,list.get(position).name));
                dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The null checks make show and dismiss no-ops if no sheet exists, though the constructor
     * always creates one.
     */
    public void dismiss(){
        if (bottomSheetDialog != null){
            bottomSheetDialog.dismiss();
        }
    }
    public void show(){
        if (bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }
}
