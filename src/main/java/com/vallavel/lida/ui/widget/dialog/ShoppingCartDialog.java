/*
 * Shows a bottom sheet that summarises the chosen goods and submits them as an order. The
 * constructor takes precomputed totals, counts and goods, and init fills the goods view and
 * formats the item count and both amounts through setTokenFontColor. The submit button shows a
 * progress dialog and blocks repeat taps for three seconds using isFrist and a Timer. It then
 * calls getChoseGoods, which turns the rows of cloudGoodsAdd into JSON in the shared list and
 * passes it to getUserInfo. getUserInfo posts that JSON and, on status "1", opens
 * FactoryTwoActivity with the parsed reply. setAgainTotal rebuilds the count and both amounts from
 * the rows' current values.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.FactoryTwoActivity;
import com.vallavel.lida.ui.mvp.model.AddCartGoods;
import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.widget.ChoseAddGoodView;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

//商品底部弹窗
public class ShoppingCartDialog {

    private BottomSheetDialog bottomSheetDialog;

    private LinearLayout llDelete;
    private CloudGoodsView cloudGoodsAdd;
    private TextView flTextviewAdd;
    private LinearLayout llCoinAdd;
    private TextView tvCoinAdd;
    private TextView tvMoneyAdd;
    private Button buttonStepAdd;
    /**
     * Reused across submissions. It is cleared before each collection and again when nothing
     * qualifies, so rows never pile up between taps.
     */
    ArrayList<HashMap> list = new ArrayList<HashMap>();
    private Context context;
    private View layout;
    /**
     * Volatile because the UI thread sets it to false and the Timer thread sets it back to true.
     */
    volatile boolean isFrist=true;
    double totaltoken=0.0;
    private List<AddCartGoods> addCartGoods;
    int chosenumber;
    int giftnumber;
    /**
     * totalamount is declared after the constructor, but field order does not matter for this
     * assignment.
     */
    public ShoppingCartDialog(Context context,double totaltoken,double totalamount,int chosenumber,int giftnumber ,List<AddCartGoods> addCartGoods) {
        this.context = context;
        this.totaltoken = totaltoken;
        this.totalamount = totalamount;
        this.chosenumber = chosenumber;
        this.giftnumber = giftnumber;
        this.addCartGoods = addCartGoods;
        init();
    }
    double totalamount;
    private void init() {
        // With no context, nothing is built and every view field stays null. dismiss and show then
        // do nothing, because bottomSheetDialog is also null.
        if (context==null){
            dismiss();
            return;
        }
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.selectgood_popu, null);

        llDelete = (LinearLayout) layout.findViewById(R.id.ll_delete);
        cloudGoodsAdd = (CloudGoodsView) layout.findViewById(R.id.cloud_goods_add);
        flTextviewAdd = (TextView) layout.findViewById(R.id.fl_textview_add);
        llCoinAdd = (LinearLayout) layout.findViewById(R.id.ll_coin_add);
        tvCoinAdd = (TextView) layout.findViewById(R.id.tv_coin_add);
        tvMoneyAdd = (TextView) layout.findViewById(R.id.tv_money_add);
        buttonStepAdd = (Button) layout.findViewById(R.id.button_step_add);

        cloudGoodsAdd.setChoseGoodsData(addCartGoods);
        // The badge shows chosen plus gift items; for example, 3 and 1 display "4".
        int totalgoods = chosenumber + giftnumber;
        flTextviewAdd.setText(""+totalgoods);
        String totalTokentext = "0.00";
        // "#.00" prints no leading zero, so 12.3 becomes "12.30" and 0.5 becomes ".50". A zero or
        // negative total keeps "0.00".
        if (totaltoken>0){
            DecimalFormat df1 =new DecimalFormat("#.00");
            totalTokentext = df1.format(totaltoken);
        }
        setTokenFontColor(totalTokentext,tvCoinAdd);
        String totalMoneyText = "";
        // Both branches show the amount and differ only in the text; zero gives "￥0.00".
        if (totalamount==0){
            tvMoneyAdd.setVisibility(View.VISIBLE);
            totalMoneyText = "￥"+"0.00";
        }else {
            tvMoneyAdd.setVisibility(View.VISIBLE);
            DecimalFormat df =new DecimalFormat("#.00");
            totalMoneyText = "￥"+df.format(totalamount);
        }
        setTokenFontColor(totalMoneyText,tvMoneyAdd);
        buttonStepAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false means a tap happened less than 3 s ago, whether or not that request has
                // finished.
                if (!isFrist){
                    ToastUtils.show(context,context.getString(R.string.Requesting_please_wait));
                    return;
                }
                if (context != null){
                    DialogUtils.showProgress(context,context.getString(R.string.factory_request));
                }
                // The reset fires after 3000 ms regardless of the network result. Cancelling
                // inside run ends the Timer's thread.
                Timer timer = new Timer();	timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isFrist = true;
                        timer.cancel();
                    }
                }, 3000);		isFrist = false;
                if (list.size()!=0){
                    list.clear();
                }
                getChoseGoods();
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault().post(new EventMessage(2090, "3"));
                dismiss();
            }
        });
        bottomSheetDialog.setContentView(layout);
    }
    public void dismiss() {
        if (bottomSheetDialog != null){
            bottomSheetDialog.dismiss();
        }
    }
    /**
     * Adds one entry per row that has a goods_id and a non-zero box or case count, for example
     * {"goods_id":"7","xiang_num":"2","he_num":""}. The list is serialised with Gson and
     * submitted. With no such rows it closes the progress dialog and shows a toast. Every child of
     * cloudGoodsAdd must be a ChoseAddGoodView, or the cast throws.
     */
    public void getChoseGoods(){
        if (null!=cloudGoodsAdd){
            int childcount = cloudGoodsAdd.getChildCount();
            for (int a=0;a<childcount;a++){
                ChoseAddGoodView child = (ChoseAddGoodView) cloudGoodsAdd.getChildAt(a);
                String goods_id = child.getGoods_id();
                String boxnumber = child.getTvbox().getText().toString();
                String boxnumbercase = child.getTvcase().getText().toString();
                // empty counts are treated as "0" only for the check, the raw text is sent
                String casecheck = !TextUtils.isEmpty(boxnumbercase) ? boxnumbercase : "0";
                String boxcheck = !TextUtils.isEmpty(boxnumber) ? boxnumber : "0";
                // Compares strings rather than numbers: "0" and empty both count as zero, but "00"
                // counts as non-zero. The raw, possibly empty, text is what gets stored.
                if (!casecheck.equals("0")||!boxcheck.equals("0")){
                    HashMap data = new HashMap();
                    data.put("goods_id", goods_id);
                    data.put("xiang_num", boxnumber);
                    data.put("he_num", boxnumbercase);
                    // A row with a null goods_id is dropped even when its counts are set.
                    if (goods_id!=null){
                        list.add(data);
                    }
                }

            }
            if (list.size()>0){
                Gson gson = new Gson();
                String  ordergoods= gson.toJson(list);
                getUserInfo(ordergoods);
            }else {
                DialogUtils.dismiss();
                ToastUtils.show(context,context.getString(R.string.enter_details_goods));
                list.clear();
            }
        }
    }

    /**
     * Builds an OkHttpUtils around the client from NetEngine, then posts the goods JSON with
     * get_goods "1" to the order path under AppConfig.baseUrl.
     */
    public void getUserInfo(final String  goodsJson){
        OkHttpClient factory_result = NetEngine.getClient();
        new OkHttpUtils(factory_result);
        OkHttpUtils.post().url(AppConfig.baseUrl+"User/EleOrderNew/order")
                .addParams("goods",goodsJson)
                .addParams("get_goods", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress dialog shown by the submit button is closed on every error
                        // path.
                        if (ShoppingCartDialog.this.context != null){
                            DialogUtils.dismiss();
                        }
                        // The network check comes first, so offline failures show net_error even
                        // if the exception is a socket timeout.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            ToastUtils.show(context, context.getString(R.string.net_error));
                        }
                        else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                            ToastUtils.show(context, context.getString(R.string.time_out));
                        } else {
                            ToastUtils.show(context, context.getString(R.string.load_error));
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (ShoppingCartDialog.this.context != null){
                                // Dismissing before parsing closes the progress dialog even when
                                // the JSON is malformed.
                                DialogUtils.dismiss();
                            }
                            JSONObject object= new JSONObject(response);
                            String status = object.getString("status");
                            String info = object.getString("info");
                            // Any status other than "1" shows the server's info text and stops;
                            // the sheet stays open.
                            if (!status.equals("1")){
                                if(ShoppingCartDialog.this.context!=null){
                                    ToastUtils.show(ShoppingCartDialog.this.context,info);
                                }
                                return;
                            }
                            // A missing key or a non-integer total throws JSONException, which is
                            // only printed, so the user gets no toast.
                            int total = object.getInt("total");
                            String datas = object.getString("datas");
                            Gson gson1 = new Gson();
                            java.lang.reflect.Type type = new TypeToken<List<EleOrderCreate>>(){}.getType();
                            // datas is itself a JSON array string, parsed into EleOrderCreate
                            // items. The next screen receives these items, the submitted goods
                            // JSON and total.
                            ArrayList<EleOrderCreate> data = gson1.fromJson(datas,type);
                            if(ShoppingCartDialog.this.context!=null){
                                ActivityNavigator.startActivityWithBundle(ShoppingCartDialog.this.context,
                                        FactoryTwoActivity.class,new BundleBuilder()
                                                .put("goods",data)
                                                .put("ordergoods",goodsJson)
                                                .put("total",total)
                                                .getBundle());
                                dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * These three accumulators are reset at the start of every setAgainTotal call.
     */
    private int cartnumber;

    private double  totalamountgift=0.00;
    private double cardcoin=0.00;
    /**
     * Each row's tvcase count adds units directly, and its tvbox count is multiplied by xiang_num
     * units per box. Units times goods_price go to totalamountgift when cat_id is "1" and to
     * cardcoin otherwise. Counts and xiang_num must be integer text and goods_price decimal text,
     * or parseInt or parseDouble throws. For example, tvcase "2", tvbox "1", xiang_num "6", price
     * "1.5" and cat_id "1" give 2 + 6 = 8 units and 2×1.5 + 6×1.5 = 12.0.
     */
    public void setAgainTotal() {
        cartnumber = 0;
        cardcoin=0.00;
        totalamountgift=0.00;
        if (null!=cloudGoodsAdd){
            int childcount = cloudGoodsAdd.getChildCount();
            for (int a=0;a<childcount;a++){
                ChoseAddGoodView  child = (ChoseAddGoodView) cloudGoodsAdd.getChildAt(a);
                String goods_id = child.getGoods_id();
                String cat_id  = child.getCat_id();
                String xiang_num  = child.getXiang_num();
                String goods_price  = child.getGoods_price();
                String boxnumber = child.getTvbox().getText().toString();
                String boxnumbercase = child.getTvcase().getText().toString();
                // An empty or "0" count is skipped, so it adds nothing and is never parsed.
                if (!TextUtils.isEmpty(boxnumbercase)&&!boxnumbercase.equals("0")){
                    cartnumber+=Integer.parseInt(boxnumbercase);
                    if (cat_id.equals("1")){
                        totalamountgift+=Integer.parseInt(boxnumbercase)*Double.parseDouble(goods_price);
                    }else {
                        cardcoin+=Integer.parseInt(boxnumbercase)*Double.parseDouble(goods_price);
                    }
                }
                if (!TextUtils.isEmpty(boxnumber)&&!boxnumber.equals("0")){
                    cartnumber+=Integer.parseInt(boxnumber)*Integer.parseInt(xiang_num);
                    if (cat_id.equals("1")){
                        totalamountgift+=Integer.parseInt(boxnumber)*Integer.parseInt(xiang_num)*Double.parseDouble(goods_price);
                    }else {
                        cardcoin+=Integer.parseInt(boxnumber)*Integer.parseInt(xiang_num)*Double.parseDouble(goods_price);
                    }
                }
            }
            // The badge hides at zero instead of showing "0".
            if (cartnumber>0){
                flTextviewAdd.setVisibility(View.VISIBLE);
                flTextviewAdd.setText(""+cartnumber);
            }else {
                flTextviewAdd.setVisibility(View.GONE);
            }

            String  coinreal = "0.00";
            // The coin row is visible in both branches. Its text has no currency sign, unlike the
            // money text.
            if (cardcoin>0){
                llCoinAdd.setVisibility(View.VISIBLE);
                DecimalFormat df =new DecimalFormat("#.00");
                coinreal = df.format(cardcoin);


            }else {
                llCoinAdd.setVisibility(View.VISIBLE);

            }
            setTokenFontColor(coinreal,tvCoinAdd);
            String totalMoneyText = "￥"+"0.00";
            if (totalamountgift>0){
                tvMoneyAdd.setVisibility(View.VISIBLE);
                DecimalFormat df =new DecimalFormat("#.00");
                totalMoneyText = "￥"+df.format(totalamountgift);
            }else {
                tvMoneyAdd.setVisibility(View.VISIBLE);
            }
            setTokenFontColor(totalMoneyText,tvMoneyAdd);
        }
    }
    /**
     * The text before the first "." gets 18dp and the rest gets 15dp, from the point onward. For
     * "￥12.00", "￥12" is drawn at 18dp and ".00" at 15dp. Text with no point is all 18dp, and
     * ".50" is all 15dp. Any exception falls back to plain unstyled text.
     */
    public void setTokenFontColor(String  canotes, TextView tv){
        try {
            // Measures the part before the first point and uses its length as the split position.
            int pointIndex = canotes.split("\\.")[0].length();
            SpannableString spannableString = new SpannableString(canotes);
            AbsoluteSizeSpan absoluteSizeSpan1= new AbsoluteSizeSpan(18,true);
            spannableString.setSpan(absoluteSizeSpan1,0,pointIndex,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan2= new AbsoluteSizeSpan(15,true);
            spannableString.setSpan(absoluteSizeSpan2,pointIndex, canotes.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableString);
        }catch (Exception e){
            tv.setText(canotes);
        }
    }

    /**
     * Null-safe, so showing after a null-context construction is a no-op.
     */
    public void show() {
        if (bottomSheetDialog != null){
            bottomSheetDialog.show();
        }
    }
}
