package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * Module row of the home header: an icon and a title per module, as HomeAdapter shows them. A tap
 * hands the module to the item click listener, which opens it.
 */
public class IndexModuleAdapter extends BaseAdapter {

    public IndexModuleAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homelistitem, parent, false);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        VHolder vHolder = (VHolder) holder;
        final AdListDataEntityNew.Ad85Bean.AdContentBeanXX bean = (AdListDataEntityNew.Ad85Bean.AdContentBeanXX) data.get(position);
        vHolder.title.setText(bean.title1);
        // desc is a hex colour without the '#'; the title keeps the layout's colour without it.
        vHolder.title.setTextColor(vHolder.titleColors);
        if (!TextUtils.isEmpty(bean.desc)) {
            try {
                vHolder.title.setTextColor(Color.parseColor("#" + bean.desc));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The query part of the image url is dropped, as in HomeAdapter.
        String url = bean.img;
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            url = url.split("\\?")[0];
        }
        ImageLoader.loadAdImage(context, url, vHolder.icon);
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, v);
            }
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        ImageView icon;
        TextView title;
        ColorStateList titleColors;

        VHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv);
            title = (TextView) view.findViewById(R.id.tv_title);
            titleColors = title.getTextColors();
        }
    }
}
