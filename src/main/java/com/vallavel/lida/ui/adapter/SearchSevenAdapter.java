/*
 * Fills rows of a people search result list from FindFriends items held in the base adapter's data
 * list. createHolder inflates the row layout, and VHolder binds its views. bindHolder then sets
 * each row's avatar, name, level badge and follow button. A tap on the follow button posts a bus
 * event with the user's id, then flips the item's is_friend flag and the button look on the spot.
 * A tap elsewhere on the row goes to the listener registered on the base adapter. The field
 * focusedPosition is shared by the button listeners of all rows.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class SearchSevenAdapter extends BaseAdapter {
    /**
     * Position of the row whose follow button was tapped last, or -1 when none is recorded. Trace:
     * tap row 3 and it becomes 3; tap row 3 again and it becomes -1; tap row 5 while 3 is recorded
     * and it becomes 5. Every branch flips is_friend the same way; only this record differs
     * between them.
     */
    private int focusedPosition = -1;

    public SearchSevenAdapter(Context context) {
        super(context);
    }

    @Override
    public IRecyclerViewHolder createHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_seven, null);
        return new VHolder(view);
    }

    @Override
    public void bindHolder(IRecyclerViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        final VHolder viewHolder = (VHolder) holder;
        final FindFriends friend = (FindFriends) data.get(position);
        if (TextUtils.isEmpty(friend.user_avatar) || (!friend.user_avatar.contains("http") && !friend.user_avatar.contains("https"))) {
            viewHolder.imageavater.setImageResource(R.drawable.ic_default_avatar);
        } else {
            // The default image is set first, so a recycled holder does not keep the previous
            // row's avatar when the loader is called.
            viewHolder.imageavater.setImageResource(
                    R.drawable.ic_default_avatar);
            ImageLoader.loadImage(context, friend.user_avatar, viewHolder.imageavater, null, true);
        }
        viewHolder.textView1.setText(friend.name);
        if (friend.user_level != null) {
            viewHolder.itemlevel.setVisibility(View.VISIBLE);
            // user_level must parse as an integer from 1 up to the length of levelIcons: "1" picks
            // index 0 and "3" picks index 2.
            viewHolder.itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(friend.user_level) - 1]);
        } else {
            viewHolder.itemlevel.setVisibility(View.GONE);
        }
        // is_friend 0 shows the white-outline button with pink text and the follow label. Any
        // other value shows the filled style with white text and the followed label. The click
        // listener below reuses these two looks.
        if (friend.is_friend == 0) {
            viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
            viewHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
            viewHolder.attentiontv.setText(R.string.focus_on);
        } else {
            viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
            viewHolder.attentiontv.setTextColor(Color.WHITE);
            viewHolder.attentiontv.setText(R.string.has_been_focused_on);
        }
        // The listener captures this bind's position and friend, so a tap acts on the item bound
        // at that time and edits that model object directly.
        viewHolder.attentiontv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event goes out before the local flip and carries the user id, whatever the
                // current is_friend value is.
                RxBus.getInstance().post(new EventMessage(2019, friend.user_id));
                // Flips the button's look; focusedPosition remembers the last clicked item
                if (focusedPosition == -1) {
                    // A click flips is_friend: 0 becomes 1 and any non-zero value becomes 0.
                    // When no row is recorded, the button shows the new state
                    // and this position is recorded.
                    if (friend.is_friend == 0) {
                        friend.is_friend = 1;
                        viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                        viewHolder.attentiontv.setTextColor(Color.WHITE);
                        viewHolder.attentiontv.setText(R.string.has_been_focused_on);
                        focusedPosition = position;
                    } else {
                        friend.is_friend = 0;
                        viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                        viewHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                        viewHolder.attentiontv.setText(R.string.focus_on);
                        focusedPosition = position;
                    }
                } else if (focusedPosition == position) {
                    // A second click on the recorded row flips is_friend again, shows the
                    // matching look and clears the record.
                    if (friend.is_friend != 0) {
                        friend.is_friend = 0;
                        viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                        viewHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                        viewHolder.attentiontv.setText(R.string.focus_on);
                    } else {
                        friend.is_friend = 1;
                        viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                        viewHolder.attentiontv.setTextColor(Color.WHITE);
                        viewHolder.attentiontv.setText(R.string.has_been_focused_on);
                    }
                    focusedPosition = -1;
                } else {
                    // A tap on a row other than the recorded one flips that row and moves the
                    // record to it. The earlier row keeps the look it already has.
                    if (friend.is_friend == 0) {
                        friend.is_friend = 1;
                        viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_radius_small));
                        viewHolder.attentiontv.setTextColor(Color.WHITE);
                        viewHolder.attentiontv.setText(R.string.has_been_focused_on);
                        focusedPosition = position;
                    } else {
                        friend.is_friend = 0;
                        viewHolder.attentiontv.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_line_white_radius_small));
                        viewHolder.attentiontv.setTextColor(Color.parseColor("#ff7698"));
                        viewHolder.attentiontv.setText(R.string.focus_on);
                        focusedPosition = position;
                    }
                }
            }
        });
        // Row taps outside the follow button hand the bound position, the FindFriends item and the
        // tapped view to the listener, when one is set.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, friend, view);
            }
        });
    }

    /**
     * Holds the avatar, name, level badge and follow button views of one row, which ButterKnife
     * fills through the generated binding class.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.image_avator)
        CircleImageView imageavater;
        @BindView(R.id.text1)
        TextView textView1;
        @BindView(R.id.item_level)
        ImageView itemlevel;
        @BindView(R.id.tv_attention)
        TextView attentiontv;

        VHolder(View view) {
            super(view);
            try {
                // When binding throws, the stack trace is printed and the holder is still created,
                // with its fields left unset.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
