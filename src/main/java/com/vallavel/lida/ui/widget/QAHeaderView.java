/*
 * Shows the header of a question: avatar, name, time and question text. Tapping the question opens
 * its web page in WebviewActivity. Each of the two setData overloads fills the same views from a
 * different model, and both show a delete button only when the question's user_id matches the
 * "user_id" stored in SpUtils. They differ only in the delete dialog they open on tap.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welralia.ResourceConfig;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyQuestionContent;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.shapview.CircleImageView;

public class QAHeaderView extends LinearLayout {
    private LinearLayout linear;
    private CircleImageView circleAvator;
    private ImageView itemLevel;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvPosition;
    private ImageView imageDelete;
    private TextView answerWenTv;
    /**
     * Assigned only when the context is a BaseActivity; neither setData overload reads it.
     */
    private BaseActivity view;

    public QAHeaderView(Context context) {
        this(context, null);
    }

    public QAHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_qa_header_info, this);
        linear = findViewById(R.id.linear);
        circleAvator = findViewById(R.id.circle_avator);
        tvName = findViewById(R.id.tv_name);
        itemLevel = findViewById(R.id.item_level);
        tvTime = findViewById(R.id.tv_time);
        tvPosition = findViewById(R.id.tv_position);
        imageDelete = findViewById(R.id.image_delete);
        answerWenTv = findViewById(R.id.answer_wen_tv);
    }

    /**
     * Fills the header from a MyQuestionContent. Deletion goes through a UnifiedDialog that hands
     * the quiz_id and the caller's twoBack callback to the dialog.
     */
    public void setData(MyQuestionContent myQuestionContent, DialogButtonTwoBack twoBack) {
        // The avatar is loaded only when the value contains "http"; anything else, including
        // empty, shows the default drawable.
        if (TextUtils.isEmpty(myQuestionContent.user_avatar)
                || (!myQuestionContent.user_avatar.contains("http") && !myQuestionContent.user_avatar.contains("https"))) {
            circleAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadAvatarImage(getContext(), myQuestionContent.user_avatar, circleAvator);
        }
        tvName.setText(myQuestionContent.name);
        // Both branches leave the level icon hidden. A level is still parsed and used as a
        // 1-based index: "1" selects levelIcons[0]; none (null, empty or "0") sets no icon.
        if (!TextUtils.isEmpty(myQuestionContent.user_level) && !"0".equals(myQuestionContent.user_level)) {
            itemLevel.setVisibility(GONE);
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(myQuestionContent.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
        SpUtils.getInstance();
        // The delete button is visible only on the current user's own question.
        if (SpUtils.getString("user_id").equals(myQuestionContent.user_id)) {
            imageDelete.setVisibility(VISIBLE);
        } else {
            imageDelete.setVisibility(GONE);
        }
        tvTime.setText(myQuestionContent.addtime);
        answerWenTv.setText(myQuestionContent.question);
        // Tapping the question text opens WebviewActivity with the web_url under "from", plus
        // fixed "title" and "type" values.
        answerWenTv.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                new BundleBuilder()
                        .put("from", myQuestionContent.web_url)
                        .put("title", "http")
                        .put("type", "1")
                        .getBundle()));

        // A new dialog is built on each tap, with the quiz_id wrapped in a DialogModelEntity; the
        // caller's twoBack receives the button callbacks.
        imageDelete.setOnClickListener(view -> {
            DialogModelEntity dialogModelEntity = new DialogModelEntity(myQuestionContent.quiz_id);
            UnifiedDialog dialog = new UnifiedDialog(getContext(), "0", "2",
                    getContext().getString(R.string.prompt),
                    getContext().getString(R.string.delete_the_problem),
                    dialogModelEntity, null,
                    getContext().getString(R.string.cancel),
                    getContext().getString(R.string.delete),
                    twoBack);
            dialog.show();
        });
    }

    /**
     * Fills the header from a search-result quiz entry, following the same avatar, owner and tap
     * rules as the other overload.
     */
    public void setData(SearchAll.QuizBean.DataBean data) {
        if (TextUtils.isEmpty(data.user_avatar)
                || (!data.user_avatar.contains("http") && !data.user_avatar.contains("https"))) {
            circleAvator.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            ImageLoader.loadAvatarImage(getContext(), data.user_avatar, circleAvator);
        }
        tvName.setText(data.name);
        // Follows the same level rule as the other overload: the level must parse as an int from 1
        // up to levelIcons.length, or the lookup throws.
        if (!TextUtils.isEmpty(data.user_level) && !"0".equals(data.user_level)) {
            itemLevel.setVisibility(GONE);
            itemLevel.setImageResource(ResourceConfig.levelIcons[Integer.parseInt(data.user_level) - 1]);
        } else {
            itemLevel.setVisibility(GONE);
        }
        SpUtils.getInstance();
        if (SpUtils.getString("user_id").equals(data.user_id)) {
            imageDelete.setVisibility(VISIBLE);
        } else {
            imageDelete.setVisibility(GONE);
        }
        tvTime.setText(data.addtime);
        answerWenTv.setText(data.question);
        answerWenTv.setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                new BundleBuilder()
                        .put("from", data.web_url)
                        .put("title", "http")
                        .put("type", "1")
                        .getBundle()));

        // Deletion here uses a DeleteHintsDialog tagged "myquest" with this entry's quiz_id; no
        // callback comes back to the caller.
        imageDelete.setOnClickListener(view -> {
            DeleteHintsDialog deleteHintsDialog = new DeleteHintsDialog(getContext(), "myquest", data.quiz_id);
            deleteHintsDialog.show();
        });
    }
}
