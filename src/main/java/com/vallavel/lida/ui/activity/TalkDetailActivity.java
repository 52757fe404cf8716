/*
 * Shows one talk with its comment list. The talk id and title come from the launching intent, and
 * the presenter loads the talk. Each loaded talk starts the first comment refresh and fills both
 * the scrolling header and the bottom bar. There are two header views: headerView, built in
 * addHeader and scrolled with the list, and the bound headLayout, which stays hidden until a load
 * error swaps it in place of the refresh layout. Hiding the keyboard, either by touching the
 * activity or through the keyboard listener, returns the bottom bar to its non-editing state.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.TalkCommentAdapter;
import com.vallavel.lida.ui.mvp.presenter.TalkPresenter;
import com.vallavel.lida.ui.mvp.view.TalkDetailView;
import com.vallavel.lida.ui.mvp.model.Talk;
import com.vallavel.lida.ui.mvp.model.TalkComment;
import com.vallavel.lida.ui.widget.HeaderTalkDetail;
import com.vallavel.lida.ui.widget.KeyBoardShowListener;
import com.vallavel.lida.ui.widget.TalkDetailBottomBar;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.widget.baseview.BaseImageView;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TalkDetailActivity extends BaseRecyclerActivity implements TalkDetailView {
    /**
     * Id of the talk, taken from the "id" extra. It keeps its initial value when the intent has no
     * extras, and getRequestParams hands it back.
     */
    private String talkId = new String();
    @BindView(R.id.img_left)
    BaseImageView _ImgLeft;
    @BindView(R.id.tv_title)
    TextView _TvTitle;
    /**
     * Scrolling header built in addHeader. showTalk pushes the talk into it, and onDestroy tears
     * down its WebView.
     */
    private HeaderTalkDetail headerView;

    @BindView(R.id.lay_title)
    FrameLayout _LayTitle;
    @BindView(R.id.bottom_bar)
    TalkDetailBottomBar _BottomBar;
    @BindView(R.id.head_layout)
    HeaderTalkDetail headLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private InputMethodManager inputMethodManager;
    /**
     * Last talk passed to showTalk, reused by onErrorFail to refill the fallback header. It is
     * null until the first successful load.
     */
    Talk talk;

    public BaseAdapter createCommentAdapter() {
        return new TalkCommentAdapter(getContext());
    }


    /**
     * Called with a loaded talk. It starts the first comment refresh, then caches the talk and
     * fills the scrolling header and the bottom bar.
     */
    @Override
    public void showTalk(Talk talk) {
        {
            ((TalkPresenter) presenter).requestFirstRefresh();

            this.talk = talk;
            headerView.setTalk(talk);
            this._BottomBar.setTalk(talk);
        }
    }

    /**
     * Puts the bottom bar back into its idle layout (linear layout shown, send row hidden), then
     * reloads the talk and asks the presenter for fresh data. The passed comment itself is not
     * read.
     */
    @Override
    public void showTalkComment(TalkComment talkComment) {
        this._BottomBar.getLinearLayout().setVisibility(View.VISIBLE);
        this._BottomBar.getLinearSend().setVisibility(View.GONE);
        ((TalkPresenter) presenter).loadTalk(talkId);
        ((TalkPresenter) presenter).getData();
    }

    @Override
    protected void addHeader() {
        // Runs the base header setup first, then attaches the detail header above the comment
        // rows.
        super.addHeader();
        headerView = new HeaderTalkDetail(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    public TalkPresenter createTalkPresenter() {
        return new TalkPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createTalkPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createCommentAdapter();
    }

    @Override
    public Object getRequestParams() {
        return talkId;
    }

    @Override
    public void initListeners() {
        _ImgLeft.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onItemClick(int position, Object t, View view) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_talk_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentForView(this, 1, _LayTitle);
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        headLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // The bottom bar gets the same presenter instance so that it can issue its own requests.
        this._BottomBar.setPresenter((TalkPresenter) getPresenter());
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The id must be read before the loadTalk call below, which requests the talk by that id.
        Bundle bu = getIntent().getExtras();
        if (bu != null) {
            talkId = bu.getString("id");
            String name = bu.getString("name");
            _TvTitle.setText(name);
        }
        ((TalkPresenter) presenter).loadTalk(talkId);

        // When the keyboard closes, the bottom bar is told to leave its keyboard state. Opening
        // the keyboard triggers nothing here.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (!isVisible) {
                    TalkDetailActivity.this._BottomBar.changeKeyBoard(false);
                }
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header's WebView has its child views removed and is destroyed. The second check then
        // drops the reference.
        if (headerView != null) {
            headerView.getWebView().removeAllViews();
            headerView.getWebView().destroy();
        }
        if (headerView != null) headerView = null;
        finish();
        System.gc();
    }

    /**
     * Acts only on ACTION_DOWN, and only while a focused view with a window token exists. It then
     * hides the soft keyboard and restores the bottom bar's idle layout, the same layout
     * showTalkComment sets.
     */
    private void hideKeyboardOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                _BottomBar.getLinearLayout().setVisibility(View.VISIBLE);
                _BottomBar.getLinearSend().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Activity-level touches arrive here only when no view consumed them. The event is still
     * passed on to the base handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hideKeyboardOnTouch(event);
        return super.onTouchEvent(event);
    }

    /**
     * On a failed request the talk is requested again, the static headLayout replaces the refresh
     * layout, and the bottom bar is forced visible. If a talk was loaded earlier, it refills both
     * views.
     */
    @Override
    public void onErrorFail(int requestCode, String msg, View.OnClickListener listener) {
        ((TalkPresenter) presenter).loadTalk(talkId);
        headLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        _BottomBar.setVisibility(View.VISIBLE);
        if (talk != null) {
            _BottomBar.setTalk(talk);
            headLayout.setTalk(talk);
        }
    }
}
