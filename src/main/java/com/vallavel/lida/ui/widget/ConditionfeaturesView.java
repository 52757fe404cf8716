/*
 * Shows a post's like, comment and forward controls in a horizontal bar and wires what their taps
 * do. Callers pick a binding overload by model type and presenter. For a Condition, a successful
 * like request flips is_like, adjusts likes and like_list in place and posts an RxBus EventMessage
 * whose code and tag depend on the screen. For a SearchAll DataBean, a like tap opens the post
 * detail screen instead. Each binding also installs a share handler, which sends video posts
 * toward WeChat or opens a share dialog, and sets the forwarding label; setNumData formats counts,
 * getData bumps the forward count after a server call, and checkPer wraps a permission request.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permission.request.PermissionRequest;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.ConditionLikeItem;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.presenter.DynamicPresenter2;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.presenter.NewsPresenter;
import com.vallavel.lida.ui.mvp.presenter.SearchResultPresenter;
import com.vallavel.lida.ui.mvp.presenter.SearchSixPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.mvp.view.NewsDetailView;
import com.vallavel.lida.ui.widget.dialog.OneKeyDialogLeaflet;
import com.vallavel.lida.ui.widget.dialog.ShareImgDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.share.WeChatShare;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The model passed to a binding is captured by the click lambdas and mutated in place, so the
 * caller's list item sees like changes without a rebind. setOnClickListener keeps one listener per
 * view, so each binding replaces the earlier like and share handlers. The exception is a Condition
 * binding given a null agent, which leaves the previous like handler attached.
 */
public class ConditionfeaturesView extends AutoLinearLayout {
    private ImageView imageLikeClick;
    private ImageView imageComment;
    private TextView tvForwarding;
    private LinearLayout linearLike;
    private LinearLayout linearComment;
    private LinearLayout linearShare;
    private TextView tvLikeNum;
    private TextView tvCommentNum;
    int count;
    /**
     * Row position stored by several Condition bindings. The SearchAll bindings read it as their
     * share position, so it holds whatever an earlier binding left there, or 0 on a fresh view.
     */
    int position;
    /**
     * Set only when the inflating context is a BaseActivity. getData and all three share handlers
     * call view.getContext() first, so they need such a host or they fail with a null reference.
     */
    private BaseActivity view;
    private ImageView imageShare;

    /**
     * Current user's id, read once from SpUtils in init. Like toggles compare against it and
     * insert it, so a change of user after inflation is not picked up by an existing view.
     */
    private String userId;

    /**
     * The shorter constructors delegate down to the three-argument one, which already stores con
     * and runs init, so inflation happens once per instance.
     */
    public ConditionfeaturesView(Context context) {
        this(context, null);
        con=context;
    }

    public ConditionfeaturesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        con=context;
    }

    public ConditionfeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        con=context;
        init(context, attrs, defStyleAttr);
    }

    /**
     * Same context object that init tests for BaseActivity.
     */
    Context con;

    /**
     * Inflates widget_condition_features into this layout and caches its children. The
     * findViewById lookups must come after inflate, because before it the children do not exist
     * and every cached field would be null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_condition_features, this);
        // Horizontal orientation lays the like, comment and share groups out in one row.
        setOrientation(HORIZONTAL);


        imageLikeClick = (ImageView) findViewById(R.id.image_like_click);
        imageComment = (ImageView) findViewById(R.id.image_comment);
        tvForwarding = (TextView) findViewById(R.id.tv_forwarding);
        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        linearComment = (LinearLayout) findViewById(R.id.linear_comment);
        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);

        SpUtils.getInstance();
        userId = SpUtils.getString("user_id");
    }

    public int getCount() {
        return count;
    }

    /**
     * Reports a forward of twitter_id to the server and, when the reply code is "1", bumps the
     * forwarding label in place instead of reloading the post. zhuanfa_num is the count shown
     * before the forward; it only decides the capped case and the fallback case.
     */
    public void getData(String twitter_id, final String zhuanfa_num) {

        Map<String, String> map = new HashMap<>();
        map.put("twitter_id", twitter_id);
        // Needs a BaseActivity host for view.getContext(). The callback returns false in every
        // branch.
        RequestUtils.post(view.getContext(), "User/Twitter/zhuanfa_num", map, new OnStringAcceptListener() {
            @Override
            public boolean onAcceptData(Object extra, String msg, String code) {
                // Code "1" is treated as success, "-1" is ignored silently, and any other code
                // shows the server msg as a toast.
                switch (code) {
                    case "1":
                        tvForwarding.setVisibility(View.VISIBLE);
                        // A capped "999+" count is left as displayed, since it cannot be
                        // incremented; the label is still made visible first.
                        if ("999+".equals(zhuanfa_num)) {
                            return false;
                        }
                        // Example: label "7" becomes "8". If the label text is not an integer,
                        // such as the empty text setNumData leaves on a hidden label, parseInt
                        // throws and the catch block decides.
                        try {
                            String text = tvForwarding.getText().toString().trim();
                            int num = Integer.parseInt(text);
                            num = num + 1;
                            tvForwarding.setText(String.valueOf(num));
                        } catch (Exception e) {
                            // Only an empty or "0" previous count falls back to "1". Any other
                            // unparsable case leaves the label text unchanged.
                            if (TextUtils.isEmpty(zhuanfa_num) || zhuanfa_num.equals("0")) {
                                tvForwarding.setText("1");

                            }

                        }
                        break;
                    case "-1":
                        break;
                    default:
                        ToastUtils.show(view.getContext(), msg);
                        break;
                }

                return false;
            }
        });

    }

    //动态点赞
    public void setData(final Condition condition, final int position, ForwardCountPresenter agent, final String sr, final String hd, final String type) {
        // Binds a Condition in a ForwardCountPresenter list: stores position, shows the liked or
        // grey icon, installs the like toggle only when agent is non-null, installs the share
        // handler with type, and shows the forwarding count. sr is the share text.
        this.position = position;
        // is_like 1 means liked and any other value shows the grey icon. The icon is applied as
        // the view background.
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        if (agent != null) {
            // The request goes through agent.searchConditionLike. The local state changes only
            // when the result reports isOk, and it is flipped from the current is_like, so a
            // failed request leaves the model as it was.
            linearLike.setOnClickListener(view -> agent.searchConditionLike(condition.twitter_id, new OnAcceptResListener() {

                @Override
                public boolean onResAccept(Res res) {
                    if (res.isOk()) {
                        // Unliking searches only the first five entries of like_list for the
                        // current user and removes the first match. likes is decremented only when
                        // that entry is found, so if the user sits beyond index 4, is_like still
                        // becomes 0 but the count is unchanged.
                        if (condition.is_like == 1) {
                            condition.is_like = 0;
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }
                            // size is read once; that stays correct because the loop breaks right
                            // after its single removal.
                            int size = condition.like_list.size();

                            for (int i = 0; i < 5; i++) {
                                if (i < size) {
                                    if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                        condition.like_list.remove(i);
                                        // Example: likes "3" becomes "2". An empty count or "0" is
                                        // stored as "0" rather than going to "-1". Any other
                                        // non-integer text makes parseInt throw.
                                        if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                        } else {
                                            condition.likes = "0";
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {
                            // like_list is created on demand so the insert below cannot hit a null
                            // list.
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }

                            // The new entry uses MineFragment.avatarUrl and an empty third field.
                            // Putting it at index 0 means a later unlike, which scans only the
                            // first five entries, finds it at once.
                            condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                            // Example: likes "4" becomes "5". An empty count stays empty rather
                            // than becoming "1".
                            if (!TextUtils.isEmpty(condition.likes)) {
                                condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                            }
                            condition.is_like = 1;
                        }

                        // Posted only after a successful request, carrying event code 2066, the
                        // row position and the tag "guzhu". The icon and count views are not
                        // touched in this callback.
                        RxBus.getInstance().post(new EventMessage(2066, position, "guzhu"));
                    }
                    return false;
                }
            }));

        }

        // For non-video posts, type is handed to the share dialog.
        setShare(condition, position, sr, type);

        // A null or empty zhuanfa_num leaves the label's visibility and text as they were. "0"
        // hides it, and any other value is shown verbatim, including "999+".
        if (condition.zhuanfa_num != null && !TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }


    //动态点赞
    public void setData(final Condition condition, final int position, TwitterPresenter2 agent, final String sr, final String hd, final String type) {
        // Same binding as the ForwardCountPresenter overload, but the like request goes through a
        // TwitterPresenter2. The model changes and the 2066 "guzhu" event are the same.
        this.position = position;
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        if (agent != null) {
            linearLike.setOnClickListener(view -> agent.searchConditionLike(condition.twitter_id, new OnAcceptResListener() {

                @Override
                public boolean onResAccept(Res res) {
                    if (res.isOk()) {
                        if (condition.is_like == 1) {
                            condition.is_like = 0;
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }
                            int size = condition.like_list.size();

                            // Same five-entry search as the other toggles; only a found entry
                            // lowers likes.
                            for (int i = 0; i < 5; i++) {
                                if (i < size) {
                                    if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                        condition.like_list.remove(i);
                                        if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                        } else {
                                            condition.likes = "0";
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }

                            // The new like goes to the head of like_list, where the five-entry
                            // unlike search starts.
                            condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                            if (!TextUtils.isEmpty(condition.likes)) {
                                condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                            }
                            condition.is_like = 1;
                        }

                        RxBus.getInstance().post(new EventMessage(2066, position, "guzhu"));
                    }
                    return false;
                }
            }));

        }

        setShare(condition, position, sr, type);

        if (condition.zhuanfa_num != null && !TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * Five-argument TwitterPresenter2 binding. The like icon and toggle come from setPraise, which
     * also refreshes the adapter row, and hd is passed to setShare as its type. agent must be
     * non-null, since setPraise uses it without a check.
     */
    public void setData(final Condition condition, final int position, TwitterPresenter2 agent, final String sr, final String hd) {
        this.position = position;
        setPraise(condition, position, agent);
        setShare(condition, position, sr, hd);
        // TextUtils.isEmpty treats null as empty, so a missing count keeps the label as it was.
        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * TwitterPresenter2 binding for a tagged screen. The like handler is installed without a null
     * check, so agent must be non-null. A successful toggle posts 2066 with the tag "label". This
     * overload does not set the forwarding label, so a reused view keeps its previous forwarding
     * state.
     */
    public void setData(final Condition condition, final int position, TwitterPresenter2 agent, final String sr, final String hd, final String tag, final String type) {
        this.position = position;
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        setShare(condition, position, sr, type);
        linearLike.setOnClickListener(view -> agent.searchConditionLike(condition.twitter_id, new OnAcceptResListener() {

            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()) {
                    if (condition.is_like == 1) {
                        condition.is_like = 0;
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }
                        int size = condition.like_list.size();

                        for (int i = 0; i < 5; i++) {
                            if (i < size) {
                                if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                    condition.like_list.remove(i);
                                    // Decrement rule as elsewhere: "0" or empty stays "0", and "3"
                                    // becomes "2".
                                    if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                        condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                    } else {
                                        condition.likes = "0";
                                    }
                                    break;
                                }
                            }
                        }

                    } else {
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }

                        condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                        if (!TextUtils.isEmpty(condition.likes)) {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }

                    // Differs from the other 2066 posts only in its tag, "label".
                    RxBus.getInstance().post(new EventMessage(2066, position, "label"));
                }
                return false;
            }
        }));
    }

    /**
     * Like icon and toggle for a TwitterPresenter2 whose view is a news detail screen. The icon is
     * set as the image source, not the background, so it is drawn over any background an earlier
     * binding left on the same ImageView.
     */
    private void setPraise(final Condition condition, final int position, TwitterPresenter2 agent) {
        if (condition.is_like == 1) {
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setImageResource(R.drawable.ic_like_gray);
        }
        linearLike.setOnClickListener(view -> agent.searchConditionLike(condition.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()) {
                    if (condition.is_like == 1) {
                        condition.is_like = 0;
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }
                        int size = condition.like_list.size();

                        for (int i = 0; i < 5; i++) {
                            if (i < size) {
                                if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                    // Only a match within the first five entries is removed and
                                    // counted.
                                    condition.like_list.remove(i);
                                    if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                        condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                    } else {
                                        condition.likes = "0";
                                    }
                                    break;
                                }
                            }
                        }

                    } else {
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }

                        condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                        if (!TextUtils.isEmpty(condition.likes)) {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }

                    // After the event, agent.view is cast to NewsDetailView and its adapter is
                    // told that the row at position changed, using the updated Condition. This
                    // path therefore needs agent.view to be a NewsDetailView, or the cast throws.
                    RxBus.getInstance().post(new EventMessage(2066, position, "guzhu"));
                    ((NewsDetailView) agent.view).getAdapter().notiItemChanged(position, condition);
                }
                return false;
            }
        }));
    }

    /**
     * Binding for a TwitterPresenter list. Likes go through setNewPraise. The six-argument
     * setShare receives hd as the type and the literal "2" as from_twitter_id, which reaches
     * ShareImgDialog for video posts.
     */
    public void setNEWData(final Condition condition, final int position, TwitterPresenter agent, final String sr, final String hd) {
        this.position = position;
        setNewPraise(condition, position, agent);
        setShare(condition, position, sr, hd, "2", condition.zhuanfa_num);
        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * Same like toggle as the other Condition bindings, but sent through
     * TwitterPresenter.loadConditionLike, with the success event tagged "xiuchang". It is public,
     * so a caller can rebind just the like button.
     */
    public void setNewPraise(final Condition condition, final int position, TwitterPresenter agent) {
        if (condition.is_like == 1) {
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setImageResource(R.drawable.ic_like_gray);
        }
        linearLike.setOnClickListener(view -> agent.loadConditionLike(condition.twitter_id, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()) {
                    if (condition.is_like == 1) {
                        condition.is_like = 0;
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }
                        int size = condition.like_list.size();

                        for (int i = 0; i < 5; i++) {
                            if (i < size) {
                                if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                    condition.like_list.remove(i);
                                    if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                        condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                    } else {
                                        condition.likes = "0";
                                    }
                                    break;
                                }
                            }
                        }

                    } else {
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }

                        condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                        if (!TextUtils.isEmpty(condition.likes)) {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }

                    RxBus.getInstance().post(new EventMessage(2066, position, "xiuchang"));
                }
                return false;
            }
        }));

    }


    /**
     * Installs the share tap handler. data is the share text and type goes to OneKeyDialogLeaflet
     * for non-video posts. The video dialog gets the fixed values "1" and "" where the
     * six-argument overload passes its from_twitter_id and zhuanfa_num.
     */
    private void setShare(final Condition condition, final int finalPosition, final String data, final String type) {
        linearShare.setOnClickListener(v -> {
            // A fresh post, one whose time equals the R.string.just text, may hold a video affix
            // that is not yet a remote URL, and sharing it is refused with a toast. time,
            // affix_type and affix must be non-null, since equals and startsWith are called on
            // them.
            if (condition.time.equals(view.getContext().getString(R.string.just)) && condition.affix_type.equals("2")) {
                // not yet a remote URL
                if (!condition.affix.startsWith("http://") && !condition.affix.startsWith("https://")) {
                    ToastUtils.show(getContext(), view.getContext().getString(R.string.share_mistakes));
                    return;
                }

            }


            // affix_type "2" shares affix under the R.string.video title and needs WeChat
            // installed; otherwise only the version_low toast appears.
            if (condition.affix_type.equals("2")) {
                if (WeChatShare.isWeChatInstalled(getContext())) {
                    // First image, or null when images is null or empty, goes to the dialog.
                    String image2 = condition.images == null || condition.images.size() <= 0 ? null : condition.images.get(0);
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The trimmed share text is put on the clipboard before the dialog opens, and
                    // the toast after the dialog asks the user to paste it. data must be non-null.
                    cmb.setText(data.trim());
                    new ShareImgDialog((Activity) getContext(), condition.affix, getContext().getString(R.string.video), data, "2", image2, condition.twitter_id, finalPosition, "1", "").show();

                    ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                } else {
                    ToastUtils.show(getContext(), view.getContext().getString(R.string.version_low));
                }

            } else {
                // getContext() is cast to Activity for both dialogs, so the view must be inflated
                // with an Activity context.
                if (getContext() != null) {
                    OneKeyDialogLeaflet dialogfordisplay = new OneKeyDialogLeaflet((Activity) getContext(), data, condition.images, condition.affix, condition.affix_type, null, finalPosition, condition.twitter_id, condition.zhuanfa_num, type);
                    dialogfordisplay.show();

                }
            }
        });
    }


    /**
     * Same flow as the four-argument setShare, except that the video dialog receives
     * from_twitter_id and zhuanfa_num from the caller. The non-video branch reads
     * condition.zhuanfa_num, not the parameter.
     */
    private void setShare(final Condition condition, final int finalPosition, final String data, final String type, final String from_twitter_id, final String zhuanfa_num) {
        linearShare.setOnClickListener(v -> {
            if (condition.time.equals(view.getContext().getString(R.string.just)) && condition.affix_type.equals("2")) {
                // not yet a remote URL
                if (!condition.affix.startsWith("http://") && !condition.affix.startsWith("https://")) {
                    ToastUtils.show(getContext(), view.getContext().getString(R.string.share_mistakes));
                    return;
                }

            }


            if (condition.affix_type.equals("2")) {
                if (WeChatShare.isWeChatInstalled(getContext())) {
                    String image2 = condition.images == null || condition.images.size() <= 0 ? null : condition.images.get(0);
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(data.trim());
                    new ShareImgDialog((Activity) getContext(), condition.affix, getContext().getString(R.string.video), data, "2", image2, condition.twitter_id, finalPosition, from_twitter_id, zhuanfa_num).show();

                    ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                } else {
                    ToastUtils.show(getContext(), view.getContext().getString(R.string.version_low));
                }

            } else {
                if (getContext() != null) {
                    OneKeyDialogLeaflet dialogfordisplay = new OneKeyDialogLeaflet((Activity) getContext(), data, condition.images, condition.affix, condition.affix_type, null, finalPosition, condition.twitter_id, condition.zhuanfa_num, type);
                    dialogfordisplay.show();

                }
            }
        });
    }


    //展示点赞
    public void setData(Condition condition, int position, NewsPresenter agent, String sr, String hd) {
        //1是喜欢  0是不喜欢
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        // Each tap sends likeCondition and shows the liked image at once. There is no result
        // callback, no unlike path and no change to the Condition or its counts. The tap sets the
        // image source, while the lines above set the background.
        linearLike.setOnClickListener(v -> {
            agent.likeCondition(condition.twitter_id);
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        });

        // hd is used as the share type.
        setShare(condition, position, sr, hd);
        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * setNumData runs first, so likes, comment and zhuanfa_num must each be empty or a plain
     * integer, or "999+" for zhuanfa_num. A null agent leaves any earlier like listener in place. The forwarding label's
     * visibility comes from setNumData alone.
     */
    public void setData(Condition condition, int position, SearchSixPresenter agent, String sr, String hd, String type) {
        this.position = position;

        setNumData(condition.likes, condition.comment, condition.zhuanfa_num);
        //1是喜欢  0是不喜欢
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }

        if (agent != null) {
            // Uses loadConditionLike on a SearchSixPresenter. The toggle and the 2066 "guzhu"
            // event match the ForwardCountPresenter binding. The count text written by setNumData
            // is not refreshed here after a toggle.
            linearLike.setOnClickListener(view -> agent.loadConditionLike(condition.twitter_id, new OnAcceptResListener() {

                @Override
                public boolean onResAccept(Res res) {
                    if (res.isOk()) {
                        if (condition.is_like == 1) {
                            condition.is_like = 0;
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }
                            int size = condition.like_list.size();

                            for (int i = 0; i < 5; i++) {
                                if (i < size) {
                                    if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                        condition.like_list.remove(i);
                                        if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                        } else {
                                            condition.likes = "0";
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }

                            condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                            if (!TextUtils.isEmpty(condition.likes)) {
                                condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                            }
                            condition.is_like = 1;
                        }

                        RxBus.getInstance().post(new EventMessage(2066, position, "guzhu"));
                    }
                    return false;
                }
            }));

        }


        // The share handler is installed even when agent is null.
        setShare(condition, position, sr, type);
    }

    //展示点赞
    public void setData(Condition condition, int position, FeedPresenter agent, String sr, String hd) {
        //1是喜欢  0是不喜欢
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }

        // Feed binding. The like toggle matches the others, but success posts event code 78 with
        // the tag "personal", and each step is logged under "SFaal". agent must be non-null.
        linearLike.setOnClickListener(view -> agent.loadConditionLike(condition.twitter_id, new OnAcceptResListener() {

            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()) {
                    Log.e("SFaal", "res.isOk()");

                    if (condition.is_like == 1) {
                        Log.e("SFaal", "取消");
                        condition.is_like = 0;
                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }
                        int size = condition.like_list.size();

                        for (int i = 0; i < 5; i++) {
                            if (i < size) {
                                if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                    condition.like_list.remove(i);
                                    if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                        condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                    } else {
                                        condition.likes = "0";
                                    }
                                    break;
                                }
                            }
                        }
                    } else {
                        Log.e("SFaal", "点" + "");

                        if (condition.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            condition.like_list = list;
                        }

                        condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                        if (!TextUtils.isEmpty(condition.likes)) {
                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                        }
                        condition.is_like = 1;
                    }

                    RxBus.getInstance().post(new EventMessage(78, position, "personal"));
                }
                return false;
            }
        }));

        setShare(condition, position, sr, hd);

        if (!TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * Feed binding whose success event depends on fromType: "1" posts 78 with "hot", "2" posts it
     * with "personal", and "3" posts it with "ta". Any other value posts nothing, though the model
     * still changes. fromType must be non-null. The six-argument setShare gets hd as its type and
     * "3" as from_twitter_id.
     */
    public void setDatas(Condition item, int position, FeedPresenter agent, String sr, String fromType, String hd) {
        //1是喜欢  0是不喜欢
        if (item.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }

        linearLike.setOnClickListener(view -> agent.loadConditionLike(item.twitter_id, new OnAcceptResListener() {

            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()) {
                    if (item.is_like == 1) {
                        item.is_like = 0;
                        if (item.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            item.like_list = list;
                        }
                        int size = item.like_list.size();

                        for (int i = 0; i < 5; i++) {
                            if (i < size) {
                                if (Objects.equals(item.like_list.get(i).user_id, userId)) {
                                    item.like_list.remove(i);
                                    if (!TextUtils.isEmpty(item.likes) && !item.likes.equals("0")) {
                                        // Example: likes "10" becomes "9"; "0" or empty is stored
                                        // as "0".
                                        item.likes = String.valueOf(Integer.parseInt(item.likes) - 1);
                                    } else {
                                        item.likes = "0";
                                    }
                                    break;
                                }
                            }
                        }

                    } else {
                        Log.e("SFaal", "点");
                        if (item.like_list == null) {
                            ArrayList<ConditionLikeItem> list = new ArrayList<>();
                            item.like_list = list;
                        }

                        item.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                        if (!TextUtils.isEmpty(item.likes)) {
                            item.likes = String.valueOf(Integer.parseInt(item.likes) + 1);
                        }
                        item.is_like = 1;
                    }

                    Log.e("SFaal", "POINTSLIKE_TA");

                    // These are separate ifs, but one string matches at most one of the three
                    // values, so at most one event is posted.
                    if (fromType.equals("1")) {
                        RxBus.getInstance().post(new EventMessage(78, position, "hot"));
                    }
                    if (fromType.equals("2")) {
                        RxBus.getInstance().post(new EventMessage(78, position, "personal"));
                    }
                    if (fromType.equals("3")) {
                        RxBus.getInstance().post(new EventMessage(78, position, "ta"));
                    }
                }
                return false;
            }
        }));

        setShare(item, position, sr, hd, "3", item.zhuanfa_num);

        if (!TextUtils.isEmpty(item.zhuanfa_num)) {
            if ("0".equals(item.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(item.zhuanfa_num);
            }
        }
    }

    /**
     * Binds a search-result DataBean. A like tap opens the post detail screen instead of toggling,
     * and the share handler uses the stored position field, which is whatever an earlier binding
     * left there, or 0.
     */
    public void setData(SearchAll.TwitterBean.DataBean otherDetails, String sr, SearchResultPresenter agent) {
        setPraise(otherDetails, 1, agent);
        setShare(otherDetails, position, sr);
        // zhuanfa_num must be a plain integer string or "999+" here. Null or empty makes parseInt
        // throw, unlike the TextUtils checks in the Condition bindings.
        if (!"999+".equals(otherDetails.zhuanfa_num) && Integer.parseInt(otherDetails.zhuanfa_num) == 0) {
            tvForwarding.setVisibility(View.GONE);
        } else {
            tvForwarding.setVisibility(View.VISIBLE);
            tvForwarding.setText(otherDetails.zhuanfa_num);
        }
    }

    /**
     * ForwardCountPresenter binding like the six-argument setData, except that hd is the share
     * type and the six-argument setShare gets "1" as from_twitter_id along with the current
     * zhuanfa_num.
     */
    public void setData2(Condition condition, int position, ForwardCountPresenter agent, String sr, String hd) {
        this.position = position;
        //1是喜欢  0是不喜欢
        if (condition.is_like == 1) {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setBackgroundResource(R.drawable.ic_like_gray);
        }
        if (agent != null) {
            linearLike.setOnClickListener(view -> agent.searchConditionLike(condition.twitter_id, new OnAcceptResListener() {

                @Override
                public boolean onResAccept(Res res) {
                    if (res.isOk()) {
                        if (condition.is_like == 1) {
                            condition.is_like = 0;
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }
                            int size = condition.like_list.size();

                            for (int i = 0; i < 5; i++) {
                                if (i < size) {
                                    if (Objects.equals(condition.like_list.get(i).user_id, userId)) {
                                        condition.like_list.remove(i);
                                        if (!TextUtils.isEmpty(condition.likes) && !condition.likes.equals("0")) {
                                            condition.likes = String.valueOf(Integer.parseInt(condition.likes) - 1);
                                        } else {
                                            condition.likes = "0";
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {
                            if (condition.like_list == null) {
                                ArrayList<ConditionLikeItem> list = new ArrayList<>();
                                condition.like_list = list;
                            }

                            condition.like_list.add(0, new ConditionLikeItem(userId, MineFragment.avatarUrl, ""));
                            if (!TextUtils.isEmpty(condition.likes)) {
                                condition.likes = String.valueOf(Integer.parseInt(condition.likes) + 1);
                            }
                            condition.is_like = 1;
                        }

                        RxBus.getInstance().post(new EventMessage(2066, position, "guzhu"));
                    }
                    return false;
                }
            }));

        }

        setShare(condition, position, sr, hd, "1", condition.zhuanfa_num);


        if (condition.zhuanfa_num != null && !TextUtils.isEmpty(condition.zhuanfa_num)) {
            if ("0".equals(condition.zhuanfa_num)) {
                tvForwarding.setVisibility(GONE);
            } else {
                tvForwarding.setVisibility(VISIBLE);
                tvForwarding.setText(condition.zhuanfa_num);
            }
        }
    }

    /**
     * Share handler for search-result DataBeans. Video posts go straight to WeChatShare.shareMedia
     * instead of a dialog, and then an RxBus event 2046 carries twitter_id and position. Other
     * posts open OneKeyDialogLeaflet with the type "1".
     */
    private void setShare(final SearchAll.TwitterBean.DataBean dataBean, final int position, final String data) {
        linearShare.setOnClickListener(v -> {
            // Same fresh-post guard as the Condition share handlers; time, affix_type and affix
            // must be non-null.
            if (dataBean.time.equals(view.getContext().getString(R.string.just)) && dataBean.affix_type.equals("2")) {
                // not yet a remote URL
                if (!dataBean.affix.startsWith("http://") && !dataBean.affix.startsWith("https://")) {
                    ToastUtils.show(getContext(), view.getContext().getString(R.string.share_mistakes));
                    return;
                }

            }


            if (dataBean.affix_type.equals("2")) {
                if (WeChatShare.isWeChatInstalled(getContext())) {
                    String image2 = dataBean.images == null || dataBean.images.size() <= 0 ? null : dataBean.images.get(0);
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(data.trim());
                    WeChatShare.shareMedia(getContext(), "2", dataBean.affix, getContext().getString(R.string.video), data, "1", image2);

                    ToastUtils.show(getContext(), view.getContext().getString(R.string.press_and_paste_the_content_to_forward));
                    // Posted right after shareMedia returns; this code does not wait for any share
                    // result first.
                    RxBus.getInstance().post(new EventMessage(2046, dataBean.twitter_id, position));
                } else {
                    ToastUtils.show(getContext(), view.getContext().getString(R.string.version_low));
                }

            } else {
                if (getContext() != null) {
                    // The forwarding count passed to the dialog is the DataBean's own zhuanfa_num.
                    OneKeyDialogLeaflet dialogfordisplay = new OneKeyDialogLeaflet((Activity) getContext(), data, dataBean.images, dataBean.affix, dataBean.affix_type, null, position, dataBean.twitter_id, dataBean.zhuanfa_num, "1");
                    dialogfordisplay.show();

                }
            }
        });
    }

    /**
     * setNumData runs before the parse below, and both require numeric strings, except a
     * forwarding count of "999+".
     */
    public void setSuperData(SearchAll.TwitterBean.DataBean dataBean, String sr, DynamicPresenter2 agent) {

        setNumData(dataBean.likes, dataBean.comment, dataBean.zhuanfa_num);
        // Like taps open the detail screen. As in the search-result setData, the share position is
        // the stored field.
        setPraise(dataBean, 1, agent);
        setShare(dataBean, position, sr);
        // Repeats the forwarding visibility that setNumData already set. For "0" both hide the
        // label, and for "999+" or a positive count both show it. A negative count is hidden by
        // setNumData and then shown here.
        if (!"999+".equals(dataBean.zhuanfa_num) && Integer.parseInt(dataBean.zhuanfa_num) == 0) {
            tvForwarding.setVisibility(View.GONE);
        } else {
            tvForwarding.setVisibility(View.VISIBLE);
            tvForwarding.setText(dataBean.zhuanfa_num);
        }
    }

    /**
     * is_like is a String on this model and is compared with "1", so a null value throws. A tap
     * opens ConditionDetailActivity with twitter_id in the bundle instead of sending a like
     * request.
     */
    private void setPraise(final SearchAll.TwitterBean.DataBean dataBean, int type, DynamicPresenter2 agent) {
        if (dataBean.is_like.equals("1")) {
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setImageResource(R.drawable.ic_like_gray);
        }
        linearLike.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                    new BundleBuilder().put("twitter_id", dataBean.twitter_id).getBundle());
        });
    }

    /**
     * Non-positive or empty counts render as blank text, and a blank forwarding label is also
     * hidden. For example, likes "0" shows "" and "5" shows "5". Each non-empty value must parse
     * as an int or parseInt throws, except a forwarding count of "999+", which is shown as given.
     */
    public void setNumData(String likes, String comment, String zhuanfa_num) {
        if (!TextUtils.isEmpty(likes) && Integer.parseInt(likes) > 0) {
            tvLikeNum.setText(likes);
        } else {
            tvLikeNum.setText("");
        }
        if (!TextUtils.isEmpty(comment) && Integer.parseInt(comment) > 0) {
            tvCommentNum.setText(comment);
        } else {
            tvCommentNum.setText("");
        }
        // "999+" is tested before parseInt, so the capped value never reaches the parse. likes and
        // comment have no such case, so "999+" in either of them would throw.
        if (!TextUtils.isEmpty(zhuanfa_num) && ("999+".equals(zhuanfa_num) || Integer.parseInt(zhuanfa_num) > 0)) {
            tvForwarding.setText(zhuanfa_num);
            tvForwarding.setVisibility(VISIBLE);
        } else {
            // Clearing the text as well as hiding it means a later getData sees an unparsable
            // label and uses its "1" fallback, rather than adding to a stale number.
            tvForwarding.setText("");
            tvForwarding.setVisibility(GONE);
        }
    }

    /**
     * Same as the DynamicPresenter2 overload: the icon follows is_like "1", and a tap opens the
     * detail screen with twitter_id.
     */
    private void setPraise(final SearchAll.TwitterBean.DataBean dataBean, int type, SearchResultPresenter agent) {
        if (dataBean.is_like.equals("1")) {
            imageLikeClick.setImageResource(R.drawable.ic_like_click);
        } else {
            imageLikeClick.setImageResource(R.drawable.ic_like_gray);
        }
        linearLike.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class,
                    new BundleBuilder().put("twitter_id", dataBean.twitter_id).getBundle());
        });
    }

    /**
     * Exposes the share container. A listener set on it is replaced by the next binding, since
     * each binding installs its own share handler.
     */
    public LinearLayout getLinearShare() {
        return linearShare;
    }

    /**
     * Exposes the like icon so callers can change its image or background directly.
     */
    public ImageView getImageLikeClick() {
        return imageLikeClick;
    }

    /**
     * Requests the given permissions for activity through PermissionRequest and reports the single
     * granted flag to permissionCallback. The callback methods run inside the subscription.
     */
    public void checkPer(Activity activity, PermissionCallback permissionCallback, String... permissions2) {
        new PermissionRequest(activity).request(permissions2).subscribe(granted -> {
            if (granted) {
                // A true flag calls onGranted and a false one calls onDenied, so exactly one of
                // them runs for each result emitted.
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }
        });
    }

}
