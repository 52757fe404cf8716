/*
 * Renders cancellation applications in a recycler list, choosing one of two row blocks per item.
 * Rows whose model.type is 2 show the rl_one block with agree and refuse buttons, and the row
 * itself is not clickable. Each button opens a UnifiedDialog carrying a DialogModelEntity tag that
 * names the action and the application id. All other rows show the rl_two block and forward a tap
 * to the listener held by BaseAdapter. Views are bound through the generated
 * StockCancelAdapter$VHolder_ViewBinding.
 */
package com.vallavel.lida.ui.stockfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CancelApplication;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectButton;

public class StockCancelAdapter extends BaseAdapter {

    public StockCancelAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder != null) {

            VHolder viewHolder = (VHolder) holder;
            // Items in data are cast to CancelApplication; any other type throws
            // ClassCastException here.
            CancelApplication model = (CancelApplication) data.get(position);
            if (model.type == 2) {
                // Because holders are recycled, both blocks have their visibility set on every
                // bind, so a row never shows a block left over from an earlier item.
                viewHolder.rlOne.setVisibility(View.VISIBLE);
                viewHolder.rlTwo.setVisibility(View.GONE);
                viewHolder.tvName.setText(model.msg);
                viewHolder.tvTime.setText(model.addtime);
                // INVISIBLE rather than GONE, so the hint still takes up its space in the layout.
                viewHolder.tvMoneyHite.setVisibility(View.INVISIBLE);
                viewHolder.tvMoney.setText(model.amount_coin);
                viewHolder.tvWhy.setText(model.remark);
                // Clears any item click listener left by an earlier non-type-2 item bound to this
                // holder.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first tag argument is "1" for refuse and "2" for agree; the
                        // remaining values are the same for both buttons. The prompt joins the
                        // action string, the applicant's user_name and the cancellation string.
                        DialogModelEntity tag=new DialogModelEntity("1", model.id,1, 30);
                        UnifiedDialog dialog = new UnifiedDialog(getContext(),"0",  "2", "", getContext().getString(R.string.refused) + model.user_name + getContext().getString(R.string.application_for_cancellation),tag, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                        dialog.show();
                    }
                });
                viewHolder.rectAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogModelEntity tag=new DialogModelEntity("2", model.id,1, 30);
                        UnifiedDialog dialog = new UnifiedDialog(getContext(),"0",  "2", "", getContext().getString(R.string.agree) + model.user_name + getContext().getString(R.string.application_for_cancellation),tag, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), null);
                        dialog.show();
                    }
                });
            } else {
                viewHolder.rlTwo.setVisibility(View.VISIBLE);
                viewHolder.rlOne.setVisibility(View.GONE);
                viewHolder.tvTitleMe.setText(model.msg);
                viewHolder.tvTimeMe.setText(model.addtime);
                viewHolder.tvBoxMe.setText(model.amount_coin);
                // The listener is set on every bind, so the position and model it reports belong
                // to the current item. If no listener is registered, taps do nothing.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, model, v);
                    }
                });
            }
        }
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root element's XML layout parameters are not
        // applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_cancel_application, null);
        VHolder vHolder = new VHolder(rootView);
        return vHolder;
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.img_status_me)
        ImageView imgStatusMe;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_why)
        TextView tvWhy;
        @BindView(R.id.rect_agree)
        RectButton rectAgree;
        @BindView(R.id.tv_refuse)
        RectButton tvRefuse;
        @BindView(R.id.tv_money_hite)
        TextView tvMoneyHite;
        @BindView(R.id.rl_one)
        RelativeLayout rlOne;
        @BindView(R.id.rl_two)
        RelativeLayout rlTwo;
        @BindView(R.id.tv_title_me)
        TextView tvTitleMe;
        @BindView(R.id.tv_time_me)
        TextView tvTimeMe;
        @BindView(R.id.tv_box_me)
        TextView tvBoxMe;

        /**
         * A binding failure is printed and swallowed, leaving the affected fields null for the
         * bind step.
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
