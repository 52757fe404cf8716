/*
 * Drives the search entry screen: a search box, a rotating hint line, history chips stored through
 * DbHelper, a customer-service link and a dialog that clears history. Pressing enter with text
 * saves it to history and calls openSearchResult, which writes the keyword into static fields on
 * SearchAllDataActivity, posts an RxBus event, reloads the result fragment for the current tab and
 * asks the activity to move its vertical pager to page 1. The presenter supplies the hints through
 * showStringList, and RxBus events can refill the history or raise the keyboard.
 * SearchAllDataActivity's static keyword, tabIndex and searchType are the state shared with the
 * result fragments.
 */
package com.vallavel.lida.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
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
import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.presenter.SearchAllDataOnePresenter;
import com.vallavel.lida.ui.mvp.view.StringListView;
import com.vallavel.lida.ui.view.VerticalViewPager;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.ormliteentity.KeyWordDatas;
import com.library.flowlayout.FlowLayoutAdapter;
import com.library.flowlayout.LineFlowLayout;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.KeyboardUtils;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchAllDataOneFragment extends BaseFragment implements StringListView,DialogButtonTwoBack {
    @BindView(R.id.tv) TextView tv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_ed)
    ImageView ivEd;
    @BindView(R.id.flow)
    LineFlowLayout flow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Lazily created shared instance; every call to getInstance after the first returns the same
     * fragment.
     */
    private static SearchAllDataOneFragment instance;


    public static SearchAllDataOneFragment getInstance() {
        if (instance == null) {
            instance = new SearchAllDataOneFragment();
        }
        return instance;
    }

    /**
     * Stays null until the presenter calls showStringList; the tip click handler and updateTip
     * return early while it is null.
     */
    private ArrayList<String>tipList = null;
    String currentTip;
    /**
     * Kept in step with the box by the TextWatcher, so clearing the box also resets it to "".
     */
    private String searchText="";
    /**
     * Passed to the delete dialog so confirming it calls buttonTwoBalck on this fragment.
     */
    DialogButtonTwoBack dialogCallback =this;
    /**
     * Index of the hint last requested; it wraps to 0 after the last entry.
     */
    int tipIndex = 0;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    public void initListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to a fixed service address when the stored "kefu_url_search" value is
                // empty or missing.
                String url = SpUtils.getInstance().getString("kefu_url_search");
                if(TextUtils.isEmpty(url)){
                    url="https://app.example/service/index.html?isCloseN=0&isShareN=0&isOpenN=0&is_visitor=1";
                }
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", url).put("title", "").getBundle());
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", "", "是否要删除历史搜索记录？", null, null, "取消", "确定", dialogCallback);
                unifiedDialog.show();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the search state shared through SearchAllDataActivity before posting
                // event 2042 and closing the host activity.
                SearchAllDataActivity.keyword="";
                SearchAllDataActivity.tabIndex=0;
                SearchAllDataActivity.searchType="";
                RxBus.getInstance().post(new EventMessage(2042,""));
                KeyboardUtils.hideSoftInput(editSearch);
                ((Activity) getContext()).finish();

            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tipList == null) {
                    return;
                }
                // Cycles through the hints, e.g. with three tips the index goes 0, 1, 2, 0.
                tipIndex = tipIndex < tipList.size() - 1
                        ? tipIndex + 1
                        : 0;
                updateTip(true,tipIndex);
            }
        });
        ivEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text makes afterTextChanged hide this clear icon again.
                editSearch.setText(null);
                showKeyboard(editSearch);

            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchText = charSequence.toString();
                int length = searchText.length();


            }

            @Override
            public void afterTextChanged(Editable editable) {
                ImageView imageView;
                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(editSearch.getText().toString())){
                    imageView = ivEd;
                    imageView.setVisibility(View.GONE);
                }else {
                    imageView = ivEd;
                    imageView.setVisibility(View.VISIBLE);
                }

            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on the key-down half of enter, so one press starts one search.
                if(KeyEvent.KEYCODE_ENTER == keyCode&&keyEvent.getAction() ==keyEvent.ACTION_DOWN) {
                    if(TextUtils.isEmpty(searchText)) {
                        SearchAllDataActivity.keyword="";
                        show(R.string.search_content_cannot_be_empty);
                    }else {
                        // The box is cleared only after the text has been saved and the search
                        // opened, because clearing resets searchText to "" through the watcher.
                        SearchAllDataActivity.keyword=searchText;
                        saveSearchHistory(searchText);
                        openSearchResult(searchText,"2");
                        editSearch.setText(null);
                    }
                }
                // Returning false leaves the key event to the view's other handlers.
                return false;
            }
        });


    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        adjustStatusBarPadding();
        // Registers this fragment as the shared two-button dialog callback.
        CallBackData.setDialogButtonTwoBack(this);
        // The keyboard is raised on entry only when the "SearchGuide" preference holds a non-empty
        // value.
        if(!TextUtils.isEmpty(SpUtils.getString("SearchGuide" ))){
            showKeyboard(editSearch);
        }
        ((SearchAllDataOnePresenter) presenter).loadData();
        List<KeyWordDatas> keyWordDatas=null;
        // A failed query is swallowed and treated like no rows, so the history section is only
        // made visible when rows come back.
        try {
             keyWordDatas = DbHelper.queryAll(KeyWordDatas.class);
        }catch (Exception e){}
        if(keyWordDatas!=null&&keyWordDatas.size()>0){
            llHistory.setVisibility(View.VISIBLE);
            showHistory(keyWordDatas);
        }
        // Event 2094 carries a list of history rows to show; event 2030 only raises the keyboard.
        // Other codes are ignored.
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    int code=eventMessage.code;
                    if(code==2094){
                      List<KeyWordDatas> datas= (List<KeyWordDatas>) eventMessage.data;
                      if(datas!=null){
                          llHistory.setVisibility(View.VISIBLE);
                          showHistory(datas);
                      }
                    } else if (code==2030) {
                        showKeyboard(editSearch);
                    }
                }, Throwable::printStackTrace));

    }

    /**
     * Null input is ignored; the field is made focusable and focused before the input method is
     * asked to show the keyboard.
     */
    public void showKeyboard(EditText input){
        if(input!=null){
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
        }
    }

  /**
   * A keyword already stored in the "data" column is left where it is and returns early without
   * refreshing the chips. Otherwise the new row is put first: with stored rows [b, c] and new text
   * a, all rows are deleted and [a, b, c] is inserted. Query failures count as no rows, so a
   * failed duplicate check still inserts.
   */
  public void saveSearchHistory(String searchText){
      KeyWordDatas keyWordDatas = new KeyWordDatas();
      keyWordDatas.data=searchText;
      List<KeyWordDatas> queryByTwoColumn=null;
      List<KeyWordDatas> all=null;
      try {
        queryByTwoColumn = DbHelper.queryByColumn(KeyWordDatas.class, "data", new String[]{searchText});
      }catch (Exception e ){}
      if(queryByTwoColumn!=null&&queryByTwoColumn.size()>0){
          return;
      }else {
          try {
             all = DbHelper.queryAll(KeyWordDatas.class);
          }catch (Exception e ){}
          if(all!=null&&all.size()>0){
              List<KeyWordDatas> listTmp = new ArrayList<>();
              listTmp.add(keyWordDatas);
              listTmp.addAll(all);
              DbHelper.deleteAll(all);
              DbHelper.insertAll(listTmp);
            }else {
              DbHelper.insert(keyWordDatas);
          }
      }
        // Re-reads the table after the write so the chips match what is stored.
        List<KeyWordDatas> keyWordDatas1 = DbHelper.queryAll(KeyWordDatas.class);
        llHistory.setVisibility(View.VISIBLE);
        showHistory(keyWordDatas1);
    }
    /**
     * openType is not read here. The keyword is stored and event 2093 is posted with the text and
     * current tab before the tab's fragment is reloaded; tabIndex values outside 0 to 6 reload
     * nothing.
     */
    public void openSearchResult(String text,String openType){
        SearchAllDataActivity.keyword=text;
        RxBus.getInstance().post(new EventMessage(2093,text,SearchAllDataActivity.tabIndex));
       switch (SearchAllDataActivity.tabIndex){
           case 0:
               // getInstance is called first so the static instance used on the next line exists.
               SearchFirstFragment.getInstance();
               SearchFirstFragment.instance.reloadData();
               break;
           case 1:
               SearchTwoFragment.newInstance(SearchAllDataActivity.searchType).reload();
               break;
           case 2:
               SearchThreeFragment.newInstance(SearchAllDataActivity.searchType).reload();
               break;
           case 3:
               SearchFourFragment.getInstance().refreshFirstPage();
               break;
           case 4:
               SearchFiveFragment.getInstance().refreshFirstPage();
               break;
           case 5:
               SearchSixFragment.getInstance().refreshFirstPage();
               break;
           case 6:
               SearchSevenFragment.newInstance(SearchAllDataActivity.searchType).refreshFirstPage();
               break;
       }
        // Requires the host to be a SearchAllDataActivity; the callback is set before
        // attachViewPager so it is in place when the pager is attached.
        SearchAllDataActivity activity = (SearchAllDataActivity) getActivity();
        activity.setViewPagerCallback(new SearchAllDataActivity.ViewPagerCallback() {
            @Override
            public void setupViewPager(VerticalViewPager pager) {
                hideKeyboard();
                // Moves the vertical pager to page 1 without a smooth scroll, after hiding the
                // keyboard.
                pager.setCurrentItemInternal(1,false,true);
                }
        });
        activity.attachViewPager();
    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_search_all_data_one;
    }


    public SearchAllDataOnePresenter buildPresenter() {
        return new SearchAllDataOnePresenter();
    }

    @Override
    public void showStringList(ArrayList<String> tipList) {
        this.tipList = tipList;
        tvContent.setText(tipList.get(0)  );
    }
    // 倒序显示历史搜索记录
    public void showHistory(List<KeyWordDatas> list){
        ArrayList<KeyWordDatas> keyWordDatas = new ArrayList<>();
        // Copies the list back to front, e.g. rows [a, b, c] become chips c, b, a.
        for(int i=list.size()-1;i>=0;i--) {
            keyWordDatas.add(list.get(i));
        }
        flow.setAdapter(new FlowLayoutAdapter<KeyWordDatas>(getContext(),keyWordDatas){
            @Override
            protected int getLayoutId(int position) {
                return R.layout.widget_label;
            }

            @Override
            protected void onBindView(KeyWordDatas item, View view) {
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                tvLabel.setBackgroundResource(R.drawable.bg_rect_line_and_bg_3);
                tvLabel.setText(item.data);
                // Tapping a chip searches for its text again but does not change the stored order.
                tvLabel.setOnClickListener(view1 -> {
                    SearchAllDataActivity.keyword=item.data;
                    openSearchResult(item.data,"1");
                });
            }
        });
    }
    /**
     * The tipIndex parameter shadows the field. The chosen hint is only stored here; it reaches
     * the screen at the end of animateTipIn, so with animate false the text does not change.
     */
    public void updateTip(boolean animate,int tipIndex) {
        if (tipList == null) {
            return;
        }
        currentTip = tipList.get(tipIndex);

        if (animate) {
            animateTipOut();
        }
    }
    /**
     * Below KitKat nothing changes; otherwise the spacer view tv is sized to the status bar
     * height. Its layout params must be LinearLayout params or the cast fails.
     */
    public void adjustStatusBarPadding() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        lp.height = statusBarHeight;
        tv.setLayoutParams(lp);
        tv.setVisibility(View.VISIBLE);
    }
    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        List<KeyWordDatas> all=null;
        try {
            all = DbHelper.queryAll(KeyWordDatas.class);
        }catch (Exception e){}
        if(all!=null&&all.size()>0){
            DbHelper.deleteAll(all);
        }
        llHistory.setVisibility(View.GONE);
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window's decor view token, so the keyboard closes whichever view has focus.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * Slides the hint up 60 px while fading it out over 500 ms, then calls animateTipIn to bring
     * the next one in.
     */
    public void animateTipOut() {
        ObjectAnimator translator1 = ObjectAnimator.ofFloat(tvContent, "translationY", 0, -60);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(tvContent, "alpha", 1f, 0f);
        AnimatorSet set1 = new AnimatorSet();
        set1.play(translator1).with(alpha1);
        set1.setDuration(500);
        set1.start();
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateTipIn();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
    }
    /**
     * Fades the hint back in over 200 ms while moving it from offset 0 to 30 px; the new tip text
     * is set only when this ends.
     */
    public void animateTipIn() {

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(tvContent, "translationY", 0, 30);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(tvContent, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(oa1).with(oa2);
        set.setDuration(200);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvContent.setText(currentTip);
                tvContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });

    }

}
