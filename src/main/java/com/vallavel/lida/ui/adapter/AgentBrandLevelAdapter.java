/*
 * Shows a list of brand dealer levels as rows with a level icon and name, and lets the user pick
 * one row at a time. The picked index is kept in selectedPosition. A row click stores it and calls
 * notifyDataSetChanged, which redraws the visible rows so the picked one gets the highlighted icon
 * and check mark and the others get the plain icon. Each drawn row also writes a marker into its
 * brand's chose field, so holders of the list can read the pick back from the brands themselves.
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
import com.vallavel.lida.ui.mvp.model.AgentBrand;

import java.util.List;

/**
 *
 * <br> ClassName:   AgentBrandLevelAdapter
 * <br> Description: 选择经销商等级
 */
public class AgentBrandLevelAdapter extends BaseAdapter {

    public Context context;
    List<AgentBrand> brands;
    /**
     * Index of the picked row, or -1 while nothing is picked; -1 matches no row, so every row
     * starts unpicked.
     */
    private int selectedPosition = -1;

    /**
     * Keeps a reference to the caller's list, so changes made to it show up on the next redraw.
     */
    public AgentBrandLevelAdapter(Context context, List<AgentBrand> levels) {
        this.context = context;
        this.brands = levels;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the brand; code that needs the brand must index into
        // the list.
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
        AgentBrandLevelViewHolder holder = new AgentBrandLevelViewHolder(view);
        final AgentBrand brand = brands.get(i);

        // For example, after the third row is tapped, selectedPosition is 2 and only the call with
        // i == 2 takes this branch; it overwrites the "1" written by the click with "-1".
        if (selectedPosition == i) {
            //中间变量
            brand.setChose("-1");
            holder.checkIcon.setVisibility(View.VISIBLE);
            // Levels "1" to "7" each map to their own highlighted icon. Any other value matches no
            // case and leaves the icon and name as the recycled view had them, and a null level
            // makes the string switch throw NullPointerException.
            switch (brand.getBrandlevel()) {
                case "1":
                    holder.levelIcon.setImageResource(R.drawable.leve1);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "2":
                    holder.levelIcon.setImageResource(R.drawable.leve2);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "3":
                    holder.levelIcon.setImageResource(R.drawable.leve3);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "4":
                    holder.levelIcon.setImageResource(R.drawable.leve4);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "5":
                    holder.levelIcon.setImageResource(R.drawable.leve5);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "6":
                    holder.levelIcon.setImageResource(R.drawable.leve6);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "7":
                    holder.levelIcon.setImageResource(R.drawable.leve7);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;

            }
        } else {
            //中间变量
            brand.setChose(null);
            // Clearing chose here is how a former pick loses its mark; rows not drawn in this pass
            // keep whatever value they had.
            holder.checkIcon.setVisibility(View.GONE);
            switch (brand.getBrandlevel()) {
                case "1":
                    holder.levelIcon.setImageResource(R.drawable.inleve1);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "2":
                    holder.levelIcon.setImageResource(R.drawable.inleve2);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "3":
                    holder.levelIcon.setImageResource(R.drawable.inleve3);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "4":
                    holder.levelIcon.setImageResource(R.drawable.inleve4);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "5":
                    holder.levelIcon.setImageResource(R.drawable.inleve5);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "6":
                    holder.levelIcon.setImageResource(R.drawable.inleve6);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;
                case "7":
                    holder.levelIcon.setImageResource(R.drawable.inleve7);
                    holder.levelName.setText(brand.getBrandlevelname());
                    break;

            }
        }
        // The listener is replaced on every redraw, so it always captures the row's current index
        // and brand.
        holder.container.setOnClickListener(v -> {
            brand.setChose("1");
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
    public class AgentBrandLevelViewHolder {
        private ImageView levelIcon;
        private TextView levelName;
        private ImageView checkIcon;
        private FrameLayout container;

        public AgentBrandLevelViewHolder(View convertView) {
            this.levelIcon = (ImageView) convertView.findViewById(R.id.iv_level);
            this.levelName = (TextView) convertView.findViewById(R.id.tv1_level);
            this.checkIcon = (ImageView) convertView.findViewById(R.id.iv_chose);
            this.container = (FrameLayout) convertView.findViewById(R.id.fragment);
        }
    }
}
