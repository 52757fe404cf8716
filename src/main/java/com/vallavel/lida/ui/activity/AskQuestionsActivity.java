/*
 * Lets the user post a question with a title and body through PublishPresenter. The title bar's
 * right button checks that neither field is empty before publishing, and hideLoading, called
 * through the LoadView interface, reports success and closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.PublishPresenter;
import com.vallavel.lida.ui.mvp.view.LoadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

/**
 * 提问
 */

public class AskQuestionsActivity extends BaseActivity implements LoadView{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_add_img)
    LinearLayout llAddImg;
    /**
     * Filled from the text fields on each submit tap, right before validation.
     */
    String title;
    String content;

    public PublishPresenter newPresenter() {
        return new PublishPresenter();
    }

    /**
     * Treated as the success signal for publishing: it closes the wait dialog, shows a "published
     * successfully" toast and finishes the activity.
     */
    @Override
    public void hideLoading() {
        DialogUtils.dismiss();
        toast("发布成功");
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Submit shows a non-cancelable wait dialog first and dismisses it again if the title or the
     * body is empty, each with its own toast; only when both are non-empty is publish2 called.
     */
    @Override
    public void initListeners() {
        titleBar.getImgRight().setOnClickListener(v -> {
            title = etTitle.getText().toString();
            content = etContent.getText().toString();
            DialogUtils.showCancelableWait(getContext(), false);
            if (TextUtils.isEmpty(title)) {
                DialogUtils.dismiss();
                toast("标题不能为空");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                DialogUtils.dismiss();
                toast("问题不能为空");
                return;
            }
            ((PublishPresenter) presenter).publish2(title,content);
        });
        // The left title-bar button closes the screen without publishing.
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ask_questions;
    }
}
