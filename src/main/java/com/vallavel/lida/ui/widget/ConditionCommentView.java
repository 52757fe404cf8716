/*
 * Renders up to three comment or answer rows beneath a feed item, plus a footer that shows the
 * total count. Each setData overload and setTextInfo takes a different model. Each one picks how
 * many rows to fill from the list size. It then hands each row to a matching initData or
 * initTextData for the name, content, avatar, level icon and time, and to initListener for tap
 * navigation. Rows are filled only for list sizes 1, 2 or 3, and the footer appears only at size
 * 3. The logged-in user id is read once at construction, and all row listeners compare the tapped
 * author against it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.mvp.model.Wall;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 新鲜事
 */
public class ConditionCommentView extends AutoLinearLayout {

    /**
     * Row containers for the first, second and third entry. initVisibility hides all three before
     * a rebind, and each binder re-shows only as many as the list needs.
     */
    private LinearLayout linearOne, linearTwo, linearThree;
    /**
     * Avatar views for rows one to three, filled by the initData overloads that take an avatar.
     */
    private CircleImageView imageCommitAvator, imageCommittwoAvator, imageCommitthreeAvator;
    private TextView tvCommentOnename, tvCommentOnecontent, tvCommentMore;

    /**
     * Logged-in user id from SpUtils under "user_id". It is read once in init and not re-read by
     * this class, so listeners compare against the value present at construction.
     */
    private String userId = "";

    private TextView tvCommitoneTime, tvCommentTwoname, tvCommentTwocontent, tvCommittwoTime;
    private TextView tvCommentThreename, tvCommentThreecontent, tvCommitthreeTime;
    /**
     * Level badges for rows one to three. Their images come from ResourceConfig.levelIcons,
     * indexed by the entry's user_level minus one.
     */
    private ImageView item_itemlevel, item_itemlevel1, item_itemlevel2;

    /**
     * Host activity, assigned only when the context is a BaseActivity and otherwise left null. The
     * reply prefix and footer prompt strings are resolved through it.
     */
    private BaseActivity view;
    /**
     * Divider that only the TrainAnswers binding hides; the other bindings leave its visibility as
     * it was.
     */
    private LineView lineCourse;

    public ConditionCommentView(Context context) {
        this(context, null);
    }

    public ConditionCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here with a null AttributeSet or a zero
     * default style.
     */
    public ConditionCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // every findViewById below must run after this line.
        LayoutInflater.from(context).inflate(R.layout.widget_condition_comment, this);
        linearOne = findViewById(R.id.linear_one);
        item_itemlevel = findViewById(R.id.item_itemlevel);
        item_itemlevel1 = findViewById(R.id.item_itemlevel1);
        item_itemlevel2 = findViewById(R.id.item_itemlevel2);
        imageCommitAvator = findViewById(R.id.image_commit_avator);
        tvCommentOnename = findViewById(R.id.tv_comment_onename);
        tvCommentOnecontent = findViewById(R.id.tv_comment_onecontent);
        tvCommitoneTime = findViewById(R.id.tv_commitone_time);
        linearTwo = findViewById(R.id.linear_two);
        imageCommittwoAvator = findViewById(R.id.image_committwo_avator);
        tvCommentTwoname = findViewById(R.id.tv_comment_twoname);
        tvCommentTwocontent = findViewById(R.id.tv_comment_twocontent);
        tvCommittwoTime = findViewById(R.id.tv_committwo_time);
        linearThree = findViewById(R.id.linear_three);
        imageCommitthreeAvator = findViewById(R.id.image_committhree_avator);
        tvCommentThreename = findViewById(R.id.tv_comment_threename);
        tvCommentThreecontent = findViewById(R.id.tv_comment_threecontent);
        tvCommitthreeTime = findViewById(R.id.tv_committhree_time);
        tvCommentMore = findViewById(R.id.tv_comment_more);
        lineCourse = findViewById(R.id.line_course);
        userId = SpUtils.getInstance().getString("user_id");
    }

    /**
     * Reset used by the binders that show rows. A reused view may still show rows from a previous
     * item, so the binders hide everything first and then show only what the new list needs.
     */
    private void initVisibility() {
        linearOne.setVisibility(View.GONE);
        linearTwo.setVisibility(View.GONE);
        linearThree.setVisibility(View.GONE);
        tvCommentMore.setVisibility(View.GONE);
    }

    /**
     * Clears any footer count left by a previous three-row bind.
     */
    private void initContent() {
        tvCommentMore.setText("");
    }


    /**
     * Avatar-only binding. A null or empty list hides the whole view. Otherwise it loads avatars
     * for the first one to three entries without touching row visibility, texts or listeners, and
     * without setting the view back to VISIBLE. For example, a list of two loads the avatars into
     * rows one and two.
     */
    public void setData(Condition condition) {
        if (condition.comment_list == null || condition.comment_list.size() <= 0) {
            setVisibility(View.GONE);
        } else {
            if (condition.comment_list.size() <= 0) {
                return;
            }

            // Only sizes 1, 2 and 3 match a branch, so a list of four or more loads no avatars.
            int i = condition.comment_list.size();
            if (i == 1) {
                initData(condition, 0, imageCommitAvator);
            }
            if (i == 2) {
                initData(condition, 0, imageCommitAvator);
                initData(condition, 1, imageCommittwoAvator);
            }
            if (i == 3) {
                initData(condition, 0, imageCommitAvator);
                initData(condition, 1, imageCommittwoAvator);
                initData(condition, 2, imageCommitthreeAvator);
            }
        }
    }

    /**
     * Full binding for a search-result item. It fills the text, avatar, level, time and tap target
     * of each row, and a footer linking to the detail screen when three comments are present.
     */
    public void setData(SearchAll.TwitterBean.DataBean data) {
        initVisibility();
        initContent();
        if (data.comment_list == null || data.comment_list.size() <= 0) {
            setVisibility(GONE);
        } else {
            // Re-shows the view, because an earlier bind with an empty list may have set it GONE.
            setVisibility(VISIBLE);
            if (data.comment_list.size() <= 0) {
                return;
            }
            // With four or more entries no branch matches, so the view is visible but every row
            // stays hidden and the footer stays empty.
            int i = data.comment_list.size();
            if (i == 1) {
                linearOne.setVisibility(View.VISIBLE);
                initListener(data, 0, linearOne);
                initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);

            }
            if (i == 2) {
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.VISIBLE);
                initListener(data, 0, linearOne);
                initListener(data, 1, linearTwo);
                initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                initData(data, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
            }
            if (i == 3) {
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.VISIBLE);
                linearThree.setVisibility(View.VISIBLE);
                initListener(data, 0, linearOne);
                initListener(data, 1, linearTwo);
                initListener(data, 2, linearThree);
                initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                initData(data, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                initData(data, 2, tvCommentThreename, tvCommentThreecontent, imageCommitthreeAvator, item_itemlevel2, tvCommitthreeTime);
                tvCommentMore.setVisibility(View.VISIBLE);
                // The footer reads as the localized prompt followed by the item's comment field,
                // which is appended as the total count.
                tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + data.comment);
                tvCommentMore.setOnClickListener(v -> {
                    // The detail screen receives twitter_id converted to a String.
                    ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", String.valueOf(data.twitter_id)).getBundle());
                });
            }
        }
    }

    /**
     * Binding for training answers. It has the same row logic as the search-result binding but
     * reads from answer.list.
     */
    public void setData(TrainAnswers data, String twitterid) {
        // Hides the divider, which only this model does.
        lineCourse.setVisibility(GONE);
        initVisibility();
        initContent();
        if (data.answer.list == null || data.answer.list.size() <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (data.answer.list.size() <= 0) {
                return;
            }
            int i = data.answer.list.size();
            if (i == 1) {
                linearOne.setVisibility(View.VISIBLE);
                initListener(data, 0, linearOne);
                initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);

            }
            if (i == 2) {
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.VISIBLE);
                initListener(data, 0, linearOne);
                initListener(data, 1, linearTwo);
                initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                initData(data, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
            }
            if (i == 3) {
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.VISIBLE);
                linearThree.setVisibility(View.VISIBLE);
                initListener(data, 0, linearOne);
                initListener(data, 1, linearTwo);
                initListener(data, 2, linearThree);
                initData(data, 0, tvCommentOnename, tvCommentOnecontent, imageCommitAvator, item_itemlevel, tvCommitoneTime);
                initData(data, 1, tvCommentTwoname, tvCommentTwocontent, imageCommittwoAvator, item_itemlevel1, tvCommittwoTime);
                initData(data, 2, tvCommentThreename, tvCommentThreecontent, imageCommitthreeAvator, item_itemlevel2, tvCommitthreeTime);
                tvCommentMore.setVisibility(View.VISIBLE);
                // The footer appends answer_num as the count. No click listener is attached to the
                // footer here.
                tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + data.answer_num);
            }
        }
    }


    /**
     * Fills one row of a search-result item. A non-empty f_user_name marks the comment as a reply
     * and switches the content text to a colored reply form. Otherwise the comment text is shown
     * as is.
     */
    private void initData(SearchAll.TwitterBean.DataBean data, int i, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView imageCommitAvator, ImageView item_itemlevel, TextView tvCommitoneTime) {
        String s = null;
        if (data.comment_list.get(i).f_user_name == null || TextUtils.isEmpty(data.comment_list.get(i).f_user_name)) {
            tvCommentOnename.setText(data.comment_list.get(i).name);
            tvCommentOnecontent.setText(data.comment_list.get(i).comment);
            if (TextUtils.isEmpty(data.comment_list.get(i).user_avatar)) {
                // The drawable is cleared before the default background is set, so a reused avatar
                // view does not keep a previous user's image on top of it.
                imageCommitAvator.setImageDrawable(null);
                imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader.loadImageWithOptions(getContext(), data.comment_list.get(i).user_avatar, imageCommitAvator, null, true);
            }
            // Level "1" maps to levelIcons[0]. A non-numeric level throws NumberFormatException,
            // and "0" or a value past the array's length throws ArrayIndexOutOfBoundsException.
            item_itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(data.comment_list.get(i).user_level) - 1]);
        } else {
            tvCommentOnename.setText(data.comment_list.get(i).name);
            // The content becomes the reply prefix, then the replied-to user's name, a colon and
            // the comment.
            s = view.getContext().getString(R.string.reply) + data.comment_list.get(i).f_user_name + ":" + data.comment_list.get(i).comment;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5688a8"));
            // Colors the characters from index 2 to 2 plus the name's length. For the name "Ann"
            // that is indices 2 to 5, which covers exactly the name when the reply prefix is two
            // characters long.
            spannableStringBuilder.setSpan(foregroundColorSpan, 2, data.comment_list.get(i).f_user_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentOnecontent.setText(spannableStringBuilder);
            if (TextUtils.isEmpty(data.comment_list.get(i).user_avatar)) {
                imageCommitAvator.setImageDrawable(null);
                imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoader.loadImageWithOptions(getContext(), data.comment_list.get(i).user_avatar, imageCommitAvator, null, true);
            }
            item_itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(data.comment_list.get(i).user_level) - 1]);
        }
        // The time is set after both branches, so plain comments and replies both show it.
        tvCommitoneTime.setText(data.comment_list.get(i).time);
    }


    /**
     * Fills one row from a training answer. It has no reply form: the name and answer text are
     * shown directly.
     */
    private void initData(TrainAnswers data, int i, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView imageCommitAvator, ImageView item_itemlevel, TextView tvCommitoneTime) {
        // Row one is made visible whatever the index. Rows two and three rely on the caller to
        // show them.
        linearOne.setVisibility(View.VISIBLE);
        // Concatenating with an empty string turns a null name or answer into the text "null"
        // instead of passing null to setText.
        tvCommentOnename.setText(data.answer.list.get(i).name + "");
        tvCommentOnecontent.setText(data.answer.list.get(i).answer + "");
        // With no avatar URL only the background is set, and the drawable is not cleared as it is
        // in the search-result path.
        if (TextUtils.isEmpty(data.answer.list.get(i).user_avatar)) {
            imageCommitAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadImageWithOptions(getContext(), data.answer.list.get(i).user_avatar, imageCommitAvator, null, true);
        }
        item_itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(data.answer.list.get(i).user_level) - 1]);

        tvCommitoneTime.setText(data.answer.list.get(i).addtime);
    }

    /**
     * Loads only the avatar of entry i; setData(Condition) uses this.
     */
    private void initData(Condition condition, int i, ImageView imageCommitAvator) {
        ImageLoader.loadImage(getContext(), condition.comment_list.get(i).user_avatar, imageCommitAvator, true);
    }

    /**
     * The branch tests the tapped comment's author. If the
     * author is the logged-in user, the own-posts screen opens with type "3". Otherwise the
     * "Need_Dynamic4" event is logged and the commenter's id goes to the other-user screen.
     * String.valueOf lets a non-string id compare with the stored string.
     */
    private void initListener(SearchAll.TwitterBean.DataBean data, int i, LinearLayout linearOne) {
        linearOne.setOnClickListener(v -> {
            if (String.valueOf(data.comment_list.get(i).user_id).equals(userId)) {
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
            } else {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", data.comment_list.get(i).user_id).getBundle());
            }
        });
    }


    /**
     * Same rule as the search-result listener, reading ids from answer.list.
     */
    private void initListener(TrainAnswers data, int i, LinearLayout linearOne) {
        linearOne.setOnClickListener(v -> {
            if (String.valueOf(data.answer.list.get(i).user_id).equals(userId)) {
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
            } else {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", data.answer.list.get(i).user_id).getBundle());
            }
        });
    }

    /**
     * Unlike the other listeners, the owner check reads user_id from the Wall object itself, while
     * the other-user screen receives the id of entry i of answer.list.
     */
    private void initListener(Wall data, int i, LinearLayout linearOne) {
        linearOne.setOnClickListener(v -> {
            if (data.user_id.equals(userId)) {
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
            } else {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", data.answer.list.get(i).user_id).getBundle());
            }
        });
    }

    /**
     * Same rule, reading the commenter's id from comment_list.
     */
    private void initListener(Condition data, int i, LinearLayout linearOne) {
        linearOne.setOnClickListener(v -> {
            if (String.valueOf(data.comment_list.get(i).user_id).equals(userId)) {
                ActivityNavigator.startActivityWithBundle(getContext(), PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
            } else {
                MobclickAgent.onEvent(getContext(), "Need_Dynamic4");
                ActivityNavigator.startActivityWithBundle(getContext(), TaConditionActivity.class, new BundleBuilder().put("user_id", data.comment_list.get(i).user_id).getBundle());
            }
        });
    }


    /**
     * Text-only binding. It loads no avatars and first hides rows shown by a previous call.
     */
    public void setTextInfo(Condition condition) {
        initVisibility();
        // A null list skips every branch, so all rows stay hidden from the reset above, and the
        // view's own visibility is left unchanged.
        if (condition.comment_list != null && condition.comment_list.size() > 0) {
            if (condition.comment_list.size() <= 0) {
                return;
            }
            int i = condition.comment_list.size();
            if (i == 1) {
                linearOne.setVisibility(View.VISIBLE);
                initListener(condition, 0, linearOne);
                initTextData(condition, 0, tvCommentOnename, tvCommentOnecontent, item_itemlevel, tvCommitoneTime);

            }
            if (i == 2) {
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.VISIBLE);
                initListener(condition, 0, linearOne);
                initListener(condition, 1, linearTwo);
                initTextData(condition, 0, tvCommentOnename, tvCommentOnecontent, item_itemlevel, tvCommitoneTime);
                initTextData(condition, 1, tvCommentTwoname, tvCommentTwocontent, item_itemlevel1, tvCommittwoTime);
            }
            if (i == 3) {
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.VISIBLE);
                linearThree.setVisibility(View.VISIBLE);
                initListener(condition, 0, linearOne);
                initListener(condition, 1, linearTwo);
                initListener(condition, 2, linearThree);
                initTextData(condition, 0, tvCommentOnename, tvCommentOnecontent, item_itemlevel, tvCommitoneTime);
                initTextData(condition, 1, tvCommentTwoname, tvCommentTwocontent, item_itemlevel1, tvCommittwoTime);
                initTextData(condition, 2, tvCommentThreename, tvCommentThreecontent, item_itemlevel2, tvCommitthreeTime);
                tvCommentMore.setVisibility(View.VISIBLE);
                // The footer appends condition.comment as the total count, as the search-result
                // binding does.
                tvCommentMore.setText(view.getContext().getString(R.string.click_to_view_all_comments) + condition.comment);
                tvCommentMore.setOnClickListener(v -> {
                    // Here twitter_id is put into the bundle as it is, while the search-result
                    // footer converts it with String.valueOf first.
                    ActivityNavigator.startActivityWithBundle(getContext(), ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", condition.twitter_id).getBundle());
                });
            }
        }
    }

    /**
     * Text version of the search-result row binding: it uses the same reply test, colored span and
     * level lookup, but leaves the avatar untouched.
     */
    private void initTextData(Condition condition, int i, TextView tvCommentOnename, TextView tvCommentOnecontent, ImageView item_itemlevel, TextView tvCommitoneTime) {
        String s = null;
        // TextUtils.isEmpty also treats null as empty, so a missing f_user_name gives the plain
        // form.
        if (TextUtils.isEmpty(condition.comment_list.get(i).f_user_name)) {
            tvCommentOnename.setText(condition.comment_list.get(i).name);
            tvCommentOnecontent.setText(condition.comment_list.get(i).comment);

            item_itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(condition.comment_list.get(i).user_level) - 1]);
        } else {
            tvCommentOnename.setText(condition.comment_list.get(i).name);
            s = view.getContext().getString(R.string.reply) + condition.comment_list.get(i).f_user_name + ":" + condition.comment_list.get(i).comment;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5688a8"));
            // The same index-2 span rule applies, so the colored range equals the name only when
            // the reply prefix is two characters long.
            spannableStringBuilder.setSpan(foregroundColorSpan, 2, condition.comment_list.get(i).f_user_name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentOnecontent.setText(spannableStringBuilder);

            item_itemlevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(condition.comment_list.get(i).user_level) - 1]);
        }
        // Both branches end by showing the entry's time.
        tvCommitoneTime.setText(condition.comment_list.get(i).time);
    }
}
