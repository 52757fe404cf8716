/*
 * Shows a list of YsnowsScrollModel items as square white-text circles whose side is
 * YsnowsScrollListener.viewWidth, and styles each circle by the model's type. setData replaces the
 * adapter's own list and redraws everything. Binding also sets the margins, so only the first and
 * last items get a half-width outer margin. A click is passed to the registered
 * OnItemClickListener only for TYPE_LOCKED items.
 */
package com.vallavel.lida.ui.widget.infiniteRecyclerViewScrollListener;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.IndexFavorableClick;
import com.tellelia.ui.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.VH> {
    /**
     * Owned by the adapter; setData copies into it rather than keeping the caller's list.
     */
    private ArrayList<YsnowsScrollModel> data = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private RecyclerView.LayoutParams layoutParams;
    private AlertDialog.Builder builder;
    private IndexFavorableClick indexClick;
    private Context context;
    private IndexFavorableClick mOpenLocked;

    public DemoAdapter(Context context) {
        this.context = context;
        builder=new AlertDialog.Builder(context);
    }


    //获取回调接口
    private IndexFavorableClick getCallBack() {
        if (indexClick != null) {
            return indexClick;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The cast holds because every holder's view gets RecyclerView.LayoutParams in the VH
        // constructor.
        this.layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        final YsnowsScrollModel model = data.get(position);
        //首尾的Item 边距处理
        if (position == 0) {
            // For example, a viewWidth of 100.5 gives (int) 50.25 = 50 px. With a single item,
            // only this branch runs, so that item gets a start margin and no end margin.
            layoutParams.setMarginStart((int) (YsnowsScrollListener.viewWidth / 2.0f));
            layoutParams.setMarginEnd(0);
        } else if (position == data.size() - 1) {
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd((int) (YsnowsScrollListener.viewWidth / 2.0f));
        } else {
            // Middle items reset both margins, because a recycled view may still carry the first
            // or last item's margins.
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
        }
        // The params are set again so the changed margins are applied to the recycled view.
        holder.itemView.setLayoutParams(layoutParams);

        final TextView v = (TextView) holder.itemView;

        // Only the first element of getContent() is shown, so an empty array throws
        // ArrayIndexOutOfBoundsException here.
        v.setText(model.getContent()[0]);

        // Storing the model as the tag lets code that holds only the view get back its model.
        holder.itemView.setTag(model);

        /*
         * 在这里区分不同的Item
         */
        if (model.getType() == YsnowsScrollModel.TYPE_FUTURE) {
            v.setBackgroundResource(R.drawable.cirlce);
        } else if (model.getType() == YsnowsScrollModel.TYPE_PLACEHOLDER) {
            // A placeholder clears the text set just above and shows only a grey circle.
            v.setText("");
            v.setBackgroundResource(R.drawable.cirlce_gray);
        } else if (model.getType() == YsnowsScrollModel.TYPE_CURRENT) {
            v.setBackgroundResource(R.drawable.cirlce_deep);
        } else if (model.getType() == YsnowsScrollModel.TYPE_PASTED) {
            v.setBackgroundResource(R.drawable.cirlce_gray_deep);
        } else if (model.getType() == YsnowsScrollModel.TYPE_LOCKED) {
            // Resource id 0 removes the background, so a locked item shows only its text.
            v.setBackgroundResource(0);
        }
        //设置点击事件
        holder.itemView.setOnClickListener(v12 -> {
            if (model.getType() == YsnowsScrollModel.TYPE_LOCKED) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position, model, v12);
                }
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is not read; the item is a plain TextView built in
        // code.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        return new VH(view);
    }

    /**
     * Passing null makes addAll throw a NullPointerException after the old data is cleared.
     */
    public void setData(List<YsnowsScrollModel> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
            // Each item is a square of viewWidth by viewWidth, with the float truncated to whole
            // pixels.
            itemView.setLayoutParams(new RecyclerView.LayoutParams((int) YsnowsScrollListener.viewWidth, (int) YsnowsScrollListener.viewWidth));
        }
    }

    /**
     * While the listener is null, clicks on locked items do nothing.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
