/*
 * Collects a search keyword and opens a results screen for it. A text watcher copies every edit
 * into keyword. Both the search button and the keyboard's search action start either
 * QuestionSearchResultActivity with type "1" or MyAdviceActivity with type "3", depending on
 * searchType. searchType comes from the intent's "type" extra and also sets the title and the
 * hint. During setup the edit field takes focus, and the soft keyboard is opened once after a
 * short delay.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.QuestionSearchPresenter;
import com.vallavel.lida.ui.mvp.view.EmptyJView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

public class QuestionSearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, EmptyJView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Null until the first text change, so a search started before any typing passes a null "key"
     * extra.
     */
    String keyword;
    private String textItemKey = "text_item";
    /**
     * Any value other than "1" or "2" makes both search triggers do nothing.
     */
    private String searchType = "1";//1为问题搜索，2我的问题搜索


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Stores the whole current text on every change, not just the inserted part; typing "ab"
     * leaves keyword as "ab".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyword = s.toString();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_search;
    }

    public QuestionSearchActivity() {

    }

    public QuestionSearchPresenter newPresenter() {
        return new QuestionSearchPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        edtSearch.addTextChangedListener(this);
        // Search type "2" is forwarded to MyAdviceActivity as type "3", while type "1" is
        // forwarded unchanged.
        tvSearch.setOnClickListener(view -> {
            if (searchType.equals("1")) {
                ActivityNavigator.startActivityWithBundle(getContext(), QuestionSearchResultActivity.class, new BundleBuilder().put("key", keyword).put("type", "1").getBundle());
            } else if (searchType.equals("2")) {
                ActivityNavigator.startActivityWithBundle(getContext(), MyAdviceActivity.class, new BundleBuilder().put("key", keyword).put("type", "3").getBundle());
            }
        });
        // The keyboard's search key runs the same branching as the button. Returning true marks
        // the action as handled; any other action returns false, so default handling goes on.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchType.equals("1")) {
                    ActivityNavigator.startActivityWithBundle(getContext(), QuestionSearchResultActivity.class, new BundleBuilder().put("key", keyword).put("type", "1").getBundle());
                } else if (searchType.equals("2")) {
                    ActivityNavigator.startActivityWithBundle(getContext(), MyAdviceActivity.class, new BundleBuilder().put("key", keyword).put("type", "3").getBundle());
                }
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "type" extra keeps the current default of "1".
            searchType = bundle.getString("type", searchType);
            // Only "1" and "2" set the title, and "2" also swaps the hint; any other value leaves
            // the title from the layout.
            if (!TextUtils.isEmpty(searchType)&&searchType.equals("1")) {
                titleBar.getTvTitle().setText(getContext().getString(R.string.problem_search));
            } else if (searchType.equals("2")) {
                titleBar.getTvTitle().setText(getContext().getString(R.string.my_consulting_search));
                edtSearch.setHint(getContext().getString(R.string.search_content));
            }
        }

        showKeyboard(edtSearch);
    }

    /**
     * Lets only the first showKeyboard call schedule the delayed keyboard; later calls only
     * request focus.
     */
    boolean keyboardPending = true;

    public void showKeyboard(final EditText ed) {
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        if (keyboardPending) {
            keyboardPending = false;
            // The task runs on the Timer's own background thread after 800 ms. It opens the soft
            // keyboard for edtSearch and then cancels the timer, which lets that thread end.
            Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtSearch, 0);
                    timer.cancel();
                }
            };
            timer.schedule(timerTask, 800);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

}
