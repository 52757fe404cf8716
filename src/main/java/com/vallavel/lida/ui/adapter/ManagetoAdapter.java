/*
 * A ListView adapter for management sections. Each row shows a title, an icon and a grid of
 * entries, and a fresh GridViewAdapter builds that grid from the section's list. getCount and
 * getView both read the entities list. Rows are recycled through convertView with an ItemHolder
 * kept in the row's tag. A tap on a grid item runs a click animation on its icon. After that it
 * opens the item's android route, a WebviewActivity for its web_url, or both, depending on which
 * fields are present.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.view.SodukuGridView;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.ViewClickAnimator;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class ManagetoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ManageColumnEntity> entities;
    /**
     * Replaced on each getView call, so it only ever refers to the grid adapter of the row bound
     * most recently.
     */
    private GridViewAdapter gridAdapter;

    public ManagetoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list in place and refreshes. When no list exists it only notifies.
     */
    public void clearData() {
        if (entities != null)
            entities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view asks for no rows before data arrives.
        if (entities == null)
            return 0;
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Caches the three view lookups so a recycled row skips findViewById.
     */
    public class ItemHolder {
        private ImageView icon;
        private TextView title;
        private SodukuGridView gridView;

        public ItemHolder(View itemView) {
            icon = (ImageView) itemView.findViewById(R.id.img_ic);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            gridView = (SodukuGridView) itemView.findViewById(R.id.gridview);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating and tagging happen only for a new row. A recycled convertView already carries
        // its ItemHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.managelistitem, parent, false);
            convertView.setTag(new ItemHolder(convertView));
        }
        Log.e("---BBB----", "vvvvvvv ");
        ItemHolder holder = (ItemHolder) convertView.getTag();
        final ManageColumnEntity entity = entities.get(position);
        holder.title.setText(entity.title);
        // The icon's tag under the key R.id.img_ic records the URL last loaded into it. Example:
        // with tag "a.png" and entity.img "a.png" nothing reloads; with entity.img "b.png" it
        // loads and the tag becomes "b.png".
        String imgUrl = (String) holder.icon.getTag(R.id.img_ic);
        if (imgUrl != null && imgUrl != "") {
            if (!imgUrl.equals(entity.img)) {
                // An empty img shows the placeholder and clears the old URL from the tag.
                if (TextUtils.isEmpty(entity.img)) {
                    holder.icon.setImageResource(R.drawable.bg_need_priority);
                    holder.icon.setTag(R.id.img_ic, null);
                } else {
                    ImageLoader.loadImage(context, entity.img, holder.icon, false);//加载图片
                    holder.icon.setTag(R.id.img_ic, entity.img);
                }
            }
        } else//如果没有背景图
        {
            // With no recorded URL, an empty img shows the placeholder; otherwise the image loads
            // and its URL is recorded.
            if (TextUtils.isEmpty(entity.img))
                holder.icon.setImageResource(R.drawable.bg_need_priority);
            else {
                ImageLoader.loadImage(context, entity.img, holder.icon, false);//加载图片
                holder.icon.setTag(R.id.img_ic, entity.img);
            }
        }
        // A new grid adapter for every bind makes a recycled row show this section's entries, not
        // the previous ones.
        gridAdapter = new GridViewAdapter(context);
        // The raw cast requires entity.list to be an ArrayList at runtime.
        gridAdapter.setBeans((ArrayList) entity.list);
        holder.gridView.setAdapter(gridAdapter);
        // position1 indexes entity.list, the same list given to the grid adapter.
        holder.gridView.setOnItemClickListener((parent1, view, position1, id) -> {
            new ViewClickAnimator().animateClick(view.findViewById(R.id.img_ic), v -> {
                if (!TextUtils.isEmpty(entity.list.get(position1).android))
                    UrlRouter.startActivityByUrl(context, entity.list.get(position1).android);
                // This check is independent of the android one, so an item with both fields starts
                // both screens.
                if (!TextUtils.isEmpty(entity.list.get(position1).web_url))
                    ActivityNavigator.startActivityWithBundle(context, WebviewActivity.class,
                            new BundleBuilder().put("from", entity.list.get(position1).web_url)
                                    .put("title", "manage")
                                    .put("type", "manage").getBundle());
            });
        });
        return convertView;
    }
}
