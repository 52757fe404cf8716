/*
 * Shows CourseZhuantiBean items as rows with an image, title, author line and the reader value. It
 * forwards taps on a row's container to the inherited item click listener. RecyclerView's create
 * and bind callbacks delegate to createItemHolder and bindItemHolder. These inflate
 * item_business_school_home and fill a VHolder from the bean at the given position in the
 * inherited data list.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.CourseZhuantiBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.RectImageView;

public class BusinessSchoolHomeAdapter extends BaseAdapter {


    public BusinessSchoolHomeAdapter(Context context) {
        super(context);
    }


    @NonNull
    public IRecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_* attributes of the row's root element are
        // not resolved against parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_school_home, null);
        return new VHolder(view);
    }

    public void bindItemHolder(@NonNull IRecyclerViewHolder holder2, final int position) {
        if (holder2 != null) {
            final VHolder holder = (VHolder) holder2;
            final CourseZhuantiBean item = (CourseZhuantiBean) data.get(position);

            ImageLoader.loadImage(context, item.image, holder.ivImg);


            holder.tvTitle.setText(item.title);

            // The author line is a fixed prefix followed by author_name; string concatenation
            // turns a null name into the text "null".
            holder.tvAuthorName.setText("作者：" + item.author_name);
            holder.tvHot.setText(item.reader);
            holder.tvLike.setText(item.reader);

            // Only taps on llAll reach mOnItemClickListener, with the bind-time position and item.
            // The listener must be set before any row is tapped, since it is dereferenced
            // directly.
            holder.llAll.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(position, item, v);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    /**
     * Unlike the holders of the billing adapters, this is an inner class, so each instance keeps a
     * reference to its adapter.
     */
    class VHolder extends AutoLayoutViewHolder {


        @BindView(R.id.iv_img)
        RectImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        VHolder(View convertView) {
            super(convertView);
            // A failed bind is only printed, which leaves the view fields null for bindItemHolder.
            try {
                ButterKnife.bind(this, convertView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
