/*
 * Shows a bottom sheet listing Plantkuaidi entries that it loads from the server for the given
 * goods, province and city, and reports the one the user taps. The constructor runs init, which
 * inflates the sheet, attaches the adapter and starts the request before the caller calls show.
 * The list fills in asynchronously once the response arrives. The parsed list is kept in
 * treamAnAgentMJDs, where the item click handler reads it. A tap flags one entry, posts it on
 * RxBus with code 2087 and closes the sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.PlantListAdapter;
import com.vallavel.lida.ui.mvp.model.Plantkuaidi;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PlantChoseExpress {
    /**
     * Parsed list from the last successful response; onResponse fills it and the item click
     * handler walks it to set flags.
     */
    private List<Plantkuaidi> treamAnAgentMJDs;
    /**
     * Entry chosen by the most recent tap; it is sent as the payload of the posted event.
     */
    Plantkuaidi entitydata = null;
    private Context context;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private ImageView ivClose;
    private ListView listview;
    private PlantListAdapter adapter;
    /**
     * goods, province_id and city_id are sent as request params; shipId only decides which
     * returned entries start flagged.
     */
    private  String goods,province_id,city_id,shipId;
    public PlantChoseExpress(Context context,String goods,String province_id,String city_id,String shipId) {
        this.context = context;
        this.goods = goods;
        this.province_id = province_id;
        this.city_id = city_id;
        this.shipId = shipId;
        init();
    }
    private void init() {
        // Without a context nothing is built and bottomSheetDialog stays null, so this dismiss and
        // any later show or dismiss call does nothing.
        if(context==null){
            dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(com.vallavel.lida.R.layout.plant_chose,null);
        ivClose = (ImageView) layout.findViewById(R.id.iv_close);
        listview = (ListView) layout.findViewById(R.id.listview);
        adapter = new PlantListAdapter(context);
      listview.setAdapter(adapter);
      // The request starts here, before show, and the list appears later when onResponse calls
      // adapter.setList.
      getPlantData();
      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Single selection: only the tapped index gets flag true. For example, tapping
              // position 2 of four entries sets flag true on entry 2 and false on entries 0, 1 and
              // 3, and entry 2 becomes entitydata.
              int i = 0;
              for (Plantkuaidi addressEntity : treamAnAgentMJDs) {
                  if (i == position) {
                      addressEntity.flag = true;
                      entitydata=addressEntity;
                  } else {
                      addressEntity.flag = false;
                  }
                  i++;
              }
              // The adapter is refreshed before the sheet closes, so the flags it draws match the
              // pick that is posted with extra "1".
              adapter.notifyDataSetChanged();
              RxBus.getInstance().post(new EventMessage(2087, entitydata,"1"));
                  dismiss();
          }
      });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bottomSheetDialog.setContentView(layout);
    }
    public void  dismiss(){
        if(bottomSheetDialog!=null){
            bottomSheetDialog.dismiss();
        }
    }
    public void getPlantData(){
        String url;
        // The stored Depot int picks the endpoint: value 2 uses the DepotOrderCountry path, and
        // any other value uses the DepotOrder create path.
        if(SpUtils.getInt("Depot")==2){
            url = AppConfig.baseUrl + "User/DepotOrderCountry/order_20180730";
        }else{
            url = AppConfig.baseUrl + "User/DepotOrder/create";
        }
        // Both endpoints get the same four params, and get_fee is always "1".
        OkHttpUtils.post().url(url)
                .addParams("pro_id",province_id)
                .addParams("goods",goods)
                .addParams("get_fee","1")
                .addParams("city_id", city_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // SocketTimeoutException and SocketException show the time-out string, and
                        // any other exception shows the network error text.
                        if(context!=null) {
                            ToastUtils.show(context,
                                    e instanceof SocketTimeoutException || e instanceof SocketException ? context.getString(R.string.time_out) : context.getString(R.string.net_error));
                        }else{
                            ToastUtils.show(context,
                                    e instanceof SocketTimeoutException || e instanceof SocketException ? context.getString(R.string.time_out) :  context.getString(R.string.load_error));
                        }
                        if(context!=null) {
                            DialogUtils.dismiss();
                        }
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        // The DialogUtils loading indicator is closed first, before the body is
                        // parsed, whatever the status turns out to be.
                        if(context!=null) {
                            DialogUtils.dismiss();
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            String status = json.getString("status");
                            String info = json.getString("info");
                            // Only status "1" reads datas. Any other status shows the server's
                            // info text and closes the sheet. A JSON error shows a load error
                            // and closes the sheet.
                            if (status.equals("1")) {
                                String datas = json.getString("datas");
                                treamAnAgentMJDs=new Gson().fromJson(datas,new TypeToken<List<Plantkuaidi>>() {
                                }.getType());
                                // An empty or null shipId skips preselection. Otherwise every
                                // entry whose ship_id equals it gets flag true, and the rest keep
                                // the flag value as parsed.
                                if(!TextUtils.isEmpty(shipId)){
                                    for(Plantkuaidi plantkuaidi:treamAnAgentMJDs){
                                        if(shipId.equals(plantkuaidi.ship_id)){
                                            plantkuaidi.flag=true;
                                        }
                                    }
                                }
                                // Gson builds an ArrayList for a List type token, so this cast
                                // matches the parsed list.
                                adapter.setList((ArrayList<Plantkuaidi>) treamAnAgentMJDs);
                            }else {
                                if(context!=null) {
                                    ToastUtils.show(context, info);
                                    dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(context!=null) {
                                ToastUtils.show(context, context.getString(R.string.load_error));
                                dismiss();
                            }
                        }
                    }
                });
    }
    public void show(){
        if(bottomSheetDialog!=null) {
            bottomSheetDialog.show();
        }
    }
}
