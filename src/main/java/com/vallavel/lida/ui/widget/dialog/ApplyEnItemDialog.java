/*
 * Lists the goods of one order, and a tap on a row opens the after-sale form for that goods line
 * through ApplyEnNewSaleDialog.getInstance, then closes this list.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.PlantAfterEnGoodAdapter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;

import java.util.ArrayList;

public class ApplyEnItemDialog extends TwoYDialog {
    private Context context;
    private ListView listview;
    private PlantAfterEnGoodAdapter adapter;
    private ArrayList<NewEnDetails.GoodsListBean> updata;
    private DeliveryPresenter presenter;
    private String order_sn;
    private ImageUploadPresenter iUploadInteract;

    /**
     * Only stores the arguments. The adapter and the list view are created in initView.
     */
    public ApplyEnItemDialog(Context context, ArrayList<NewEnDetails.GoodsListBean> updata,String order_sn,DeliveryPresenter presenter, ImageUploadPresenter iUploadInteract) {
        super(context);
        setStyle(2);
        this.context = context;
        this.updata = updata;
        this.order_sn=order_sn;
        this.presenter=presenter;
        this.iUploadInteract=iUploadInteract;

    }


    @Override
    protected void initView(View view) {
        listview = view.findViewById(R.id.listview);
        adapter = new PlantAfterEnGoodAdapter(context);
        listview.setAdapter(adapter);
        // The adapter gets the same list that the click handler indexes, so a tapped position maps
        // to the bean shown in that row.
        adapter.setGoods(updata);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NewEnDetails.GoodsListBean bean=updata.get(position);
                if(context!=null){
                    // Passes bean.ordergoods_id as the order id, so the form's cache is keyed per
                    // goods line while every row shares this order's order_sn.
                    ApplyEnNewSaleDialog.getInstance(context,bean.name,bean.num,order_sn,bean.ordergoods_id,presenter,iUploadInteract).show();
                }
                // This list dialog is dismissed on every tap, even when no form is opened because
                // context is null.
                dismiss();

            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_item;
    }
}
