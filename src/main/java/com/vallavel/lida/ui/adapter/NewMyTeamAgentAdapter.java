/*
 * Shows team agents as rows grouped under name-key headers, each row with an avatar, name, phone
 * and grade badge. RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. Rows come from the inherited data list, and clicks go to the
 * inherited mOnItemClickListener. bindHolder compares each row's key with the previous row's key
 * to decide whether the header shows. It also keeps a view tag on the avatar so it does not reload
 * an image already requested for that view.
 */
package com.vallavel.lida.ui.adapter;

import android.app.Activity;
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
import com.vallavel.lida.ui.mvp.model.MyteamEntityPage;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;

public class NewMyTeamAgentAdapter extends BaseAdapter {
    public NewMyTeamAgentAdapter(Context context) {
        super(context);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, final int viewType) {
        // With a null root, the layout's own root layout_ attributes are ignored, and RecyclerView
        // supplies default layout params when it adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_my_team_agent, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder holderbase, final int position) {
        if (holderbase != null) {
            // These casts rely on createHolder having made every holder and on data holding only
            // MyteamEntityPage items.
            VHolder holder = (VHolder) holderbase;
            final MyteamEntityPage item = (MyteamEntityPage) data.get(position);
            // The key text is always set, and every branch below sets the visibility of both
            // header views, so a recycled row never keeps the previous row's header state.
            holder.tvNamekey.setText(item.namekey);

            // The header shows only when this row's namekey differs from the previous row's. For
            // example, keys A, A, B show headers on rows 0 and 2. If the previous key is empty,
            // the header shows only when this row's key is non-empty. When the previous key is non-empty, item.namekey must not be
            // null.
            if (position > 0) {
                MyteamEntityPage item1 = (MyteamEntityPage) data.get(position - 1);
                if (!TextUtils.isEmpty(item1.namekey)) {
                    if (!item.namekey.equals(item1.namekey)) {
                        holder.tvNamekey.setVisibility(View.VISIBLE);
                        holder.line.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvNamekey.setVisibility(View.GONE);
                        holder.line.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvNamekey.setVisibility(TextUtils.isEmpty(item.namekey) ? View.GONE : View.VISIBLE);
                    holder.line.setVisibility(TextUtils.isEmpty(item.namekey) ? View.GONE : View.VISIBLE);
                }

            }
            // The first row shows its header even when its key is empty.
            if (position == 0) {
                holder.tvNamekey.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(item.name);
            holder.tvGrade.setText(item.phone);

            // The tag holds the avatar URL last loaded into this view; reload only when it changes
            Object tag = holder.imageAvator.getTag(R.id.glide_agent_tag_id);
            // A non-empty tag means this view already requested some avatar. The branch only acts
            // when that URL differs from the new one, so rebinding the same row keeps the loaded
            // image.
            if (tag != null && tag != "") {
                if (!((String) tag).equals(item.headurl)) {

                    // Any URL containing "http" counts as loadable; anything else falls back to
                    // the default avatar.
                    if (!TextUtils.isEmpty(item.headurl) && (item.headurl.contains("http") || item.headurl.contains("https"))) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The context must be an Activity, because the load is posted to
                                // its UI thread. bindHolder itself runs on the UI thread, so the
                                // posted task runs after it returns, by which time the tag set
                                // below is in place.
                                if (holder.imageAvator != null && context != null) {
                                    ((Activity) context).runOnUiThread(() -> {
                                        // If the view was rebound to another row before this runs,
                                        // its tag no longer matches and the stale load is skipped.
                                        // For example, row 3 with URL A is recycled for row 9 with
                                        // URL B; the task for A then sees tag B and does nothing.
                                        if (item.headurl.equals(holder.imageAvator.getTag(R.id.glide_agent_tag_id))) {
                                            ImageLoader.loadImage(context, item.headurl, holder.imageAvator, 80, 80);
                                        }
                                    });
                                }
                            }
                        }.start();
                        // The tag is set before the posted task can run, so the check in that task
                        // sees this URL unless the view is rebound in the meantime.
                        holder.imageAvator.setTag(R.id.glide_agent_tag_id, item.headurl);
                    } else {
                        holder.imageAvator.setImageResource(R.drawable.ic_default_avatar);
                        // Clearing the tag sends the next bind of this view to the else branch,
                        // which loads without comparing.
                        holder.imageAvator.setTag(R.id.glide_agent_tag_id, null);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(item.headurl) && (item.headurl.contains("http") || item.headurl.contains("https"))) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            if (holder.imageAvator != null && context != null) {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (item.headurl.equals(holder.imageAvator.getTag(R.id.glide_agent_tag_id))) {
                                        ImageLoader.loadImage(context, item.headurl, holder.imageAvator, 80, 80);
                                    }
                                });
                            }
                        }
                    }.start();
                    holder.imageAvator.setTag(R.id.glide_agent_tag_id, item.headurl);
                } else {
                    // The tag is left unchanged here, so a later bind of this view with a URL
                    // still loads without comparing.
                    holder.imageAvator.setImageResource(R.drawable.ic_default_avatar);
                }


            }

            // brandlevel must not be null. Values "1" to "7" pick the matching badge and show the
            // authorization code in parentheses, e.g. "(" + code + ")". Any other value clears the
            // badge and code views.
            switch (item.brandlevel) {
                case "1":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_1);
                    break;
                case "2":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_2);
                    break;
                case "3":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_3);
                    break;
                case "4":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_4);
                    break;
                case "5":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_5);
                    break;
                case "6":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_6);
                    break;
                case "7":
                    holder.tvGradename.setText("(" + item.authorizationcode + ")");
                    holder.imgGrade.setImageResource(R.drawable.ic_team_7);
                    break;
                // Holders are reused, so without this clearing, a row with an unknown level would
                // keep the badge of the row last bound to this view.
                default:
                    holder.tvGradename.setText("");
                    holder.imgGrade.setImageDrawable(null);
                    break;
            }

            // The listener is replaced on each bind and reports the position and item captured at
            // this bind.
            holder.itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }


    /**
     * Holds the views of one row. The fields are package-private so the binding class can assign
     * them directly.
     */
    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.tv_namekey)
        TextView tvNamekey;
        @BindView(R.id.line)
        LineView line;
        @BindView(R.id.image_avator)
        CircleImageView imageAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_gradename)
        TextView tvGradename;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.img_grade)
        ImageView imgGrade;

        VHolder(View itemView) {
            super(itemView);
            // If binding throws, the error is only printed and the fields stay null, so bindHolder
            // would then fail on the first view it touches.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((IRecyclerViewHolder) holder, position);
    }
}
