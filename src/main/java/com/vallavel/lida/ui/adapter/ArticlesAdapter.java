/*
 * Adapter for a mixed list of Article entries that share one row layout holding several
 * alternative views. On each bind, mod_id "3" selects the relative container. That container shows
 * the subtitle, update time, share count, image grid and a share button that opens
 * OneKeyDialogLeaflet. Any other entry hides that container and shows one of two material views,
 * chosen by the type field. Rows bound in the first mode get no item-click forwarding, while the
 * others forward taps to the inherited listener.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Article;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.vallavel.lida.ui.widget.MaterialTypeOneView;
import com.vallavel.lida.ui.widget.MaterialTypeTwoView;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class ArticlesAdapter extends BaseAdapter {


    public ArticlesAdapter(Context context) {
        super(context);
    }

    /**
     * Reassigned on every createItemHolder call, so it references only the most recently inflated
     * row.
     */
    private View inflatedView;

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_article, null);
        VHolder lVHolder = new VHolder(inflatedView);

        return lVHolder;
    }

    public void bindItem(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        final Article item = (Article) data.get(position);


            // mod_id "3" items are shown as leaflets with their own share button
            if ( item.mod_id != null &&  item.mod_id.equals("3")) {

                vHolder.typeOne.setVisibility(View.GONE);
                vHolder.typeTwo.setVisibility(View.GONE);
                vHolder.relative.setVisibility(View.VISIBLE);

                vHolder.tvTitleto.setText(item.subtitle);
                vHolder.tvTimeto.setText(item.update_time);

                // Clearing the count when share_num is empty keeps a recycled row from showing an
                // earlier article's number.
                if (!TextUtils.isEmpty(item.share_num)){
                    vHolder.tvForwarding.setText(item.share_num);
                }else {
                    vHolder.tvForwarding.setText("");
                }

                // Leaflet entries need a non-null images list. With zero images the grid is
                // hidden; otherwise it receives the whole list.
                if (item.images.size() > 0){
                    vHolder.conditionImage.setVisibility(View.VISIBLE);
                    vHolder.conditionImage.setImages(item.images);
                } else {
                    vHolder.conditionImage.setVisibility(View.GONE);
                }

                vHolder.layShare.setOnClickListener(v -> {

                    if (getContext() != null ){

                        // The cast requires getContext to return an Activity. The dialog receives
                        // the subtitle, images, affix_type, article_id, this row's position and
                        // the share count, and the two null arguments are passed as they stand.
                        OneKeyDialogLeaflet oneKeyShareDialogCopy = new OneKeyDialogLeaflet( ((Activity) getContext()),
                                item.subtitle,
                                item.images,
                                null,
                                item.affix_type,
                                item.article_id,
                                position,
                                null,
                                item.share_num);

                        oneKeyShareDialogCopy.show();
                    }

                });

                // Removes any click listener a previous bind set on this recycled row, so tapping
                // a leaflet row reports nothing. The early return skips the type-based views and
                // the forwarding listener below.
                vHolder.itemView.setOnClickListener(null);
                return;
            }
            vHolder.relative.setVisibility(View.GONE);
            // Types "1" and "3" both use typeOne, and "2" uses typeTwo. Any other type leaves the
            // two material views as the previous bind left them. item.type must be non-null here.
            if (item.type.equals("1")) {
                vHolder.typeOne.setVisibility(View.VISIBLE);
                vHolder.typeTwo.setVisibility(View.GONE);
                vHolder.typeOne.setMaterialData(item);
            } else if (item.type.equals("2")) {

                vHolder.typeOne.setVisibility(View.GONE);
                vHolder.typeTwo.setVisibility(View.VISIBLE);

                vHolder.typeTwo.setMaterialData(item);

            } else if (item.type.equals("3")) {

                vHolder.typeOne.setVisibility(View.VISIBLE);
                vHolder.typeTwo.setVisibility(View.GONE);
                vHolder.typeOne.setMaterialData(item);
            }


            // A fresh listener on each bind carries this position and entry to the inherited
            // listener.
            vHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, view);
                }
            });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    static class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.type_one)
        MaterialTypeOneView typeOne;
        @BindView(R.id.type_two)
        MaterialTypeTwoView typeTwo;
        @BindView(R.id.tv_titleto)
        TextView tvTitleto;
        @BindView(R.id.condition_image)
        ConditionImageView conditionImage;
        @BindView(R.id.frame)
        FrameLayout frame;
        @BindView(R.id.lay_share)
        LinearLayout layShare;
        @BindView(R.id.linear_share)
        LinearLayout linearShare;
        @BindView(R.id.tv_forwarding)
        TextView tvForwarding;
        @BindView(R.id.tv_timeto)
        TextView tvTimeto;
        @BindView(R.id.linearupdate)
        LinearLayout linearupdate;
        @BindView(R.id.relative)
        RelativeLayout relative;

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
