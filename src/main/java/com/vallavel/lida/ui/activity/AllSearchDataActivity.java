/*
 * Runs a two-part search screen: a top section with a search box, a random hot word, an ad
 * carousel and search-history chips, then a second search box above seven pager tabs of result
 * fragments. Each search, from either box or from a history chip, is posted on RxBus as an
 * EventMessage with code 2093, the keyword and the selected tab index. Typed searches also add the
 * keyword to the front of the KeyWordDatas table, and the history chips are rebuilt from that
 * table. The presenter returns ads and hot words through showAdList and showAdStrings. A scroll
 * listener shows or hides the sticky bar llTop using heights that setupLayoutListeners measures
 * after layout; until then those heights are 0.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.FragmentListPagerAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.SearchFirstFragment;
import com.vallavel.lida.ui.fragment.SearchFiveFragment;
import com.vallavel.lida.ui.fragment.SearchFourFragment;
import com.vallavel.lida.ui.fragment.SearchSevenFragment;
import com.vallavel.lida.ui.fragment.SearchSixFragment;
import com.vallavel.lida.ui.fragment.SearchThreeFragment;
import com.vallavel.lida.ui.fragment.SearchTwoFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.presenter.AdPresenter;
import com.vallavel.lida.ui.mvp.view.AdListView2;
import com.vallavel.lida.ui.view.ObserScrollView;
import com.vallavel.lida.ui.widget.common.AdsViewPager;
import com.vallavel.lida.ui.widget.ormliteentity.KeyWordDatas;
import com.library.flowlayout.FlowLayoutAdapter;
import com.library.flowlayout.LineFlowLayout;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AdListView2 so the AdPresenter from createPresenter can deliver ads and hot words
 * back through showAdList and showAdStrings.
 */
public class AllSearchDataActivity extends BaseActivity implements AdListView2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;   //返回
    @BindView(R.id.tv_content)
    TextView tvContent; //换一换
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;   //客服
    @BindView(R.id.ad_viewpager)
    AdsViewPager adViewpager;   //轮播
    @BindView(R.id.ll_history)
    LinearLayout llHistory; //搜索历史
    @BindView(R.id.flow)
    LineFlowLayout flow;
    @BindView(R.id.llHeght)
    LinearLayout llHeght;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.ll_six)
    LinearLayout llSix;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.iv_backto)
    ImageView ivBackto;
    @BindView(R.id.editSearchto)
    EditText editSearchto;
    @BindView(R.id.layBody)
    FrameLayout layBody;
    @BindView(R.id.linearone)
    LinearLayout linearone;
    @BindView(R.id.lineartwo)
    LinearLayout lineartwo;
    @BindView(R.id.llZong)
    LinearLayout llZong;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.scrollview)
    ObserScrollView scrollview;

    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;

    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;

    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.tv_five)
    TextView tvFive;

    @BindView(R.id.iv_six)
    ImageView ivSix;
    @BindView(R.id.tv_six)
    TextView tvSix;

    @BindView(R.id.iv_seven)
    ImageView ivSeven;
    @BindView(R.id.tv_seven)
    TextView tvSeven;

    /**
     * Mirrors editSearch's text through its TextWatcher; the Enter handler reads this field, not
     * the view.
     */
    private String searchText = "";
    int screenHeight;   //屏幕的高度
    /**
     * Stays null until showAdStrings runs, and showRandomHotWord does nothing while it is null or
     * empty.
     */
    private ArrayList<String> hotWords = null; //搜索框的热词
    private List<Fragment> fragments = new ArrayList<>();
    FragmentListPagerAdapter adapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index of the selected pager page, sent with every search event; only onPageSelected changes
     * it, so it stays 0 until the user changes tab.
     */
    private int currentPage = 0;
    /**
     * Mirrors editSearchto's text. Setting that box's text from code also updates this field
     * through the watcher.
     */
    private String searchToText = "";
    /**
     * Set to the keyword of each search, whether it came from either box or a history chip.
     */
    private String searchKeyword;
    private SearchFirstFragment firstFragment;
    private SearchTwoFragment twoFragment;
    private SearchThreeFragment threeFragment;
    private SearchFourFragment fourFragment;
    private SearchFiveFragment fiveFragment;
    private SearchSixFragment sixFragment;
    private SearchSevenFragment sevenFragment;
    /**
     * Height of llHeght, written once per setupLayoutListeners call after the next layout pass; 0
     * before that.
     */
    private int llHeghtHeight;   //中间布局的高度
    /**
     * Height of llZong, measured the same way. It is both the scroll target after a search and the
     * base for the llTop show and hide thresholds.
     */
    int zongHeight;   //布局的高度
    private FragmentManager fragmentManager;

    /**
     * createPresenter returns this, and initThings casts presenter to AdPresenter, so the returned
     * type must stay AdPresenter.
     */
    public AdPresenter newPresenter() {
        return new AdPresenter();
    }

    /**
     * 显示搜索框
     * @param et
     */
    public void focusEditText(EditText et) {
        // Focusability is set before requestFocus because a view that cannot take focus ignores
        // the request; the keyboard is then asked for with no flags.
        if (et != null) {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, 0);
        }
    }

    /**
     * 设置导航栏字体颜色
     *
     * @param tv
     * @param isChecked
     */
    public void setTabTextColor(TextView tv, boolean isChecked) {

        // Checked tabs get the highlight color and all others the gray one; updateTabStates calls
        // this once per tab.
        if (isChecked) {
            tv.setTextColor(Color.parseColor("#FE6977"));
        } else {
            tv.setTextColor(Color.parseColor("#909090"));
        }
    }

    //保存关键字
    public void saveKeyword(String data) {
        // Builds a list with the new entry first and the stored rows after it, deletes every
        // stored row, then inserts the whole list. For example, stored [a, b] plus c gives the
        // list [c, a, b]. Repeated keywords are not merged, so searching the same word twice gives
        // two chips.
        KeyWordDatas keyWordDatas = new KeyWordDatas();
        keyWordDatas.data = data;
        //查询数据库中是否有存储的数据
        List<KeyWordDatas> list = null;
        try {
            // An exception here is swallowed, so list stays null and only the new entry is
            // inserted.
            list = DbHelper.findAll(KeyWordDatas.class);
        } catch (Exception e) {

        }
        if (list != null) {
            List<KeyWordDatas> havedDatas = new ArrayList<>();
            havedDatas.add(keyWordDatas);
            havedDatas.addAll(list);
            //清空数据表
            DbHelper.deleteAll(list);
            //插入新数据
            DbHelper.insertAll(havedDatas);
        } else {
            //插入新数据
            DbHelper.insert(keyWordDatas);
        }
        //查询数据库中是否有存储的数据
        List<KeyWordDatas> list1 = DbHelper.findAll(KeyWordDatas.class);
        // Shows the history section only when the second read returns a list. Unlike
        // saveKeywordAndShowHistory, this path does not re-measure the layout heights.
        if (list1 != null) {
            llHistory.setVisibility(View.VISIBLE);
            showHistory(list1);
        }
    }

    @Override
    public void showAdStrings(ArrayList<String> strings) {
        // Stores the words and shows one at once, so the box changes each time the presenter
        // delivers a new list.
        this.hotWords = strings;
        showRandomHotWord();
    }

    @Override
    public void showAdList(ArrayList<Ad> arrayList, String position, String searchType) {

        // The carousel may be unbound when the presenter answers, hence the null check. Its inner
        // ll is hidden before the data is set.
        if (adViewpager != null) {
            adViewpager.getLl().setVisibility(View.GONE);
            adViewpager.setvpScaleType(3);
            adViewpager.setData(arrayList, "1", position, null, searchType);
        }
    }

    //展示历史记录
    public void showHistory(List<KeyWordDatas> list) {
        // A new adapter is set on each call, so the chips always match the list passed in, in its
        // order.
        flow.setAdapter(new FlowLayoutAdapter<KeyWordDatas>(getContext(), list) {
            @Override
            protected int getLayoutId(int position) {
                return R.layout.widget_label;
            }

            @Override
            protected void onBindView(KeyWordDatas keyWordDatas, View convertView) {
                TextView tvLabel = (TextView) convertView.findViewById(R.id.tv_label);
                tvLabel.setText(keyWordDatas.data);
                // A chip tap posts the same search event as pressing Enter but does not save the
                // keyword again. Filling editSearchto also updates searchToText through its
                // watcher. The view then shows llTop and scrolls to zongHeight, which is 0 if no
                // measurement has run yet.
                tvLabel.setOnClickListener(v -> {
                    searchKeyword = keyWordDatas.data; //关键字
                    RxBus.getInstance().post(new EventMessage(2093, keyWordDatas.data, currentPage));
                    editSearchto.setText(keyWordDatas.data);    //搜索框里显示点击的内容
                    //滑动到顶部显示搜索框
                    llTop.setVisibility(View.VISIBLE);
                    scrollview.scrollTo(0, zongHeight);
                });

            }
        });
    }

    /**
     * 设置导航栏字体的颜色和下标的图片
     */
    public void updateTabStates(boolean oneChecked, boolean twoChecked,
                                boolean threeChecked, boolean fourChecked, boolean fiveChecked, boolean sixChecked, boolean sevenChecked) {
        // Each tab pairs a label color with an on or off underline image. onPageSelected always
        // passes exactly one true flag, so exactly one tab is highlighted.
        setTabTextColor(tvOne, oneChecked);
        //设置下标
        if (oneChecked) {
            ivOne.setImageResource(R.drawable.search_shpe1_on);
        } else {
            ivOne.setImageResource(R.drawable.search_shpe1_off);
        }

        setTabTextColor(tvTwo, twoChecked);
        //设置下标
        if (twoChecked) {
            ivTwo.setImageResource(R.drawable.search_shpe2_on);
        } else {
            ivTwo.setImageResource(R.drawable.search_shpe2_off);
        }

        setTabTextColor(tvThree, threeChecked);
        //设置下标
        if (threeChecked) {
            ivThree.setImageResource(R.drawable.search_shpe3_on);
        } else {
            ivThree.setImageResource(R.drawable.search_shpe3_off);
        }

        setTabTextColor(tvFour, fourChecked);
        //设置下标
        if (fourChecked) {
            ivFour.setImageResource(R.drawable.search_shpe4_on);
        } else {
            ivFour.setImageResource(R.drawable.search_shpe4_off);
        }

        setTabTextColor(tvFive, fiveChecked);
        //设置下标
        if (fiveChecked) {
            ivFive.setImageResource(R.drawable.search_shpe5_on);
        } else {
            ivFive.setImageResource(R.drawable.search_shpe5_off);
        }

        setTabTextColor(tvSix, sixChecked);
        //设置下标
        if (sixChecked) {
            ivSix.setImageResource(R.drawable.search_shpe6_on);
        } else {
            ivSix.setImageResource(R.drawable.search_shpe6_off);
        }

        setTabTextColor(tvSeven, sevenChecked);
        //设置下标
        if (sevenChecked) {
            ivSeven.setImageResource(R.drawable.search_shpe7_on);
        } else {
            ivSeven.setImageResource(R.drawable.search_shpe7_off);
        }

    }

    /**
     * //随机展示热词
     */
    public void showRandomHotWord() {
        // No list or an empty one leaves the box's word as it is.
        if (hotWords == null || hotWords.isEmpty()) return;
        // Math.random() lies in [0, 1), so the index runs from 0 to size-1. For example, size 5
        // and 0.93 give 4.65, which truncates to 4. The same word can be picked twice in a row.
        int randomNum = (int) (Math.random() * hotWords.size());
        String hotword = hotWords.get(randomNum);
        tvContent.setText(hotword);
    }

    //保存关键字并展示
    public void saveKeywordAndShowHistory(String title) {
        // Saves the keyword the same way as saveKeyword, with the new entry first and no
        // de-duplication. It then always shows the history section and re-registers the layout
        // listeners, so the heights are measured again after the next layout, with the new chips
        // in place.
        KeyWordDatas keyWordDatas = new KeyWordDatas();
        keyWordDatas.data = title;
        //查询数据库中是否有存储的数据
        List<KeyWordDatas> list = null;
        try {
            list = DbHelper.findAll(KeyWordDatas.class);
        } catch (Exception e) {

        }
        if (list != null) {
            List<KeyWordDatas> havedDatas = new ArrayList<>();
            havedDatas.add(keyWordDatas);
            havedDatas.addAll(list);
            //清空数据表
            DbHelper.deleteAll(list);
            //插入新数据
            DbHelper.insertAll(havedDatas);
        } else {
            //插入新数据
            DbHelper.insert(keyWordDatas);
        }
        //查询数据库中是否有存储的数据
        List<KeyWordDatas> list1 = DbHelper.findAll(KeyWordDatas.class);
        llHistory.setVisibility(View.VISIBLE);
        showHistory(list1);
        setupLayoutListeners();
    }

    /**
     * 测量布局的高度
     */
    public void setupLayoutListeners() {
        // Each listener removes itself on its first callback, so every call to this method
        // measures each view once, after the next layout pass. Calling it again re-arms both.
        llHeght.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llHeght.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                llHeghtHeight = llHeght.getHeight();
            }
        });
        llZong.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llZong.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                zongHeight = llZong.getHeight();
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 滑动到顶部
     */
    public void scrollToTop() {

        // Also used by the scroll listener to jump back to the top when llTop is hidden.
        scrollview.scrollTo(0, 0);
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

        // Tapping the hot word picks another random word from the same list.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRandomHotWord();
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Updated on every edit, so searchText always matches the box when Enter arrives.
                searchText = charSequence.toString();
                searchText.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching key-up does not start a second
                // search. Returning false in every case leaves the key event to the default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//回车键
                    if (TextUtils.isEmpty(searchText)) {
                        show(R.string.search_content_cannot_be_empty); //搜索内容不能为空
                        return false;
                    }
                    // Order matters here: the event goes out first, then saving rebuilds the chips
                    // and re-arms measurement. Copying the text into editSearchto also sets
                    // searchToText, so a later Enter there repeats the same keyword.
                    RxBus.getInstance().post(new EventMessage(2093, searchText, currentPage));
                    searchKeyword = searchText; //关键字
                    //搜索并保存关键字
                    saveKeywordAndShowHistory(searchText);
                    editSearchto.setText(searchText);    //搜索框里显示点击的内容
                    //滑动到顶部显示搜索框
                    llTop.setVisibility(View.VISIBLE);
                    scrollview.scrollTo(0, zongHeight);
                }
                return false;
            }
        });

        // Each tab row selects the page with the same index as its fragment in initFragments.
        // Highlighting then happens in onPageSelected, not here.
        llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });

        llFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(3);
            }
        });

        llFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(4);
            }
        });

        llSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(5);
            }
        });
        llSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(6);
            }
        });

        // Page changes from tab taps and from swipes both pass through onPageSelected, which keeps
        // currentPage and the tab highlights in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Covers positions 0 to 6, one per fragment; any other position would leave
                // currentPage and the highlights unchanged.
                switch (position) {
                    case 0:
                        currentPage = 0;
                        updateTabStates(true, false, false, false, false, false, false);
                        break;
                    case 1:
                        currentPage = 1;
                        updateTabStates(false, true, false, false, false, false, false);
                        break;
                    case 2:
                        currentPage = 2;
                        updateTabStates(false, false, true, false, false, false, false);
                        break;
                    case 3:
                        currentPage = 3;
                        updateTabStates(false, false, false, true, false, false, false);
                        break;
                    case 4:
                        currentPage = 4;
                        updateTabStates(false, false, false, false, true, false, false);
                        break;
                    case 5:
                        currentPage = 5;
                        updateTabStates(false, false, false, false, false, true, false);
                        break;
                    case 6:
                        currentPage = 6;
                        updateTabStates(false, false, false, false, false, false, true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The back arrow in the sticky bar closes the activity, just like the top back button.
        ivBackto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

        // Opens WebviewActivity with a fixed address under the key "from" and an empty title.
        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到客服页面
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", "https://service.example/service/index.html?isCloseN=0&isShareN=0&isOpenN=0&is_visitor=1").put("title", "").getBundle());

            }
        });

        // Same mirroring as for editSearch, but for the second search box.
        editSearchto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                searchToText = charSequence.toString();
                searchToText.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editSearchto.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the second box posts the search and saves it through saveKeyword.
                // Unlike the first box, it neither scrolls nor re-measures, and it returns false
                // in both branches.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//回车键
                    if (TextUtils.isEmpty(searchToText)) {
                        show(R.string.search_content_cannot_be_empty); //搜索内容不能为空
                    } else {
                        Log.e("------", "onKey: ");
                        searchKeyword = searchToText; //关键字
                        RxBus.getInstance().post(new EventMessage(2093, searchToText, currentPage));

                        saveKeyword(searchToText);
                    }
                }
                return false;
            }
        });

        scrollview.setOnScollChangedListener(new ObserScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObserScrollView scrollView, int x, int y, int oldx,
                          int oldy) {
                // A positive y - oldy means the content moved down the page. llTop appears once y
                // reaches zongHeight - llHeghtHeight/2, with integer division. For example,
                // zongHeight 2400 and llHeghtHeight 600 give 2100. scrollTopEnabled lets this fire
                // once until y is back at 0.
                if (y - oldy > 0) {       // 下滑判断
                    if ((y >= zongHeight - (llHeghtHeight) / 2)) {
                        if (scrollTopEnabled) {
                            scrollTopEnabled = false;
                            llTop.setVisibility(View.VISIBLE);
                        }
                    }
                } else {        // 上滑判断
                    // When scrolling back up, llTop hides and the view jumps to the top once y is
                    // at most zongHeight/2 minus 150dp in pixels. For example, zongHeight 2400 and
                    // 150dp = 450px give 750. scrollHideEnabled lets this fire once.
                    if ((y <= (zongHeight / 2 - (ScreenUtils2.dp2px(getContext(), 150.0F))))) {
                        if (scrollHideEnabled) {
                            scrollHideEnabled = false;
                            llTop.setVisibility(View.GONE);
                            scrollToTop();
                        }
                    }
                }

                // The hide action is re-armed only when y lands exactly on zongHeight/2, and
                // reaching y = 0 re-arms the show action. If a fling skips that exact value, the
                // hide stays disabled.
                if (y == (zongHeight / 2)) {
                    llTop.setVisibility(View.VISIBLE);
                    scrollHideEnabled = true;
                }
                if (y == 0) {
                    llTop.setVisibility(View.GONE);
                    scrollTopEnabled = true;
                }
            }
        });

    }

    /**
     * One-shot guards for the show and hide actions in the scroll listener, each reset by its own
     * exact-position check.
     */
    boolean scrollTopEnabled=true;
    boolean scrollHideEnabled=true;
    boolean flagF=true;
    boolean flagG=true;

    /**
     * getInstance and newInstance("") are called as the fragment classes provide them; each call
     * result is kept in a field and in the pager list.
     */
    private void initFragments() {
        firstFragment = SearchFirstFragment.getInstance();
        twoFragment = SearchTwoFragment.newInstance("");
        threeFragment = SearchThreeFragment.newInstance("");
        fourFragment = SearchFourFragment.getInstance();
        fiveFragment = SearchFiveFragment.getInstance();
        sixFragment = SearchSixFragment.getInstance();
        sevenFragment = SearchSevenFragment.newInstance("");

        // The order of this list sets the pager page index of each fragment: one page per tab row.
        fragments.add(firstFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);
        fragments.add(fiveFragment);
        fragments.add(sixFragment);
        fragments.add(sevenFragment);

        // The adapter gets the same list, so any fragment added to it later needs
        // notifyDataSetChanged to appear.
        fragmentManager = getSupportFragmentManager();
        adapter = new FragmentListPagerAdapter(fragmentManager, fragments);

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // linearone and lineartwo are each given the full screen height, so each section fills one
        // screen. The llZong height that the scroll thresholds use is measured after this change.
        screenHeight = ScreenUtils2.getScreenHeight(getContext());
        //第一个布局设置高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearone.getLayoutParams();
        layoutParams.height = screenHeight;
        linearone.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) lineartwo.getLayoutParams();
        layoutParams1.height = screenHeight;
        lineartwo.setLayoutParams(layoutParams1);
        //显示搜索框
        focusEditText(editSearch);
        ((AdPresenter) presenter).loadAds(80);
        ((AdPresenter) presenter).loadKeyWords();
        //查询搜索历史
        List<KeyWordDatas> keyWordDatas = null;
        try {      //查询数据库中是否有存储的数据
            keyWordDatas = DbHelper.findAll(KeyWordDatas.class);
        } catch (Exception e) {
        }
        // Shows the history section only if the table has at least one row; a failed read leaves
        // keyWordDatas null and the section as the layout sets it.
        if (keyWordDatas != null && keyWordDatas.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            showHistory(keyWordDatas);
        }
        // The listeners fire after layout, so the heights include the section sizes set above.
        setupLayoutListeners();

        initFragments();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_all_search_data;
    }

    /**
     * Applies the base status bar setup, then passes layBody with mode 1 to StatusBarHelper.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, layBody);
    }
}
