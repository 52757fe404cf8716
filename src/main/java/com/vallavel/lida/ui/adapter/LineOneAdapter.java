/*
 * Lists AnSwipeMeEntity records, one row each. A row shows an order icon, the record's code in a
 * TextPopupBoxView, the work date, the to and from names, the first sales line's name and code,
 * and a summary of quantities. Clicking a row reports its position and entity to
 * mOnItemClickListener when one is set. onCreateViewHolder and onBindViewHolder forward to
 * inflateHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.widget.TextPopupBoxView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class LineOneAdapter extends BaseAdapter {

    public LineOneAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the root layout params from
        // item_line_one are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_line_one, parent, false);

        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        VHolder vHolder = (VHolder) holder;

        AnSwipeMeEntity entity = (AnSwipeMeEntity) data.get(position);
        // Uses the ordernumber icon, while LineTwoAdapter uses numberorder with the same row
        // layout.
        vHolder.imageorder.setImageResource(R.drawable.ordernumber);
        // Color and size of text1's inner text view are set on every bind, before its content is
        // handed over through setPopuWindow.
        vHolder.text1.getTvContent().setTextColor(Color.parseColor("#68889A"));
        vHolder.text1.getTvContent().setTextSize(13);
        vHolder.text1.setPopuWindow(entity.code);
        vHolder.text2.setText(entity.workdate);
        vHolder.text3.setText(entity.toname);
        vHolder.text4.setText(entity.fromname);
        // Only the first SalesDetailModels entry is shown, so the list must be non-null and
        // non-empty. A name of "Tea" with code "T01" shows "Tea(T01)".
        vHolder.text5.setText(entity.SalesDetailModels.get(0).name+"("+entity.SalesDetailModels.get(0).code+")");
        // Builds the total label plus qty, then the big, centre and small labels each followed by
        // its count, separated by spaces. With qty 10 and counts 1, 2 and 3 this reads
        // "<the_total>10 <big>1 <centre>2 <small>3".
        vHolder.text6.setText(getContext().getString(R.string.the_total)+entity.qty+" "+getContext().getString(R.string.big)+ entity.lbarcodeqty+" "+getContext().getString(R.string.centre)+ entity.mbarcodeqty+" "+getContext().getString(R.string.small)+entity.sbarcodeqty);
        //点击
        holder.itemView.setOnClickListener(view
                -> {
            // Row clicks are dropped while no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, entity, view);
            }

        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come from inflateHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateHolder(parent, viewType);
    }

    /**
     * Its fields are filled by ButterKnife.bind from the annotated ids.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_order)
        ImageView imageorder;
        @BindView(R.id.text1)
        TextPopupBoxView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.text5)
        TextView text5;
        @BindView(R.id.text6)
        TextView text6;

        VHolder(View view) {
            super(view);
            // A binding failure is only printed, and the fields stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
