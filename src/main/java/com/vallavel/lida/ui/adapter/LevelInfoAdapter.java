/*
 * Shows a list of dealer levels as rows with a level icon and name, and lets the user pick one row
 * at a time. The picked index is kept in selectedPosition. A row click stores it and calls
 * notifyDataSetChanged, which redraws the visible rows so the picked one gets the highlighted icon
 * and check mark and the others the plain icon. Each drawn row also writes a marker into its
 * item's chose field, so holders of the list can read the pick back from the items themselves.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.LevelInfo;

import java.util.List;

/**
 * <br> ClassName:   LevelInfoAdapter
 * <br> Description: 选择经销商等级
 */
public class LevelInfoAdapter extends BaseAdapter {

    public Context context;
    List<LevelInfo.ItemsBean> levels;
    /**
     * Index of the picked row, or -1 while nothing is picked; -1 matches no row, so every row
     * starts unpicked.
     */
    private int selectedPosition = -1;

    /**
     * Keeps a reference to the caller's list, so changes made to it show up on the next redraw.
     */
    public LevelInfoAdapter(Context context, List<LevelInfo.ItemsBean> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels == null ? 0 : levels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the item; code that needs the item must index into the
        // list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.selectionlevel, null);
        }
        // A new holder is built on every call, so the four view lookups run for every row drawn,
        // recycled or not.
        LevelInfoViewHolder holder = new LevelInfoViewHolder(view);
        final LevelInfo.ItemsBean itemsBean = levels.get(i);

        // For example, after the second row is tapped, selectedPosition is 1 and only the call
        // with i == 1 takes this branch; it overwrites the "1" written by the click with "-1".
        if (selectedPosition == i) {
            //中间变量
            itemsBean.chose = "-1";
            holder.checkIcon.setVisibility(View.VISIBLE);
            // Levels 1 to 7 each map to their own highlighted icon. Any other number matches no
            // case and leaves the icon and name as the recycled view had them.
            switch (itemsBean.BrandLevel) {
                case 1:
                    holder.levelIcon.setImageResource(R.drawable.leve1);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 2:
                    holder.levelIcon.setImageResource(R.drawable.leve2);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 3:
                    holder.levelIcon.setImageResource(R.drawable.leve3);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 4:
                    holder.levelIcon.setImageResource(R.drawable.leve4);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 5:
                    holder.levelIcon.setImageResource(R.drawable.leve5);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 6:
                    holder.levelIcon.setImageResource(R.drawable.leve6);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 7:
                    holder.levelIcon.setImageResource(R.drawable.leve7);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;

            }
        } else {
            //中间变量
            itemsBean.chose = null;
            // Clearing chose here is how a former pick loses its mark; items not drawn in this
            // pass keep whatever value they had.
            holder.checkIcon.setVisibility(View.GONE);
            switch (itemsBean.BrandLevel) {
                case 1:
                    holder.levelIcon.setImageResource(R.drawable.inleve1);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 2:
                    holder.levelIcon.setImageResource(R.drawable.inleve2);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 3:
                    holder.levelIcon.setImageResource(R.drawable.inleve3);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 4:
                    holder.levelIcon.setImageResource(R.drawable.inleve4);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 5:
                    holder.levelIcon.setImageResource(R.drawable.inleve5);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 6:
                    holder.levelIcon.setImageResource(R.drawable.inleve6);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;
                case 7:
                    holder.levelIcon.setImageResource(R.drawable.inleve7);
                    holder.levelName.setText(itemsBean.BrandLevelName);
                    break;

            }
        }
        // The listener is replaced on every redraw, so it always captures the row's current index
        // and item.
        holder.container.setOnClickListener(v -> {
            itemsBean.chose = "1";
            selectedPosition = i;
            // Triggers getView for the visible rows, which moves the highlight and rewrites the
            // chose marks.
            notifyDataSetChanged();
        });
        return view;
    }

    /**
     * Looks up the four child views of one row; findViewById returns null for any id missing from
     * the inflated layout.
     */
    public class LevelInfoViewHolder {
        private ImageView levelIcon;
        private TextView levelName;
        private ImageView checkIcon;
        private FrameLayout container;

        public LevelInfoViewHolder(View convertView) {
            this.levelIcon = (ImageView) convertView.findViewById(R.id.iv_level);
            this.levelName = (TextView) convertView.findViewById(R.id.tv1_level);
            this.checkIcon = (ImageView) convertView.findViewById(R.id.iv_chose);
            this.container = (FrameLayout) convertView.findViewById(R.id.fragment);
        }
    }
}
