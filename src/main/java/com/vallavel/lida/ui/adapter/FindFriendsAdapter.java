/*
 * Lists suggested friends, each row showing the avatar, name, level icon and a follow toggle bound
 * from a FindFriends entry in the base adapter's data. onCreateViewHolder inflates
 * item_find_friends into a VHolder, and onBindViewHolder forwards to bindItem. Tapping the toggle
 * posts an EventMessage on RxBus, flips the model's is_friend between 0 and 1 and restyles the
 * button in place. selectedPosition is adapter-wide state shared by those taps across all rows.
 * Row clicks go to mOnItemClickListener with the bound position and model.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FindFriends;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class FindFriendsAdapter extends BaseAdapter {

    /**
     * Position of the last follow tap that a second tap on the same row has not reset; -1 means
     * none.
     */
    private int selectedPosition = -1;

    public FindFriendsAdapter(Context context) {
        super(context);
    }

    public void bindItem(IRecyclerViewHolder holder, final int position) {
        if (holder == null)
            return;
        VHolder vHolder = (VHolder) holder;
        final FindFriends friend = (FindFriends) data.get(position);
        // Only values containing "http" are loaded, which also covers https URLs. Anything else,
        // including empty, leaves the default avatar.
        if (!TextUtils.isEmpty(friend.user_avatar) && (friend.user_avatar.contains("http") || friend.user_avatar.contains("https")))
        {
            // The default avatar is set before loading so that a recycled row does not show the
            // previous friend's picture while the new one arrives.
            vHolder.imageavater.setImageResource(R.drawable.ic_default_avatar);
            ImageLoader.loadImageWithOptions(context, friend.user_avatar, vHolder.imageavater, null,true);
        } else
            vHolder.imageavater.setImageResource(R.drawable.ic_default_avatar);
        vHolder.textView1.setText(friend.name);
        if (friend.user_level != null) {
            vHolder.itemlevel.setVisibility(View.VISIBLE);
            // user_level is a 1-based numeric string, so "3" selects levelIcons[2]. A non-numeric
            // value throws NumberFormatException, and a value below 1 or above the array length
            // throws ArrayIndexOutOfBoundsException.
            vHolder.itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(friend.user_level) - 1]);
        } else
            vHolder.itemlevel.setVisibility(View.GONE);
        // is_friend 0 means not yet followed: pink text on the white-outline background with the
        // focus_on label. Any other value gets white text, the other background and the
        // has_been_focused_on label.
        if (friend.is_friend == 0) {
            vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
            vHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
            vHolder.attentiontv.setText(R.string.focus_on);
        } else {
            vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
            vHolder.attentiontv.setTextColor(Color.WHITE);
            vHolder.attentiontv.setText(R.string.has_been_focused_on);
        }
        vHolder.attentiontv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Post the follow event, then restyle the button based on the last tapped position
                RxBus.getInstance().post(new EventMessage(2019,friend.user_id));
                // All three branches flip is_friend and the button style the same way; they differ
                // only in selectedPosition. Example: tap row 4 with none recorded and it becomes
                // 4; tap row 4 again and it returns to -1; tap row 7 while 4 is recorded and it
                // becomes 7.
                if (selectedPosition == -1) {
                    if (friend.is_friend == 0) {
                        // Writing the new state into the model keeps it when the row is rebound
                        // after scrolling, because bindItem reads is_friend to style the button.
                        friend.is_friend = 1;
                        vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                        vHolder.attentiontv.setTextColor(Color.WHITE);
                        vHolder.attentiontv.setText(R.string.has_been_focused_on);
                        selectedPosition = position;
                    } else {
                        friend.is_friend = 0;
                        vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                        vHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                        vHolder.attentiontv.setText(R.string.focus_on);
                        selectedPosition = position;
                    }
                } else if (selectedPosition == position) {
                    if (friend.is_friend == 0) {
                        friend.is_friend = 1;
                        vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                        vHolder.attentiontv.setTextColor(Color.WHITE);
                        vHolder.attentiontv.setText(R.string.has_been_focused_on);
                    } else {
                        friend.is_friend = 0;
                        vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                        vHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                        vHolder.attentiontv.setText(R.string.focus_on);
                    }
                    selectedPosition = -1;
                } else {
                    if (friend.is_friend == 0) {
                        friend.is_friend = 1;
                        vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                        vHolder.attentiontv.setTextColor(Color.WHITE);
                        vHolder.attentiontv.setText(R.string.has_been_focused_on);
                        selectedPosition = position;
                    } else {
                        friend.is_friend = 0;
                        vHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                        vHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                        vHolder.attentiontv.setText(R.string.focus_on);
                        selectedPosition = position;
                    }
                }
            }
        });
        // Row taps report the position captured at bind time together with the friend model.
        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, friend, v);
        });
    }

    public IRecyclerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout params without
        // adding the view, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_friends, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((IRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avator)
        CircleImageView imageavater;
        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.item_level)
        ImageView itemlevel;
        @BindView(R.id.tv_attention)
        TextView attentiontv;

        VHolder(View itemView) {
            super(itemView);
            try {
                // Binding failures are printed and swallowed, so the holder is still returned with
                // any unassigned views left null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
