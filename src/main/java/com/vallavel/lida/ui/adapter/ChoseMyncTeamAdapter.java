/*
 * Shows team members as RecyclerView rows, each with a name, a phone number, a level badge with
 * its title, an avatar and a tappable phone area. onCreateViewHolder and onBindViewHolder only
 * forward to createHolder and bindHolder. Those inflate widget_team_detials into a VHolder and
 * fill it from the ListsBean at that position in the inherited data list. A tap on the phone area
 * dials the member's phone. A tap anywhere else on the row reaches the item click listener, if one
 * is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyListsTeamInfo;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class ChoseMyncTeamAdapter extends BaseAdapter {
    public ChoseMyncTeamAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the root of the XML are not applied to the row
        // view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.widget_team_detials, null);
        return new VHolder(itemView);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        VHolder viewHolder = (VHolder) holder;
        // Every item in data must be a MyListsTeamInfo.ListsBean, or this cast throws
        // ClassCastException.
        MyListsTeamInfo.ListsBean bean = (MyListsTeamInfo.ListsBean) data.get(position);
        viewHolder.tvName.setText(bean.Name);
        // tvGrade receives the phone number, the same value that the phone area dials.
        viewHolder.tvGrade.setText(bean.Phone);
        // BrandLevel 1 to 7 picks the badge drawable and the title string. The label is the title
        // followed by the authorization code in parentheses: with code "A1", level 1 gives the
        // cooperation-branch title plus "(A1)". A value outside 1..7 clears both views.
        switch (bean.BrandLevel) {
            case 1:
                viewHolder.ivgrade.setImageResource(R.drawable.leve1);
                viewHolder.tvgradename.setText(getContext().getString(R.string.brand_cooperation_branch_to) + "(" + bean.AuthorizationCode + ")");
                break;
            case 2:
                viewHolder.ivgrade.setImageResource(R.drawable.leve2);
                viewHolder.tvgradename.setText(getContext().getString(R.string.branch_of_the_company_to) + "(" + bean.AuthorizationCode + ")");
                break;
            case 3:
                viewHolder.ivgrade.setImageResource(R.drawable.leve3);
                viewHolder.tvgradename.setText(getContext().getString(R.string.marketing_director_filiale_to) + "(" + bean.AuthorizationCode + ")");
                break;
            case 4:
                viewHolder.ivgrade.setImageResource(R.drawable.leve4);
                viewHolder.tvgradename.setText(getContext().getString(R.string.one_devolution_to) + "(" + bean.AuthorizationCode + ")");
                break;
            case 5:
                viewHolder.ivgrade.setImageResource(R.drawable.leve5);
                viewHolder.tvgradename.setText(getContext().getString(R.string.two_devolution_to) + "(" + bean.AuthorizationCode + ")");
                break;
            case 6:
                viewHolder.ivgrade.setImageResource(R.drawable.leve6);
                viewHolder.tvgradename.setText(getContext().getString(R.string.three_devolution_to) + "(" + bean.AuthorizationCode + ")");
                break;
            case 7:
                viewHolder.ivgrade.setImageResource(R.drawable.leve7);
                viewHolder.tvgradename.setText(getContext().getString(R.string.special_devolution_to) + "(" + bean.AuthorizationCode + ")");
                break;
            default:
                viewHolder.ivgrade.setImageDrawable(null);
                viewHolder.tvgradename.setText("");
                break;
        }

        // The image loader is called with true as its last argument. Its meaning is defined in
        // ImageLoader.
        String url = bean.HeadUrl;
        // The avatar is loaded only when HeadUrl is non-empty. A null or empty URL clears the avatar.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(getContext(), url, viewHolder.imageAvator, true);
        } else {
            viewHolder.imageAvator.setImageDrawable(null);
        }

        // A new listener is set on every bind, which replaces the one left by the previous item in
        // a recycled holder. As a result, a tap always dials the bean that is bound now.
        viewHolder.linearphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.dialPhone(ChoseMyncTeamAdapter.this.context, bean.Phone);
            }
        });

        // The position is captured at bind time, so the callback reports the index the row had
        // when it was last bound.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, bean, v);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder reaching this method comes from createHolder, so the cast to
        // IRecyclerViewHolder holds.
        bindHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_grade)
        ImageView ivgrade;
        @BindView(R.id.tv_gradename)
        TextView tvgradename;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.image_avator)
        CircleImageView imageAvator;
        @BindView(R.id.linear_phone)
        LinearLayout linearphone;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is only printed, and the view fields then remain unset for
            // bindHolder.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
