/*
 * Shows team members in a RecyclerView list. Each row shows a name, a phone number, a level badge
 * with its label, an avatar and a tap-to-dial area. Items come from BaseAdapter's data list as
 * AnMyTeamMEntity objects. onCreateViewHolder and onBindViewHolder forward to createItemHolder and
 * bindItemHolder, which inflate a row and fill it from data.get(position). A tap on the phone area
 * dials that member. A tap on the row goes to mOnItemClickListener when one is set.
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
import com.vallavel.lida.ui.mvp.model.AnMyTeamMEntity;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.PhoneUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class MYNLevelTeamAdapter extends BaseAdapter {
    /**
     * Kept for inflating rows, reading label strings and dialing. It holds the same context that
     * was passed to BaseAdapter.
     */
    private Context appContext;


    public MYNLevelTeamAdapter(Context context) {
        super(context);
        this.appContext = context;
    }

    public IRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // With a null parent the row root's layout_* attributes are not applied. RecyclerView then
        // gives the row default layout params.
        View view = LayoutInflater.from(appContext).inflate(R.layout.widget_team_detials, null);
        return new VHolder(view);
    }

    public void bindItemHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder holder = (VHolder) viewHolder;
            // The cast requires every entry in data to be an AnMyTeamMEntity; any other type
            // throws ClassCastException here.
            final AnMyTeamMEntity member = (AnMyTeamMEntity) data.get(position);

            holder.tvName.setText(member.name);
            // The view named tvGrade receives the member's phone number.
            holder.tvGrade.setText(member.phone);
            // brandlevel must be non-null, because switching on a null String throws
            // NullPointerException. Levels "1" to "7" each pick a badge and a label built as
            // string + "(" + authorizationcode + ")". Any other value clears both views.
            switch (member.brandlevel) {
                case "1":
                    holder.ivgrade.setImageResource(R.drawable.leve1);
                    // Example: brandlevel "1" and authorizationcode "A12" give the
                    // brand_cooperation_branch_to string followed by "(A12)". A null
                    // authorizationcode shows as "(null)".
                    holder.tvgradename.setText(appContext.getString(R.string.brand_cooperation_branch_to) + "(" + member.authorizationcode + ")");
                    break;
                case "2":
                    holder.ivgrade.setImageResource(R.drawable.leve2);
                    holder.tvgradename.setText(appContext.getString(R.string.branch_of_the_company_to) + "(" + member.authorizationcode + ")");
                    break;
                case "3":
                    holder.ivgrade.setImageResource(R.drawable.leve3);
                    holder.tvgradename.setText(appContext.getString(R.string.marketing_director_filiale_to) + "(" + member.authorizationcode + ")");
                    break;
                case "4":
                    holder.ivgrade.setImageResource(R.drawable.leve4);
                    holder.tvgradename.setText(appContext.getString(R.string.one_devolution_to) + "(" + member.authorizationcode + ")");
                    break;
                case "5":
                    holder.ivgrade.setImageResource(R.drawable.leve5);
                    holder.tvgradename.setText(appContext.getString(R.string.two_devolution_to) + "(" + member.authorizationcode + ")");
                    break;
                case "6":
                    holder.ivgrade.setImageResource(R.drawable.leve6);
                    holder.tvgradename.setText(appContext.getString(R.string.three_devolution_to) + "(" + member.authorizationcode + ")");
                    break;
                case "7":
                    holder.ivgrade.setImageResource(R.drawable.leve7);
                    holder.tvgradename.setText(appContext.getString(R.string.special_devolution_to) + "(" + member.authorizationcode + ")");
                    break;
                default:
                    // Both views are cleared because holders are reused; without this, a row with
                    // an unknown level would keep the previous member's badge and label.
                    holder.ivgrade.setImageDrawable(null);
                    holder.tvgradename.setText("");
                    break;
            }
            String url = member.headurl;
            // With no URL the avatar is cleared, so a reused holder does not show the previous
            // member's picture.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadImage(getContext(), url, holder.imageAvator, true);
            } else {
                holder.imageAvator.setImageDrawable(null);
            }
            // A new listener replaces the old one on every bind, so a tap always dials the member
            // now bound to this row. The final local member is what the listener captures.
            holder.linearphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils.dialPhone(appContext, member.phone);
                }
            });
            // The listener reports the position and member from this bind. A tap does nothing
            // while no listener is registered.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, member, v);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns VHolder, which createItemHolder
        // returns as an IRecyclerViewHolder.
        bindItemHolder((IRecyclerViewHolder) holder, position);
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
            // A binding failure is only printed. The holder is still created with its view fields
            // null, so bindItemHolder would then fail on first use.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
