/*
 * Lists Goods entries as cells with an image, a title and a special badge, and gives the cell at
 * position 0 a full-width image of fixed height. At creation each holder records its image's
 * inflated layout params, and binding puts them back for other positions, so a recycled first-row
 * holder does not keep the tall params. Clicks are wired once per holder and look up the item by
 * the holder's position at the time of the tap.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Goods;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class GoodsNewAdapter extends BaseAdapter {
    public GoodsNewAdapter(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) has returned, which is why getContext() can be
     * called here.
     */
    private int itemWidth = (ScreenUtils2.getScreenWidth(getContext()) - ScreenUtils2.dp2px(getContext(), 3)) / 2;
    /**
     * Height of the position-0 image, taken from dp2px of 245.
     */
    private int imageHeight= ScreenUtils2.dp2px(getContext(),245);

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_new_goods, null);
        GoodsNewAdapter.VHolder holder = new GoodsNewAdapter.VHolder(view);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens, and a negative value ends the handler
            // before data is indexed.
            int posiont = holder.getIAdapterPosition();
            if (posiont < 0) {
                return;
            }
            Goods item = (Goods) data.get(posiont);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(posiont, item, v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
            VHolder holder = (VHolder) viewHolder;
            Goods tmp = (Goods) data.get(position);

            // Only the first row gets a full-width image at imageHeight. Other positions get the
            // image's layout params from the inflated layout.
            if (position==0){
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,imageHeight);
                holder._Img.setLayoutParams(layoutParams);
            } else if (holder._Img.getLayoutParams() != holder._DefaultImgParams) {
                holder._Img.setLayoutParams(holder._DefaultImgParams);
            }
            ImageLoader.loadImage(context,tmp.goods_image,holder._Img,true);
            holder._TvTitle.setText(tmp.goods_name);
            // The badge is visible only when is_special equals "1".
            holder._ImgSpecial.setVisibility(tmp.is_special.equals("1")?View.VISIBLE:View.GONE);
        }
    }

    static class VHolder extends IRecyclerViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.img_special)
        ImageView _ImgSpecial;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        ViewGroup.LayoutParams _DefaultImgParams;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Saved after binding so that _Img is set. These are the params onBindViewHolder
            // restores.
            _DefaultImgParams = _Img.getLayoutParams();
        }
    }
}
