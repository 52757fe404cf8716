/*
 * Shows a list of WayBillTwo orders, one row for each entry of the inherited data list.
 * onCreateViewHolder inflates item_plant_record_f and wraps it in a VHolder, whose constructor
 * binds the view fields. onBindViewHolder then fills those fields from the entry at the position
 * and passes row taps to the inherited item click listener. The fee line's format depends on the
 * "Depot" value, which is read from SpUtils on every bind.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.MineCloudTypeTwoPresenter;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterSaleDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PlantRecordFAdapter extends BaseAdapter {

    ImageUploadPresenter presenter;
    MineCloudTypeTwoPresenter callback;

    /**
     * Context given to either constructor; rows are inflated with it, while string resources come
     * from the inherited getContext().
     */
    Context appContext;

    public PlantRecordFAdapter(Context context) {
        super(context);
        this.appContext = context;
    }

    /**
     * 售后实例
     */
    ApplyAfterSaleDialog afterSaleDialog;
    /**
     * Also keeps the two presenter references passed in, in the presenter and callback fields.
     */
    public PlantRecordFAdapter(Context context, ImageUploadPresenter presenter, MineCloudTypeTwoPresenter callback) {
        super(context);
        this.appContext = context;
        this.presenter = presenter;
        this.callback = callback;
    }

    public ApplyAfterSaleDialog getCurrentHolder() {
        return afterSaleDialog;
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.item_plant_record_f, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null)
            return;
        final VHolder hd = (VHolder) holder;

        // Entries must be WayBillTwo; any other type fails this cast with a ClassCastException.
        WayBillTwo model = (WayBillTwo) data.get(position);
        hd.tvBinahao.setText("订单编号 " + model.order_sn);
        hd.tvName.setText(model.name);
        hd.orderOne.setEnGood(model.goods_list);
        hd.tvTime.setText(model.addtime);
        hd.tvNumber.setText(model.goods_num);
        // When the stored "Depot" int is 2, the fee is followed by "RM"; otherwise it is preceded
        // by "￥". For example, ship_fee "12" gives "<real_payment> 12RM" or "<real_payment> ￥12".
        if (SpUtils.getInt("Depot") == 2) {
            hd.tvSummary.setText(getContext().getString(R.string.real_payment) + " " + model.ship_fee + "RM");
        } else {
            hd.tvSummary.setText(getContext().getString(R.string.real_payment) + " ￥" + model.ship_fee);
        }

        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still receives clicks; it gets the position and model captured in this bind.
        hd.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, model, view);
        });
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

        VHolder(View view) {
            super(view);
            // If binding throws, the error is only printed and the view fields stay null, so a
            // later bind fails at the first setText.
            try {
                butterknife.ButterKnife.bind(VHolder.this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
