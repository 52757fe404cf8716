/*
 * Lists stock orders, each row showing the order number, a name line, goods, time, count and a
 * price drawn in two text sizes. setType switches the name line between status mode ("1",
 * status_msg in a highlight color) and the default ("0", name with agent code). setChose lets a
 * row be cancelled or deleted. After the user confirms, it sends a GET to the server; on status
 * "1" it removes the row at the given position and refreshes the list, and a cancel also posts an
 * event on RxBus. Row taps go to the listener held by BaseAdapter.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockRecordFFPresenter;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterSaleDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class StockRecordFAdapter extends BaseAdapter {

    /**
     * Kept alongside the base class's context; the network callbacks check it for null before
     * showing toasts.
     */
    Context context;
    /**
     * Display mode for the name line, "0" by default. Every bind compares it against "1", and rows
     * already on screen change only when they are bound again.
     */
    String type = "0";
    ApplyAfterSaleDialog dialog;
    StockRecordFFPresenter presenter;

    /**
     * Both this field and presenter are set only by the three-argument constructor; the
     * one-argument form leaves them null.
     */
    ImageUploadPresenter iUploadInteract;

    public StockRecordFAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public StockRecordFAdapter(Context context, ImageUploadPresenter imageUploadPresenter, StockRecordFFPresenter presenter) {
        super(context);
        this.context = context;
        iUploadInteract = imageUploadPresenter;
        this.presenter = presenter;
    }

    public ApplyAfterSaleDialog getDialog() {
        return dialog;
    }


    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // Items in data are cast to EleOrderEntity.
            EleOrderEntity model = (EleOrderEntity) data.get(position);
            vHolder.tvBinahao.setText("订单编号 " + model.order_sn);
            // The top strip shows only when the entity's type string equals "2". TextUtils.equals
            // also accepts a null type, which hides the strip.
            vHolder.llListTop.setVisibility(TextUtils.equals("2", model.type) ? View.VISIBLE : View.GONE);

            // This is the adapter-wide mode from setType, not the entity's type checked just
            // above.
            if (type.equals("1")) {
                vHolder.tvName.setTextColor(Color.parseColor("#FE6977"));
                vHolder.tvName.setText(model.status_msg);
            } else {
                vHolder.tvName.setTextColor(Color.parseColor("#262e39"));
                vHolder.tvName.setText(model.name + "(" + model.agent_code + ")");
            }
            //商品详情
            vHolder.orderOne.setMillDatato(model.goods_list);
            //时间
            vHolder.tvTime.setText(model.add_tm);
            //总商品
            vHolder.tvNumber.setText(model.goods_num);
            //总价
            setTokenFontColor((SpUtils.getInt("Depot") == 2) ? "￥" + model.zong_fee : "￥" + model.zong_fee, vHolder.tvSummary);
            // A new listener on each bind captures this item's position and model, so recycled
            // holders report the right row.
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, model, v);
                    }
                }
            });
        }
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root element's XML layout parameters are dropped.
        View rootView = LayoutInflater.from(context).inflate(R.layout.stock_cloud_record, null);
        VHolder vHolder = new VHolder(rootView);
        return vHolder;
    }


    /**
     * Here type is the action, "1" to cancel and "3" to delete, and it shadows the display-mode
     * field; the callbacks below read this parameter. position must still point at the same row
     * when the response arrives, because the row is removed by index.
     */
    public void setChose(String type, String msg, final WayBillTwo single, final int position) {
        String url = AppConfig.baseUrl;

        if (type.equals("1")) {// 取消申请,
            url += "User/Depot/order_cncel?order_id=" + single.order_id;
        }
        if (type.equals("2")) {
        }
        if (type.equals("3")) {
            url += "User/Depot/order_del?order_id=" + single.order_id;
        }
        // A final copy is needed because the anonymous callback cannot capture url, which is
        // reassigned above.
        final String finalUrl = url;
        // Nothing is sent until the user confirms; choosing cancel does nothing.
        DialogUtils.showConfirm(getContext(), msg, new DialogUtils.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        OkHttpUtils
                                .get()
                                .url(finalUrl)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        if (context != null) {
                                            ToastUtils.show(context, R.string.operation_failure);
                                        }
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // Only status "1" changes the list. If the response lacks
                                        // "status" or "info", a JSONException is thrown and a
                                        // failure toast is shown.
                                        if (context != null) {
                                            try {
                                                JSONObject json = new JSONObject(response);
                                                String status = json.getString("status");
                                                String info = json.getString("info");
                                                if (status.equals("1")) {
                                                    ToastUtils.show(context, R.string.successful_operation);
                                                    if (type.equals("1")) {
                                                        // Removes the row locally, refreshes the list, then
                                                        // posts event 70 with "2" on RxBus for any
                                                        // subscribers.
                                                        remove(position);
                                                        notiDataSetChanged();
                                                        RxBus.getInstance().post(new EventMessage(70, "2"));
                                                    }
                                                    if (type.equals("2")) {
                                                    }
                                                    if (type.equals("3")) {
                                                        remove(position);
                                                        notiDataSetChanged();
                                                    }
                                                } else {
                                                    ToastUtils.show(context, R.string.operation_failure);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                ToastUtils.show(context, R.string.operation_failure);
                                            }
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel() {

                    }
                }

        );
    }

    //设置TextView显示不同的文字大小
    public void setTokenFontColor(String str, TextView v) {
        try {
            // Text before the first dot gets 18 dp and the rest gets 14 dp. For "￥12.50", the part
            // before the dot is "￥12" with length 3, so characters 0 to 3 are 18 dp and ".50" (3
            // to 6) is 14 dp. With no dot, the whole string is 18 dp.
            int yizhu = str.split("\\.")[0].length();
            Spannable spannable = new SpannableString(str);
            AbsoluteSizeSpan jiahuo = new AbsoluteSizeSpan(18, true);
            spannable.setSpan(jiahuo, 0, yizhu, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            AbsoluteSizeSpan bena = new AbsoluteSizeSpan(14, true);
            spannable.setSpan(bena, yizhu, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            v.setText(spannable);
        } catch (Exception E) {
            v.setText(str);
        }
    }

    /**
     * Only stores the mode; it does not redraw rows that are already bound.
     */
    public void setType(String type) {
        this.type = type;
    }


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_binahao)
        TextView tvBinahao;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.order_one)
        OrderGoodsView orderOne;
        @BindView(R.id.lay_goods)
        LinearLayout layGoods;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.ll_list_top)
        LinearLayout llListTop;

        /**
         * Binding errors are printed and ignored, so a missing view leaves its field null.
         */
        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
