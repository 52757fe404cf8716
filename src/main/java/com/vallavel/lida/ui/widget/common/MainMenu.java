/*
 * Builds a four-tab bottom menu from R.layout.widget_menu and swaps the matching fragment into the
 * host activity's R.id.container. Each tab's click listener recolours all four labels and icons so
 * only the chosen tab shows the selected style, posts a bus event or asks MainActivity to reset,
 * then calls switchContent and stores the tab index under "whitch". The isClick flag, set through
 * setClick, blocks every tab click and switchTab while true. enterHomeFragment must run before any
 * tab switch, since switchContent hides whatever fragment it last recorded as current.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.fragment.DynamicFragment;
import com.vallavel.lida.ui.fragment.IndexFragment;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.fragment.NewHotFragment;
import com.tellelia.cons.AppConfig;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;

public class MainMenu extends LinearLayout implements View.OnTouchListener {

    private ViewGroup menuOne, menuTwo, menuThree, menuFour;
    private TextView tvMenuOne, tvMenuTwo, tvMenuThree, tvMenuFour;
    private FrameLayout ment1, ment2, ment3, ment4;
    private ImageView imgMenuOne, imgMenuTwo, imgMenuThree, imgMenuFour;
    private LinearLayout linearIndex, linearLayout;
    private FrameLayout menuFourIndex;
    private ImageView ivAddDynamic;
    /**
     * Fragment currently shown in the container; set by enterHomeFragment and replaced by
     * switchContent after each hide-and-add or hide-and-show.
     */
    private Fragment mFragment;
    /**
     * Cast to MainActivity to reach the support fragment manager, so this view must be created
     * with a MainActivity context.
     */
    private Context _context;
    /**
     * When true, every tab listener and switchTab do nothing.
     */
    private boolean isClick;
    /**
     * Indexed by tab position: the same index each listener passes to switchContent, stores under
     * "whitch" and switchTab accepts.
     */
    private Fragment[] fragments;
    private boolean myone;
    public MainMenu(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MainMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        _context = context;
        // Inflating into this layout must come first, since every findViewById below searches the
        // inflated children.
        inflate(context, R.layout.widget_menu, this);
        setOrientation(VERTICAL);
        linearLayout = (LinearLayout) findViewById(R.id.linear);

        menuOne = (LinearLayout) findViewById(R.id.menu_one);
        imgMenuOne = (ImageView) findViewById(R.id.img_menu_one);
        tvMenuOne = (TextView) findViewById(R.id.tv_menu_one);

        menuTwo = (LinearLayout) findViewById(R.id.menu_two);
        imgMenuTwo = (ImageView) findViewById(R.id.img_menu_two);
        tvMenuTwo = (TextView) findViewById(R.id.tv_menu_two);

        menuThree = (LinearLayout) findViewById(R.id.menu_three);
        imgMenuThree = (ImageView) findViewById(R.id.img_menu_three);
        tvMenuThree = (TextView) findViewById(R.id.tv_menu_three);

        menuFour = (LinearLayout) findViewById(R.id.menu_four);
        imgMenuFour = (ImageView) findViewById(R.id.img_menu_four);
        tvMenuFour = (TextView) findViewById(R.id.tv_menu_four);

        ment1 = (FrameLayout) findViewById(R.id.menu_one_t);
        ment2 = (FrameLayout) findViewById(R.id.menu_two_t);
        ment3 = (FrameLayout) findViewById(R.id.menu_three_t);
        ment4 = (FrameLayout) findViewById(R.id.menu_four_t);
        linearIndex = (LinearLayout) findViewById(R.id.linear_index);

        menuFourIndex = (FrameLayout) findViewById(R.id.menu_four_index);

        ivAddDynamic = (ImageView) findViewById(R.id.iv_add_dynamic);
        setMenu();
        // Only the third tab gets this touch listener, so a double tap is detected there alone;
        // its click listener still runs whenever the detector reports the touch unhandled.
        menuThree.setOnTouchListener(this);

        initFragments();
    }

    private void initFragments() {
        fragments = new Fragment[]{IndexFragment.getInstance(),NewHotFragment.getInstance(),DynamicFragment.getInstance(),MineFragment.getInstance()};
    }

    private void setMenu(){
        // Selects tab one: posts event 64 with "1", lets MainActivity reset its tabs if an
        // instance exists, styles tab one as selected and the rest as disabled, then shows
        // fragments[0] and saves index 0.
        menuOne.setOnClickListener(view -> {
            if(!isClick){
                RxBus.getInstance().post(new EventMessage(64,"1"));
                if(MainActivity.instance != null) {
                    MainActivity.instance.resetTabs();
                }
                tvMenuOne.setTextColor(AppConfig.blackColor);
                tvMenuTwo.setTextColor(AppConfig.periwinkleColor);
                tvMenuThree.setTextColor(AppConfig.periwinkleColor);
                // Every tab handler restores tab three and hides the add button, whatever their
                // earlier visibility.
                menuThree.setVisibility(VISIBLE);
                ivAddDynamic.setVisibility(GONE);
                tvMenuFour.setTextColor(AppConfig.periwinkleColor);
                imgMenuOne.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_home_selected));
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_hot_disabled));
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_dynamiccondition_disabled));
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_me_disabled));
                switchContent(fragments[0]);
                SpUtils.put("whitch",0);
            }
        });
        menuTwo.setOnClickListener(view -> {
            if(!isClick){
                RxBus.getInstance().post(new EventMessage(64,"2"));
                tvMenuOne.setTextColor(AppConfig.periwinkleColor);
                tvMenuTwo.setTextColor(AppConfig.blackColor);
                tvMenuThree.setTextColor(AppConfig.periwinkleColor);
                menuThree.setVisibility(VISIBLE);
                ivAddDynamic.setVisibility(GONE);
                tvMenuFour.setTextColor(AppConfig.periwinkleColor);
                imgMenuOne.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_home_disabled));
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_hot_selected));
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_dynamiccondition_disabled));
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_me_disabled));
                // The switch and saved index are skipped when this slot is null; the recolouring
                // above has already happened by then.
                if (fragments[1] != null) {
                    switchContent(fragments[1]);
                    SpUtils.put("whitch",1);
                }
            }
        });
        menuThree.setOnClickListener(view -> {
            if(!isClick){
                RxBus.getInstance().post(new EventMessage(64,"3"));
                tvMenuOne.setTextColor(AppConfig.periwinkleColor);
                imgMenuOne.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_home_disabled));
                tvMenuTwo.setTextColor(AppConfig.periwinkleColor);
                imgMenuTwo.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_hot_disabled));
                tvMenuThree.setTextColor(AppConfig.blackColor);
                menuThree.setVisibility(VISIBLE);
                ivAddDynamic.setVisibility(GONE);
                imgMenuThree.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_dynamiccondition_selected));
                tvMenuFour.setTextColor(AppConfig.periwinkleColor);
                imgMenuFour.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_me_disabled));
                switchContent(fragments[2]);
                SpUtils.put("whitch",2);
            }

        });

        // Opens ReleaseDynamicActivity; no isClick check applies here.
        ivAddDynamic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), ReleaseDynamicActivity.class);
            }
        });

        // Selects tab four: besides the shared recolouring it resets MainActivity's tabs and, only
        // when both instances exist, refreshes MineFragment before showing it; unlike tabs one to
        // three it posts no bus event.
        menuFour.setOnClickListener(view -> {
                if(!isClick){
                    if(MainActivity.instance != null){
                        MainActivity.instance.resetTabs();
                        if(MineFragment.instance != null){
                            MineFragment.instance.onRefresh();
                        }
                    }
                    tvMenuOne.setTextColor(AppConfig.periwinkleColor);
                    imgMenuOne.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_home_disabled));
                    tvMenuTwo.setTextColor(AppConfig.periwinkleColor);
                    imgMenuTwo.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_hot_disabled));
                    tvMenuThree.setTextColor(AppConfig.periwinkleColor);
                    menuThree.setVisibility(VISIBLE);
                    ivAddDynamic.setVisibility(GONE);
                    imgMenuThree.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_dynamiccondition_disabled));
                    tvMenuFour.setTextColor(AppConfig.blackColor);
                    imgMenuFour.setImageDrawable(getResources().getDrawable(R.mipmap.tabbar_me_selected));
                    if (fragments[3] != null) {
                        switchContent(fragments[3]);
                        SpUtils.put("whitch",3);
                    }
            }

        });
    }

    /**
     * Nulls each slot and then the array itself, so getFragments returns null afterwards; a second
     * call does nothing because of the null check.
     */
    public void clearData(){
       if(fragments != null){
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = null;
            }
            fragments = null;
        }
    }

    /**
     * Adds fragments[0] without hiding anything and records it as current, which switchContent
     * needs before its first hide; commitAllowingStateLoss lets the commit go through even after
     * the activity has saved its state.
     */
    public void enterHomeFragment(){
        FragmentTransaction trx = ((MainActivity) _context).getSupportFragmentManager().beginTransaction();
            mFragment = fragments[0];
            trx.add(R.id.container, mFragment).commitAllowingStateLoss();
    }

    /**
     * Returns the live array, so writes through it change what the tab listeners switch to.
     */
    public Fragment[] getFragments() {
        return fragments;
    }

    public LinearLayout getLinearIndex() {
        return linearIndex;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public FrameLayout getMenuFourIndex() {
        return menuFourIndex;
    }

    boolean isHightLoghtCondition = false;
    boolean isFirstClick = false;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    // Double tap on the third tab posts event 21 on the bus
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            RxBus.getInstance().post(new EventMessage(21, ""));
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            return super.onSingleTapConfirmed(e);
        }
    });

    /**
     * Passing true blocks tab switching and removes the click listener from the outer layout;
     * passing false installs an empty listener, which makes the layout clickable so it consumes
     * taps that reach it.
     */
    public void setClick(boolean clickable) {
        isClick = clickable;
        linearLayout.setOnClickListener(isClick?null:view ->{});
    }

    public void setMenuFourHide(){
        // INVISIBLE hides ment4 but keeps its space in the layout.
        ment4.setVisibility(INVISIBLE);
    }

    /**
     * ment1 and ment4 are toggled as a pair here and in setMenuHide, so one is visible while the
     * other keeps its space hidden.
     */
    public void setMenuFourShow(){
        ment1.setVisibility(INVISIBLE);
        ment4.setVisibility(VISIBLE);
    }

    public void setMenuHide(){
        ment1.setVisibility(VISIBLE);
        ment4.setVisibility(INVISIBLE);
    }

    static public boolean isFirst = false;
    public void switchContent(Fragment to) {
        // Switching to the fragment already shown does nothing; otherwise the current one is
        // hidden and the target is added on first use or simply shown afterwards, so hidden
        // fragments are kept in the container rather than removed.
        if (mFragment != to) {

            FragmentTransaction transaction = ((MainActivity) _context).getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(mFragment).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                transaction.hide(mFragment).show(to).commitAllowingStateLoss();
            }
            mFragment = to;
        }
    }

    /**
     * Maps 0 to 3 to a simulated click on that tab, so the full listener runs, including its bus
     * event and saved index; other values, and any call while isClick is true, are ignored.
     */
    public void switchTab(int tab){
        if(!isClick) {
            switch (tab) {
                case 0:
                    menuOne.performClick();
                    break;
                case 1:
                    menuTwo.performClick();
                    break;
                case 2:
                    menuThree.performClick();
                    break;
                case 3:
                    menuFour.performClick();
                    break;
            }
        }
    }

}
