/*
 * Hosts the all-data search screen: a search box above a five-page ViewPager whose tab labels are
 * recoloured as pages change. Keyword, tab index and search type live in static fields of
 * SearchAllDataActivity, so this fragment, the child pages and the back button all read and reset
 * the same state. Pressing Enter stores the keyword, records it in the history table through
 * DbHelper and reloads the page matching the current tab index. RxBus brings event 2030 in from
 * child pages to switch pages, and carries 2094 out with the updated history and 2042 when
 * leaving. initFragments needs the bound views, so it runs from initThings after binding.
 */
package com.vallavel.lida.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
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
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.adapter.FragmentStateListPagerAdapter;
import com.vallavel.lida.ui.mvp.presenter.SearchPresenter;
import com.vallavel.lida.ui.mvp.view.EmptyKView;
import com.vallavel.lida.ui.widget.ormliteentity.KeyWordDatas;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllDataTwoFragment extends BaseFragment implements EmptyKView {
    /**
     * Kept in a static field so every caller of getInstance receives the same object.
     */
    private static SearchAllDataTwoFragment instance;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.iv_ed)
    ImageView ivEd;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Mirrors the search box text on every change, so the Enter handler reads this instead of the
     * EditText.
     */
    private String searchText = "";
    /**
     * Pager pages in display order; the list order fixes the positions used by the tab clicks and
     * by onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Creates the instance on the first call; later calls return that same object, along with
     * whatever its fields still hold.
     */
    public static SearchAllDataTwoFragment getInstance() {
        if (instance == null) instance = new SearchAllDataTwoFragment();
        return instance;
    }

    FragmentStateListPagerAdapter adapter;

    private SearchFirstFragment firstFragment;
    private SearchTwoFragment twoFragment;
    private SearchThreeFragment threeFragment;
    private SearchFourFragment fourFragment;
    private SearchFiveFragment fiveFragment;
    private SearchSixFragment sixFragment;
    private SearchSevenFragment sevenFragment;
    private FragmentManager childFragmentManager;

    /**
     * Holds the tab code of the shown page, which is 0, 1, 2, 5 or 6, so for the last two pages it
     * differs from the pager position; event 2030 overwrites it with the posted value.
     */
    private int currentPage = 0;

    /**
     * Builds the five child pages, attaches them to a pager adapter on the child fragment manager,
     * and opens the page requested by SearchAllDataActivity.searchType. Pages two, three and seven
     * are given the search type, while the first and sixth come from their shared getInstance.
     */
    private void initFragments() {
        firstFragment = SearchFirstFragment.getInstance();
        twoFragment = SearchTwoFragment.newInstance(SearchAllDataActivity.searchType);
        threeFragment = SearchThreeFragment.newInstance(SearchAllDataActivity.searchType);
        sixFragment = SearchSixFragment.getInstance();
        sevenFragment = SearchSevenFragment.newInstance(SearchAllDataActivity.searchType);
        fragments.add(firstFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(sixFragment);
        fragments.add(sevenFragment);

        // The child manager scopes the pages to this fragment rather than to the activity.
        childFragmentManager = getChildFragmentManager();
        adapter = new FragmentStateListPagerAdapter(childFragmentManager, (ArrayList) fragments);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);

        //根据搜索类型切换到对应页面
        if (TextUtils.isEmpty(SearchAllDataActivity.searchType)) {
            viewPager.setCurrentItem(0);
        } else {
            // Each branch sets the pager, currentPage and the activity's tabIndex together to keep
            // them in step; for example "2" opens position 2 with tabIndex 2 and the third label
            // highlighted. An empty type leaves tabIndex as it was.
            if (SearchAllDataActivity.searchType.equals("1")) {
                viewPager.setCurrentItem(1);
                currentPage = 1;
                SearchAllDataActivity.tabIndex = 1;
                updateTabSelection(false, true, false, false, false, false, false);
            }
            if (SearchAllDataActivity.searchType.equals("2")) {
                viewPager.setCurrentItem(2);
                currentPage = 2;
                SearchAllDataActivity.tabIndex = 2;
                updateTabSelection(false, false, true, false, false, false, false);
            }
            if (SearchAllDataActivity.searchType.equals("3")) {
                // Search type "3" selects the last tab, using tab code 6 as onPageSelected does
                // for that page.
                viewPager.setCurrentItem(6);
                currentPage = 6;
                SearchAllDataActivity.tabIndex = 6;
                updateTabSelection(false, false, false, false, false, false, true);
            }
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_all_data_two;
    }

    //设置Tab栏字体颜色
    public void setTabTextColor(TextView textView, boolean resourceResId) {
        String color = resourceResId ? "#FE6977" : "#909090";
        textView.setTextColor(Color.parseColor(color));
    }

    //保存搜索记录到数据库
    public void saveKeyword(String keyword) {
        KeyWordDatas keyWordDatas = new KeyWordDatas();
        keyWordDatas.data = keyword;
        //去重
        List<Object> datas = null;
        try {
            datas = DbHelper.query(KeyWordDatas.class, "data", new String[]{keyword});
        } catch (Exception ignored) {
        }
        // Only an exact match on the data column counts as a duplicate, and the existing entry
        // keeps its place.
        if (datas != null && datas.size() > 0) return;

        List<Object> c_datas = null;
        try {
            c_datas = DbHelper.queryAll(KeyWordDatas.class);
        } catch (Exception ignored) {
        }
        //存
        if (c_datas != null && c_datas.size() > 0) {
            List<KeyWordDatas> new_datas = new ArrayList<>();
            new_datas.add(keyWordDatas);
            new_datas.addAll((List<KeyWordDatas>) (Object) c_datas);
            DbHelper.deleteAll(c_datas);
            DbHelper.saveAll(new_datas);
        } else {
            DbHelper.save(keyWordDatas);
        }

        // Rereads the table so event 2094 carries what was stored rather than the list built
        // above.
        List<KeyWordDatas> saveDatas = (List<KeyWordDatas>) (Object) DbHelper.queryAll(KeyWordDatas.class);
        //更新视图
        RxBus.getInstance().post(new EventMessage(2094, saveDatas));
    }

    //更新 Tab视图 选中状态
    public void updateTabSelection(boolean isSelectedOne, boolean isSelectedTwo, boolean isSelectedThree, boolean isthree, boolean isfive, boolean isSix, boolean isSeven) {
        setTabTextColor(tvOne, isSelectedOne);
        setTabTextColor(tvTwo, isSelectedTwo);
        setTabTextColor(tvThree, isSelectedThree);
        setTabTextColor(tvSix, isSix);
        setTabTextColor(tvSeven, isSeven);
    }

    /**
     * Makes the box focusable, focuses it and asks the input method to show the keyboard; a null
     * box is ignored.
     */
    public void focusAndShowKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Reloads the page matching the activity's tabIndex, whose values 0, 1, 2, 5 and 6 follow
     * those set by onPageSelected; any other value does nothing.
     */
    public void searchCurrentTab() {
        switch (SearchAllDataActivity.tabIndex) {
            case 0:
                SearchFirstFragment.getInstance().instance.reloadData();
                break;
            case 1:
                SearchTwoFragment.newInstance(SearchAllDataActivity.searchType).reload();
                break;
            case 2:
                SearchThreeFragment.newInstance(SearchAllDataActivity.searchType).reload();
                break;
            case 5:
                SearchSixFragment.getInstance().refreshFirstPage();
                break;
            case 6:
                SearchSevenFragment.newInstance(SearchAllDataActivity.searchType).refreshFirstPage();
                break;
        }
    }

    /**
     * Sizes the spacer views tv and tv1 to the status bar height and shows them; below KitKat they
     * stay as laid out. Both must sit in a LinearLayout or the casts fail.
     */
    public void adjustStatusBarHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv.setLayoutParams(layoutParams);
        tv.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv1.getLayoutParams();
        layoutParams1.height = statusBarHeight;
        tv1.setLayoutParams(layoutParams1);
        tv1.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {

        // Resets the shared search state to its defaults before leaving, so the next visit starts
        // with no keyword on the first tab, then posts 2042 and finishes the host, whose context
        // must be an Activity.
        ivBack.setOnClickListener(v -> {
            SearchAllDataActivity.keyword = "";
            SearchAllDataActivity.tabIndex = 0;
            SearchAllDataActivity.searchType = "";
            RxBus.getInstance().post(new EventMessage(2042, ""));

            KeyboardUtils.hideKeyboard(editSearch);
            ((Activity) getContext()).finish();
        });
        //在线客服
        ivKefu.setOnClickListener(v -> {
            // A URL stored under "kefu_url_search" replaces the built-in default when it is
            // non-empty.
            String carousel_pictures = SpUtils.getInstance().getString("kefu_url_search");
            String url = "https://app.example/service/index.html?isCloseN=0&isShareN=0&isOpenN=0&is_visitor=1";
            if (!TextUtils.isEmpty(carousel_pictures)) url = carousel_pictures;
            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class,
                    new BundleBuilder().put("from", url).put("title", "").getBundle());
        });

        // Clearing the box also hides this icon through afterTextChanged, after which the keyboard
        // is brought back.
        ivEd.setOnClickListener(v -> {
            editSearch.setText(null);
            //弹出键盘
            focusAndShowKeyboard(editSearch);

        });

        //搜索框监听
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    ivEd.setVisibility(View.GONE);
                } else {
                    ivEd.setVisibility(View.VISIBLE);
                }
            }
        });
        //编辑框回车监听。
        editSearch.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN runs one search per Enter press instead of one each for
            // the down and up events. An empty box shows a message and clears the stored keyword
            // without reloading.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(searchText)) {
                    show(R.string.search_content_cannot_be_empty);
                    SearchAllDataActivity.keyword = "";
                } else {
                    SearchAllDataActivity.keyword = searchText;
                    saveKeyword(searchText);
                    //刷新当前列表
                    searchCurrentTab();
                    hideKeyboard();//隐藏键盘
                }
            }
            // Returning false leaves the key event to the EditText's default handling.
            return false;
        });

        //以下为Tab 栏点击及页面滑动系列操作。
        llOne.setOnClickListener(v -> viewPager.setCurrentItem(0));
        llTwo.setOnClickListener(v -> viewPager.setCurrentItem(1));
        llThree.setOnClickListener(v -> viewPager.setCurrentItem(2));
        // The sixth and seventh labels map to positions 3 and 4, matching the order of the
        // fragments list.
        llSix.setOnClickListener(v -> viewPager.setCurrentItem(3));
        llSeven.setOnClickListener(v -> viewPager.setCurrentItem(4));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change hides the keyboard, records the tab code, recolours the labels
                // and reloads the newly shown page.
                hideKeyboard();
                switch (position) {
                    case 0:
                        currentPage = 0;
                        SearchAllDataActivity.tabIndex = 0;
                        updateTabSelection(true, false, false, false, false, false, false);
                        firstFragment.reloadData();
                        break;
                    case 1:
                        currentPage = 1;
                        SearchAllDataActivity.tabIndex = 1;
                        updateTabSelection(false, true, false, false, false, false, false);
                        twoFragment.reload();
                        break;
                    case 2:
                        currentPage = 2;
                        SearchAllDataActivity.tabIndex = 2;
                        updateTabSelection(false, false, true, false, false, false, false);
                        threeFragment.reload();
                        break;
                    case 3:
                        // Position 3 becomes tab code 5 and position 4 tab code 6;
                        // searchCurrentTab switches on these codes.
                        currentPage = 5;
                        SearchAllDataActivity.tabIndex = 5;
                        updateTabSelection(false, false, false, false, false, true, false);
                        sixFragment.refreshFirstPage();
                        break;
                    case 4:
                        currentPage = 6;
                        SearchAllDataActivity.tabIndex = 6;
                        updateTabSelection(false, false, false, false, false, false, true);
                        sevenFragment.refreshFirstPage();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        adjustStatusBarHeight();
        initFragments();

        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Event 2030 carries a page number from the first page's section titles and is
                    // applied directly as the pager position; a payload that is not an Integer is
                    // ignored, but the keyboard is still hidden.
                    if (eventMessage.code == 2030) {
                        try {
                            currentPage = (Integer) eventMessage.data;
                            viewPager.setCurrentItem(currentPage);
                        } catch (Exception ignored) {
                        }
                        hideKeyboard();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Uses the window token of the activity's decor view, so the keyboard closes whichever view
     * has focus; the fragment must be attached.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            editSearch.setText(SearchAllDataActivity.keyword);
            editSearch.setSelection(SearchAllDataActivity.keyword.length());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (firstFragment != null) {
            firstFragment = null;
            twoFragment = null;
            threeFragment = null;
            fourFragment = null;
            fiveFragment = null;
            sixFragment = null;
            sevenFragment = null;
        }

        if (fragments.size() > 0) {
            fragments.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragments != null) fragments.clear();
        firstFragment = null;
        twoFragment = null;
        threeFragment = null;
        fourFragment = null;
        fiveFragment = null;
        sixFragment = null;
        sevenFragment = null;
    }

    @Override
    public BasePresenter createPresenter() {
        return newSearchPresenter();
    }

    public SearchPresenter newSearchPresenter() {
        return new SearchPresenter();
    }

}
