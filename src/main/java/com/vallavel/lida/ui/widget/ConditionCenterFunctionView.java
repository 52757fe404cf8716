/*
 * A horizontal action bar shown under one feed post: it shows the forward count and, when the
 * stored user_id matches the post's user_id, a delete button, and it wires the like and share
 * clicks. A feed binds it through setData2, setDatas or setNEWData. These differ in the presenter
 * that sends the like, the DialogModelEntity type code for deletion and the page-type code passed
 * to sharing. A successful like changes the post's is_like, like_list and likes in place, then
 * posts an RxBus EventMessage carrying the row position. Sharing opens one of two dialogs, chosen
 * by whether the attachment type is "2".
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionLikeItem;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.vallavel.lida.ui.widget.dialog.ShareImgDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 动态中心可复用的功能模块
 */
public class ConditionCenterFunctionView extends LinearLayout {
    private TextView tvTimeNew;
    private LinearLayout linearDelete, linearLike, linearComment, linearShare;
    /**
     * Host activity, set only when the inflating context is a BaseActivity, otherwise it stays
     * null; setShare reads its context for toast strings.
     */
    private BaseActivity view;
    private TextView tvForwarding;
    private ImageView imageLikeClick;

    public ConditionCenterFunctionView(Context context) {
        this(context, null);
    }

    public ConditionCenterFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionCenterFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout with this view as root and caches the child views; every binder
     * dereferences these fields, so this must run first, which all three constructors ensure.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_center_function, this);

        setOrientation(HORIZONTAL);
        //时间
        tvTimeNew = findViewById(R.id.tv_time_new);
        //删除
        linearDelete = findViewById(R.id.linear_delete);
        //点赞
        linearLike = findViewById(R.id.linear_like);
        //点赞Image
        imageLikeClick = findViewById(R.id.image_like_click);
        //评论
        linearComment = findViewById(R.id.linear_comment);
        //分享
        linearShare = findViewById(R.id.linear_share);
        //转发数
        tvForwarding = findViewById(R.id.tv_forwarding);
    }

    /**
     * 是否需要设置自己删除的功能
     */
    private void setDel(Condition item, int position) {
        // The returned instance is discarded; the stored id comes from the static getString call
        // below.
        SpUtils.getInstance();
        // The stored id is the receiver of equals, so a null post owner simply hides the button,
        // but a null stored id would throw NullPointerException.
        if (SpUtils.getString("user_id").equals(item.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                // The first argument differs per binder: "1" here (reached from setNEWData), "2"
                // in setData2 and "3" in setDatas; twitter_id and position travel with it to the
                // dialog.
                DialogModelEntity dialogModelEntity = new DialogModelEntity("1", item.twitter_id, position);
                // The message is three string resources joined in order, and the two buttons are
                // labelled cancel and delete.
                UnifiedDialog dialog = new UnifiedDialog(getContext(), "0",
                        "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic) + getContext().getString(R.string.mine) + getContext().getString(R.string.question_mark), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null);
                dialog.show();
            });
        } else {
            linearDelete.setVisibility(GONE);
        }
    }


    /**
     * 设置本页面分享逻辑
     */

    private void setShare(Condition item, int position, String defaultDesc, String defaultTitle, String pageType, String zhuanfa) {
        // Setting a new listener replaces the one from any earlier binding, so a reused view
        // shares the current item.
        linearShare.setOnClickListener(v -> {
            // a just-posted video whose file is not yet at a remote address cannot be shared
            if (item.time.equals(view.getContext().getString(R.string.just)) && item.affix_type.equals("2") && (!item.affix.startsWith("http://") && !item.affix.startsWith("https://"))) {
                ToastUtils.show(getContext(), view.getContext().getString(R.string.share_mistakes));
                return;
            }
            // Any attachment type other than "2" goes to the leaflet dialog with images, affix,
            // forward count and title; this path skips the WeChat check below.
            if (!item.affix_type.equals("2")) {
                if (getContext() != null) {
                    OneKeyDialogLeaflet dialogLeaflet = new OneKeyDialogLeaflet((Activity) getContext(), defaultDesc, item.images, item.affix, item.affix_type, null, position, item.twitter_id, item.zhuanfa_num, defaultTitle);
                    dialogLeaflet.show();
                }
                return;
            }
            // Only type "2" reaches here, and it needs WeChat installed; otherwise a toast is
            // shown and nothing opens.
            if (!WeChatShare.isWeChatInstalled(getContext())) {
                ToastUtils.show(getContext(), view.getContext().getString(R.string.version_low));
                return;
            }
            // The cover picture is the first image when the list is non-empty, otherwise null.
            String pic = null;
            if (item.images != null && item.images.size() > 0) {
                pic = item.images.get(0);
            }

            // The description is copied to the clipboard before the dialog opens and the toast
            // after it tells the user to paste it; defaultDesc must be non-null because trim is
            // called on it.
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(defaultDesc.trim());
            // pageType comes from the caller: "1" from setData2, "3" from setDatas, "2" from
            // setNEWData; zhuanfa is always the item's forward count.
            ShareImgDialog dialog = new ShareImgDialog((Activity) getContext(), item.affix, getContext().getString(R.string.video), defaultDesc, "2", pic, item.twitter_id, position, pageType, zhuanfa);
            dialog.show();
            ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
        });
    }

    /**
     * 绑定数据
     */
    public void setData2(final Condition item, final int position, final ForwardCountPresenter presenter, final String defaultDesc, final String defaultTitle) {
        // Only setData2 and setNEWData store the position in the field; the listeners capture the
        // parameter instead.
        this.position = position;

        SpUtils.getInstance();
        String userId = SpUtils.getString("user_id");

        if (userId.equals(item.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                DialogModelEntity dialogModelEntity = new DialogModelEntity("2", item.twitter_id, position);
                UnifiedDialog dialog = new UnifiedDialog(getContext(), "0",
                        "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic) + getContext().getString(R.string.mine) + getContext().getString(R.string.question_mark), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null);
                dialog.show();
            });
        } else {
            linearDelete.setVisibility(GONE);
        }
        // Any is_like other than 1, including 0, shows the gray icon, drawn as the background
        // here.
        if (item.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(item.is_like == 1 ? R.drawable.ic_like_gray : R.drawable.ic_like_gray);
        }

        // With a null presenter no like listener is set by this call.
        if (presenter != null) {
            // Local state changes only after the reply passes res.isOk(), so a failed request
            // leaves is_like, like_list and likes as they were.
            linearLike.setOnClickListener(v -> presenter.searchConditionLike(item.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {

                    if (res.isOk()) {

                        // Unlike: the first five entries at most are scanned for the current user
                        // id; the first match is removed and the loop stops, so the index shift
                        // after removal never matters. Example: likes "3" with the user at index 2
                        // becomes "2"; with the user at index 6 nothing is removed and likes stays
                        // "3", though is_like is still cleared.
                        if (item.is_like == 1) {//点过赞
                            item.is_like = 0;
                            if (item.like_list == null) {
                                item.like_list = new ArrayList<>();
                            }
                            // i < size keeps lists shorter than five from being indexed past their
                            // end.
                            int max = 5, size = item.like_list.size();
                            for (int i = 0; i < max; i++) {
                                if (i < size && Objects.equals(item.like_list.get(i).user_id, userId)) {
                                    item.like_list.remove(i);
                                    // "12" becomes "11"; null, empty or "0" becomes "0"; a
                                    // non-numeric value throws NumberFormatException.
                                    item.likes = TextUtils.isEmpty(item.likes) || item.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(item.likes) - 1);
                                    break;
                                }
                            }
                        } else {//未点过
                            if (item.like_list == null) {
                                item.like_list = new ArrayList<>();
                            }
                            // The new entry uses the stored user id and the static
                            // MineFragment.avatarUrl and goes to index 0, so it heads the list.
                            ConditionLikeItem likeItem = new ConditionLikeItem(userId, MineFragment.avatarUrl, "");
                            item.like_list.add(0, likeItem);
                            // "5" becomes "6"; an empty or null count is left unchanged rather
                            // than set to "1".
                            if (!TextUtils.isEmpty(item.likes)) {
                                item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                            }
                            item.is_like = 1;
                        }

                        // Code 2066 with tag "guzhu" and the row position; setNewPraise posts the
                        // same code with tag "xiuchang".
                        RxBus.getInstance().post(new EventMessage(2066, position, "guzhu"));
                    }
                    return false;
                }
            }));
        }
        // Share page type "1" identifies this binder to the share dialog.
        setShare(item, position, defaultDesc, defaultTitle, "1", item.zhuanfa_num);

        if (item.zhuanfa_num != null && !TextUtils.isEmpty(item.zhuanfa_num)) {

            // A count of "0" hides the forward number. A null or empty count hides it as well.
            if ("0".equals(item.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(item.zhuanfa_num);
            }
        } else {
            tvForwarding.setVisibility(GONE);
        }
    }

    /**
     * Returns the cached like icon, which init has always set by the time a constructor returns.
     */
    public ImageView getImageLikeClick() {
        return imageLikeClick;
    }

    /**
     * Row position last stored by setData2 or setNEWData; setDatas does not update it.
     */
    int position;

    /**
     * The presenter is dereferenced only inside the like listener, so a null one fails on click
     * rather than here.
     */
    public void setDatas(Condition item, int position, FeedPresenter presenter, String defaultDesc, String pageType, String defaultTitle) {

        SpUtils.getInstance();
        String userId = SpUtils.getString("user_id");
        if (userId.equals(item.user_id)) {
            linearDelete.setVisibility(VISIBLE);
            linearDelete.setOnClickListener(v -> {
                DialogModelEntity dialogModelEntity = new DialogModelEntity("3", item.twitter_id, position);
                UnifiedDialog dialog = new UnifiedDialog(getContext(), "0",
                        "2", getContext().getString(R.string.prompt), getContext().getString(R.string.delete_this_dynamic) + getContext().getString(R.string.mine) + getContext().getString(R.string.question_mark), dialogModelEntity, null, getContext().getString(R.string.cancel), getContext().getString(R.string.delete), null);
                dialog.show();
            });
        } else {
            linearDelete.setVisibility(GONE);
        }

        if (item.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(item.is_like == 1 ? R.drawable.ic_like_gray : R.drawable.ic_like_gray);
        }

        // Same toggle as setData2, sent through FeedPresenter.loadConditionLike with no null check
        // on the presenter.
        linearLike.setOnClickListener(v -> presenter.loadConditionLike(item.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                if (res.isOk()) {

                    if (item.is_like == 1) {//点过赞
                        item.is_like = 0;
                        if (item.like_list == null) {
                            item.like_list = new ArrayList<>();
                        }
                        int max = 5, size = item.like_list.size();
                        for (int i = 0; i < max; i++) {
                            if (i < size && Objects.equals(item.like_list.get(i).user_id, userId)) {
                                item.like_list.remove(i);
                                item.likes = TextUtils.isEmpty(item.likes) || item.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(item.likes) - 1);
                                break;
                            }
                        }
                    } else {//未点过
                        Log.e("SFaal", "\u70b9");
                        if (item.like_list == null) {
                            item.like_list = new ArrayList<>();
                        }
                        ConditionLikeItem likeItem = new ConditionLikeItem(userId, MineFragment.avatarUrl, "");
                        item.like_list.add(0, likeItem);
                        if (!TextUtils.isEmpty(item.likes)) {
                            item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                        }
                        item.is_like = 1;
                    }

                    Log.e("SFaal", "POINTSLIKE_TA");
                    // pageType picks the tag for event code 78: "1" hot, "2" personal, "3" ta. Any
                    // other value posts nothing, though the item's like state has already changed
                    // above.
                    if (pageType.equals("1")) {
                        RxBus.getInstance().post(new EventMessage(78, position, "hot"));
                    } else if (pageType.equals("2")) {
                        RxBus.getInstance().post(new EventMessage(78, position, "personal"));
                    } else if (pageType.equals("3")) {
                        RxBus.getInstance().post(new EventMessage(78, position, "ta"));
                    } else {
                        return false;
                    }
                }

                return false;
            }
        }));

        // The share dialog always gets "3" here, whatever pageType was passed for the like event.
        setShare(item, position, defaultDesc, defaultTitle, "3", item.zhuanfa_num);

        if (!TextUtils.isEmpty(item.zhuanfa_num)) {
            if ("0".equals(item.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(item.zhuanfa_num);
            }
        } else {
            tvForwarding.setVisibility(GONE);
        }
    }

    /**
     * 设置秀场的数据
     */
    public void setNEWData(Condition item, int position, TwitterPresenter presenter, String defaultDesc, String defaultTitle) {

        // Composes the three helpers in order: delete button, like control, then share; the
        // forward count is shown after them as in the other binders.
        this.position = position;
        //设置.删除
        setDel(item, position);
        //设置。点赞
        setNewPraise(item, position, presenter);
        //设置。分享
        setShare(item, position, defaultDesc, defaultTitle, "2", item.zhuanfa_num);
        if (!TextUtils.isEmpty(item.zhuanfa_num)) {
            if ("0".equals(item.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(item.zhuanfa_num);
            }
        } else {
            tvForwarding.setVisibility(GONE);
        }
    }

    /**
     * 设置秀场的点赞
     */
    public void setNewPraise(final Condition item, final int position, TwitterPresenter presenter) {
        // Public so the like control can be rebound alone; unlike the other binders it sets the
        // icon as the image source, not the background.
        SpUtils.getInstance();
        String userId = SpUtils.getString("user_id");
        if (item.is_like == 1) {
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setImageResource(item.is_like == 1 ? R.drawable.ic_like_gray : R.drawable.ic_like_gray);
        }

        // The presenter is not null-checked; the toggle below matches setData2 and runs only after
        // res.isOk().
        linearLike.setOnClickListener(v -> presenter.loadConditionLike(item.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {

                if (res.isOk()) {

                    if (item.is_like == 1) {//点过赞
                        item.is_like = 0;
                        if (item.like_list == null) {
                            item.like_list = new ArrayList<>();
                        }
                        int max = 5, size = item.like_list.size();
                        for (int i = 0; i < max; i++) {
                            if (i < size && Objects.equals(item.like_list.get(i).user_id, userId)) {
                                item.like_list.remove(i);
                                item.likes = TextUtils.isEmpty(item.likes) || item.likes.equals("0") ? "0" : String.valueOf(Integer.parseInt(item.likes) - 1);
                                break;
                            }
                        }
                    } else {//未点过
                        if (item.like_list == null) {
                            item.like_list = new ArrayList<>();
                        }
                        ConditionLikeItem likeItem = new ConditionLikeItem(userId, MineFragment.avatarUrl, "");
                        item.like_list.add(0, likeItem);
                        if (!TextUtils.isEmpty(item.likes)) {
                            item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                        }
                        item.is_like = 1;
                    }

                    // The "xiuchang" tag separates these events from setData2's "guzhu" under the
                    // shared code 2066.
                    RxBus.getInstance().post(new EventMessage(2066, position, "xiuchang"));
                }

                return false;
            }
        }));
    }
}
