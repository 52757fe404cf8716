/*
 * Shows each Circle of the inherited data list as an icon with a name, and tints the icon's
 * background with the circle's own color. Taps go to the shared item-click listener with the bound
 * position and Circle, when a listener is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Circle;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class HorizontalCircleItemAdapter extends BaseAdapter{
    public HorizontalCircleItemAdapter(Context context ) {
        super(context);

    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_item_circle_horizontal, null);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder viewHolder, final int position) {

        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            final Circle circle = (Circle) data.get(position);

            ImageLoader.loadIcon(context, circle.circle_img, holder._Img);
            holder._TvTitle.setText(circle.circle_name);
            // The cast requires _Img's background to be a GradientDrawable; any other background
            // throws ClassCastException, and setColor changes that drawable in place.
            GradientDrawable gradientDrawable = (GradientDrawable) holder._Img.getBackground();
            // circle_bgcolor must be a full color string with '#', such as "#FF8800", since
            // parseColor throws IllegalArgumentException on other input.
            gradientDrawable.setColor(Color.parseColor(circle.circle_bgcolor));
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,circle,v);
                }
            });
        }

    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.tv_title)
        TextView _TvTitle;

        VHolder(View view) {
            super(view);
            // Unlike the other holders here, a binding failure is not caught and propagates out of
            // onCreateViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
