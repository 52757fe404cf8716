/*
 * Adapter for a RecyclerView of TrainColumMore items. onCreateViewHolder inflates a row and wraps
 * it in VHolder. onBindViewHolder fills the title, subtitle, image, reader and like counts and the
 * like and collect icons, then attaches a click listener that reports the position and item.
 * VHolder keeps the layout's original like and collect drawables so that bind can restore them on
 * recycled rows.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumMore;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * Adapter that binds TrainColumMore items to item_train_colum_more rows. Every displayed value is
 * read from the first lesson of the item's lesson list.
 */
public class TrainColumMoreAdapter  extends BaseAdapter {

    public TrainColumMoreAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createMoreHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_train_colum_more,null);
        return new VHolder(view);
    }

    public void bindMoreHolder(IRecyclerViewHolder holder, int position) {
        if(holder!=null){
            VHolder vHolder=(VHolder)holder;
            // Precondition: the item's lesson list is non-empty, since get(0) throws
            // IndexOutOfBoundsException otherwise.
            TrainColumMore more=(TrainColumMore)  data.get(position);
            ImageLoader.loadImage(context,more.lesson.get(0).image,vHolder.image,true);
            vHolder.tvTitle.setText(more.lesson.get(0).title);
            vHolder.tvContent.setText(more.lesson.get(0).subtitle);
            vHolder.tvReadCount.setText(more.lesson.get(0).reader);
            vHolder.tvLikeCount.setText(more.lesson.get(0).likes);
            // Only is_like equal to 1 shows the clicked icon. 0 or any other value restores the
            // layout's default drawable, which is needed because a recycled holder may still show
            // the clicked icon from an earlier row.
            if(more.lesson.get(0).is_like==1){
                vHolder.imageLike.setImageResource(R.drawable.icon_new_articles_like_click);

            }else{
                vHolder.imageLike.setImageDrawable(vHolder.likeDefault);
            }
            // The same rule applies to collect: 1 selects icon_train_collect, and anything else
            // restores colectDefault.
            if(more.lesson.get(0).is_collect==1){
                vHolder.imageColect.setImageResource(R.drawable.icon_train_collect);
            }else{
                vHolder.imageColect.setImageDrawable(vHolder.colectDefault);
            }
            // The lambda captures the bind-time position and item. Rebinding replaces it, so a
            // recycled row never reports a former item.
            vHolder.itemView.setOnClickListener((v)->{
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,more,v);
                }
            });
        }
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.image_read)
        ImageView imageRead;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.image_like)
        ImageView imageLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.image_colect)
        ImageView imageColect;
        @BindView(R.id.tv_colect)
        TextView tvColect;
        /**
         * The drawables the layout set on imageLike and imageColect, captured once at construction
         * before any bind can change them.
         */
        Drawable likeDefault;
        Drawable colectDefault;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this,view);
                // These reads must follow ButterKnife.bind, which is what assigns imageLike and
                // imageColect. If binding throws, both defaults stay null and the exception is
                // only printed.
                likeDefault=imageLike.getDrawable();
                colectDefault=imageColect.getDrawable();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMoreHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMoreHolder(parent,viewType);
    }
}
