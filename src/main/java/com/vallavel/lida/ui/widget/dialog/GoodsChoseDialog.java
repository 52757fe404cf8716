/*
 * Presents a wheel picker over a list of strings. On confirm it sends the selected string to the
 * caller's Handler in a Message whose bundle holds it under "name". The selection is tracked in
 * name: setData seeds it with the first item, and the wheel's selection listener replaces it on
 * each change.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.vallavel.lida.R;
import com.tellelia.utils.ToastUtils;

import java.util.List;

public class GoodsChoseDialog extends YDialog {
    private TextView tvIntro;
    private TextView tvDesc;
    private TextView tvCancel;
    private TextView tvDetermine;
    private WheelView wheelview;
    String name=null;
    Context context;
    List<String> list;
    /**
     * Receives the confirm Message. It must be non-null when the list is non-empty, since confirm
     * calls sendMessage on it.
     */
    Handler handler;
    public GoodsChoseDialog(Context context, List<String> list,  Handler handler) {
        super(context);
        this.context=context;
        this.list=list;
        this.handler=handler;
    }

    @Override
    protected void initView(View mConvertView) {
        tvIntro=(TextView)mConvertView.findViewById(R.id.tv_intro);
        tvDesc=(TextView)mConvertView.findViewById(R.id.tv_desc);
        tvCancel=(TextView)mConvertView.findViewById(R.id.tv_cancel);
        tvDetermine=(TextView)mConvertView.findViewById(R.id.tv_determine);
        wheelview=(WheelView)mConvertView.findViewById(R.id.wheelview);
      setData();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.express_chose;
    }

    /**
     * With a null or empty list nothing is wired, so the cancel and confirm views get no click
     * listeners and the wheel gets no adapter.
     */
    public void setData() {
        if (list != null&&list.size()>0) {
           // Seeds the selection so confirming without scrolling returns the first item, e.g.
           // ["A","B"] yields "A".
           name=list.get(0);
               tvCancel.setOnClickListener(view ->dismiss());
            tvDetermine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // name can only be null here if the list itself holds a null at the selected
                    // index.
                    if (name!=null){
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        dismiss();
                    }else{
                        if (context!=null){
                            ToastUtils.show(context,"请选择商品");
                        }
                    }

                }
            });
            // index is the wheel position and indexes the same list given to the adapter below.
            wheelview.setOnItemSelectedListener(index -> {
                name=list.get(index);
            });
            wheelview.setAdapter(new ArrayWheelAdapter<>(list));
            wheelview.setCurrentItem(0);
            wheelview.setCyclic(false);// 是否可循环滑动
        }

    }


}
