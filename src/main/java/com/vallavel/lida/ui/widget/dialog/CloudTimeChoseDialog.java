/*
 * Shows a wheel of time labels in a ToYDialog and returns the matching TimeListInfo over RxBus.
 * The caller passes two parallel lists: datas holds the labels drawn on the wheel, and info holds
 * the objects at the same indexes, so wheel index i selects info.get(i). Confirming posts code
 * 2081 with the selected object. Tapping the outer container or cancel posts code 2087 with an
 * empty string. All three close the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TimeListInfo;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudTimeChoseDialog extends ToYDialog {
    private Context context;
    private LinearLayout ll;
    private TextView tvCancel;
    private TextView tvDetermine;
    private WheelView wheelview;
    private List<String> datas;
    private TimeListInfo timeListInfo;

    private ArrayList<TimeListInfo> info;
    /**
     * info must not be empty, because its first entry is read straight away; an empty list throws
     * IndexOutOfBoundsException. Preselecting entry 0 matches setCurrentItem(0), so confirming
     * without scrolling returns the first entry.
     */
    public CloudTimeChoseDialog(Context context,ArrayList<TimeListInfo> info,List<String> datas) {
        super(context);
        this.context=context;
        this.info=info;
        this.datas = datas;
        timeListInfo=info.get(0);
    }

    @Override
    protected void initView(View view) {
        ll = view.findViewById(R.id.ll);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvDetermine = view.findViewById(R.id.tv_determine);
        wheelview = view.findViewById(R.id.wheelview);
        // The listeners are wired only after the four views are looked up, because setData uses
        // each of them.
        setData();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.express_chose;
    }


    public void setData(){

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new EventMessage(2087,""));
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().post(new EventMessage(2087,""));
                dismiss();
            }
        });
        tvDetermine.setOnClickListener(view -> {
            // timeListInfo is null only when the entry at the chosen index of info is itself null,
            // since the constructor and the selection listener otherwise fill it.
            if (timeListInfo!=null){
                RxBus.getDefault().post(new EventMessage(2081,timeListInfo));
                dismiss();
            }else {
                ToastUtils.show(context,"请选择");
            }
        });

        // Indexes come from datas but are looked up in info, so if info is shorter than datas,
        // selecting a label past the end of info throws.
        wheelview.setOnItemSelectedListener(index -> timeListInfo = info.get(index));
        wheelview.setAdapter(new ArrayWheelAdapter<>(datas));
        wheelview.setCurrentItem(0);
        // With cycling off, the wheel stops at the first and last labels instead of wrapping
        // around.
        wheelview.setCyclic(false);
    }
}
