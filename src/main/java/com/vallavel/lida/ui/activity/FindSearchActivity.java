/*
 * Runs a keyword search across four result categories and lays out the returned counts and items.
 * A text watcher keeps keyword in step with the text box, and the Enter key hands keyword to the
 * presenter created by createPresenter. Results come back through showSearchResult, which swaps
 * the hint area layType for the result area layBody and shows or hides each category's title,
 * divider and list by its total. Tapping a category title opens that category's full list screen
 * with the current text under the key "k". initThings must run before any result arrives, because
 * it creates the two grid adapters that showSearchResult fills.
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
import com.vallavel.lida.ui.adapter.SuperSuipaiAdapter;
import com.vallavel.lida.ui.adapter.SuperTuijianAdapter;
import com.vallavel.lida.ui.mvp.presenter.FindSearchPresenter;
import com.vallavel.lida.ui.mvp.view.SearchResultView2;
import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.vallavel.lida.ui.widget.ChoicenessTitleView;
import com.vallavel.lida.ui.widget.MyGridView;
import com.vallavel.lida.ui.widget.SuperSearchView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.LineView;
import com.tellelia.widget.DialogUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FindSearchActivity extends BaseActivity implements SearchResultView2 {

    @BindView(R.id.lay_search)
    LinearLayout laySearch;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.back)
    ImageView Back;

    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    @BindView(R.id.title_one)
    ChoicenessTitleView titleOne;

    @BindView(R.id.search_one)
    SuperSearchView searchOne;

    @BindView(R.id.title_article)
    ChoicenessTitleView titleArticle;

    @BindView(R.id.search_article)
    SuperSearchView searchArticle;

    @BindView(R.id.title_two)
    ChoicenessTitleView titleTwo;

    @BindView(R.id.mygridview_two)
    MyGridView mygridviewTwo;

    @BindView(R.id.title_three)
    ChoicenessTitleView titleThree;

    @BindView(R.id.mygridview_three)
    MyGridView mygridviewThree;

    @BindView(R.id.lay_type)
    LinearLayout layType;

    @BindView(R.id.line_one)
    LineView lineOne;

    @BindView(R.id.line_two)
    LineView lineTWo;

    @BindView(R.id.line_three)
    LineView lineThree;

    @BindView(R.id.line_four)
    LineView lineFour;

    /**
     * Last text seen by the watcher; the Enter handler searches with this value and refuses an
     * empty one.
     */
    String keyword = "";

    /**
     * Adapters for the two grid sections; they are created in initThings and emptied and refilled
     * on each result.
     */
    private SuperSuipaiAdapter suipaiAdapter;
    private SuperTuijianAdapter tuijianAdapter;

    /**
     * Read from the "type" extra in initThings; it stays null when the activity is started without
     * extras.
     */
    private String searchType;

    /**
     * Set to false on the first showKeyboard call, so the delayed keyboard popup is scheduled at
     * most once per activity instance.
     */
    boolean firstFocus = true;

    public FindSearchPresenter newPresenter() {
        return new FindSearchPresenter();
    }

    /**
     * Gives the field focus right away. On the first call only, it asks the input method to show
     * the keyboard 200 ms later from a timer task; later calls only move focus.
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
                    if (getContext() != null) {
                        InputMethodManager inputManager =
                                (InputMethodManager) editSearch.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editSearch, 0);
                    }
                    // The task cancels its own timer after running, so the timer's background
                    // thread ends after this single use.
                    timer.cancel();
                }
            }, 200);
        }
    }

    /**
     * Closes the wait dialog opened by the Enter handler, then fills each category. Each total is
     * a string: it is shown as text plus the result suffix and parsed with Integer.parseInt to
     * choose visibility, so a total that is not a plain integer throws NumberFormatException. For
     * example, recipo_total "3" labels the first title "3" followed by the suffix and makes its
     * title, divider and list visible, while "0" hides all three.
     */
    @Override
    public void showSearchResult(FindSearch response) {
        DialogUtils.dismiss();
        layType.setVisibility(View.GONE);
        layBody.setVisibility(View.VISIBLE);

        titleOne.getTvCount().setText(response.recipo_total + getString(R.string.a_search_result));
        titleArticle.getTvCount().setText(response.article_total + getString(R.string.a_search_result));
        titleTwo.getTvCount().setText(response.suipai_total + getString(R.string.a_search_result));
        titleThree.getTvCount().setText(response.tuijian_total + getString(R.string.a_search_result));

        // recipo results use titleOne, lineOne and searchOne.
        if (Integer.parseInt(response.recipo_total) > 0) {
            titleOne.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            searchOne.setVisibility(View.VISIBLE);
            searchOne.setRecipoDataDish(response.recipo);
        } else {
            titleOne.setVisibility(View.GONE);
            searchOne.setVisibility(View.GONE);
            lineOne.setVisibility(View.GONE);
        }
        // suipai results use titleTwo, lineThree and the first grid. The adapter is cleared before
        // setData so items from an earlier search do not stay in the grid.
        if (Integer.parseInt(response.suipai_total) > 0) {
            titleTwo.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.VISIBLE);
            suipaiAdapter.clearData();
            suipaiAdapter.setData((ArrayList) response.suipai);
            mygridviewTwo.setVisibility(View.VISIBLE);
        } else {
            mygridviewTwo.setVisibility(View.GONE);
            titleTwo.setVisibility(View.GONE);
            lineThree.setVisibility(View.GONE);
        }
        // article results use titleArticle with lineTWo, independent of the numbering of the
        // grids.
        if (Integer.parseInt(response.article_total) > 0) {
            titleArticle.setVisibility(View.VISIBLE);
            lineTWo.setVisibility(View.VISIBLE);
            searchArticle.setVisibility(View.VISIBLE);
            searchArticle.setRecipoArticle(response.article);
        } else {
            titleArticle.setVisibility(View.GONE);
            searchArticle.setVisibility(View.GONE);
            lineTWo.setVisibility(View.GONE);
        }
        // tuijian results use titleThree, lineFour and the second grid, which is cleared before
        // refilling in the same way.
        if (Integer.parseInt(response.tuijian_total) > 0) {
            titleThree.setVisibility(View.VISIBLE);
            lineFour.setVisibility(View.VISIBLE);
            tuijianAdapter.clearData();
            tuijianAdapter.setData((ArrayList) response.tuijian);
            mygridviewThree.setVisibility(View.VISIBLE);
        } else {
            mygridviewThree.setVisibility(View.GONE);
            titleThree.setVisibility(View.GONE);
            lineFour.setVisibility(View.GONE);
        }

        // When all four totals are zero, this block undoes the switch made at the top: it shows
        // the empty-search toast and brings back layType in place of layBody. For example, totals
        // "0", "0", "0", "0" leave every section hidden and the hint area showing.
        if (Integer.parseInt(response.recipo_total) == 0 &&
                Integer.parseInt(response.suipai_total) == 0
                && Integer.parseInt(response.article_total) == 0
                && Integer.parseInt(response.tuijian_total) == 0) {
            ToastUtils.show(getContext(), getString(R.string.no_search));
            layType.setVisibility(View.VISIBLE);
            layBody.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Cancel has two roles. With an empty box it closes the screen; otherwise it only empties
        // the box and keyword, so a second tap closes.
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
        Back.setOnClickListener(new View.OnClickListener() {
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
                // Keeps keyword equal to the box text on every edit, including the clear done by
                // the cancel button.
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
                // Acts only on ACTION_DOWN, so one Enter press, which also produces an ACTION_UP,
                // starts exactly one search.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(keyword)) {
                        show(R.string.search_content_cannot_be_empty);
                    } else {
                        // The wait dialog opened here is closed in showSearchResult.
                        DialogUtils.showPleaseWait(getContext());
                        ((FindSearchPresenter) presenter).searchFind(keyword);
                    }
                }
                // Returns false so the key event is not consumed and the text box still gets its
                // normal Enter handling.
                return false;
            }
        });
        // Each title opens the matching full list and passes the box's current text under "k".
        // That text may have been edited since the last search ran.
        titleOne.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), DishRecommendedActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
        titleTwo.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FindPatActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
        titleThree.setOnClickListener(v -> {
            ActivityNavigator.startActivityWithBundle(getContext(), FindRecommendedActivity.class, new BundleBuilder()
                    .put("k", editSearch.getText().toString())
                    .getBundle());
        });
        titleArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), FindDishArticleActivity.class, new BundleBuilder()
                        .put("k", editSearch.getText().toString())
                        .getBundle());
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, in which case searchType is
        // left null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchType = bundle.getString("type");
        }
        showKeyboard(editSearch);

        // Adapters must be attached here, before any search, because showSearchResult calls
        // clearData and setData on them.
        suipaiAdapter = new SuperSuipaiAdapter(this);
        mygridviewTwo.setAdapter(suipaiAdapter);

        tuijianAdapter = new SuperTuijianAdapter(this);
        mygridviewThree.setAdapter(tuijianAdapter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_search;
    }

}
