/*
 * Builds the home-page header: it inflates one layout, links four shortcut entries to fixed
 * screens, and offers setters that fill the ad banner, the centre strip, the module grid, the
 * notice ticker and the selected-column list from server data. The setters depend on views that
 * init looks up, so the constructor must have run first. Banner, module and click taps each decide
 * where to go by testing substrings of an entity's android_url or url, log an analytics event on
 * some paths, and start a screen through ActivityNavigator or jumpUrl. The module adapter is made
 * once in init and reused by every setModuleData call. startScroll and stopScroll drive the
 * banner's paging after setAdsNews has given it data.
 */
package com.vallavel.lida.ui.widget.header;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ActivityDetailsActivity;
import com.vallavel.lida.ui.activity.BusinessSchoolActivity;
import com.vallavel.lida.ui.activity.MaterialActivity;
import com.vallavel.lida.ui.activity.QuestionsAnswersActivity;
import com.vallavel.lida.ui.activity.RidingActivity;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;
import com.vallavel.lida.ui.activity.WebActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;
import com.vallavel.lida.ui.adapter.IndexModuleAdapter;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.AdListDataEntity;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.view.ObservableScrollView;
import com.vallavel.lida.ui.widget.BaseHorizontalView;
import com.vallavel.lida.ui.widget.IndexColumnItemView;
import com.vallavel.lida.ui.widget.IndexSelectColumnView;
import com.vallavel.lida.ui.widget.NoticeMsgView;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 首页uiview view
 */
public class IndexHeadView extends LinearLayout {

    /**
     * Holds the selected-column strip; setSelectyedColumn rebuilds its item container on each
     * call.
     */
    private IndexSelectColumnView selectColumn;

    private BaseHorizontalView layAddCenter;
    private BGABanner adViewpager;
    private NoticeMsgView noticeMsg;
    private RecyclerView recyclerViewModule;
    /**
     * Made once in init, before any data arrives; setModuleData attaches it to the grid and
     * replaces its data and click listener on every call.
     */
    private IndexModuleAdapter indexModuleAdapter;

    /**
     * Same object as the constructor argument; the shortcut listeners and banner image loading use
     * it.
     */
    private Context context;
    private LinearLayout llSu;
    private LinearLayout llWen;
    private LinearLayout llShop;
    private LinearLayout llSchool;
    private ObservableScrollView nestedScrollView;

    /**
     * Hands off to the three-argument constructor, which already stores the context and runs init,
     * so the assignment below only repeats that.
     */
    public IndexHeadView(Context context) {
        this(context, null);
        this.context = context;
    }

    public IndexHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The only constructor that does the setup; the other two reach init through it.
     */
    public IndexHeadView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates header_index into this view as its root and then looks up every child, so each
     * field below is null until this has run.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.header_index, this);
        nestedScrollView = findViewById(R.id.nestedScrollView);
       // 广告
        adViewpager = findViewById(R.id.ad_viewpager);
      // 模块们
        recyclerViewModule = findViewById(R.id.rv_module);

        llSu = findViewById(R.id.ll_su);
        llWen = findViewById(R.id.ll_wen);
        llShop = findViewById(R.id.ll_shop);
        llSchool = findViewById(R.id.ll_school);
        // 消息展示
        noticeMsg = findViewById(R.id.notice_msg);
        // 中
        layAddCenter = findViewById(R.id.lay_add);
        // The four shortcut listeners capture the constructor's context and always open the same
        // screen, whatever data is loaded later.
        llSu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到素材界面
                Intent intent = new Intent(context, MaterialActivity.class);
                context.startActivity(intent);
            }
        });
        llShop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到商城
                Intent intent = new Intent(context, ShoppingMallHomeActivity.class);
                context.startActivity(intent);
            }
        });
        llWen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到问答页面
                Intent intent = new Intent(context, QuestionsAnswersActivity.class);
                context.startActivity(intent);
            }
        });
        llSchool.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到商学院
                Intent intent = new Intent(context, BusinessSchoolActivity.class);
                context.startActivity(intent);
            }
        });

        //设置内容栏
        selectColumn = findViewById(R.id.select_column);
        // Built here but not attached to the grid; setModuleData attaches it once module data
        // exists.
        indexModuleAdapter = new IndexModuleAdapter(getContext());
    }

    /**
     * The return type is LinearLayout, so callers that need the column view's own methods must
     * cast.
     */
    public LinearLayout getIndexSelectColumnView() {
        return selectColumn;
    }

    public ObservableScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public NoticeMsgView getNoticeMsg() {
        return noticeMsg;
    }

    /**
     * A null or empty url is ignored; any other value goes to UrlRouter.startActivityByUrl, which
     * picks the screen.
     */
    public void jumpUrl(String url, String errorMsg) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), url);
    }

    /**
     * 设置广告数据
     */
    public void setAdsNews(List<AdListDataEntityNew.Ad1Bean.AdContentBean> ad, String type) {
        final List<Ad> list = new ArrayList<>();
        // Holds the image urls in the same order as ad, so a banner position is also an index into
        // ad.
        List<String> tpg = new ArrayList<>();
        for (final AdListDataEntityNew.Ad1Bean.AdContentBean adBean : ad) {
            list.add(new Ad(adBean.img, adBean.android_url, adBean.url));
            tpg.add(adBean.img);
        }
        // Auto paging is on only with two or more images; for example, one image gives size 1 and
        // turns it off.
        adViewpager.setAutoPlayAble(tpg.size() > 1);
        adViewpager.setAdapter(new BGABanner.Adapter<RectImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, RectImageView itemView, String model, int position) {
                ImageLoader.loadImage(context, model, itemView);
            }
        });
        // Each model handed to fillBannerItem is one image url string from tpg.
        adViewpager.setData(R.layout.item_main_banner, tpg, null);
        // Sets the auto paging interval to 6000 ms.
        adViewpager.setAutoPlayInterval(6000);
        adViewpager.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Reads from the list given to setAdsNews, so position stays valid only while that
                // list keeps the same entries.
                AdListDataEntityNew.Ad1Bean.AdContentBean adContentBean = ad.get(position);
                MobclickAgent.onEvent(getContext(), "Need_index0");
                if (!TextUtils.isEmpty(adContentBean.android_url)) {
                    if (adContentBean.android_url.contains("ActivityDetailsActivity")) {
                        // Example: "x.ActivityDetailsActivity?id=42" splits into two parts,
                        // "id=42" then splits into "id" and "42", and id "42" is passed on. With
                        // no '?', split returns one part and the entity's url is passed instead.
                        // With two '?' or a query like "id=42&a=1", the counts are not 2 and
                        // nothing opens.
                        String[] split = adContentBean.android_url.split("\\?");
                        if (split.length == 2) {
                            String[] split1 = split[1].split("=");
                            if (split1.length == 2) {
                                ActivityNavigator.startActivityWithBundle(getContext(), ActivityDetailsActivity.class, new BundleBuilder().put("id", split1[1]).getBundle());
                            }
                        } else {
                            ActivityNavigator.startActivityWithBundle(getContext(), ActivityDetailsActivity.class, new BundleBuilder().put("url", adContentBean.url).getBundle());
                        }
                    } else {
                        jumpUrl(adContentBean.android_url, "");
                    }
                } else if (TextUtils.isEmpty(adContentBean.url)) {
                } else {
                    // Checks run in order and the first substring match wins; all three web
                    // screens get title "http" and type "1".
                    if (adContentBean.url.contains("webView=college")) {
                        ActivityNavigator.startActivityWithBundle(getContext(), WebActivity.class, new BundleBuilder().put("from", adContentBean.url).put("title", "http").put("type", "1").getBundle());
                    } else if (adContentBean.url.contains("webView=shop")) {
                        ActivityNavigator.startActivityWithBundle(getContext(), WeviewbShopActivity.class, new BundleBuilder().put("from", adContentBean.url).put("title", "http").put("type", "1").getBundle());
                    } else {
                        ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", adContentBean.url).put("title", "http").put("type", "1").getBundle());
                    }
                }
            }
        });
    }

    public void setCenterData(AdListDataEntityNew.Ad86Bean info) {
        // info must be non-null; its ad_content goes straight to the horizontal view, which builds
        // the centre strip.
        layAddCenter.indexCenter(info.ad_content);
    }

    /**
     * The same routing as a banner tap, applied to one entry of a different ad entity passed in by
     * the caller.
     */
    public void setClick(AdListDataEntity.Ad78Bean.AdContentBeanXX mCarListData) {
        if (!TextUtils.isEmpty(mCarListData.android_url)) {
            // Both event checks are separate from navigation, so a url can log an event and still
            // open a screen below.
            if (mCarListData.android_url.contains("SuperSearchActivity")) {
                MobclickAgent.onEvent(getContext(), "Need_index10");
            }
            if (mCarListData.android_url.contains("NeedAgentLevelActivity")) {
                MobclickAgent.onEvent(getContext(), "Need_index9");
            }
            if (mCarListData.android_url.contains("RidingActivity")) {
                // Only this target receives the entity's url under "url"; every other android_url
                // goes through jumpUrl.
                ActivityNavigator.startActivityWithBundle(getContext(), RidingActivity.class, new BundleBuilder().put("url", mCarListData.url).getBundle());
            } else {
                jumpUrl(mCarListData.android_url, "");
            }
        } else if (TextUtils.isEmpty(mCarListData.url)) {

        } else {
            SpUtils.getInstance();
            // The stored is_daili value gates only the college page; the shop and general web
            // pages open for any value.
            int daili = SpUtils.getInt("is_daili");
            if (mCarListData.url.contains("webView=college")) {
                // Only value 1 opens the college page; 3 shows one message and any other value
                // shows two joined strings, then returns without navigating.
                if (daili != 1) {
                    if (daili == 3) {
                        ToastUtils.show(getContext(), getContext().getString(R.string.mu_xi_university_does_not_open_international_edition));
                    } else {
                        ToastUtils.show(getContext(), getContext().getString(R.string.not_agent) + getContext().getString(R.string.unable_details));
                    }
                    return;
                }
                // Unlike the banner path, these web screens get no "type" extra.
                ActivityNavigator.startActivityWithBundle(getContext(), WebActivity.class, new BundleBuilder().put("from", mCarListData.url).put("title", "http").getBundle());
            } else if (mCarListData.url.contains("webView=shop")) {
                MobclickAgent.onEvent(getContext(), "Need_index8");
                ActivityNavigator.startActivityWithBundle(getContext(), WeviewbShopActivity.class, new BundleBuilder().put("from", mCarListData.url).put("title", "http").getBundle());
            } else {
                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", mCarListData.url).put("title", "http").getBundle());
            }
        }
    }

    /**
     * 消息展示
     */
    public void setIndexViewMsg(List<AdListDataEntityNew.ToutiaoBean> msg) {
        // Passes the list straight to the ticker, which handles its display.
        noticeMsg.setNotifyMsg(msg);
    }

    /**
     * 设置模块数据
     */
    public void setModuleData(AdListDataEntityNew.Ad85Bean moduleData) {
        if (moduleData.ad_content != null && !moduleData.ad_content.isEmpty()) {
            // The span count equals the number of modules, so they all share a single row. A null
            // or empty list keeps the previous layout manager.
            recyclerViewModule.setLayoutManager(new GridLayoutManager(getContext(), moduleData.ad_content.size()));
        }
        // Setting the same adapter again on each call keeps the grid bound even if setModuleData
        // runs before any layout manager exists.
        recyclerViewModule.setAdapter(indexModuleAdapter);
        // At runtime ad_content must be an ArrayList, or this cast throws ClassCastException.
        indexModuleAdapter.setData((ArrayList<AdListDataEntityNew.Ad85Bean.AdContentBeanXX>) moduleData.ad_content);
        // Replaces any earlier listener, so only the latest module data decides what a tap does.
        indexModuleAdapter.setmOnItemClickListener(new com.tellelia.ui.adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object model, View view) {
                AdListDataEntityNew.Ad85Bean.AdContentBeanXX bean = (AdListDataEntityNew.Ad85Bean.AdContentBeanXX) model;
                // An item counts as enabled only when url_on is exactly "1"; any other value,
                // including null, goes to the error branch.
                if (!TextUtils.isEmpty(bean.url_on) && bean.url_on.equals("1")) {
                    // Each item matches by title1 or by a substring of android_url; branches are
                    // tried in order and the first match wins, and an enabled item that matches
                    // none does nothing.
                    if (bean.title1.equals("管理") || bean.android_url.contains("ManageToActivity")) {
                        // 管理
                        SpUtils.getInstance();
                        int daili = SpUtils.getInt("is_daili");
                        SpUtils.getInstance();
                        String manage_message = SpUtils.getString("manage_message");
                        // Value 4 shows a two-button dialog whose text is the stored
                        // manage_message; its second button posts event 160 on RxBus and opens
                        // nothing here.
                        if (daili == 4) {
                            UnifiedDialog mLoginDialog = new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.kindly_reminder), manage_message, null, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), new DialogButtonTwoBack() {
                                @Override
                                public void buttonTwoBalck(DialogModelEntity tag) {
                                    RxBus.getInstance().post(new EventMessage(160, ""));
                                }
                            });
                            mLoginDialog.show();
                        } else {
                            MobclickAgent.onEvent(getContext(), "Need_index5");
                            jumpUrl(bean.android_url, "");
                        }
                    } else if (bean.title1.equals("素材") || bean.android_url.contains("MaterialActivity")) {
                        MobclickAgent.onEvent(getContext(), "Need_index3");
                        // Opens a fixed class name, whatever this item's android_url holds.
                        jumpUrl("com.vallavel.lida.ui.activity.MaterialActivity", "");
                    } else if (bean.title1.equals("问答") || bean.android_url.contains("MyQuestionAndAnswerActivity")) {
                        MobclickAgent.onEvent(getContext(), "Need_index4");
                        String WEI_STATUS = SpUtils.getString("WEI_STATUS");
                        String WEI_DOWNURL = SpUtils.getString("WEI_DOWNURL");
                        // Posted before any navigation, so it fires on all three routes below.
                        RxBus.getInstance().post(new EventMessage(1808, "1"));

                        // With WEI_STATUS "1" and a stored download url, that url opens; otherwise
                        // the item's url opens with the title "问答", and with no url the item's
                        // android_url goes to jumpUrl.
                        if (!TextUtils.isEmpty(WEI_STATUS) && WEI_STATUS.equals("1") && !TextUtils.isEmpty(WEI_DOWNURL)) {
                            ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", WEI_DOWNURL).put("title", "http").put("type", "1").getBundle());
                        } else {
                            if (!TextUtils.isEmpty(bean.url)) {
                                ActivityNavigator.startActivityWithBundle(getContext(), WebviewActivity.class, new BundleBuilder().put("from", bean.url).put("title", "问答").getBundle());
                            } else {
                                jumpUrl(bean.android_url, "");
                            }
                        }
                    } else if (bean.title1.equals("健康") || bean.android_url.contains("TrainCourseActivity")) {
                        MobclickAgent.onEvent(getContext(), "Need_index6");
                        jumpUrl(bean.android_url, "");
                    }
                } else {
                    // A disabled management item whose error_message contains "解锁" gets the same
                    // dialog as above when is_daili is 4; every other disabled item shows its
                    // error_message as a toast.
                    if ((bean.title1.equals("管理") || bean.android_url.contains("ManageToActivity")) && !TextUtils.isEmpty(bean.error_message) && bean.error_message.contains("解锁")) {
                        // 管理
                        SpUtils.getInstance();
                        int daili = SpUtils.getInt("is_daili");
                        SpUtils.getInstance();
                        String manage_message = SpUtils.getString("manage_message");
                        if (daili == 4) {
                            UnifiedDialog mLoginDialog = new UnifiedDialog(getContext(), "0", "2", getContext().getString(R.string.kindly_reminder), manage_message, null, null, getContext().getString(R.string.cancel), getContext().getString(R.string.ensure), new DialogButtonTwoBack() {
                                @Override
                                public void buttonTwoBalck(DialogModelEntity tag) {
                                    RxBus.getInstance().post(new EventMessage(160, ""));
                                }
                            });
                            mLoginDialog.show();
                        } else {
                            // When is_daili is not 4, the error text is shown instead of the
                            // dialog.
                            ToastUtils.show(getContext(), bean.error_message);
                        }
                    } else {
                        ToastUtils.show(getContext(), bean.error_message);
                    }
                }
            }
        });
    }

    /**
     * 设置已经选择的栏目
     */
    public void setSelectyedColumn(List<AdListDataEntityNew.NewColumnListBean> list) {
        // Clears earlier items first, so repeated calls replace the list instead of adding to it.
        selectColumn.getLayAdd().removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each entry gets its own item view, added to the container before its data is
                // set.
                IndexColumnItemView view = new IndexColumnItemView(getContext());
                selectColumn.getLayAdd().addView(view);
                view.setData(list.get(i));
            }
        } else {
            // A null or empty list hides both the column header and the item container.
            selectColumn.getViewSelectedColumn().setVisibility(View.GONE);
            selectColumn.getLayAdd().setVisibility(View.GONE);
        }
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // Starts the banner's auto paging at the 6000 ms interval set in setAdsNews.
        adViewpager.startAutoPlay();
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        // Stops the banner's auto paging; startScroll turns it on again.
        adViewpager.stopAutoPlay();
    }
}
