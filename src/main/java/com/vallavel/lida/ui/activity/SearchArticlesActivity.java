/*
 * Serves as the article search entry screen. It focuses the content field and opens the soft
 * keyboard 200 ms after start, keeps the typed text through a TextWatcher, and on the commit
 * button or keyboard action starts SearchArticlesResultActivity with that text as "key" and "1" as
 * "type". Empty text shows a message instead. A second field, _EditSearch, feeds searchInput,
 * which getParamsObject hands to the base recycler class, and the cancel button finishes the
 * screen.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.SearchArticlesAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.mvp.presenter.SearchArticlesPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.widget.TextField;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.Timer;
import java.util.TimerTask;

public class SearchArticlesActivity extends BaseRecyclerActivity implements ProgressView3 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView _IRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView _TvCancel;

    @BindView(R.id.edit_search)
    TextField _EditSearch;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.edit_content)
    TextField editContent;
    @BindView(R.id.tv_commits)
    TextView tvCommits;
    /**
     * Set to contentText in both submit paths just before the result screen opens.
     */
    private String lastKeyword = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_articles;
    }

    /**
     * Trimmed text of _EditSearch, updated after every change; null until that field first
     * changes.
     */
    private String searchInput;

    /**
     * Makes the delayed keyboard popup run once per activity, even if focusAndShowKeyboard is
     * called again.
     */
    boolean firstFocus = true;

    /**
     * Latest text of editContent as seen by contentWatcher; null until the field first changes,
     * which the submit paths treat as empty.
     */
    private String contentText;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        focusAndShowKeyboard(editContent);
    }


    public SearchArticlesPresenter newPresenter() {
        return new SearchArticlesPresenter();
    }

    /**
     * Makes the field focusable in touch mode and requests focus; only on the first call does it
     * schedule the keyboard to show after 200 ms.
     */
    public void focusAndShowKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        if (firstFocus) {
            firstFocus = false;
            // Show soft keyboard with a little bit delay
            Timer timer = new Timer();
            // The task runs on the Timer's own thread; it checks getContext first and cancels the
            // timer after its single run so the thread ends.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        InputMethodManager inputManager = (InputMethodManager) editContent.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editContent, 0);
                    }
                    timer.cancel();
                }
            }, 200);
        }
    }

    @Override
    public void initListeners() {
        _TvCancel.setOnClickListener(v -> {
            finishActivity();
        });
        editContent.setHintTextColor(getResources().getColor(R.color.hinttext_gray));

        _EditSearch.addTextChangedListener(searchWatcher);
        editContent.addTextChangedListener(contentWatcher);
        // Button submit hides the keyboard, rejects empty text with a message, and otherwise opens
        // the result screen with key = contentText and type "1".
        tvCommits.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(_EditSearch);
            if (TextUtils.isEmpty(contentText)) {
                show(R.string.search_content_cannot_be_empty);
                return;
            }
            lastKeyword = contentText;
            ActivityNavigator.startActivityWithBundle(this, SearchArticlesResultActivity.class, new BundleBuilder().put("key", contentText).put("type", "1").getBundle());

        });

        // Does the same as the button; returns false for empty text so the action counts as
        // unhandled, and true once the result screen is opened.
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                KeyboardUtils.hideKeyboard(_EditSearch);
                if (TextUtils.isEmpty(contentText)) {
                    show(R.string.search_content_cannot_be_empty);
                    return false;
                }
                lastKeyword = contentText;
                ActivityNavigator.startActivityWithBundle(getContext(), SearchArticlesResultActivity.class, new BundleBuilder().put("key", contentText).put("type", "1").getBundle());
                return true;
            }
        });
    }

    @Override
    public BaseAdapterInter getAdapter() {
        SearchArticlesAdapter adapter = new SearchArticlesAdapter(getContext());
        return adapter;
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getParamsObject() {
        return searchInput;
    }

    /**
     * Copies the text both before and during each change; the onTextChanged copy holds the new
     * text, so typing "b" after "a" leaves contentText as "ab".
     */
    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            contentText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            contentText = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Keeps searchInput in step with _EditSearch, trimmed, so "  cat " is stored as "cat".
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            searchInput = _EditSearch.getText().toString().trim();
            TextUtils.isEmpty(searchInput);
        }
    };


}
