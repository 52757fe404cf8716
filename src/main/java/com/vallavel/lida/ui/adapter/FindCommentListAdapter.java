/*
 * Shows comments with an avatar, name, time, like count and like state, formats replies to another
 * user, and sends likes to the server. bindHolder fills each row from the FindComment at that
 * position in the inherited data list. It wires the like icon to likeComment and the row to the
 * inherited item click listener. likeComment issues a GET with the comment id and the adapter's
 * type; on success it updates that row's icon and count directly and posts an event on the default
 * RxBus. Failures end in a toast.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.FindComment;
import com.vallavel.lida.ui.mvp.presenter.FindCommentPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;
import com.tellelia.widget.shapview.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindCommentListAdapter extends BaseAdapter {
    /**
     * Sent as the type parameter of each like request and carried in the success event.
     */
    private String type;
    FindCommentPresenter presenter;


    public FindCommentListAdapter(Context context, FindCommentPresenter presenter, String type) {
        super(context);
        this.type = type;
        this.presenter = presenter;
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_find_comment_list, null);
        return new VHolder(v);
    }

    public void bindHolder(IRecyclerViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vholder = (VHolder) holder;
        FindComment item = (FindComment) data.get(position);
        ImageLoader.loadAvatar(getContext(), item.user_avatar, vholder.imgAvator);
        vholder.tvTime.setText(item.addtime);
        vholder.tvLikeCount.setText("" + item.likes);
        // An is_like of 0 shows the normal icon; every other value shows the praised icon.
        if (item.is_like == 0) {
            vholder.imgLike.setImageResource(R.drawable.icon_new_articles_like_normal);
        } else {
            vholder.imgLike.setImageResource(R.drawable.icon_new_condition_praise);
        }
        //如果是二级回复   需要把回复的人的名字也在后面
        if (!TextUtils.isEmpty(item.f_user_id) && !item.f_user_id.equals("0")) {
            vholder.tvName.setText(item.name);
            // A reply is any comment whose f_user_id is neither empty nor "0". Example: Ann
            // replying to Bob with "ok" keeps Ann in tvName and sets the body to "回复 Bob: ok",
            // with Bob in a separate colour from the label and colon.
            SpecialTextUnit fReatur = new SpecialTextUnit("回复").setTextColor(Color.parseColor("#353535"));
            SpecialTextUnit fnameTu = new SpecialTextUnit(item.f_user_name).setTextColor(Color.parseColor("#A9BDC7"));
            SpecialTextUnit fPointTu = new SpecialTextUnit(":").setTextColor(Color.parseColor("#353535"));
            SpannableStringBuilder ssb = new SimplifySpanBuild()
                    .append(fReatur)
                    .append(" ")
                    .append(fnameTu)
                    .append(fPointTu)
                    .append(" ")
                    .append(item.comment)
                    .build();
            vholder.tvDetials.setText(ssb);
        } else {
            //一级回复 直接显示名字
            vholder.tvName.setText(item.name);
            vholder.tvDetials.setText(item.comment);
        }
        // The count passed is item.likes as it was at bind time, not what the view currently
        // shows. The request is sent whatever is_like holds.
        vholder.imgLike.setOnClickListener(v -> {
            likeComment(item.comment_id,vholder.imgLike,vholder.tvLikeCount,item.likes);
        });
        vholder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position, item, v);
        });
    }

    /**
     * Any like tapped after this call sends the new type, including on rows already bound, because
     * likeComment reads the field when it builds the request.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The request goes to AppConfig.baseUrl plus "User/Find/likes" with data_id and type. The
     * count shown after success is derived from likeCount, so "5" becomes "6" and an empty string
     * becomes "1".
     */
    public void likeComment(String dataId, ImageView imgLike, TextView tvLikeCount, String likeCount) {
        String url = AppConfig.baseUrl + "User/Find/likes";
        OkHttpUtils
                .get()
                .url(url)
                .addParams("data_id", dataId)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Toasts go through view, and nothing is shown when its context is null.
                        if (view.getContext() == null) return;
                        // With no network the message is net_error. With a network, a
                        // SocketTimeoutException or SocketException gives time_out, and any other
                        // error gives load_error.
                        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                            view.toast(R.string.net_error);
                        } else {
                            if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                view.toast(R.string.time_out);

                            } else {
                                view.toast(R.string.load_error);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when status or info is missing or the
                            // body is not JSON; that is caught below and printed, and the row is
                            // left unchanged.
                            String status = object.getString("status");
                            String info = object.getString("info");
                            // Only a status of "1" counts as success; any other value just shows
                            // info.
                            if (status.equals("1")) {
                                if (view.getContext() == null) return;
                                ToastUtils.show(view.getContext(), info);
                                imgLike.setImageResource(R.drawable.icon_new_condition_praise);
                                if (TextUtils.isEmpty(likeCount)) {
                                    tvLikeCount.setText("1");
                                } else {
                                    tvLikeCount.setText(String.valueOf(Integer.parseInt(likeCount) + 1));
                                }
                                // Event code 2074 carries the adapter's type and the liked
                                // comment's id.
                                RxBus.getDefault().post(new EventMessage(2074, type, dataId));
                            } else {
                                ToastUtils.show(view.getContext(), info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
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
     * A failed bind is only printed, and the holder is created with its view fields unset.
     */
    static class VHolder extends AutoLayoutViewHolder {
        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.img_avator)
        CircleImageView imgAvator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_detials)
        TextView tvDetials;

    }
}
