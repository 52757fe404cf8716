/*
 * Shows agent menu entries as icon-and-title cells in a RecyclerView. RecyclerView's create and
 * bind calls go to createHolder and bindHolder. bindHolder reads the AgentMenuBean at the position
 * from the inherited data list, shortens long titles and loads the icon through ImageLoader. It
 * then picks how a tap behaves: an entry that carries a message is shown in grey and opens a
 * prompt dialog with that message, and any other entry passes the tap to the inherited item
 * listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AgentMenuBean;
import com.vallavel.lida.ui.widget.dialog.GlobalromptPDialog;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class AgentMenuAdapter extends BaseAdapter {
    public AgentMenuAdapter(Context context) {
        super(context);
    }


    @NonNull
    public IRecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the layout_ attributes on its root element
        // are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_essential_services, null);
        return new VHolder(itemView);
    }

    public void bindHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        VHolder vHolder = ((VHolder) holder);
        final AgentMenuBean httpBean = (AgentMenuBean) data.get(position);
        // The title's original colours are saved the first time a holder is bound, before any grey
        // is applied, so a recycled holder can get them back for an entry without a message.
        if (vHolder.defaultTitleColors == null) {
            vHolder.defaultTitleColors = vHolder.tvEssentialServices.getTextColors();
        }
        // A title longer than four characters keeps its first three characters plus "...". For
        // example, "Services" (8 characters) shows as "Ser...", and a four-character title is
        // shown whole. getTitle must not return null.
        if (httpBean.getTitle().length() > 4) {
            String substring = httpBean.getTitle().substring(0, 3) + "...";
            vHolder.tvEssentialServices.setText(substring);
        } else {
            vHolder.tvEssentialServices.setText(httpBean.getTitle());
        }


        ImageLoader.loadImage(context, httpBean.getImg(), vHolder.ivEssentialServices);

        // Both branches set the text colour and the click listener, so a recycled holder never
        // keeps the grey text or the dialog listener of an earlier entry.
        if (!TextUtils.isEmpty(httpBean.getMessage())) {
            vHolder.tvEssentialServices.setTextColor(Color.parseColor("#cccccc"));
            vHolder.itemView.setOnClickListener(v -> new GlobalromptPDialog(getContext(), httpBean.getMessage()).show());
        } else {
            vHolder.tvEssentialServices.setTextColor(vHolder.defaultTitleColors);
            vHolder.itemView.setOnClickListener(v -> {
                // If no item listener is set, a tap on an entry without a message does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, httpBean, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.iv_essential_services)
        ImageView ivEssentialServices;
        @BindView(R.id.tv_essential_services)
        TextView tvEssentialServices;
        ColorStateList defaultTitleColors;

        VHolder(View itemview) {
            super(itemview);
            // If binding throws, the exception is printed and the holder is still created, but its
            // view fields stay unset.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
