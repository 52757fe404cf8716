/*
 * Searches for users and lists the results in a refreshable recycler list, with a title-bar action
 * that invites friends through a WeChat share. The mode depends on whether the starting intent
 * carries extras: with extras, it shows results for the passed "key" at once and hides the search
 * bar; without them, pressing Enter in the search field starts a search. getParams_2 returns the
 * current search key, preferring the passed keyword over the field's text. A progress dialog shown
 * during a typed search is closed by a delayed handler message, by a failed feedback, or when the
 * activity is destroyed.
 */
package com.vallavel.lida.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FindFriendsAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.model.FindFriends;
import com.vallavel.lida.ui.mvp.presenter.FriendsPresenter;
import com.vallavel.lida.ui.mvp.view.FeedbackView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 查找好友
 */
public class FindFriendsActivity extends BaseRecyclerActivity implements SwipeRefreshLayout.OnRefreshListener, FeedbackView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.canceltv)
    TextView canceltv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.ll)
    LinearLayout ll;

    private FindFriendsAdapter adapter;
    
    /**
     * Progress dialog for a typed search; it is null whenever no dialog is open, and every dismiss
     * path checks for that.
     */
    Dialog loadingDialog = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_friends;
    }

    /**
     * The null check lets a layout without the refresh view still start; otherwise this activity
     * is registered as the pull-to-refresh listener.
     */
    private void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    //如果是从点解用户搜索列表跳转过来的
    private String keyword = null;

    public BaseAdapter createAdapter() {
        adapter = new FindFriendsAdapter(getContext());
        return adapter;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        initRefreshLayout();
        titleBar.setView(this);
        // Any extras at all select the results mode; a bundle without "key" leaves keyword null,
        // so getParams_2 falls back to the text of the hidden search field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleBar.setTitle("用户搜索结果");
            ll.setVisibility(View.GONE);
            // keyword is stored before the first refresh is asked for, so from this point
            // getParams_2 returns it.
            keyword = bundle.getString("key");
            ((FriendsPresenter) presenter).requestFirstRefresh();
        } else {
            // Only the typed-search mode sets the invite text on the title bar; its click handler
            // is attached in initListeners.
            titleBar.setRightText(getString(R.string.inviting_friends));
            titleBar.getTvRight().setTextColor(Color.parseColor("#A5BFCB"));
            // onKey sees both the press and the release of Enter; only ACTION_DOWN is handled, so
            // one press starts one search.
            editSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // An empty field stops here with a hint toast and a closed keyboard; no
                        // request is made and no dialog opens.
                        if (editSearch.getText() == null || editSearch.getText().toString().equals("")) {
                            ToastUtils.show(FindFriendsActivity.this, getString(R.string.username_or_nickname));
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                            return false;
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0);
                        }

                        ((FriendsPresenter) presenter).setRefreshing(true);
                        ((FriendsPresenter) presenter).requestFirstRefresh();
                        // The dialog opens after the refresh is requested; message 0x110, posted
                        // 2000 ms later, closes it unless a failure closed it first.
                        loadingDialog = DialogUtils.showProgress(getContext(), getString(R.string.lookup));
                        loadingDialog.show();
                        dismissHandler.sendEmptyMessageDelayed(0x110, 2000);
                        return false;
                    }
                    // Every branch returns false, so the key still reaches the EditText's own
                    // handling.
                    return false;
                }
            });
        }
        // Subscribed in both modes and handed to addRxBus; an EventMessage with code 2019 carries
        // an id in content, which is passed with 1 to addAttention7.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2019) {
                String id = eventMessage.content;
                ((FriendsPresenter) presenter).addAttention7(1, id);
            }
        }));
    }
    
    
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the
     * dismissal runs on the UI thread; codes other than 0x110 are ignored.
     */
    Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x110:
                    // The null check covers a dialog that showFeedbackFailed already closed within
                    // the 2000 ms.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    break;
            }
        }
    };
    
    /**
     * A successful feedback asks the presenter for another first refresh of the list.
     */
    @Override
    public void showFeedbackDone() {
        ((FriendsPresenter) presenter).requestFirstRefresh();
    }

    /**
     * Closes the progress dialog before the delayed 0x110 message arrives; that later message then
     * finds null and does nothing.
     */
    @Override
    public void showFeedbackFailed() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Feedback messages are ignored; nothing is shown.
     */
    @Override
    public void showFeedbackMessage(String msg) {

    }

    @Override
    public void initListeners() {
        // The invite action opens the share dialog only when WeChat is installed; otherwise a
        // version_low toast is shown.
        titleBar.getTvRight().setOnClickListener(v -> {
            if (WeChatShare.isWeChatInstalled(FindFriendsActivity.this)) {
                showShareDialog();
            } else {
                ToastUtils.show(FindFriendsActivity.this, getString(R.string.version_low));
            }
        });

        // Cancel hides the keyboard and itself, clears the text and makes the field unfocusable,
        // so it takes no input until the bar is tapped again.
        canceltv.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            canceltv.setVisibility(View.GONE);
            editSearch.setText(null);
            editSearch.setFocusable(false);
            editSearch.setFocusableInTouchMode(false);
            editSearch.clearFocus();
        });

        // Tapping the bar is how the field regains focus; it also shows the cancel button and
        // toggles the soft keyboard.
        linear.setOnClickListener(v -> {
            editSearch.setFocusable(true);
            editSearch.setFocusableInTouchMode(true);
            editSearch.requestFocus();
            canceltv.setVisibility(View.VISIBLE);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
    }

    /**
     * Items are FindFriends; the clicked item's user_id is passed under "user_id" to
     * TaConditionActivity.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        FindFriends findfriends = (FindFriends) item;
        ActivityNavigator.startActivityWithBundle(getContext()
                , TaConditionActivity.class
                ,new BundleBuilder().put("user_id",findfriends.user_id)
                .getBundle());
    }

    /**
     * The share dialog gets the need_focuses text together with fixed argument values.
     */
    public void showShareDialog() {
        String str = getString(R.string.need_focuses);
        WeChatShareDialog weChatShareDialog = new WeChatShareDialog(this, "1",
                "", str, "",
                "3", "", "3", "");
        weChatShareDialog.show();
    }

    public FriendsPresenter newPresenter() {
        return new FriendsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        // Pending 0x110 messages are removed so the handler never touches the dialog after
        // destruction, and an open dialog is closed here so its window is not left on a destroyed
        // activity.
        dismissHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        finish();
    }

    /**
     * Each call builds a new adapter through createAdapter, which also replaces the adapter field.
     */
    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    /**
     * The passed keyword wins: with keyword "abc" and field text "xyz" the result is "abc"; with
     * keyword null or empty it is the field's text, and "" when the field is not bound.
     */
    @Override
    public Object getParams_2() {
        String key;
        if (TextUtils.isEmpty(keyword)) {
            if (editSearch != null) {
                key = editSearch.getText().toString();
            } else {
                key = "";
            }
        } else {
            key = keyword;
        }
        return key;
    }
}
