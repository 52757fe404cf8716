/*
 * Runs a keyword search across four result categories and shows a count and a preview for each. On
 * start it reads the search type from the extras, hides the title bar when that type is "1", and
 * focuses the input with a delayed keyboard request. Typing keeps keyword in step with the field.
 * Pressing Enter with a non-empty keyword shows a wait dialog, hides the category chooser and asks
 * the presenter for all results. The presenter answers through showAllSearch, which dismisses the
 * dialog and shows or hides each section by its total; each category title opens a full result
 * screen for the current keyword.
 */
package com.vallavel.lida.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.debug.log.DebugLog;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SearchResultPresenter;
import com.vallavel.lida.ui.mvp.view.SearchAllView;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超级搜索
 */
public class SuperSearchActivity extends BaseActivity implements SearchAllView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    @BindView(R.id.search_one)
    SuperSearchView searchOne;
    @BindView(R.id.search_two)
    SuperSearchView searchTwo;
    @BindView(R.id.search_three)
    SuperSearchView searchThree;
    @BindView(R.id.search_four)
    SuperSearchView searchFour;

    @BindView(R.id.title_one)
    ChoicenessTitleView titleOne;
    @BindView(R.id.title_two)
    ChoicenessTitleView titleTwo;
    @BindView(R.id.title_three)
    ChoicenessTitleView titleThree;
    @BindView(R.id.title_four)
    ChoicenessTitleView titleFour;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.lay_type)
    LinearLayout layType;
    @BindView(R.id.tv_canale)
    TextView tvCanale;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.img_back)
    BaseImageView imgBack;

    /**
     * Defaults to "1" when the activity starts without extras; with extras it is replaced by the
     * "type" value.
     */
    private String searchType = "1";
    /**
     * Mirrors the input field's text; it is updated on every change and read by the Enter handler
     * and the four title click handlers.
     */
    private String keyword = "";
    /**
     * Makes focusSearchInput schedule the keyboard request at most once per activity instance,
     * however often it is called.
     */
    boolean keyboardPending = true;


    public SearchResultPresenter newPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_super_search;
    }

    /**
     * 焦点获取
     *
     * @param editText
     */
    public void focusSearchInput(EditText editText) {
        // The field is made focusable in both modes before requestFocus so that the focus request
        // can take effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (keyboardPending) {
            keyboardPending = false;
            // Open the soft keyboard after a short delay
            final Timer timer = new Timer();
            // A java.util.Timer runs this task once, 200 ms after scheduling, on its own
            // background thread, so the keyboard request follows requestFocus by that delay.
            timer
                    .schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // With no context at that moment the keyboard is not requested, but
                            // the timer is still cancelled below.
                            if (getContext() != null) {
                                InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(editSearch, 0);
                            }
                            // Cancelling inside the task ends the timer's thread once its single
                            // run is done.
                            timer.cancel();
                        }
                    }, 200);
        }
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchType = bundle.getString("type");
        }

        // Type "1" hides the title bar; any other type keeps it visible.
        if (searchType.equals("1")) {
            titleBar.setVisibility(View.GONE);
        }
        focusSearchInput(editSearch);

    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires when the cancel handler clears the field, so keyword becomes
                // empty that way too.
                keyword = s.toString();
                if (keyword.length() == 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press starts a single search rather
                // than one each for the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(keyword)) {
                        show(R.string.search_content_cannot_be_empty);
                        // Every branch returns false, leaving the key event to the field's own
                        // handling.
                        return false;
                    }
                    // The wait dialog opened here is dismissed in showAllSearch.
                    DialogUtils.showPleaseWait(getContext());
                    layType.setVisibility(View.GONE);
                    DebugLog.log("getSearchData","getSearchData__");
                    ((SearchResultPresenter) presenter).searchAll(keyword, "2");
                }
                return false;
            }
        });


        // The cancel text works in two steps: with an empty field it closes the screen, otherwise
        // it clears the field and keyword, shows the category chooser again and hides the results,
        // so a second tap closes.
        tvCanale.setOnClickListener(view -> {
            if (editSearch != null) {
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    finishActivity();
                } else {
                    editSearch.setText("");
                    keyword = "";
                    layType.setVisibility(View.VISIBLE);
                    linearData.setVisibility(View.GONE);
                }
            }
        });

        // Each title opens its category's full result screen with keyword as it is now, which may
        // differ from the term last searched if the field was edited since.
        titleOne.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), SearchArticlesResultActivity.class, new BundleBuilder()
                    .put("key", keyword)
                    .put("type", "2")
                    .put("pid", "1")
                    .getBundle());
        });

        titleTwo.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), QuestionSearchResultActivity.class, new BundleBuilder()
                    .put("key", keyword)
                    .put("type", "2")
                    .getBundle());
        });

        titleThree.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), SearchTrainCourseActivity.class, new BundleBuilder()
                    .put("key", keyword)
                    .getBundle());
        });

        titleFour.setOnClickListener(view -> {
            ActivityNavigator.startActivityWithBundle(getContext(), SearchConditionActivity.class, new BundleBuilder()
                    .put("key", keyword)
                    .put("type", "4")
                    .getBundle());
        });
    }

    @Override
    public void showAllSearchMessage(String message) {

    }

    @Override
    public void showAllSearch(SearchAll data) {
        linearData.setVisibility(View.VISIBLE);
        DialogUtils.dismiss();
        // All four count labels are set before visibility is decided, each as the total string
        // followed by the result resource text, so a hidden title still carries its count.
        titleOne.getTvCount().setText(data.article.total + getString(R.string.a_search_result));
        titleTwo.getTvCount().setText(data.quiz.total + getString(R.string.a_search_result));
        titleThree.getTvCount().setText(data.course.total + getString(R.string.a_search_result));
        titleFour.getTvCount().setText(data.twitter.total + getString(R.string.a_search_result));

        // A total of zero or less hides both the section and its title. A positive total shows the
        // section and its title again and fills the section with that category's data.
        if (Integer.parseInt(data.article.total) > 0) {
            titleOne.setVisibility(View.VISIBLE);
            searchOne.setVisibility(View.VISIBLE);
            searchOne.setArticleData(data.article.data);
        } else {
            titleOne.setVisibility(View.GONE);
            searchOne.setVisibility(View.GONE);
        }

        // Totals are strings read with Integer.parseInt, so "0" or "-1" hides the section and "3"
        // shows and fills it.
        if (Integer.parseInt(data.quiz.total) > 0) {
            titleTwo.setVisibility(View.VISIBLE);
            searchTwo.setQuizData(data.quiz.data);
            searchTwo.setVisibility(View.VISIBLE);
        } else {
            searchTwo.setVisibility(View.GONE);
            titleTwo.setVisibility(View.GONE);
        }

        if (Integer.parseInt(data.course.total) > 0) {
            titleThree.setVisibility(View.VISIBLE);
            searchThree.setVisibility(View.VISIBLE);
            // The course section also needs the activity's support fragment manager to show its
            // data.
            FragmentManager fragmentManager = getSupportFragmentManager();
            searchThree.setCourseData(data.course.data, fragmentManager);
        } else {
            searchThree.setVisibility(View.GONE);
            titleThree.setVisibility(View.GONE);
        }

        if (Integer.parseInt(data.twitter.total) > 0) {
            titleFour.setVisibility(View.VISIBLE);
            searchFour.setVisibility(View.VISIBLE);
            // The last section is handed the presenter along with its data.
            searchFour.setTwitterData(data.twitter.data, (SearchResultPresenter) presenter);
        } else {
            searchFour.setVisibility(View.GONE);
            titleFour.setVisibility(View.GONE);
        }


    }
}
