/*
 * Lists team members in rows that can carry a section header taken from nameKey. Each row also
 * shows a name, a phone, a level icon with an authorization code and a round avatar.
 * onCreateViewHolder and onBindViewHolder forward to createAgentHolder and bindAgentHolder, which
 * read MyteamEntity items from the inherited data list. The header check compares each row with
 * the one before it, so equal keys must sit next to each other for a group to get a single header.
 * A row tap reaches mOnItemClickListener only when it is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

/**
 * 我的团队
 */
public class MyAgentAdapter extends BaseAdapter {
    public MyAgentAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createAgentHolder(ViewGroup parent, int position) {
        // With a null parent, the root's layout attributes from the XML are not applied, and the
        // layout manager's default params are used instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_agent, null);
        return new VHolder(view);
    }

    public void bindAgentHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder tempholder = (VHolder) holder;
            // Each data entry must be a MyteamEntity, or the cast throws.
            final MyteamEntity myteamEntity = ((MyteamEntity) data.get(position));
            // An empty nameKey hides tvNamekey. Otherwise the header shows on the first
            // row and wherever the key differs from the previous row, and is hidden when it
            // repeats. For example, keys A, A, B give header "A" at 0, none at 1 and "B" at 2.
            if (!TextUtils.isEmpty(myteamEntity.nameKey)) {
                if (position > 0) {
                    // The previous item is read from data rather than from a view, so the result
                    // does not depend on which holders are on screen or in what order they are
                    // bound.
                    MyteamEntity pre = ((MyteamEntity) data.get(position - 1));
                    if (myteamEntity.nameKey.equals(pre.nameKey)) {
                        tempholder.tvNamekey.setVisibility(View.GONE);
                    } else {
                        tempholder.tvNamekey.setText(myteamEntity.nameKey + "");
                        tempholder.tvNamekey.setVisibility(View.VISIBLE);
                    }
                }
                if (position == 0) {
                    tempholder.tvNamekey.setText(myteamEntity.nameKey + "");
                    tempholder.tvNamekey.setVisibility(View.VISIBLE);
                }
            } else {
                tempholder.tvNamekey.setVisibility(View.GONE);
            }
            // tvGrade shows Phone. The level is shown through tvgradename and imgrade below.
            tempholder.tvName.setText(myteamEntity.Name);
            tempholder.tvGrade.setText(myteamEntity.Phone);
            // BrandLevel must be non-null, since switching on a null String throws. Levels 1 to 7
            // each pick ic_team_N and show AuthorizationCode in parentheses, so "X1" becomes
            // "(X1)". Any other level clears both views.
            switch (myteamEntity.BrandLevel) {
                case "1":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_1);
                    break;
                case "2":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_2);
                    break;
                case "3":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_3);
                    break;
                case "4":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_4);
                    break;
                case "5":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_5);
                    break;
                case "6":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_6);
                    break;
                case "7":
                    tempholder.tvgradename.setText("(" + myteamEntity.AuthorizationCode + ")");
                    tempholder.imgrade.setImageResource(R.drawable.ic_team_7);
                    break;
                default:
                    // Both views are reset for unknown levels because recycled holders would
                    // otherwise keep the previous row's icon and code.
                    tempholder.tvgradename.setText("");
                    tempholder.imgrade.setImageDrawable(null);
                    break;
            }
            String head_img_url = myteamEntity.HeadUrl;
            // Without a URL no load starts and the avatar is cleared.
            if (!TextUtils.isEmpty(head_img_url)) {
                ImageLoader.loadImageWithFlag(getContext(), head_img_url, tempholder.imageAvator, true);
            } else {
                tempholder.imageAvator.setImageDrawable(null);
            }
            tempholder.itemView.setOnClickListener(view -> {
                        // The null check allows taps before a listener is registered. The item
                        // passed is the one captured at bind time.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, myteamEntity, view);
                        }
                    }
            );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from createAgentHolder as VHolder, so the casts here and in
        // bindAgentHolder hold.
        bindAgentHolder((IRecyclerViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAgentHolder(parent, viewType);
    }

    static
    class VHolder extends AutoLayoutViewHolder {

        @BindView(R.id.tv_namekey)
        TextView tvNamekey;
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
        @BindView(R.id.img_grade)
        ImageView imgrade;

        VHolder(View view) {
            super(view);
            try {
                // A bind failure is only printed, leaving fields null for bindAgentHolder to
                // dereference.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
