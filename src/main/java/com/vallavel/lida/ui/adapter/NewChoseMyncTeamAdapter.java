/*
 * Shows a list of MyteamEntityPage items, one widget_team_detials row per item held in a VHolder.
 * Each bind writes the name and phone, then picks a grade icon and a grade label from brandlevel.
 * It loads or clears the round avatar from headurl. It also attaches two click handlers: the phone
 * area dials item.phone, and the whole row reports to the inherited item listener. RecyclerView's
 * create and bind callbacks forward to createItemHolder and bindViewHolder.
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
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class NewChoseMyncTeamAdapter extends BaseAdapter {
    public NewChoseMyncTeamAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_team_detials, null);
        return new VHolder(inflate);
    }

    /**
     * The item and position are captured by both click lambdas, so each handler acts on the item
     * from this bind.
     */
    public void bindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) return;
        VHolder myteamViewHolder = (VHolder) holder;
        final MyteamEntityPage item = (MyteamEntityPage) data.get(position);

        myteamViewHolder.tvName.setText(item.name);
        // tvGrade displays the phone number, not a grade.
        myteamViewHolder.tvGrade.setText(item.phone);

        // 按品牌等级显示等级图标和等级名称
        switch (item.brandlevel) {
            // Each level from "1" to "7" pairs drawable leveN with its own string resource,
            // followed by the authorization code in parentheses. For brandlevel "4" and
            // authorizationcode "X9", the text is the one_devolution_to string followed by "(X9)".
            // A null code shows as "(null)" through string concatenation.
            case "1":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve1);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.brand_cooperation_branch_to) + "(" + item.authorizationcode + ")");
                break;
            case "2":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve2);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.branch_of_the_company_to) + "(" + item.authorizationcode + ")");
                break;
            case "3":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve3);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.marketing_director_filiale_to) + "(" + item.authorizationcode + ")");
                break;
            case "4":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve4);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.one_devolution_to) + "(" + item.authorizationcode + ")");
                break;
            case "5":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve5);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.two_devolution_to) + "(" + item.authorizationcode + ")");
                break;
            case "6":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve6);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.three_devolution_to) + "(" + item.authorizationcode + ")");
                break;
            case "7":
                myteamViewHolder.ivgrade.setImageResource(R.drawable.leve7);
                myteamViewHolder.tvgradename.setText(getContext().getString(R.string.special_devolution_to) + "(" + item.authorizationcode + ")");
                break;
            default:
                // Any other level clears both the icon and the label, so a recycled row does not
                // keep the previous member's grade.
                myteamViewHolder.ivgrade.setImageDrawable(null);
                myteamViewHolder.tvgradename.setText("");
                break;
        }


        String headurl = item.headurl;
        // TextUtils.isEmpty covers both null and "". Either one skips loading and clears the
        // avatar view.
        if (!TextUtils.isEmpty(headurl)) {
            ImageLoader.loadImage(getContext(), headurl, myteamViewHolder.imageAvator, true);
        } else {
            myteamViewHolder.imageAvator.setImageDrawable(null);
        }
        // Reads item.phone when clicked, from the item captured at this bind.
        myteamViewHolder.linearphone.setOnClickListener((view) -> {
            PhoneUtils.dialPhone(context, item.phone);
        });

        // Reports the position from this bind; a listener set after binding is still used, because
        // the field is read at click time.
        myteamViewHolder.itemView.setOnClickListener((view) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is created by createItemHolder.
        bindViewHolder((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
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

        VHolder(View view) {
            super(view);
            // A failed bind is printed and swallowed, leaving the fields null, so bindViewHolder
            // would then throw at its first setText.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
