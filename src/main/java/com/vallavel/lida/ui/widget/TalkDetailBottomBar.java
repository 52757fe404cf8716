/*
 * The bottom bar of a talk detail screen, with comment, like, collect and share entries and a text
 * input that takes the place of the action row. init inflates the layout and registers the bar as
 * the input's TextWatcher, so content always holds the latest text. setTalk shows the Talk's like
 * and collect state and wires the clicks. Comment opens the input, send posts content, and like
 * and collect call the presenter and update the Talk and icons from the response. setPresenter has
 * to run before any of those clicks fire, since the handlers call the presenter.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Talk;
import com.vallavel.lida.ui.mvp.presenter.TalkPresenter;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class TalkDetailBottomBar extends BaseLinearLayout implements TextWatcher {
    private BaseActivity view;
    private LinearLayout linearComment;
    private ImageView imageComment;
    private TextView tvContent;
    private LinearLayout linearLike;
    private ImageView imageLike;
    private TextView tvLike;
    private LinearLayout linearStar;
    private ImageView imageStar;
    private TextView tvStar;
    private LinearLayout linearShare;
    private ImageView imageShare;
    private LinearLayout linearLayout;
    private LinearLayout layBottomBar;
    private LinearLayout linearSend;
    private TextView tvSend;
    private EditText editContent;
    /**
     * Holds the latest input text and is replaced on every change; it stays null until the first
     * edit.
     */
    private String content;
    private TalkPresenter presenter;

    public TalkDetailBottomBar(Context context) {
        this(context, null);
    }

    public TalkDetailBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalkDetailBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_talk_detail_bottom_bar, this);
        linearComment = (LinearLayout) findViewById(R.id.linear_comment);
        imageComment = (ImageView) findViewById(R.id.image_comment);
        tvContent = (TextView) findViewById(R.id.tv_content);
        linearLike = (LinearLayout) findViewById(R.id.linear_like);
        imageLike = (ImageView) findViewById(R.id.image_like);
        tvLike = (TextView) findViewById(R.id.tv_like);
        linearStar = (LinearLayout) findViewById(R.id.linear_star);
        imageStar = (ImageView) findViewById(R.id.image_star);
        tvStar = (TextView) findViewById(R.id.tv_star);
        linearShare = (LinearLayout) findViewById(R.id.linear_share);
        imageShare = (ImageView) findViewById(R.id.image_share);
        linearLayout = (LinearLayout) findViewById(R.id.linear);
        layBottomBar = (LinearLayout) findViewById(R.id.lay_bottom_bar);
        linearSend = (LinearLayout) findViewById(R.id.linear_send);
        tvSend = (TextView) findViewById(R.id.tv_send);
        editContent = (EditText) findViewById(R.id.edit_content);
        // Registering this view makes onTextChanged keep content current.
        editContent.addTextChangedListener(this);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editContent, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stores the whole current text, not just the changed span.
        content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * With true, the input becomes focusable, takes focus, the soft keyboard is toggled, and the
     * send row replaces the action row. With false, the action row comes back and the send row
     * hides, while focus and keyboard are left as they are.
     */
    public void changeKeyBoard(boolean state) {
        editContent.setFocusable(state);
        editContent.setFocusableInTouchMode(state);
        if (state) {
            editContent.setFocusable(true);
            editContent.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            linearLayout.setVisibility(GONE);
            linearSend.setVisibility(VISIBLE);
        } else {
            linearLayout.setVisibility(VISIBLE);
            linearSend.setVisibility(GONE);
        }
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    /**
     * Swaps the view that changeKeyBoard shows and hides, and returns this for chaining.
     */
    public TalkDetailBottomBar setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        return this;
    }

    public LinearLayout getLinearSend() {
        return linearSend;
    }

    /**
     * Swaps the row that changeKeyBoard toggles against the action row.
     */
    public TalkDetailBottomBar setLinearSend(LinearLayout linearSend) {
        this.linearSend = linearSend;
        return this;
    }

    public void setPresenter(TalkPresenter presenter) {
        this.presenter = presenter;
    }

    public void setTalk(Talk talk) {
        // is_like and is_collect of 0 show the outline icons; any other value shows the filled
        // ones.
        imageLike.setImageResource(talk.is_like == 0 ?
                R.drawable.icon_new_condition_praise_normal : R.drawable.icon_new_condition_praise);
        imageStar.setImageResource(talk.is_collect == 0 ?
                R.drawable.icon_new_articles_star_normal : R.drawable.icon_new_articles_star_click);
        // Each setTalk call replaces these listeners, so the handlers always act on the Talk most
        // recently passed.
        linearComment.setOnClickListener(v -> changeKeyBoard(true));
        tvSend.setOnClickListener(v -> {
            // content is null only before the first text change, so after any edit, even one that
            // empties the box, the text goes to the presenter.
            if (content != null) {
                presenter.addTalkComment2(talk.talk_id, content);
            } else {
                ToastUtils.show(getContext(), R.string.enter_comment_content);
            }
        });
        // A successful like only ever sets is_like to 1 and the filled icon; on failure, the
        // response message is shown.
        linearLike.setOnClickListener(v -> presenter.praiseTalk(talk.talk_id, res -> {
            if (res.isOk()) {
                talk.is_like = 1;
                imageLike.setImageResource(R.drawable.icon_new_condition_praise);
            } else {
                ToastUtils.show(getContext(), res.getMsg());
            }
            return false;
        }));
        linearStar.setOnClickListener(v -> presenter.collectTalk(talk.talk_id, res -> {
            // On success, flips the local collect flag and icon inside the callback, then shows the
            // message from the response.
            if (res.isOk()) {
                talk.is_collect = talk.is_collect == 0 ? 1 : 0;
                imageStar.setImageResource(talk.is_collect == 0 ?
                        R.drawable.icon_new_articles_star_normal : R.drawable.icon_new_articles_star_click);
            }
            // Sits outside the success check, so the response message is shown on failure as well
            // as success.
            ToastUtils.show(getContext(), res.getMsg());
            return false;
        }));
    }
}
