package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.HotActivity;
import com.vallavel.lida.ui.widget.HotColumnView;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * Shows HotActivity.hotData items, one HotColumnView per row, and passes row clicks to the
 * inherited listener.
 */
public class NewHotAdapter extends BaseAdapter {

    public NewHotAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_hot, null);
        return new VHolder(itemView);
    }

    public void bindHolder(final IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder h = (VHolder) holder;
            // The local name shadows the adapter's list, so the list is reached through this.data.
            HotActivity.hotData data = (HotActivity.hotData) this.data.get(position);

            // only rebind when the item tagged on the view differs from this item
            Object tag = h.hotcolumnview.getImgBg().getTag(R.id.glide_tag_hot);
            // setData runs only for another item, so an item with the same image as the row's
            // last one (or the same article loaded again) shows its own fields.
            if (tag == null || tag == "" || !tag.equals(data)) {
                h.hotcolumnview.setData(data);
                // Records the item just shown under its own tag key, leaving any other tag on the
                // image view untouched.
                h.hotcolumnview.getImgBg().setTag(R.id.glide_tag_hot, data);
            }
            final HotActivity.hotData finalData = data;
            // Replaced on every bind so a recycled row reports its current item and position.
            h.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, finalData, v);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.hotcolumnview)
        HotColumnView hotcolumnview;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is only logged and leaves hotcolumnview null for bindHolder.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
