/*
 * Shows a list of Choiceness.TalkBean titles in RectTextViews, each inflated from
 * widget_discuss_item. Binding picks a background drawable by position for the first five items
 * and passes every item click, with its position and model, to the registered OnItemClickListener.
 * setData replaces the adapter's own list and redraws everything.
 */
package com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Choiceness;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.widget.shapview.RectTextView;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.VH> {
    private Context context;
    private RecyclerView.LayoutParams layoutParams;
    /**
     * Owned by the adapter; setData copies the caller's items into it.
     */
    private ArrayList<Choiceness.TalkBean> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        this.layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        final Choiceness.TalkBean model = data.get(position);
        // The title is set on each bind, so a recycled view never keeps an older item's text.
        holder.tvOne.setText(model.title);

        //设置背景
        if (position == 0) {
            // Positions 0, 1 and 4 share img_bg_health_one, while 2 and 3 each have their own
            // drawable. Positions 5 and up get no call here, so they keep whatever background and
            // text size the view already had.
            holder.tvOne.setBackgroundResource(R.drawable.img_bg_health_one);
        } else if (position == 1) {
            holder.tvOne.setBackgroundResource(R.drawable.img_bg_health_one);
        } else if (position == 2) {
            holder.tvOne.setBackgroundResource(R.drawable.img_bg_health_two);
        } else if (position == 3) {
            holder.tvOne.setBackgroundResource(R.drawable.img_bg_health_three);
        } else if (position == 4) {
            // The size comes from ScreenUtils2.dp2px, and the change stays on this view if it is
            // later recycled for another position.
            holder.tvOne.setTextSize(ScreenUtils2.dp2px(context,12));
            holder.tvOne.setBackgroundResource(R.drawable.img_bg_health_one);
        }
        if(position==data.size()){
            holder.tvOne.setVisibility(View.INVISIBLE);
        }
        //设置点击事件
        holder.itemView.setOnClickListener(v -> {
                    // Unlike DemoAdapter, clicks are forwarded for every item. They are ignored
                    // only while no listener is set.
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(position, model, v);
                    }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout's root layout parameters are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.widget_discuss_item, null);
        return new VH(view);
    }

    /**
     * Passing null makes addAll throw a NullPointerException after the old items are cleared.
     */
    public void setData(ArrayList<Choiceness.TalkBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {
        public RectTextView tvOne;

        public VH(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so binding does not search the view tree again.
            tvOne = (RectTextView) itemView.findViewById(R.id.tv_one);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
