/*
 * Shows electronic coupons as RecyclerView rows with amount, count and description. The presenter
 * passed in is kept for share requests. Tapping a row's share icon asks the presenter to fetch
 * that coupon's share image, and the reply opens a share dialog built from the coupon and that
 * image. RecyclerView's create and bind calls are passed to createHolder and bindHolder.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.CouponPresenter;
import com.vallavel.lida.ui.mvp.model.ECoupon;
import com.vallavel.lida.ui.mvp.model.ECouponShareBg;
import com.vallavel.lida.ui.widget.dialog.ShareEcouponDialog;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.utils.NetEngine;

public class ECounponAdapter extends BaseAdapter {
    /**
     * Sends the share-image request. It must be non-null before any share icon is tapped.
     */
    private CouponPresenter presenter;

    public ECounponAdapter(Context mContext, CouponPresenter presenter) {
        super(mContext);
        this.presenter = presenter;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_* attributes are not resolved
        // against the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ecounpon, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        VHolder h = (VHolder) holder;
        // Every element of the inherited data list must be an ECoupon.
        final ECoupon coupon = (ECoupon) data.get(position);

        h.tvMoney.setText(coupon.money);
        // The count has a fixed prefix, so a num of 3 shows "X  3".
        h.tvCouponNum.setText("X  " + coupon.num);
        h.tvFlag.setText(coupon.desc);

        // fetch the share background image, then show the share dialog
        h.tvShare.setOnClickListener(v -> {
            // The request carries coupon.id from this bind, with a true flag. The reply is handled
            // by the listener below.
            presenter.requestNormalData(NetEngine.getService().getCouponImg(coupon.id), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    // The reply's data must be an ECouponShareBg. Its share_img is passed to the
                    // dialog together with the coupon captured at bind time.
                    ECouponShareBg data = (ECouponShareBg) res.getData();
                    new ShareEcouponDialog(context, coupon, data.share_img).show();
                    return false;
                }
            }, true);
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

    /**
     * One coupon row. tvShare is an ImageView, and the tap handler is set on it.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_flag)
        TextView tvMoneyFlag;
        @BindView(R.id.tv_coupon_num)
        TextView tvCouponNum;
        @BindView(R.id.tv_share)
        ImageView tvShare;
        @BindView(R.id.tv_flag)
        TextView tvFlag;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the error is printed and the fields remain null.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
