/*
 * Screen for writing an answer. It reads id, pid and title from the intent's "data" bundle, shows
 * the title, and on a tap of the right title-bar image sends the answer through
 * AnswerPresenter3.submitAnswer. The left image finishes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AnswerPresenter3;
import com.vallavel.lida.ui.mvp.view.ToastView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

/**
 * 写回答界面
 */
public class WriteAnswersActivity extends BaseActivity implements ToastView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.et_answer)
    EditText etAnswer;

    String id;
    /**
     * pid stays "0" unless the bundle gives a non-empty value, because initThings puts "0" back
     * for null or empty.
     */
    String pid = "0";
    String title;
    String answer;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public AnswerPresenter3 newPresenter() {
        return new AnswerPresenter3();
    }

    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(v -> {
            // The button is disabled at once to block double submission. The empty-answer path
            // enables it again here, and a failed submit in toast(int).
            titleBar.getImgRight().setEnabled(false);
            DialogUtils.showCancelableWait(getContext(), false);
            answer = etAnswer.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                DialogUtils.dismiss();
                // This is the String form of toast, not the int form below, so the button is
                // enabled again on the next line.
                toast("请输入回答");
                titleBar.getImgRight().setEnabled(true);
                return;
            }
            ((AnswerPresenter3) presenter).submitAnswer(id, pid, answer);
        });

        titleBar.getImgLeft().setOnClickListener(view -> {
            finishActivity();
        });
    }

    // a submit that gets no answer ends in a toast of the reason: the wait closes and the answer
    // may be sent again
    @Override
    public void toast(int resId) {
        DialogUtils.dismiss();
        titleBar.getImgRight().setEnabled(true);
        ToastView.super.toast(resId);
    }

    @Override
    protected void initThings(Bundle bundle) {
        // The "data" bundle is required. Without it the reads below throw a NullPointerException.
        Bundle intent = getIntent().getBundleExtra("data");
        id = intent.getString("id");
        pid = intent.getString("pid");
        title = intent.getString("title");
        tvTitle2.setText(title);
        if (TextUtils.isEmpty(pid))
            pid = "0";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_write_answers;
    }
}
