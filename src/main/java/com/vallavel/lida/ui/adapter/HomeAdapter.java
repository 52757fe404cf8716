/*
 * Backs a list-style view of ad entries, each row an ad image with an optional colored title. The
 * list is held by reference exactly as passed to the constructor. Rows are recycled through
 * convertView, with a HomeItemHolder stored in its tag.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AdListDataEntity;
import com.tellelia.utils.glide.ImageLoader;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {
	private ArrayList<AdListDataEntity.Ad78Bean.AdContentBeanXX> ads;

	private Context context;

	public HomeAdapter(Context context, ArrayList<AdListDataEntity.Ad78Bean.AdContentBeanXX> ads) {
		this.context = context;
		// No copy is made, so changes to the caller's list show up once the view refreshes.
		this.ads = ads;
	}


	@Override
	public int getCount() {
		if(ads==null){
			return 0;
		}
		return ads.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.homelistitem, viewGroup, false);
			HomeItemHolder viewHolder = new HomeItemHolder(convertView);
			convertView.setTag(viewHolder);
		}
		HomeAdapter.HomeItemHolder holder = (HomeAdapter.HomeItemHolder) convertView.getTag();
		AdListDataEntity.Ad78Bean.AdContentBeanXX bean=ads.get(i);
		// Text and color are set only when both title1 and desc are non-empty. Otherwise the title
		// is cleared. desc is a hex color without the '#': "FF0000"
		// becomes "#FF0000", and an invalid value throws.
		if(!TextUtils.isEmpty(bean.title1)&&!TextUtils.isEmpty(bean.desc)){
			holder.title.setText(""+bean.title1);
			holder.title.setTextColor(Color.parseColor("#"+bean.desc));
		} else {
			// Clearing stops a reused row from showing the previous ad's title. The text color
			// stays as it was last set.
			holder.title.setText("");
		}

		// drop the query part of the image url
		String url=bean.img;
		if(!TextUtils.isEmpty(bean.img) && bean.img.contains("?"))
		{
			// Keeps the part before the first '?', so "a.jpg?w=1" becomes "a.jpg".
			url=bean.img.split("\\?")[0];
		}
		// An empty or null img is passed on unchanged.
		ImageLoader.loadAdImage(context,url,holder.icon);

		return convertView;
	}

	public class HomeItemHolder {
		private ImageView icon;
		private TextView title;


		public HomeItemHolder(View itemView) {
			icon = (ImageView) itemView.findViewById(R.id.iv);
			title = (TextView) itemView.findViewById(R.id.tv_title);

		}

	}
}
