/*
 * Lists PrivilegeReward entries; each row shows an icon picked from the entry's user_level, plus
 * its name and point value. onCreateViewHolder inflates item_privilege_reward into a VHolder that
 * binds the three fields. onBindViewHolder fills them and passes row taps to the inherited item
 * click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.PrivilegeReward;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class PrivilegeRewardAdapter extends BaseAdapter {

    public PrivilegeRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_privilege_reward, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null)
            return;
        final VHolder hd = (VHolder) holder;
        PrivilegeReward model = (PrivilegeReward) data.get(position);
        // 按会员等级区间选择图标
        if (model.user_level < 4){
            // Tests run from the lowest bound upward, so the branches cover below 4, 4 to 7, 8 to
            // 11, 12 to 16, 17 to 21, and 22 or more. A level of 9 fails the first two tests and
            // takes the third icon; negative levels land here.
            hd.textTv1.setText(model.name);
            hd.imageIv1.setImageResource(R.drawable.ic_member_qingtong);
            // Concatenating with "" hands setText a string form of point instead of the raw value.
            hd.textFood1.setText(""+model.point);
        }
        else if(model.user_level < 8){
            hd.textTv1.setText(model.name);
            hd.imageIv1.setImageResource(R.drawable.ic_member_by);
            hd.textFood1.setText(""+model.point);
        }
        else if(model.user_level < 12){
            hd.textTv1.setText(model.name);
            hd.imageIv1.setImageResource(R.drawable.ic_member_huangjin);
            hd.textFood1.setText(""+model.point);
        }
        else if(model.user_level < 17){
            hd.textTv1.setText(model.name);
            hd.imageIv1.setImageResource(R.drawable.ic_member_bojin);
            hd.textFood1.setText(""+model.point);
        }
        else if(model.user_level < 22){
            hd.textTv1.setText(model.name);
            hd.imageIv1.setImageResource(R.drawable.ic_member_zuanshi);
            hd.textFood1.setText(""+model.point);
        }else {
            // Every branch sets the name and point text the same way; only the image resource
            // differs between ranges.
            hd.textTv1.setText(model.name);
            hd.imageIv1.setImageResource(R.drawable.ic_member_wangzhe);
            hd.textFood1.setText(""+model.point);
        }

        // The listener receives the position and model captured in this bind, and is looked up
        // only when the row is tapped.
        hd.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, model, view);
        });
    }

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_iv1)
        ImageView imageIv1;
        @BindView(R.id.text_tv1)
        TextView textTv1;
        @BindView(R.id.text_food1)
        TextView textFood1;

        VHolder(View view) {
            super(view);
            try {
                // A failed bind is only printed, so the three fields stay null.
                butterknife.ButterKnife.bind(VHolder.this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
