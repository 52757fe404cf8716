/*
 * Shows NewMsgSystem system messages as rows with time, an icon chosen by send_type, title, read
 * state and the content reduced to text by stripHtml. stripHtml runs five regex passes in a fixed
 * order: script blocks, style blocks, remaining tags, all whitespace, then named entities. Tapping
 * the content opens android_url and marks the message read, and the read button marks it read. The
 * delete button asks the MessageListPresenter from the constructor to delete the message and
 * records the row in deletePosition.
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
import com.vallavel.lida.ui.mvp.model.NewMsgSystem;
import com.vallavel.lida.ui.mvp.presenter.MessageListPresenter;
import com.tellelia.common.ui.AutoLayoutViewHolder;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.widget.irecyclerview.IRecyclerViewHolder;

import java.util.regex.Pattern;

public class NewMsgSystemAdapter extends BaseAdapter {

    /**
     * Lazy and case-insensitive, so each block is removed on its own:
     * "<script>a</script>x<SCRIPT>b</script>" leaves "x".
     */
    private String scriptPattern = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    private String stylePattern = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    /**
     * Needs at least one character between the brackets and a closing '>', so "<>" and the lone
     * "<" in "a < b" stay as text.
     */
    private String tagPattern = "<[^>]+>";
    /**
     * The first alternative already matches any run of whitespace, so this pass deletes all of it,
     * including single spaces between words: "a b" becomes "ab".
     */
    private String whitespacePattern = "\\s*|\t|\r|\n";
    /**
     * Removes named entities of 1 to 10 letters such as "&nbsp;"; numeric ones such as "&#39;" are
     * kept.
     */
    String entityPattern = "\\&[a-zA-Z]{1,10};";

    /**
     * Holds the position, as of its last bind, of the row whose delete button was tapped last;
     * public so code outside this class can read it.
     */
    public int deletePosition;

    public NewMsgSystemAdapter(Context context, MessageListPresenter presenter) {
        super(context, presenter);
    }

    public IRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_msg_system, null);
        return new VHolder(itemView);
    }

    /**
     * str must not be null. Scripts and styles go first so their contents are removed before the
     * tag pass would leave them as text. Example: "<p>Hello&nbsp;world</p>" becomes
     * "Hello&nbsp;world", then "Helloworld".
     */
    public String stripHtml(String str) {
        String scriptStripped = Pattern.compile(scriptPattern, Pattern.CASE_INSENSITIVE).matcher(str).replaceAll("");
        String styleStripped = Pattern.compile(stylePattern, Pattern.CASE_INSENSITIVE).matcher(scriptStripped).replaceAll("");
        String htmlTagStripped = Pattern.compile(tagPattern, Pattern.CASE_INSENSITIVE).matcher(styleStripped).replaceAll("");
        String whitespacesAndTabsStripped = Pattern.compile(whitespacePattern, Pattern.CASE_INSENSITIVE).matcher(htmlTagStripped).replaceAll("");
        String entitiesStripped = Pattern.compile(entityPattern, Pattern.CASE_INSENSITIVE).matcher(whitespacesAndTabsStripped).replaceAll("");
        return entitiesStripped.trim();
    }

    public void bindHolder(final IRecyclerViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder h = (VHolder) holder;
            final NewMsgSystem msg = (NewMsgSystem) data.get(position);
            h.tvTime.setText(msg.msg_time);
            // Only send_type "9" picks the yijian icon; any other value, null included, gets
            // richang.
            if ("9".equals(msg.send_type)) {
                h.imgType.setImageResource(R.drawable.ic_msg_system_yijian);
            } else {
                h.imgType.setImageResource(R.drawable.ic_msg_system_richang);
            }
            h.tvTitle.setText(msg.msg_title);
            // For "<b>New</b> order" the tag pass gives "New order" and the whitespace pass gives
            // "Neworder", which is what tvContent shows; a null msg_content throws here.
            String str = stripHtml(msg.msg_content);
            h.tvContent.setText(str);
            // Only "1" counts as read; both views are set on each bind so a reused row does not
            // keep the last item's state.
            if ("1".equals(msg.is_read)) {
                h.imgRed.setVisibility(View.GONE);
                h.tvRead.setVisibility(View.VISIBLE);
            } else {
                h.imgRed.setVisibility(View.VISIBLE);
                h.tvRead.setVisibility(View.GONE);
            }
            // Ignored when android_url is empty or null. Otherwise it marks the message read
            // through the presenter, opens the URL and updates the row at once, leaving
            // msg.is_read as it was.
            h.lay.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(msg.android_url)) {
                    if (TextUtils.isEmpty(msg.android_url)) return;
                    ((MessageListPresenter) presenter).readNotice(msg.msg_id);
                    UrlRouter.startActivityByUrl(getContext(), msg.android_url);
                    h.imgRed.setVisibility(View.GONE);
                    h.tvRead.setVisibility(View.VISIBLE);
                }
            });
            h.tvIsRead.setOnClickListener(v -> {
                ((MessageListPresenter) presenter).readNotice(msg.msg_id);
                h.imgRed.setVisibility(View.GONE);
                h.tvRead.setVisibility(View.VISIBLE);
            });
            // Deletion is left to the presenter by msg_id; position is the one this row had when
            // it was last bound.
            h.tvDelete.setOnClickListener(v -> {
                ((MessageListPresenter) presenter).deleteMessage(msg.msg_id);
                deletePosition = position;
            });
            final NewMsgSystem finalMsg = msg;
            h.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, finalMsg, v);
                }
            });
        }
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_red)
        ImageView imgRed;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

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
