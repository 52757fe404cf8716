/*
 * Shows an order's goods in a list inside a TwoYDialog and lets the user pick one line to start an
 * after-sale request. Picking a line opens StockAfterNewSaleDialog with that item's name, quantity
 * and ordergoods_id, plus the order number and both presenters, and then closes this list dialog.
 */
package com.vallavel.lida.ui.stockfactory.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.PlantAfterGoodAdapter;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockNewDetailsPresenter;
import com.vallavel.lida.ui.widget.dialog.TwoYDialog;

import java.util.ArrayList;

public class StockAfterItemDialog extends TwoYDialog {

    private Activity context;
    private ListView listview;
    private PlantAfterGoodAdapter adapter;
    private ArrayList<NewDetails.GoodsListBean> updata;
    private String order_sn;
    private StockNewDetailsPresenter presenter;
    private ImageUploadPresenter iUploadInteract;
    /**
     * Only stores its arguments; the views are bound later in initView, which reads updata, so the
     * list passed here is what the user sees.
     */
    public StockAfterItemDialog(Activity context, ArrayList<NewDetails.GoodsListBean> updata, String order_sn,
                                StockNewDetailsPresenter presenter, ImageUploadPresenter iUploadInteract) {
        super(context);
        setStyle(2);
        this.context=context;
        this.updata=updata;
        this.order_sn=order_sn;
        this.presenter=presenter;
        this.iUploadInteract=iUploadInteract;
    }

    @Override
    protected void initView(View view) {
        listview= (ListView) view.findViewById(R.id.listview);
        adapter=new PlantAfterGoodAdapter(context);
        listview.setAdapter(adapter);
        adapter.setGoodsList(updata);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes updata directly because the adapter was given the same list, so
                // row n maps to updata.get(n).
                NewDetails.GoodsListBean bean  =  updata.get(position);
                if (context != null){

                    // getInstance returns any instance it still holds, so a second pick made
                    // before that dialog is closed shows the earlier item again.
                    StockAfterNewSaleDialog.getInstance( context,bean.name,bean.num,order_sn, bean.ordergoods_id,presenter,iUploadInteract).show();
                }
                // Closes the list in either case, even when context is null and no detail dialog
                // was opened.
                dismiss();
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_item;
    }
}
