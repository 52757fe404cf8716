/*
 * Bottom sheet that lists shipping options for an order beside a second list of their
 * descriptions. The constructor builds the sheet through init, and show must be called separately
 * to display it. The options come from the static FactoryTwoActivity.plantDatas when it is set;
 * otherwise getPlantData fetches them through the presenter and stores them there, so later sheets
 * reuse them. Tapping an enabled option makes it the only flagged one, writes the data back to
 * plantDatas, posts it on RxBus with code 2087 and closes the sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FactoryTwoActivity;
import com.vallavel.lida.ui.adapter.FactoryListAdapter;
import com.vallavel.lida.ui.adapter.FactoryListDescAdapter;
import com.vallavel.lida.ui.mvp.model.EleOrderPlantDatas;
import com.vallavel.lida.ui.mvp.presenter.EleOrderSharePresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FactoryChoseExpress {

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private ImageView ivClose;
    private Context context;
    private String province_id;
    private String  goods;
    private String city_id;
    private String ship_id;
    private ListView listview;
    private ListView listviewDesc;

    private FactoryListAdapter adapter;
    private FactoryListDescAdapter adapterdesc;
    EleOrderSharePresenter factoryTwoPresenter;

    /**
     * Holds the same object as FactoryTwoActivity.plantDatas once loaded, so flag changes made
     * here are visible to later sheets.
     */
    EleOrderPlantDatas eleOrderPlantDatas = null;

 /**
  * Option flagged by the last tap; it is posted with the event.
  */
 EleOrderPlantDatas.ShipListBean entitydata = null;
    public FactoryChoseExpress(Context context, String province_id, String  goods,
                               String city_id, String ship_id, EleOrderSharePresenter factoryTwoPresenter) {

        this.context = context;
        this.province_id = province_id;
        this.goods = goods;
        this.city_id = city_id;
        this.ship_id = ship_id;
        this.factoryTwoPresenter = factoryTwoPresenter;
        init();

    }



    private void init() {
     // With a null context no sheet is built, so bottomSheetDialog stays null and both dismiss and
     // show do nothing.
     if(context==null){
         dismiss();
         return;
     }
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.factory_chose, null);
        ivClose = layout.findViewById(R.id.iv_close);
        listview = layout.findViewById(R.id.listview);
        listviewDesc = layout.findViewById(R.id.listview_desc);
        adapterdesc = new FactoryListDescAdapter(context);
        listviewDesc.setAdapter(adapterdesc);
        adapter = new FactoryListAdapter(context);
        listview.setAdapter(adapter);

        // Cached data skips the request. DialogUtils.dismiss runs on both paths: directly here, or
        // in getPlantData's callbacks.
        if(FactoryTwoActivity.plantDatas!=null){
             eleOrderPlantDatas =FactoryTwoActivity.plantDatas;
            adapter.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
            adapterdesc.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
            DialogUtils.dismiss();
        }else{
        getPlantData();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only options whose is_on is "1" respond. The loop flags the tapped index and
                // clears all others; for example, tapping position 2 of four leaves only the third
                // item flagged.
                if(eleOrderPlantDatas.ship_list.get(i).is_on.equals("1")){
                    int j=0;
                    for(EleOrderPlantDatas.ShipListBean entity:eleOrderPlantDatas.ship_list){
                        if(j==i){
                            entity.flag =true;
                            entitydata =entity;
                        }else{
                            entity.flag =false;
                        }
                        j++;
                    }
                    adapter.notifyDataSetChanged();
                    // Writing back lets the next sheet open with this choice already flagged.
                    FactoryTwoActivity.plantDatas = eleOrderPlantDatas;
                    RxBus.getInstance().post(new EventMessage(2087,"1",entitydata
                            ,eleOrderPlantDatas));
                    dismiss();

                }
            }
        });
        bottomSheetDialog.setContentView(layout);

    }

    /**
     * The null check covers the case where init returned early because context was null.
     */
    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }
    /**
     * Requests shipping options for the province, city and goods with get_fee set to 1; the
     * results arrive in the presenter callbacks below.
     */
    public void getPlantData() {
        HashMap<String, String> mapS = new HashMap<>();

        mapS.put("province_id", province_id);
        mapS.put("goods", goods);
        mapS.put("get_fee", "1");
        mapS.put("city_id", city_id);

        factoryTwoPresenter.commitOrderWithCallbacks(mapS, new OnAcceptResListener<Res>() {
            @Override
            public boolean onResAccept(Res res) {
                DialogUtils.dismiss();
                // Status 1 is success. The result becomes the shared data, and when ship_id is set
                // every option with a matching ship_id is flagged, so the previous choice shows as
                // selected.
                if (res.getStatus() == 1) {
                   eleOrderPlantDatas = (EleOrderPlantDatas) res.getData();

                    if(!TextUtils.isEmpty(ship_id)){
                        for(EleOrderPlantDatas.ShipListBean entity:eleOrderPlantDatas.ship_list){

                            if(ship_id.equals(entity.ship_id)){
                                entity.flag =true;
                            }

                        }
                    }


                    FactoryTwoActivity.plantDatas = eleOrderPlantDatas;
                    adapter.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
                    adapterdesc.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
                } else {
                    // Any other status toasts the server message and closes the sheet.
                    if (context != null) {
                        ToastUtils.show(context, res.getMsg());
                        dismiss();
                    }
                }

                return false;
            }
        }, new OnAcceptErrorListener() {
            @Override
            public boolean onResAccept(Throwable error) {
                // On a request error the progress dialog and the sheet are closed; returning false
                // lets the presenter toast the reason.
                DialogUtils.dismiss();
                Log.e("Asfafas", "OnAcceptErrorListener");
                dismiss();
                return false;
            }
        });


    }

    /**
     * Displays the sheet built by init; if the request is still running, adapter.setShipList fills
     * the lists when its callback returns.
     */
    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }

    }
}
