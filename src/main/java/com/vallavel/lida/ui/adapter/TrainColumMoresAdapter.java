/*
 * Adapter for a RecyclerView of TrainColumnMores items, each row showing a cover image, title,
 * subtitle, time, reader count and a read label. onCreateViewHolder and onBindViewHolder delegate
 * to createMoresHolder and bindMoresHolder. Bind reads the mode field, set through setMode, to
 * decide whether the read label shows, so a mode change applies only to rows bound afterwards.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.TrainColumnMores;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class TrainColumMoresAdapter extends BaseAdapter {

    /**
     * Defaults to 0. When this is 1, bind hides the read label in every row. When it is 0, bind
     * hides it only for items whose is_read is "0".
     */
    int mode=0;

    public TrainColumMoresAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createMoresHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.widget_item_column_,null);
        return new VHolder(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void bindMoresHolder(IRecyclerViewHolder holder, int position) {
        if(holder!=null){
            VHolder vHolder=(VHolder)holder;
            TrainColumnMores mores=(TrainColumnMores)data.get(position);
            String path=mores.image;
            // Only the first row shows imgOne. The GONE branch is needed because a recycled holder
            // may come from row 0.
            if(position==0){
                vHolder.imgOne.setVisibility(View.VISIBLE);
            }else {
                vHolder.imgOne.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(mores.image)){
                // strip the query part of the image url
                if(mores.image.contains("?")){
                    // indexOf finds the first '?', so "a.jpg?w=100&h=50" becomes "a.jpg". Without
                    // a '?', path keeps the full image value.
                    int index=mores.image.indexOf("?");
                    path= mores.image.substring(0,index);
                }
                ImageLoader.loadImage(getContext(),path,vHolder.image,false);
            }else {
                // A null or empty image falls back to bg_need_error, replacing any image left from
                // a recycled row.
                vHolder.image.setImageResource(R.drawable.bg_need_error);
            }

            // && binds tighter than ||, so this reads as (is_read is "0" and mode 0) or mode 1.
            // For example, mode 0 with is_read "0" hides the label, mode 0 with "1" shows it, mode
            // 1 always hides it, and any other mode shows it.
            if(("0").equals(mores.is_read)&&mode==0||mode==1){
                vHolder.textviewIsread.setVisibility(View.GONE);
            }else {
                vHolder.textviewIsread.setVisibility(View.VISIBLE);
            }

            vHolder.tvTitle.setText(mores.title);
            vHolder.tvContent.setText(mores.subtitle);
            vHolder.tvTime.setText(mores.addtime);
            // Concatenating with an empty string turns reader into text whatever its type, so an
            // int value is never taken as a resource ID by setText.
            vHolder.tvPeople.setText(""+mores.reader);
            vHolder.itemView.setOnClickListener((v)->{
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,mores,v);
                }
            });
        }
    }


    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.img_one)
        ImageView imgOne;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.textview_isread)
        TextView textviewIsread;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.linear)
        LinearLayout linear;

        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this,view);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMoresHolder((IRecyclerViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMoresHolder(parent,viewType);
    }

}
