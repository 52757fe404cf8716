/*
 * Shows a customer list grouped under letter headers, each row with an avatar, name, mobile number
 * and address, and forwards delete, detail and row taps. createHolder inflates a row and binds its
 * views through VHolder. bindHolder fills a row from the EleOrderKehuData at that position in the
 * inherited data list, and compares it with the previous entry to decide whether the header shows.
 * Delete and detail taps go to the EleOrderCustomerPresenter given at construction; the row tap
 * goes to the inherited item click listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;
import com.vallavel.lida.ui.mvp.presenter.EleOrderCustomerPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class FactoryCustomersAdapter extends BaseAdapter {
    private Context hostContext;
    /**
     * Receives the deleteCustomer and showCustomer calls from every bound row.
     */
    private EleOrderCustomerPresenter actionListener;

    public FactoryCustomersAdapter(Context context, EleOrderCustomerPresenter actionListener) {
        super(context);
        this.hostContext = context;
        this.actionListener = actionListener;
    }


    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's layout parameters from
        // item_mine_client and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(hostContext).inflate(R.layout.item_mine_client, parent, false);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        EleOrderKehuData item = (EleOrderKehuData) data.get(position);
        vHolder.tvWord.setText(item.namekey);

        // The letter header is shown only for the first item of each group
        if (position > 0) {
            // Example with the namekeys A, A, B: row 1 matches row 0 and hides its header, and row
            // 2 differs and shows it. Rows are recycled, so both branches set visibility
            // explicitly rather than keeping a previous row's state.
            EleOrderKehuData previousItem = (EleOrderKehuData) data.get(position - 1);
            if (item.namekey.equals(previousItem.namekey)) {
                vHolder.linearLayout.setVisibility(View.GONE);
            } else {
                vHolder.linearLayout.setVisibility(View.VISIBLE);
            }
        }
        // Row 0 has no predecessor, so its header always shows.
        if (position == 0) {
            vHolder.linearLayout.setVisibility(View.VISIBLE);
        }

        vHolder.tvName.setText(item.name);
        // The tag holds the avatar URL last loaded into this view
        Object tagStr = vHolder.imageAvater.getTag(R.id.glide_tag_factorycustomer);
        // The image is loaded only when the tag differs from headimg, so rebinding a row to the
        // same URL does not reload it. The tag is set when a URL is loaded and cleared when the
        // default avatar replaces a loaded image.
        if (tagStr == null || tagStr == "") {
            if (TextUtils.isEmpty(item.headimg)) vHolder.imageAvater.setImageResource(R.drawable.ic_default_avatar);
            else {
                ImageLoader.load(hostContext, item.headimg, vHolder.imageAvater);
                vHolder.imageAvater.setTag(R.id.glide_tag_factorycustomer, item.headimg);

            }
        } else {
            if (!((String) tagStr).equals(item.headimg)) {
                if (TextUtils.isEmpty(item.headimg)) {
                    vHolder.imageAvater.setImageResource(R.drawable.ic_default_avatar);
                    // Clearing the tag makes the next bind with a non-empty URL load it, even if
                    // this view loaded that same URL earlier.
                    vHolder.imageAvater.setTag(R.id.glide_tag_factorycustomer, null);
                }
                else {
                    ImageLoader.load(hostContext, item.headimg, vHolder.imageAvater);
                    vHolder.imageAvater.setTag(R.id.glide_tag_factorycustomer, item.headimg);
                }
            }
        }

        vHolder.tvDesc.setText(item.mobile);
        // Province, city and address are joined with no separator.
        vHolder.tvAddress.setText(item.province_name + item.city_name + item.address);
        // The position and item captured when the row was bound are what the presenter receives on
        // a tap.
        vHolder.tvDelete.setOnClickListener(v -> actionListener.deleteCustomer(item.kehu_id, position));
        vHolder.baseLinear.setOnClickListener(view -> {
            actionListener.showCustomer(item, position);
        });
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position, item, v);
        });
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


        VHolder(View view) {
            super(view);
            // A binding failure is only printed; the holder is still created, with its view fields
            // left unset.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @BindView(R.id.image_avater)
        CircleImageView imageAvater;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.linear)
        LinearLayout linearLayout;
        @BindView(R.id.base_linear)
        BaseLinearLayout baseLinear;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_address)
        TextView tvAddress;

    }
}
