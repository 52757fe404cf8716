/*
 * Feeds a list-style grid from a private copy of ListBean entries, showing a title and an icon in
 * each cell. Cells are reused through convertView, with a GridItemHolder kept in the view's tag.
 * The icon also keeps the url it last loaded under a second tag key. The count stays 0 until
 * setBeans is given a list.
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
import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter  {
	private ArrayList<ManageColumnEntity.ListBean> beans;
	private  Context context;
	public GridViewAdapter(Context context) {
		this.context = context;
	}


	public void setBeans(ArrayList<ManageColumnEntity.ListBean> beans) {
		// A null list is ignored, which keeps the previous beans and sends no change notice.
		if(beans==null) return;
		// clone() copies the list but not the beans. Later adds or removes in the caller's list
		// leave the count unchanged, while edits to a bean still show.
		this.beans = (ArrayList<ManageColumnEntity.ListBean>) beans.clone() ;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if(beans  == null){
			return 0;
		}
		return beans.size();

	}
	@Override
	public Object getItem(int i) {
		return null;
	}
	@Override
	public long getItemId(int i) {
		return 0;
	}
	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gridviewlistitem, viewGroup, false);
			GridItemHolder viewHolder = new GridItemHolder(convertView);
			convertView.setTag(viewHolder);
		}
		Log.e("---BBB----","000000 ");
		final GridItemHolder holder = (GridItemHolder) convertView.getTag();
		ManageColumnEntity.ListBean bean=beans.get(i);
		holder.title.setText(bean.title);
		// the icon view remembers the url it last loaded, so an unchanged url is not reloaded
		Object tag = holder.icon.getTag(R.id.img_ic);
		// No url is recorded yet. An empty img shows the placeholder and leaves the tag unset;
		// otherwise the image loads and its url is stored.
		if(tag == null ||tag == ""){
			if(TextUtils.isEmpty(bean.img)) {
				holder.icon.setImageResource(R.drawable.bg_need_priority);
			}else {
				ImageLoader.loadImage(context,bean.img, holder.icon,false);
				holder.icon.setTag(R.id.img_ic,bean.img);
			}

		}else{
			if(((String) tag).equals(bean.img)){

			}else {
				// The url has changed to empty, so the placeholder shows and the tag is cleared,
				// and the next bind takes the first branch.
				if(TextUtils.isEmpty(bean.img)) {
					holder.icon.setImageResource(R.drawable.bg_need_priority);
					holder.icon.setTag(R.id.img_ic,null);
				}else {
					ImageLoader.loadImage(context,bean.img, holder.icon,false);
					holder.icon.setTag(R.id.img_ic,bean.img);
				}
			}

		}

		return convertView;
	}



	public class GridItemHolder {
		private ImageView icon;
		private TextView title;
		public GridItemHolder(View itemView) {
			icon = (ImageView) itemView.findViewById(R.id.img_ic);
			title = (TextView) itemView.findViewById(R.id.tv_title);
		}

	}
}
