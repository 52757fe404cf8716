/*
 * Feeds an android.widget.BaseAdapter list with gift goods from beans, one gift_item row each.
 * getView reuses convertView together with the GiftGoodsHolder kept in its tag. It shows the
 * selected or unselected mark from ischose, and reloads the rounded image only when the URL
 * changed. It then sets the name and shows the price with the U+FFE5 sign in front, through
 * setPriceText.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;

import java.util.ArrayList;

public class GiftGoodsAdapter extends  BaseAdapter{
    /**
     * Rows to show; getCount treats null as an empty list.
     */
    private ArrayList<EleOrderGoods.DataBean> beans;
    private Context context;
   public GiftGoodsAdapter(Context mcontext){this.context=mcontext;}
    /**
     * Sizes the text in two parts: the characters before the first '.' at 18dp, the rest at 15dp.
     * For the sign plus "12.50", split gives a first piece of length 3, so the sign and "12" get
     * 18dp and ".50" gets 15dp. Without a dot the whole string is 18dp and the second span is
     * empty. If anything throws, such as a null price, the plain text is shown.
     */
    public void setPriceText(String price, TextView priceBt) {
        try {
            int unit_len = price.split("\\.")[0].length();
            Spannable sp = new SpannableString(price);
            sp.setSpan(new AbsoluteSizeSpan(18, true), 0, unit_len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(15, true), unit_len, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            priceBt.setText(sp);
        } catch (Exception e) {
            priceBt.setText(price);
        }
    }
    @Override
    public int getCount() {
        return beans==null?0:beans.size();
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
        GiftGoodsHolder holder;
        // A new row is inflated with its holder stored as the view tag; a recycled row gets its
        // holder back from that tag instead of repeating the findViewById calls.
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(com.vallavel.lida.R.layout.gift_item, viewGroup, false);
            holder=new GiftGoodsHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(GiftGoodsHolder)convertView.getTag();
        }
        EleOrderGoods.DataBean model=beans.get(i);
        if(model.ischose){
            holder.ivSelect.setImageResource(R.drawable.factory_select_on);
        }else{
            holder.ivSelect.setImageResource(R.drawable.factory_select_off);
        }

        // The URL tagged under glide_tag_factory records what this ImageView last loaded, so
        // rebinding a row to the same goods_img skips another load; the tag is updated after each
        // new load.
        if(holder.ivImage.getTag(R.id.glide_tag_factory)==null
                || holder.ivImage.getTag(R.id.glide_tag_factory)==""
                || !((String)holder.ivImage.getTag(R.id.glide_tag_factory)).equals(model.goods_img))
        {
            ImageLoader.loadRoundedImage(context, model.goods_img,holder.ivImage,4);

            holder.ivImage.setTag(R.id.glide_tag_factory,model.goods_img);
        }

        holder.tvName.setText(model.goods_name);

        setPriceText("\uffe5"+model.goods_price,holder.tvMoney);
        return convertView;
    }
    public class GiftGoodsHolder {
        private  ImageView ivImage;
        private  TextView tvName;
        private  TextView tvMoney;
        private  ImageView ivSelect;
        private LineView  lineView;
        public GiftGoodsHolder(View view) {
            ivImage=(ImageView)view.findViewById(R.id.iv);
            tvName=(TextView)view.findViewById(R.id.tv_name);
            tvMoney=(TextView)view.findViewById(R.id.tv_money);
            ivSelect=(ImageView)view.findViewById(R.id.iv_select);
            lineView=(LineView) view.findViewById(R.id.linview);
        }
    }



}
