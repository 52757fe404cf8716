/*
 * Hosts a category header above two child fragments: a list fragment in main_lin and a "hot"
 * fragment in add_linear. The presenter loads hot columns, and showHotColumns puts them in the
 * header grid. Clicking a column highlights it, scrolls the strip, and either creates the hot
 * fragment or posts a 2071 event; the first click also slides away the mobile bar and the search
 * bar. The close control and resetHeader bring both bars back. The header fades in or out by
 * stepping a shared alpha on a background thread and sending each value through a Handler to the
 * search box background.
 */
package com.vallavel.lida.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.HotColumnEntity;
import com.vallavel.lida.ui.mvp.presenter.HotDataPresenter;
import com.vallavel.lida.ui.mvp.view.HotColumnView2;
import com.vallavel.lida.ui.widget.NewConditionHeadView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CdFragment extends BaseFragment implements HotColumnView2{

    /**
     * Shared by every getInstance caller; onDestroy leaves it set, so the same object and its
     * fields are reused.
     */
    private static CdFragment instance;
    /**
     * Stays 1 in this class and is passed as a string to the list fragment.
     */
    private int page=1;

    /**
     * Always empty here and is passed unchanged to the list fragment.
     */
    private String keyword="";

    @BindView(R.id.cb_news_condition)
    NewConditionHeadView cbNewsCondition;

    @BindView(R.id.linear_mobile)
    LinearLayout linearMobile;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Measured after layout in initListeners and 0 until then; only used to compute animDistance.
     */
    private int appbarHeight;

    private int linearMobileHeight;

    /**
     * Set to linearMobileHeight - appbarHeight when the header is restored, then used as the
     * vertical slide offset by both mobile-bar animations; with a 300 px bar and a 120 px appbar
     * the bar slides 180 px.
     */
    private int animDistance;
    @BindView(R.id.lin_color)
    LinearLayout linColor;

    /**
     * Creates the fragment on the first call and returns that same object afterwards.
     */
    public static CdFragment getInstance() {
        if (instance == null) {
            instance = new CdFragment();
        }
        return instance;
    }


    private String type;


    private ShowCdRVFragment listFragment = null;
    HotCdFragment hotFragment;

    /**
     * Builds a new list fragment each time and replaces whatever is in main_lin, so only the
     * latest one stays attached.
     */
    private void showListFragment() {
        listFragment = ShowCdRVFragment.newInstance(type, String.valueOf(page), keyword);
        FragmentTransaction fragmentTransaction =
                getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_lin, listFragment);
        fragmentTransaction.commit();
    }

    //搜索框透明度 0-255
    public void setColorAlpha(int alpha){
        // Alpha messages can arrive after the views are unbound, when this field is null.
        if (linColor == null) {
            return;
        }
        linColor.getBackground().setAlpha(alpha);
    }


    //选择类别 显示GirdView对应的Fragment
    private boolean firstClick = true;

    /**
     * The "-1" type always replaces add_linear with a fresh fragment, as restore uses it. Any
     * other type reuses an existing fragment through reloadWithParams and returns without a
     * transaction, and only adds a new one when none exists.
     */
    public void showHotFragment(String user_id, String type) {
        FragmentTransaction fragmentTransaction;
        if (type.equals("-1")) {
            hotFragment = HotCdFragment.newInstance(user_id, type);
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.add_linear, hotFragment);
        } else {
            if (hotFragment != null) {
                hotFragment.reloadWithParams(user_id, type);
                return;
            }
            hotFragment = HotCdFragment.newInstance(user_id, type);
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.add_linear, hotFragment);
        }
        fragmentTransaction.commit();
        System.gc();
    }

    /**
     * Index of the last highlighted column, or -1 for none; selectColumn uses it to choose the
     * scroll direction.
     */
    private int lastSelected = -1;
    @Override
    public void showHotColumns(ArrayList<HotColumnEntity> columns) {
        // The grid is hidden but keeps its click listener when there are no columns.
        if (columns!=null&&columns.size()>0){
            cbNewsCondition.setData(getContext(),columns);
            cbNewsCondition.getGridview().setVisibility(View.VISIBLE);
        }else {
            cbNewsCondition.getGridview().setVisibility(View.INVISIBLE);
        }
        //给GridView设置点击事件
        cbNewsCondition.getGridview()
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int
                            position, long l) {
                        MobclickAgent.onEvent(getContext(), "Need_Dynamic1");
                        // Only the first click creates the hot fragment; later clicks post code
                        // 2071 with the column's user_id instead. A 2071 "dropout" message
                        // received in initThings re-arms this flag.
                        if (firstClick) {
                            firstClick = false;
                            showHotFragment(columns.get(position).user_id, "3");
                        } else {
                            RxBus.getInstance().post(new EventMessage(2071, columns.get
                                    (position).user_id, "3"));
                        }
                        //刷新GridView
                        selectColumn(columns, position);
                        // The header collapses only once; later clicks leave it hidden until
                        // resetHeader or the close control shows it.
                        if (isHeaderShown) {
                            isHeaderShown = false;
                            //手机号消失
                            hideMobileBar();
                            //搜索框消失
                            hideSearchBar();
                        }
                    }
                });
    }

    /**
     * Marks only the clicked column with "1" and clears all others; position -1 clears every
     * column. The scroll runs in a post so that it uses widths measured after layout.
     */
    public void selectColumn(ArrayList<HotColumnEntity> columns, final int position) {
        if (columns == null) {
            return;
        }
        for (int i = 0, j = columns.size(); i < j; i++) {
            columns.get(i).chose = i == position ? "1" : null;
        }
        cbNewsCondition.getAdapter().notifyDataSetChanged();
        cbNewsCondition.getHsllview().post(new Runnable() {
            @Override
            public void run() {
                cbNewsCondition.getHsllview().getWidth();
                int gridviewWidth = cbNewsCondition.getZgridviewWidth();
                // One grid cell plus its spacing, (55dp + 10dp) * 1; at density 2 this is (110 +
                // 20) * 1 = 130 px.
                float y = (ScreenUtils2.dp2px(getContext(), 55.0F) + ScreenUtils2.dp2px(getContext(), 10.0F)) * (4-3);
                // Both outcomes of this width test scroll by the same single step. The strip moves
                // left by y when the new position is at or before lastSelected, right when it is
                // after, and not at all when nothing was selected before.
                if (gridviewWidth - (ScreenUtils2.dp2px(getContext(), 55.0F) + ScreenUtils2.dp2px(getContext(), 10.0F)) * position > y) {
                    if (lastSelected != -1) {
                        if (lastSelected - position >= 0) {
                            cbNewsCondition.getHsllview().smoothScrollBy(-(int) y, 0);
                        } else {
                            cbNewsCondition.getHsllview().smoothScrollBy((int) (y),
                                    0);
                        }
                    }
                } else {
                    if (lastSelected != -1) {
                        if (lastSelected - position >= 0) {
                            cbNewsCondition.getHsllview().smoothScrollBy(-(int) y, 0);
                        } else {
                            cbNewsCondition.getHsllview().smoothScrollBy((int) (y),
                                    0);
                        }
                    }
                }
                // Updated after scrolling, so the next selection compares against this one; -1
                // resets it.
                lastSelected = position;
            }
        });
    }



    /**
     * Slides the mobile bar down by animDistance over 700 ms. At the start it makes lin_color
     * solid grey and begins fading its alpha out; at the end it sets the bar to GONE.
     */
    public void hideMobileBar() {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, animDistance );
        animation.setDuration(700);//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                linColor.setBackgroundColor(Color.parseColor("#848083"));
                fadeOut();

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearMobile.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        linearMobile.startAnimation(animation);

    }

    /**
     * Slides the mobile bar from animDistance back to 0 while the search box alpha fades in.
     * fillAfter keeps the bar at its end position.
     */
    public void showMobileBar(){
        //由下往上显示
        TranslateAnimation animation= new TranslateAnimation(0.0F, 0.0F, animDistance,0 );
        animation.setDuration(700);//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fadeIn();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearMobile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        linearMobile.startAnimation(animation);
    }

    /**
     * 搜索框出现时的动画
     */
    public void showSearchBar() {
        // Posts code 2067 with 2 when the search bar is shown, and with 1 from hideSearchBar.
        RxBus.getInstance()
                .post(new EventMessage(2067, 2));
        cbNewsCondition.setserchShow();
        // A short 20 px drop into place; the appbar becomes visible as the animation starts.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -20, 0);
        animation.setDuration(700);//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                appbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        appbar.startAnimation(animation);
    }

    /**
     * 搜索框消失
     */
    public void hideSearchBar() {

        RxBus.getInstance().post(new EventMessage(2067, 1));

        cbNewsCondition.setserchHide();
        // Slides the appbar up 20 px into place and expands it, so it is not left collapsed.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 20, 0);
        animation.setDuration(700);//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        appbar.startAnimation(animation);
        appbar.setExpanded(true);
    }


    @Override
    public BasePresenter createPresenter() {
        // initThings and the event handler cast the presenter to HotDataPresenter, so
        // createCdPresenter must return that type.
        return createCdPresenter();
    }



    public HotDataPresenter createCdPresenter(){
        return new HotDataPresenter();
    }


    @Override
    public void initListeners() {

         // Heights are read in post, after layout gives them values; the null checks cover views
         // unbound before the runnable runs.
         linearMobile.post(() -> {
             if (linearMobile!=null){
                 linearMobileHeight = linearMobile.getHeight();
             }
         });

          appbar.post(() -> {
              if (appbar!=null){
                  appbarHeight = appbar.getHeight();
              }
          });

        //跳转到搜索页面
        cbNewsCondition.getLooklinear().setOnClickListener(view->{
            MobclickAgent.onEvent(getContext(), "Need_Dynamic2");
            // Opens the search screen with type "3", the same type the column clicks use.
            ActivityNavigator.startActivityWithBundle(getContext(), SearchAllDataActivity
                            .class,
                    new BundleBuilder().put("type", "3").getBundle());
        });

        cbNewsCondition.getLlClose().setOnClickListener(view->{
            // Heights are read at click time, so the slide distance follows the latest measured
            // sizes.
            animDistance = linearMobileHeight -appbarHeight;
            if (!isHeaderShown) {
                isHeaderShown = true;
            }
            // Clears every highlight; lastSelected is reset right away as well, because
            // selectColumn only updates it inside a posted runnable.
            selectColumn(cbNewsCondition.getAdapter()
                    .getData(), -1);
            lastSelected = -1;
            //顶部二栏显示
            showMobileBar();
            showSearchBar();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_cd;
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        //获取类别ID
        Bundle bundle = getArguments();
        // type stays null when the fragment has no arguments.
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // After a restore, the list fragment is re-added, the first click is re-armed and a fresh
        // "-1" hot fragment replaces any old one; the next lines load data and show the list
        // either way.
        if (savedInstanceState != null) {
            showListFragment();
            firstClick = true;
            showHotFragment("", "-1");
        }
        ((HotDataPresenter)presenter).loadHotData();
        showListFragment();
        //RxBus 监听通知刷新数据
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // A 2066 "Refresh" reloads the columns. A 2071 "dropout" re-arms firstClick,
                    // so the next grid click creates a new hot fragment.
                    if (eventMessage.code == 2066) {
                        if (eventMessage.message.equals("Refresh")) {
                            ((HotDataPresenter) presenter).loadHotData();
                        }
                    }else if (eventMessage.code == 2071) {
                        if (!TextUtils.isEmpty(eventMessage.message)) {
                            if (eventMessage.message.equals("dropout")) {
                                firstClick = true;
                            }

                        }
                    }
                }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the child references and re-arms the first click; the shared instance itself is
        // kept.
        if (listFragment != null) {
            listFragment = null;
        }
        if (hotFragment != null) {
            hotFragment = null;
        }
        firstClick = true;
    }

    /**
     * Runs on the looper of the thread that creates the fragment; what == 1 carries an Integer
     * alpha for the search box.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    setColorAlpha((Integer) msg.obj);
                    break;
            }
        }
    };
    /**
     * Moves in steps of 40 from 160: a fade-out goes 120, 80, 40, 0 over four 200 ms steps, and a
     * fade-in goes back up to 160.
     */
    int alpha=160;

    /**
     * Direction flag shared by the fade threads; starting one direction makes a running thread for
     * the other direction stop at its next check.
     */
    private volatile boolean fadingIn;


    public void fadeIn(){
        fadingIn = true;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The loop condition is checked again inside the lock, so a thread whose direction
                // flipped during its 200 ms sleep stops without taking another step.
                while (fadingIn && alpha<160) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Locks on the fragment so concurrent fade threads do not interleave the read,
                    // step and send of alpha.
                    synchronized (CdFragment.this) {
                        if (!fadingIn || alpha >= 160) {
                            break;
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        alpha = alpha+40;
                        msg.obj = alpha;
                        handler.sendMessage(msg);
                    }
                }
            }
        };
        new Thread(r).start();
    }
    public void fadeOut(){
        fadingIn = false;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                while (!fadingIn && alpha>0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (CdFragment.this) {
                        if (fadingIn || alpha <= 0) {
                            break;
                        }
                        Log.d("HeadPortrait", "alpha:" + alpha);
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        alpha = alpha-40;
                        msg.obj = alpha;
                        handler.sendMessage(msg);
                    }
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Does nothing while the header is shown; otherwise it runs the same steps as the close
     * control.
     */
    public void resetHeader(){
        if (!isHeaderShown) {
            animDistance = linearMobileHeight-appbarHeight ;
            if (!isHeaderShown) {
                isHeaderShown = true;
            }
            selectColumn(cbNewsCondition.getAdapter().getData(), -1);
            lastSelected = -1;
            //顶部二栏显示
            showMobileBar();
            //搜索框显示
            showSearchBar();
        }
    }


    /**
     * Starts true; the first column click sets it false, and resetHeader or the close control sets
     * it back.
     */
    private boolean isHeaderShown=true;





}
