/*
 * Fills a RecyclerView with saved addresses. Each row shows a name, a phone, a composed address
 * line and a default marker. The RecyclerView calls onCreateViewHolder and onBindViewHolder, which
 * forward to createAddressHolder and bindAddressHolder. Row data comes from the inherited data
 * list as AddressListBean items. A whole-row tap goes to the inherited mOnItemClickListener, while
 * the edit and delete areas call the ItemActionListener passed to the constructor.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.AddressListBean;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

/**
 * 我的地址adapter
 */

public class MyAddressAdapter extends BaseAdapter {

    /**
     * Receives edit and delete taps with the row position. It is called without a null check, so
     * it must be non-null by the time rows are tapped.
     */
    ItemActionListener listener;

    public MyAddressAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    @NonNull
    public IRecyclerViewHolder createAddressHolder(@NonNull ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params for the inflated root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_address, parent, false);
        return new VHloder(view);
    }

    public void bindAddressHolder(@NonNull IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHloder vHloder = (VHloder) holder;
            // position indexes the inherited data list, and each entry must be an AddressListBean
            // or the cast throws.
            final AddressListBean addressListBean = (AddressListBean) data.get(position);
            vHloder. tvName.setText(addressListBean.user_name);
                vHloder. tvPhone.setText(addressListBean.user_mobile);
                // province_name must be non-null. When province and city are equal, only city and
                // address are concatenated with no separator; otherwise all four parts are. For
                // example, province "X", city "X" and address "A" give "XA".
                if (addressListBean.province_name.equals(addressListBean.city_name)) {
                    vHloder. tvAddress.setText(addressListBean.city_name + addressListBean.address);
                } else {
                    vHloder. tvAddress.setText(addressListBean.province_name + addressListBean.city_name + addressListBean.district_name+addressListBean.address);
                }
                // is_default "1" gives the checked icon and a theme-colored label; any other
                // value, null included, gives the unchecked icon and color D4. Both branches set
                // both views because recycled holders keep the previous row's state.
                if ("1".equals(addressListBean.is_default)) {
                    vHloder. ivCheck.setImageResource(R.mipmap.adress_moren);
                    vHloder. tvMo.setTextColor(context.getResources().getColor(R.color.color_theme));
                } else {
                    vHloder. ivCheck.setImageResource(R.mipmap.adress_moren_un);
                    vHloder. tvMo.setTextColor(context.getResources().getColor(R.color.D4));
                }
                // mOnItemClickListener is called here without a null check, so a row tap needs it
                // set. position is the value captured at bind time.
                vHloder. itemView.setOnClickListener(view -> {
                        mOnItemClickListener.onItemClick(position, addressListBean, view);
                    }
                );

                vHloder. llBian.setOnClickListener(view -> {
                    listener.onEdit(position);
                });

                vHloder. llDelete.setOnClickListener(view -> {
                    listener.onDelete(position);
                });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindAddressHolder((IRecyclerViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed into createAddressHolder's position parameter, where it is unused;
        // every row uses the same layout.
        return createAddressHolder(parent, viewType);
    }

    class VHloder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_mo)
        TextView tvMo;
        @BindView(R.id.ll_bian)
        LinearLayout llBian;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;

        VHloder(View view) {
            super(view);
            try {
                // A bind failure is caught and printed, which leaves the affected fields null.
                // bindAddressHolder would then fail when it dereferences them.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
