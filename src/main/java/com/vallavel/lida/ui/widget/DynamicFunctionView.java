/*
 * Binds a post's like, comment and forward counts to a three-part action bar and wires the like
 * and share taps. Each full setData overload pairs one presenter type with one list adapter. It
 * writes the counts through setNumData. A matching setLike then sets the heart icon and a click
 * handler that asks the presenter to toggle the like; on success it changes the shared Condition
 * in place and asks the adapter to redraw that row. setShare wires the forward tap and picks a
 * dialog by the post's attachment type. The getters expose the inner views so callers can wire
 * them further.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ConditionsSquareAdapter;
import com.vallavel.lida.ui.adapter.DynamicShowAdapter;
import com.vallavel.lida.ui.adapter.LabelConditionAdapter;
import com.vallavel.lida.ui.adapter.PersonsConditionAdapter;
import com.vallavel.lida.ui.adapter.TaConditionAdapter;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter3;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter4;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.vallavel.lida.ui.widget.dialog.ShareImgDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;

//转发、点赞
public class DynamicFunctionView extends LinearLayout {
    /**
     * Tap targets for the three actions; setLike and setShare attach listeners to the like and
     * share rows.
     */
    private LinearLayout linearLike, linearComment, linearShare;
    private ImageView imgLike;
    /**
     * Count labels; each shows its number when above zero and a fixed word otherwise, as decided
     * in setNumData.
     */
    private TextView tvLikeNum, tvCommentNum, tvShareNum;
    /**
     * Holds the hosting activity only when the inflating context is a BaseActivity; otherwise it
     * stays null.
     */
    private BaseActivity view;


    public DynamicFunctionView(Context context) {
        this(context, null);
    }

    public DynamicFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the bar layout into this view and caches its children; the findViewById lookups
     * must come after inflate or they return null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dynamic_function_view, this);

        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        imgLike = (ImageView) findViewById(R.id.img_like);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);

        linearComment = (LinearLayout) findViewById(R.id.linear_comment);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);

        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        tvShareNum = (TextView) findViewById(R.id.tv_share_num);
    }

    public ImageView getImgLike() {
        return imgLike;
    }

    public LinearLayout getLinearLike() {
        return linearLike;
    }

    public LinearLayout getLinearShare() {
        return linearShare;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    public TextView getTvShareNum() {
        return tvShareNum;
    }

    /**
     * Binds a row from the square list: counts first, then the like icon and handler, then the
     * share handler; the share type passed on is always "2" here.
     */
    public void setData(Condition data, int position, ForwardCountPresenter presenter, String sShareTitle, String shareText, ConditionsSquareAdapter adapter) {
        setNumData(data.likes, data.comment, data.zhuanfa_num);
        setLike(data, presenter, adapter, position);
        setShare(data, position, sShareTitle, shareText, "2", data.zhuanfa_num);
    }

    /**
     * Display-only binding: sets the counts and the heart icon but registers no click handlers, so
     * any taps must be wired by the caller through the getters.
     */
    public void setData(Condition data) {
        setNumData(data.likes, data.comment, data.zhuanfa_num);
        if (data.is_like == 1) {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        } else {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        }
    }

    /**
     * Same sequence as the square-list overload, for the label list and its presenter.
     */
    public void setData(Condition data, int position, TwitterPresenter2 presenter, String sShareTitle, String shareText, LabelConditionAdapter adapter) {
        setNumData(data.likes, data.comment, data.zhuanfa_num);
        setLike(data, presenter, adapter, position);
        setShare(data, position, sShareTitle, shareText, "2", data.zhuanfa_num);
    }

    /**
     * Same sequence, for the dynamic show list; its setLike also colours the like count.
     */
    public void setData(Condition data, int position, TwitterPresenter3 presenter, String sShareTitle, String shareText, DynamicShowAdapter adapter) {
        setNumData(data.likes, data.comment, data.zhuanfa_num);
        setLike(data, presenter, adapter, position);
        setShare(data, position, sShareTitle, shareText, "2", data.zhuanfa_num);
    }

    /**
     * Same sequence, for the persons list and the feed presenter.
     */
    public void setData(Condition data, int position, FeedPresenter presenter, String sShareTitle, String shareText, PersonsConditionAdapter adapter) {
        setNumData(data.likes, data.comment, data.zhuanfa_num);
        setLike(data, presenter, adapter, position);
        setShare(data, position, sShareTitle, shareText, "2", data.zhuanfa_num);
    }

    /**
     * Same sequence, for the other user's list and its presenter.
     */
    public void setData(Condition data, int position, TwitterPresenter4 presenter, String sShareTitle, String shareText, TaConditionAdapter adapter) {
        setNumData(data.likes, data.comment, data.zhuanfa_num);
        setLike(data, presenter, adapter, position);
        setShare(data, position, sShareTitle, shareText, "2", data.zhuanfa_num);
    }

    /**
     * Shows the heart for the current state and sets a tap that asks the presenter to toggle the
     * like for twitter_id. The callback reads data at reply time, so repeated taps flip from the
     * latest state. Example: likes "5", is_like 0 and status 1 give likes "6", is_like 1; a second
     * successful tap returns to "5" and 0. Any other status leaves the data and the UI unchanged.
     */
    public void setLike(Condition data, ForwardCountPresenter presenter, ConditionsSquareAdapter adapter, int position) {
        if (data.is_like == 1) {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        } else {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        }
        linearLike.setOnClickListener(view -> presenter.searchConditionLike(data.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    if (data.is_like == 1) {
                        int num = Integer.parseInt(data.likes);
                        data.likes = String.valueOf(num - 1);
                        data.is_like = 0;
                    } else {
                        // An empty count is treated as zero, so the first like becomes "1".
                        data.likes = TextUtils.isEmpty(data.likes) ? "1" : String.valueOf(Integer.parseInt(data.likes) + 1);
                        data.is_like = 1;
                    }
                    // Asks the adapter to redraw the row at the position captured at bind time;
                    // this view's labels are not updated directly here.
                    adapter.notiItemChanged(position);
                }
                return false;
            }
        }));
    }

    /**
     * Same toggle as the square-list version, sent through searchConditionLike on this presenter
     * and redrawn by the label adapter.
     */
    private void setLike(Condition data, TwitterPresenter2 presenter, LabelConditionAdapter adapter, int position) {
        if (data.is_like == 1) {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        } else {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        }
        linearLike.setOnClickListener(view -> presenter.searchConditionLike(data.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    if (data.is_like == 1) {
                        int num = Integer.parseInt(data.likes);
                        data.likes = String.valueOf(num - 1);
                        data.is_like = 0;
                    } else {
                        data.likes = TextUtils.isEmpty(data.likes) ? "1" : String.valueOf(Integer.parseInt(data.likes) + 1);
                        data.is_like = 1;
                    }
                    adapter.notiItemChanged(position);
                }
                return false;
            }
        }));
    }

    /**
     * Same toggle, but it also colours the count to match the liked state and sends the request
     * through loadConditionLike.
     */
    public void setLike(Condition data, TwitterPresenter3 presenter, DynamicShowAdapter adapter, int position) {
        if (data.is_like == 1) {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
            tvLikeNum.setTextColor(getContext().getColor(R.color.text_color_three1));
        } else {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
            tvLikeNum.setTextColor(getContext().getColor(R.color.yancy_grey1000));
        }
        linearLike.setOnClickListener(view -> presenter.loadConditionLike(data.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    if (data.is_like == 1) {
                        int num = Integer.parseInt(data.likes);
                        data.likes = String.valueOf(num - 1);
                        data.is_like = 0;
                    } else {
                        data.likes = TextUtils.isEmpty(data.likes) ? "1" : String.valueOf(Integer.parseInt(data.likes) + 1);
                        data.is_like = 1;
                    }
                    adapter.notiItemChanged(position);
                }
                return false;
            }
        }));
    }

    /**
     * Same toggle through loadConditionLike, notifying the persons list adapter on success.
     */
    private void setLike(Condition data, FeedPresenter presenter, PersonsConditionAdapter adapter, int position) {
        if (data.is_like == 1) {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        } else {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        }
        linearLike.setOnClickListener(view -> presenter.loadConditionLike(data.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    if (data.is_like == 1) {
                        int num = Integer.parseInt(data.likes);
                        data.likes = String.valueOf(num - 1);
                        data.is_like = 0;
                    } else {
                        data.likes = TextUtils.isEmpty(data.likes) ? "1" : String.valueOf(Integer.parseInt(data.likes) + 1);
                        data.is_like = 1;
                    }
                    adapter.notiItemChanged(position);
                }
                return false;
            }
        }));
    }

    /**
     * Same toggle through loadConditionLike, notifying the other user's list adapter on success.
     */
    private void setLike(Condition data, TwitterPresenter4 presenter, TaConditionAdapter adapter, int position) {
        if (data.is_like == 1) {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_click);
        } else {
            imgLike.setImageResource(R.drawable.ic_dynamic_like_normal);
        }
        linearLike.setOnClickListener(view -> presenter.loadConditionLike(data.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    if (data.is_like == 1) {
                        int num = Integer.parseInt(data.likes);
                        data.likes = String.valueOf(num - 1);
                        data.is_like = 0;
                    } else {
                        data.likes = TextUtils.isEmpty(data.likes) ? "1" : String.valueOf(Integer.parseInt(data.likes) + 1);
                        data.is_like = 1;
                    }
                    adapter.notiItemChanged(position);
                }
                return false;
            }
        }));
    }

    /**
     * Each count must be empty or a decimal integer string, since parseInt throws otherwise.
     * Example: likes "0" or "" shows 赞 and likes "12" shows 12; the same rule gives 评论 and 转发 for
     * comments and forwards.
     */
    public void setNumData(String likes, String commentNum, String zhuanfaNum) {
        if (!TextUtils.isEmpty(likes) && Integer.parseInt(likes) > 0) {
            tvLikeNum.setText(likes);
        } else {
            tvLikeNum.setText("赞");
        }

        if (!TextUtils.isEmpty(commentNum) && Integer.parseInt(commentNum) > 0) {
            tvCommentNum.setText(commentNum);
        } else {
            tvCommentNum.setText("评论");
        }

        if (!TextUtils.isEmpty(zhuanfaNum) && Integer.parseInt(zhuanfaNum) > 0) {
            tvShareNum.setText(zhuanfaNum);
        } else {
            tvShareNum.setText("转发");
        }
    }

    /**
     * Sets the forward tap. For affix_type "2" it needs WeChat installed, copies the trimmed title
     * to the clipboard and opens ShareImgDialog with the first image URL, or null when there are
     * none. Any other type opens OneKeyDialogLeaflet with all images and the forward count.
     * affix_type must be non-null, since equals is called on it, and the context must be an
     * Activity for the casts.
     */
    private void setShare(Condition data, int position, String sShareTitle, String shareText, String type, String zhuanfaNum) {
        linearShare.setOnClickListener(view -> {
            if (data.affix_type.equals("2")) {
                if (WeChatShare.isWeChatInstalled(getContext())) {
                    String imgUrl = null;
                    if (data.images != null && data.images.size() > 0) {
                        imgUrl = data.images.get(0);
                    }
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // trim() requires sShareTitle to be non-null.
                    ClipData clipData = ClipData.newPlainText("Label", sShareTitle.trim());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(clipData);
                    ShareImgDialog shareImgDialog = new ShareImgDialog((Activity) getContext(), data.affix, getContext().getString(R.string.video),
                            sShareTitle, "2", imgUrl, data.twitter_id, position, type, zhuanfaNum);
                    shareImgDialog.show();
                    // Tells the user to paste the copied title when forwarding.
                    ToastUtils.show(getContext(), getContext().getString(R.string.press_and_paste_the_content_to_forward));
                } else {
                    // Shown when WeChat is absent; no dialog opens in that case.
                    ToastUtils.show(getContext(), getContext().getString(R.string.version_low));
                }

            } else {
                if (getContext() != null) {
                    OneKeyDialogLeaflet dialog = new OneKeyDialogLeaflet((Activity) getContext(), sShareTitle, data.images,
                            data.affix, data.affix_type, null, position, data.twitter_id, data.zhuanfa_num, shareText);
                    dialog.show();
                }
            }
        });
    }

    public void setData() {

    }

}
