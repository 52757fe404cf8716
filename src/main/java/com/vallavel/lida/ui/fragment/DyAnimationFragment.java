package com.vallavel.lida.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.activity.MessageReversionActivity;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.vallavel.lida.ui.mvp.presenter.ViewPresenter;
import com.vallavel.lida.ui.mvp.view.SilentListView;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.AvatarUploadNewDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.base.TabInfo;
import com.tellelia.common.ui.TabPagerAdapter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ScreenUtils2;
import com.tellelia.utils.SpUtils;

import java.util.ArrayList;

public class DyAnimationFragment extends BaseFragment implements SilentListView, DialogButtonTwoBack {
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_find)
    ImageView tvFind;
    @BindView(R.id.tv_info)
    ImageView tvInfo;
    @BindView(R.id.hidden_tv)
    TextView hiddentv;
    private AvatarUploadNewDialog avatarDialog;
   private static DyAnimationFragment instance;
    int relativeWidth;

    private void initViewPager() {
        // ViewPager raises any offscreen limit below 1 to 1, so one neighbouring tab is still
        // created and kept.
        viewPager.setOffscreenPageLimit(0);
        ArrayList<TabInfo> tabInfos = new ItemList<TabInfo>()
                .add(new TabInfo(getString(R.string.xiuchang), CdFragment.getInstance(), new BundleBuilder().put("type", "1").getBundle()))
                .add(new TabInfo(getString(R.string.follow), ConditionSquareFragment.getInstance(), new BundleBuilder().put("type", "2").getBundle()))
                .getItems();
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getChildFragmentManager(), tabInfos);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void refreshHiddenTv() {
        // The null checks cover calls made before binding or after unbind has cleared hiddentv.
        if (SpUtils.getBoolean("UnreadMessage")) {
            if (hiddentv == null) return;
            hiddentv.setVisibility(View.VISIBLE);
        } else {
            if (hiddentv == null) return;
            hiddentv.setVisibility(View.GONE);
        }

    }

    public void adjustTopHeight() {
        // Below API 19 tvDefault keeps its layout height; from 19 on it is sized to the status bar
        // height.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(getContext());
        // The cast requires tvDefault's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDefault.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tvDefault.setLayoutParams(layoutParams);
        tvDefault.setVisibility(View.VISIBLE);//记得把状态栏设置为可见
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_dy_animation;
    }

    @Override

    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public ViewPresenter newPresenter() {
        return new ViewPresenter();
    }


    @Override
    public void initListeners() {
        tvInfo.setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), MessageReversionActivity.class));
        tvFind.setOnClickListener(v -> {
            // The cast requires the host context to be an Activity.
            avatarDialog = new AvatarUploadNewDialog((Activity) getContext(), true, 9, "1");
            avatarDialog.show();
        });
        // Returning false leaves the long press unconsumed, so the click listener also runs when
        // the finger lifts and opens the dialog as well.
        tvFind.setOnLongClickListener(view -> {
            ActivityNavigator.startActivity(getContext(), ReleaseDynamicActivity.class);
            return false;
        });
        // Width is read in a posted runnable because it is zero before layout; the null check
        // covers the view being unbound before the runnable runs.
        relative.post(()->{
            if (relative != null) {
                relativeWidth = relative.getWidth();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting the second tab resets the header of the fragment returned by
                // CdFragment.getInstance().
                if (i == 1) {
                    CdFragment.getInstance().resetHeader();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        //自适应调整透明状态栏
        adjustTopHeight();
        // Registers this fragment as receiver of the two-button dialog result; onResume registers
        // it again so results come here after the fragment returns to the front.
        CallBackData.setDialogButtonTwoBack(this);
       // Both colors have alpha 00, so the bar is fully transparent; the last call decides the
       // final color.
       StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"), false);
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00ffffff"));
        initViewPager();
        refreshHiddenTv();
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(event -> {
            if (event.code == 2002) {
                if (hiddentv == null) return;
                hiddentv.setVisibility(View.VISIBLE);
            } else if (event.code == 2006) {
                if (hiddentv == null) return;
                hiddentv.setVisibility(View.GONE);
            } else if (event.code == 2067) {
                // data must be an Integer here, or the cast throws; only 1 hides and 2 shows
                // relative, other values change nothing.
                int width = (Integer) event.data;
                if (width == 1) {
                    if (relative != null) {
                        relative.setVisibility(View.GONE);
                    }
                } else if (width == 2) {
                    if (relative != null) {
                        relative.setVisibility(View.VISIBLE);
                    }
                }
            } else if (event.code == 2058) {
                if (hiddentv == null) return;
                hiddentv.setVisibility(View.GONE);
            }
        }));
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00ffffff"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        CallBackData.setDialogButtonTwoBack(this);
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity modelEntity) {
        if (modelEntity != null) {
            int position = modelEntity.position;
            String type = modelEntity.type;
            String dynam_id = modelEntity.dynam_id;
            // Re-posts the dialog result as event 37 with position as a string; a null entity
            // posts nothing.
            RxBus.getInstance().post(new EventMessage(37, String.valueOf(position), type, dynam_id));
        }
    }
}
