/*
 * Bottom sheet that lists shipping options and reports the user's choice. It reads the cached
 * EleOrderPlantDatas from the static FactoryTwoActivity.plantDatas, or, when that is null,
 * requests the list through StockMillTwoPresenter.getExpress and stores the result back there.
 * Choosing an enabled row marks it as the only flagged entry, writes the list back to the cache
 * and posts it with the chosen entry on RxBus before closing. The constructor builds everything,
 * and show() must be called afterwards to display it.
 */
package com.vallavel.lida.ui.stockfactory.utils;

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
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockMillTwoPresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StockMillChoseExpress {

    private ImageView ivClose;
    private View layout;
    private ListView listview;
    private ListView listviewDesc;
    private FactoryListAdapter adapter;
    private FactoryListDescAdapter adapterdesc;
    private BottomSheetDialog bottomSheetDialog;
    private Context context;
    EleOrderPlantDatas eleOrderPlantDatas = null;
    EleOrderPlantDatas.ShipListBean entitydata = null;
    /**
     * ship_id is the current selection used to preset the flags; the other three are sent as
     * request parameters by getPlantData.
     */
    private String province_id, goods, city_id, ship_id;
    StockMillTwoPresenter factoryTwoPresenter;

    /**
     * Builds the sheet at once through init, which may also start a network request before show()
     * is called.
     */
    public StockMillChoseExpress(Context context, String province_id, String goods, String city_id, String ship_id, StockMillTwoPresenter factoryTwoPresenter) {
        this.context = context;
        this.province_id = province_id;
        this.goods = goods;
        this.city_id = city_id;
        this.ship_id = ship_id;
        this.factoryTwoPresenter = factoryTwoPresenter;
        init();
    }

    private void init() {
        // Without a context nothing is built; bottomSheetDialog stays null, so this dismiss() and
        // any later show() do nothing.
        if (context == null) {
            dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.factory_chose, null);
        ivClose = (ImageView) layout.findViewById(R.id.iv_close);
        listview = (ListView) layout.findViewById(R.id.listview);
        listviewDesc = (ListView) layout.findViewById(R.id.listview_desc);
        adapterdesc = new FactoryListDescAdapter(context);
        listviewDesc.setAdapter(adapterdesc);
        adapter = new FactoryListAdapter(context);
        listview.setAdapter(adapter);
        if (FactoryTwoActivity.plantDatas != null) {
            // The cached object is shared, so the flag updates below change the entries that every
            // other reader of plantDatas sees.
            eleOrderPlantDatas = FactoryTwoActivity.plantDatas;
            // A non-empty ship_id flags matching entries and clears the others. An empty ship_id
            // clears every flag.
            if (!TextUtils.isEmpty(ship_id)) {
                for (EleOrderPlantDatas.ShipListBean datas : eleOrderPlantDatas.ship_list) {
                    datas.flag = ship_id.equals(datas.ship_id);
                }
            } else {
                for (EleOrderPlantDatas.ShipListBean datas : eleOrderPlantDatas.ship_list) {
                    datas.flag = false;
                }
            }

            adapter.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
            adapterdesc.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
            // This path makes no request, so the DialogUtils progress is dismissed here, as the
            // request callbacks do on the other path.
            DialogUtils.dismiss();
        } else {
            getPlantData();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Rows whose is_on is not "1" ignore taps. Example: tapping index 2 sets flag to
                // true on entry 2 only, clears all the others and makes entry 2 the entitydata.
                if (eleOrderPlantDatas.ship_list.get(arg2).is_on.equals("1")) {
                    int pos = 0;
                    for (EleOrderPlantDatas.ShipListBean datas : eleOrderPlantDatas.ship_list) {
                        if (pos == arg2) {
                            datas.flag = true;
                            entitydata = datas;
                        } else {
                            datas.flag = false;
                        }
                        pos++;
                    }
                    adapter.notifyDataSetChanged();
                    // Writes the list back, so a sheet opened later reuses this data without a
                    // request.
                    FactoryTwoActivity.plantDatas = eleOrderPlantDatas;
                    // Subscribers receive the chosen entry and the whole list in one event.
                    RxBus.getDefault().post(new EventMessage(2087, "1", entitydata, eleOrderPlantDatas));
                    dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(layout);
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Requests the options with province_id, goods, city_id and get_fee set to "1"; the result
     * arrives later in the listener.
     */
    public void getPlantData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("province_id", province_id);
        map.put("goods", goods);
        map.put("get_fee", "1");
        map.put("city_id", city_id);
        factoryTwoPresenter.getExpress(map, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                DialogUtils.dismiss();
                if (res.getStatus() == 1) {
                    eleOrderPlantDatas = (EleOrderPlantDatas) res.getData();
                    // Unlike the cached path, this only sets flags for the matching ship_id and
                    // never clears any; other entries keep whatever flag the response gave them.
                    if (!TextUtils.isEmpty(ship_id)) {
                        for (EleOrderPlantDatas.ShipListBean datas : eleOrderPlantDatas.ship_list) {
                            if (ship_id.equals(datas.ship_id)) {
                                datas.flag = true;
                            }
                        }
                    }
                    // Caches the response so that later sheets skip the request.
                    FactoryTwoActivity.plantDatas = eleOrderPlantDatas;
                    adapter.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
                    adapterdesc.setShipList((ArrayList<EleOrderPlantDatas.ShipListBean>) eleOrderPlantDatas.ship_list);
                } else {
                    // Any status other than 1 shows the server's message and closes the sheet;
                    // with no context the sheet stays open.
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
                DialogUtils.dismiss();
                // On error the sheet is closed; returning false lets the presenter toast the reason.
                Log.e("Asfafas", "OnAcceptErrorListener");
                dismiss();
                return false;
            }
        });
    }

    public void show() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.show();
    }

}
