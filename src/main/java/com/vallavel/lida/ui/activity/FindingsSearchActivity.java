/*
 * Searches four result categories by keyword and shows each category's count and items in its own
 * title and result widget. A watcher keeps keyword in step with the text box. The Enter key opens
 * a wait dialog and passes keyword to the presenter from createPresenter. Results come back
 * through showSearchList, which closes the dialog, swaps layType for layBody and shows or hides
 * each title and widget pair by its total. Tapping a title opens the matching full list screen
 * with the current text under "k". Data goes straight into the SuperSearchView widgets, so
 * initThings only has to focus the box.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.FindSearchPresenterAlt;
import com.vallavel.lida.ui.mvp.view.SearchView3;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.vallavel.lida.ui.widget.FindTitleView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.DialogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 动态搜索
 */
public class FindingsSearchActivity extends BaseActivity implements SearchView3 {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @BindView(R.id.lay_type)
    LinearLayout layType;

    @BindView(R.id.title_one)
    FindTitleView titleOne;

    @BindView(R.id.search_one)
    SuperSearchView searchOne;

    @BindView(R.id.title_two)
    FindTitleView titleTwo;

    @BindView(R.id.search_two)
    SuperSearchView searchTwo;

    @BindView(R.id.title_three)
    FindTitleView titleThree;

    @BindView(R.id.search_three)
    SuperSearchView searchThree;

    @BindView(R.id.title_four)
    FindTitleView titleFour;

    @BindView(R.id.search_four)
    SuperSearchView searchFour;

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    /**
     * Mirrors the text box through the watcher; an empty value blocks searching.
     */
    String keyword = "";

    /**
     * Cleared on the first showKeyboard call, so the delayed popup is scheduled only once per
     * instance.
     */
    boolean firstFocus = true;

    public FindSearchPresenterAlt newPresenter() {
        return new FindSearchPresenterAlt();
    }

    /**
     * Focuses the box at once. On the first call only, a timer task asks the input method to show
     * the keyboard after 200 ms.
     */
    public void showKeyboard(final EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        //当第一次进入时弹出软键盘
        if (firstFocus) {
            firstFocus = false;
            //true代表第一次进入
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    // The timer is cancelled first. Cancelling inside its own task still lets this
                    // run finish and stops the timer thread afterwards.
                    timer.cancel();
                    if (getContext() != null) {
                        InputMethodManager inputManager =
                                (InputMethodManager)
                                        editSearch.getContext().
                                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editSearch, 0);
                    }
                }
            }, 200);
        }
    }

    /**
     * Closes the wait dialog and switches to the result area before filling. Totals are strings:
     * they are shown as text with the result suffix and parsed by Integer.parseInt, which throws
     * NumberFormatException on a non-integer. For example, suipai_total "5" labels the third title
     * "5" plus the suffix and shows titleThree and searchThree filled with response.suipai, while
     * "0" hides both.
     */
    @Override
    public void showSearchList(FindSearch response) {
        DialogUtils.dismiss();
        layType.setVisibility(View.GONE);
        layBody.setVisibility(View.VISIBLE);

        titleOne.getTvCount().setText(response.recipo_total + getString(R.string.a_search_result));
        titleTwo.getTvCount().setText(response.article_total + getString(R.string.a_search_result));
        titleThree.getTvCount().setText(response.suipai_total + getString(R.string.a_search_result));
        titleFour.getTvCount().setText(response.tuijian_total + getString(R.string.a_search_result));

        // Pairs run recipo on one, article on two, suipai on three and tuijian on four. Each
        // widget gets a different setter for its item type.
        if (Integer.parseInt(response.recipo_total) > 0) {
            titleOne.setVisibility(View.VISIBLE);
            searchOne.setVisibility(View.VISIBLE);
            searchOne.setRecipoData(response.recipo);
        } else {
            titleOne.setVisibility(View.GONE);
            searchOne.setVisibility(View.GONE);
        }
        if (Integer.parseInt(response.article_total) > 0) {
            titleTwo.setVisibility(View.VISIBLE);
            searchTwo.setVisibility(View.VISIBLE);
            searchTwo.setFindArticleData(response.article);
        } else {
            searchTwo.setVisibility(View.GONE);
            titleTwo.setVisibility(View.GONE);
        }
        if (Integer.parseInt(response.suipai_total) > 0) {
            titleThree.setVisibility(View.VISIBLE);
            searchThree.setVisibility(View.VISIBLE);
            searchThree.setSuipaiData(response.suipai);
        } else {
            searchThree.setVisibility(View.GONE);
            titleThree.setVisibility(View.GONE);
        }
        // No all-zero check follows, so with four zero totals layBody stays visible with every
        // section hidden.
        if (Integer.parseInt(response.tuijian_total) > 0) {
            titleFour.setVisibility(View.VISIBLE);
            searchFour.setVisibility(View.VISIBLE);
            searchFour.setTuijianData(response.tuijian);
        } else {
            searchFour.setVisibility(View.GONE);
            titleFour.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // With an empty box, cancel closes the screen. Otherwise it clears the box and keyword, so
        // a second tap closes.
        tvCancle.setOnClickListener(v -> {
            if (editSearch != null) {
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    finishActivity();
                } else {
                    editSearch.setText("");
                    keyword = "";
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                if (keyword.length() > 0) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Handles ACTION_DOWN only, so one press triggers one search. Returning false
                // leaves the event unconsumed for the text box.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(keyword)) {
                        show(R.string.search_content_cannot_be_empty);
                    } else {
                        DialogUtils.showPleaseWait(getContext());
                        ((FindSearchPresenterAlt) presenter).searchFind(keyword);
                    }
                }
                return false;
            }
        });
        // Each title passes the box's current text under "k", which may differ from the last
        // searched text if the user edited it since.
        titleOne.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), DishRecommendedActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
        titleTwo.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FindDishArticleActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
        titleThree.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FindPatActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
        titleFour.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FindRecommendedActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // No extras or adapters are needed here; only focus and the keyboard are requested.
        showKeyboard(editSearch);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_findings_search;
    }
}
