/*
 * Shows a list of MyteamEntity members under index headers. Each row has a name, phone, a level
 * label and icon, and an avatar. bindHolder shows the nameKey header only on the first row of each
 * run of equal keys, turns BrandLevel into an icon and a bracketed authorization code, and loads
 * HeadUrl through ImageLoader. Because grouping compares each row only with the one before it,
 * data has to be ordered so that equal nameKey values are adjacent; otherwise the same header
 * appears more than once. Row clicks go to the item click listener when one is set.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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

public class MoveStorehouseFirstStepAdapter extends BaseAdapter {
    /**
     * createHolder inflates rows from this context rather than from the parent view's context.
     */
    public MoveStorehouseFirstStepAdapter(Context context) {
        super(context);
    }
    @Override
    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_agent, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder != null) {
            VHolder vHolder = (VHolder) holder;
            // The cast requires every item in data to be a MyteamEntity.
            final MyteamEntity entity = (MyteamEntity) data.get(position);
            //nameKey与上一项相同时不再显示分组标题
            if (!TextUtils.isEmpty(entity.nameKey)) {
                // Example: with keys A, A, B, headers show at positions 0 and 2, while position 1
                // matches its predecessor and hides its header. Visibility is set on each of these
                // paths, so a recycled row does not keep an old header.
                if (position > 0) {
                    MyteamEntity pre = (MyteamEntity) data.get(position - 1);
                    if (entity.nameKey.equals(pre.nameKey)) {
                        vHolder.tvNamekey.setVisibility(View.GONE);
                    } else {
                        vHolder.tvNamekey.setText("" + entity.nameKey);
                        vHolder.tvNamekey.setVisibility(View.VISIBLE);
                    }
                }
                // Position 0 has no row before it, so its header shows whenever nameKey is
                // non-empty.
                if (position == 0) {
                    vHolder.tvNamekey.setText("" + entity.nameKey);
                    vHolder.tvNamekey.setVisibility(View.VISIBLE);

                }
            } else {
                // A null or empty nameKey means the row has no header.
                vHolder.tvNamekey.setVisibility(View.GONE);
            }
            vHolder.tvName.setText(entity.Name);
            vHolder.tvGrade.setText(entity.Phone);
            // BrandLevel must be non-null, because a switch on a null String throws. Levels "1" to
            // "7" show the authorization code in parentheses, so "A100" becomes "(A100)", together
            // with the matching team icon. Any other value clears both.
            switch (entity.BrandLevel) {
                case "1":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_1);
                    break;
                case "2":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_2);
                    break;
                case "3":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_3);
                    break;
                case "4":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_4);
                    break;
                case "5":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_5);
                    break;
                case "6":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_6);
                    break;
                case "7":
                    vHolder.tvgradename.setText("("+entity.AuthorizationCode+")");
                    vHolder.imgrade.setImageResource(R.drawable.ic_team_7);
                    break;
                default:
                    vHolder.tvgradename.setText("");
                    vHolder.imgrade.setImageDrawable(null);
                    break;
            }

            String url = entity.HeadUrl;
            // A null or empty HeadUrl clears the avatar instead of loading one.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadImage(getContext(), url, vHolder.imageAvator, true);
            } else {
                // The holder is reused, so without this clear a row with no HeadUrl would keep the
                // previous member's avatar.
                vHolder.imageAvator.setImageDrawable(null);
            }
            // mOnItemClickListener is read on each click, so the listener can be set or replaced
            // after rows are bound.
            vHolder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, entity, v);
                }
            });
        }
    }

    /**
     * The fields are package-private so the ViewBinding class in the same package can assign them.
     */
    static class VHolder extends AutoLayoutViewHolder {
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
        VHolder(View itemView) {
            super(itemView);
            // A binding failure is printed and swallowed, so the fields stay null.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
