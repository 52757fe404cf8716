/*
 * Lists an order's goods through PlantAfterGoodAdapter. When one is tapped, it opens
 * ApplyAfterNewSaleDialog for that item and closes itself. The order number and both presenters
 * are held only to be passed on to that dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.PlantAfterGoodAdapter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.vallavel.lida.ui.mvp.model.NewDetails;

import java.util.ArrayList;

public class ApplyAfterItemDialog  extends TwoYDialog{
    private ListView listview;
    private PlantAfterGoodAdapter adapter;
    private Activity context;
    private ArrayList<NewDetails.GoodsListBean> updata;
    private String  order_sn;
    private ReturnGoodsPresenter2 presenter;
    private ImageUploadPresenter iUploadInteract;


    public ApplyAfterItemDialog(Activity mContext,ArrayList<NewDetails.GoodsListBean> updata,String  order_sn,
                                ReturnGoodsPresenter2 presenter,ImageUploadPresenter iUploadInteract) {
        super(mContext);
        setStyle(2);
        this.context=mContext;
        this.updata=updata;
        this.order_sn=order_sn;
        this.presenter=presenter;
        this.iUploadInteract=iUploadInteract;
    }
    @Override
    public int provideLayoutId() {
        return R.layout.apply_after_item;
    }

    @Override
    protected void initView(View view) {
         listview=view.findViewById(R.id.listview);
        adapter =new PlantAfterGoodAdapter(context);
        listview.setAdapter(adapter);
        // The adapter receives the same updata list that onItemClick indexes by position.
        adapter.setGoodsList(updata);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's ordergoods_id becomes the order_id argument of the next dialog, while
                // order_sn is passed through unchanged.
                NewDetails.GoodsListBean bean=updata.get(position);
                if(context!=null)
                ApplyAfterNewSaleDialog.
                        getInstance(context,bean.name,bean.num,
                                order_sn,bean.ordergoods_id,presenter,iUploadInteract).show();
                   // The if above guards only the show call, so this dismiss runs even when
                   // context is null and no follow-up dialog appears.
                   dismiss();
            }
        });
    }

}
