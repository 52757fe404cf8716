/*
 * Shows a list of order messages, each with title, time and content plus an unread marker. A row
 * opens a link only when it has android_url or url. Clicking such a row hides the marker, reports
 * the message as read through the presenter, then starts either a URL route or WebviewActivity. A
 * separate click on the whole item is handed to the inherited item listener.
 */
package com.vallavel.lida.ui.adapter;

import android.content.Context;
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
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.OrderHistory;
import com.vallavel.lida.ui.mvp.presenter.ShopUrlPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.UrlRouter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

public class OrderHistoryAdapter extends BaseAdapter {
    /**
     * Used only to report a message as read when a linked row is clicked.
     */
    private ShopUrlPresenter presenter;

    public OrderHistoryAdapter(Context context, ShopUrlPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public IRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root gets no layout params from the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_history, null);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            VHolder holder_ = (VHolder) holder;
            final OrderHistory item = (OrderHistory) data.get(position);
            // A value of "0" shows the unread marker; any other value hides it with INVISIBLE,
            // which keeps its space in the layout.
            if (item.is_read.equals("0")) {
                ((VHolder) holder).hiddenTv.setVisibility(View.VISIBLE);
            } else {
                ((VHolder) holder).hiddenTv.setVisibility(View.INVISIBLE);
            }
            holder_.tvTitle.setText(item.msg_title);
            holder_.tvTime.setText(item.msg_time);
            // Holders are recycled, so a row without any link must clear the listener and
            // clickability left by an earlier item.
            if (TextUtils.isEmpty(item.android_url) && TextUtils.isEmpty(item.url)) {
                holder_.tvGoto.setVisibility(View.GONE);
                holder_.ll.setOnClickListener(null);
                holder_.ll.setClickable(false);
            } else {
                holder_.tvGoto.setVisibility(View.VISIBLE);
                // The lambda captures item, so it acts on the message bound here even after the
                // holder is reused.
                holder_.ll.setOnClickListener(view -> {
                    // The marker is hidden at once and the presenter gets msg_id; item.is_read
                    // itself is left unchanged.
                    if (item.is_read.equals("0")) {
                        ((VHolder) holder).hiddenTv.setVisibility(View.INVISIBLE);
                        presenter.markOrderRead(item.msg_id);
                    }
                    // android_url wins when both links are set; url is used only when android_url
                    // is empty.
                    if (!TextUtils.isEmpty(item.android_url)) {
                        UrlRouter.startActivityByUrl(getContext(), item.android_url);
                    } else {
                        // WebviewActivity gets the address under "from" and the message title
                        // under "title".
                        BundleBuilder builder=new BundleBuilder().put("from",item.url).put("title",item.msg_title);
                        ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,builder.getBundle());
                    }
                });
            }
            ((VHolder) holder).displaytextview.setText(item.msg_content);
            // position is captured at bind time and passed to the item listener together with the
            // message.
            holder.itemView.setOnClickListener(view -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position, item, view);
                }
            });
        }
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

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
