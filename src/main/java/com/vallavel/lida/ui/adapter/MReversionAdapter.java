/*
 * Lists notices (MsgBroadcast) in a RecyclerView, filling in title, time and content for each row.
 * For rows that have a link, a click on the inner ll layout first asks the NoticePresenter to load
 * the content of an unread notice, then may open android_url through UrlRouter. Whole-row taps go
 * separately to the inherited item click listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MsgBroadcast;
import com.vallavel.lida.ui.mvp.presenter.NoticePresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class MReversionAdapter extends BaseAdapter {
    private String scriptPattern = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private String stylePattern = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    private String tagPattern = "<[^>]+>";
    private String whitespacePattern = "\\s*|\t|\r|\n";
    String entityPattern = "\\&[a-zA-Z]{1,10};";
    SparseArray<Integer> positionMap = new SparseArray<>();
    /**
     * Supplies loadNoticeContent, which is called with a notice's msg_id when an unread notice is
     * clicked.
     */
    NoticePresenter readCallback;

    public MReversionAdapter(Context context, NoticePresenter presenter) {
        super(context);
        readCallback = presenter;

    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout attributes are not turned into
        // RecyclerView layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mreversion, null);
        return new VHolder(view);
    }

    public void bindHolder(IRecyclerViewHolder viewHolder, int position) {
        if (viewHolder == null)
            return;
        VHolder holder = (VHolder) viewHolder;
        MsgBroadcast bean = (MsgBroadcast) data.get(position);
        holder.tvTitle.setText(bean.msg_title);
        holder.tvTime.setText(bean.msg_time);
        // The arrow and the ll click handler exist only if android_url or url is non-empty; a
        // recycled row drops the handler of the notice it showed before.
        if (TextUtils.isEmpty(bean.android_url) && TextUtils.isEmpty(bean.url)) {
            holder.tvGoto.setVisibility(View.GONE);
            holder.ll.setOnClickListener(null);
        } else {
            holder.tvGoto.setVisibility(View.VISIBLE);

            // The lambda captures this bind's bean, so a click acts on the notice shown when the
            // row was last bound.
            holder.ll.setOnClickListener(view -> {
                // is_read is compared with the string "0"; any other value, such as "1", skips the
                // presenter call.
                if (bean.is_read.equals("0")) {
                    readCallback.loadNoticeContent(bean.msg_id);
                }
                // only in-app links are opened here
                if (!TextUtils.isEmpty(bean.android_url)) {
                    // The package-name test is a substring match anywhere in android_url, and
                    // matching links get "&from=1" appended before routing. A notice with only url
                    // shows the arrow, but its click does nothing beyond the read step.
                    if (bean.android_url.contains("com.vallavel.lida")) {
                        bean.android_url = bean.android_url + "&from=1";
                        UrlRouter.startActivityByUrl(getContext(), bean.android_url);
                    }
                }


            });
        }
        holder.displaytextview.setText(bean.msg_content);

        if (TextUtils.isEmpty(bean.android_url)) {
            TextUtils.isEmpty(bean.url);
        }
        // Set again on each bind so the listener receives this row's position and bean; nothing is
        // sent when no item listener is registered.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position, bean, view);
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

    static class VHolder extends AutoLayoutViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.hidden_tv)
        TextView hiddenTv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_goto)
        ImageView tvGoto;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.displaytextview)
        TextView displaytextview;


        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
