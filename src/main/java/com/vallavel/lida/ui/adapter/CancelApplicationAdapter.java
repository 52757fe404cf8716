/*
 * Shows a list of cancellation applications, one row per CancelApplication in the inherited data
 * list. onCreateViewHolder inflates a row and wraps it in VHolder, whose fields ButterKnife fills.
 * onBindViewHolder copies the item's texts into those fields and wires three click handlers. The
 * agree and refuse buttons each open a UnifiedDialog carrying a DialogModelEntity built from the
 * item's id. A tap elsewhere on the row goes to the shared item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class CancelApplicationAdapter extends BaseAdapter {


    public CancelApplicationAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the view comes back unattached, and the root layout parameters from the
        // XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_application, null);
        return new VHolder(view);

    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder vholder, final int position) {
        if (vholder == null)
            return;
        final VHolder holder= (VHolder) vholder;
        // Assumes each entry in data is a CancelApplication; any other type throws
        // ClassCastException.
        final CancelApplication item = (CancelApplication) data.get(position);
        holder.tvName.setText(item.msg);
        holder.tvTime.setText(item.add_tm);
        holder.tvMoney.setText(item.amount_coin);
        holder.tvWhy.setText(item.remark);
        holder.tvRefuse.setOnClickListener(view -> {
            // The refuse and agree handlers differ only in the first entity argument ("1" here,
            // "2" below) and the leading prompt string. The message is refused or agree, then
            // user_name, then the application_for_cancellation text.
            DialogModelEntity entity = new DialogModelEntity("1",item.id,1,30);
            new UnifiedDialog(getContext(),"0", "2","", getContext().getString(R.string.refused)+ item.user_name+getContext().getString(R.string.application_for_cancellation),entity,null,getContext().getString(R.string.cancel),getContext().getString(R.string.ensure),null).show();
        });
        holder.rectAgree.setOnClickListener(view -> {
            DialogModelEntity entity = new DialogModelEntity("2",item.id,1,30);
            new UnifiedDialog(getContext(),"0", "2","", getContext().getString(R.string.agree)+ item.user_name+getContext().getString(R.string.application_for_cancellation),entity,null,getContext().getString(R.string.cancel),getContext().getString(R.string.ensure),null).show();
        });
        holder.itemView.setOnClickListener(view -> {
            // The listener is read at click time, so a listener set after binding still receives
            // the click.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_status)
        ImageView imgStatus;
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

        VHolder(View view) {
            super(view);
            // If binding fails, the exception is only printed and the view fields stay null for
            // onBindViewHolder.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
