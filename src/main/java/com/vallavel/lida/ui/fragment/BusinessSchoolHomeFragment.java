/*
 * Builds the business school home screen: an ad banner above a vertical list of course topics,
 * plus four shortcut buttons. initThings sets up the list adapter and asks the presenter for the
 * topics of the school id and for the banner ads; the AdCourseView methods showCourseTopics and
 * showAdList fill the list and the banner. A banner tap goes to a topic screen, the URL router or
 * one of three web screens, depending on the ad's link text. setArguments must run before
 * initThings, because that is where schoolId is set.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MailboxActivity;
import com.vallavel.lida.ui.activity.RankingListActivity;
import com.vallavel.lida.ui.activity.SchoolCollectionActivity;
import com.vallavel.lida.ui.activity.SingInActivity;
import com.vallavel.lida.ui.activity.TrainCourseNewsActivity;
import com.vallavel.lida.ui.activity.WebActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;
import com.vallavel.lida.ui.adapter.BusinessSchoolHomeAdapter;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.vallavel.lida.ui.mvp.model.CourseZhuantiBean;
import com.vallavel.lida.ui.mvp.presenter.CoursePresenter;
import com.vallavel.lida.ui.mvp.view.AdCourseView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.widget.shapview.RectImageView;

import java.util.ArrayList;
import java.util.List;

//商学院首页
public class BusinessSchoolHomeFragment extends BaseFragment implements AdCourseView, OnItemClickListener {
    /**
     * Shared by every caller of getInstance and never cleared here, so the same fragment object is
     * returned while the class stays loaded.
     */
    static BusinessSchoolHomeFragment instance;
    @BindView(R.id.ad_viewpager)
    BGABanner adViewpager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    BusinessSchoolHomeAdapter adapter;
    /**
     * Read from the "id" argument in setArguments and passed to loadCourseZhuanti; it is null if
     * the arguments lack that key.
     */
    String schoolId;

    public static BusinessSchoolHomeFragment getInstance() {
        if (instance == null) {
            instance = new BusinessSchoolHomeFragment();
        }
        return instance;
    }


    @Override
    public void showAdList(AdListDataEntityNew data) {
        // Only the ad_109 slot is used. adContents is final so that the click delegate below can
        // index it by banner position.
        final ArrayList<AdListDataEntityNew.Ad108109Bean.AdContentBean> adContents = data.ad_109.ad_content;
        ArrayList<Ad> ads = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        // imgs keeps the same order as adContents, so a banner position maps back to the same ad
        // entry on click.
        for (AdListDataEntityNew.Ad108109Bean.AdContentBean adContent : adContents) {
            ads.add(new Ad(adContent.img, adContent.android_url, adContent.url));
            imgs.add(adContent.img);
        }
        // With zero or one image auto play is off; for example, three ads give imgs.size() 3 and
        // auto play on.
        adViewpager.setAutoPlayAble(imgs.size() > 1);
        adViewpager.setAdapter(new BGABanner.Adapter<RectImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, RectImageView imageView, String s, int i) {
                ImageLoader.display(getContext(), s, imageView);
            }
        });

        adViewpager.setData(R.layout.item_main_banner, imgs, null);
        // 6000 ms between automatic page changes.
        adViewpager.setAutoPlayInterval(6000);
        adViewpager.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // position indexes adContents directly and relies on the matching order noted
                // above.
                AdListDataEntityNew.Ad108109Bean.AdContentBean bean = adContents.get(position);
                if (!TextUtils.isEmpty(bean.android_url)) {
                    //app内部跳转
                    if (bean.android_url.contains("TrainCourseNewsActivity")) {
                        // The link is parsed as name?key=value, and only the value is used. For
                        // example, ...?zhuanti_id=12 splits into two parts, the query then splits
                        // into zhuanti_id and 12, and 12 is passed on. ...?id=12 passes 12 too.
                        // Any other shape, such as a second ? or =, opens nothing.
                        String[] trans = bean.android_url.split("\\?");
                        if (trans.length == 2) {
                            String[] typeId = trans[1].split("=");
                            if (typeId.length == 2) {
                                ActivityNavigator.startActivityWithBundle(getContext(),
                                        TrainCourseNewsActivity.class, new BundleBuilder()
                                                .put("zhuanti_id", typeId[1])
                                                .getBundle());
                            }
                        }
                    } else {
                        // Any other app link goes to UrlRouter through openUrl, which ignores the
                        // empty title.
                        openUrl(bean.android_url, "");
                    }

                } else {
                    // The web url decides only when android_url is empty; an ad with both links
                    // empty does nothing.
                    if (!TextUtils.isEmpty(bean.url)) {
                        //h5跳转(区分类型处理)
                        if (bean.url.contains("webView=college")) {
                            // A url containing webView=college opens WebActivity, webView=shop
                            // opens WeviewbShopActivity, and any other url opens WebviewActivity.
                            // college is checked first, so a url with both markers opens
                            // WebActivity. All three get the url as from, the literal title http
                            // and type 1.
                            ActivityNavigator.startActivityWithBundle(getContext(),
                                    WebActivity.class, new BundleBuilder()
                                            .put("from", bean.url)
                                            .put("title", "http").put("type", "1").getBundle());
                        } else if (bean.url.contains("webView=shop")) {
                            ActivityNavigator.startActivityWithBundle(getContext(),
                                    WeviewbShopActivity.class, new BundleBuilder()
                                            .put("from", bean.url)
                                            .put("title", "http").put("type", "1").getBundle());
                        } else {
                            //webviewActivity
                            ActivityNavigator.startActivityWithBundle(getContext(),
                                    WebviewActivity.class, new BundleBuilder()
                                            .put("from", bean.url)
                                            .put("title", "http").put("type", "1").getBundle());
                        }

                    }

                }
            }
        });
    }


    public void openUrl(String link, String title) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        UrlRouter.startActivityByUrl(getContext(), link);
    }

    @Override
    public void showCourseTopics(ArrayList<CourseZhuantiBean> courseZhuantiBeans) {
        // Hands the topic list to the adapter and then asks it to redraw.
        adapter.setData(courseZhuantiBeans);
        adapter.notiDataSetChanged();
    }


    public CoursePresenter buildPresenter() {
        return new CoursePresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_business_school_home;
    }


    @Nullable
    @Override
    protected ViewGroup getBody(View root) {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // The adapter must exist before the loads below, since showCourseTopics writes into it.
        adapter = new BusinessSchoolHomeAdapter(getContext());
        adapter.setmOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        ((CoursePresenter) presenter).loadCourseZhuanti(schoolId);
        ((CoursePresenter) presenter).loadBanner("9");
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Callers must pass a non-null bundle, because args is dereferenced directly.
        schoolId = args.getString("id");
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        // The list holds CourseZhuantiBean items; the tapped item's zhuanti_id goes to the topic
        // news screen.
        CourseZhuantiBean courseZhuantiBean = (CourseZhuantiBean) o;
        ActivityNavigator.startActivityWithBundle(getContext(),
                TrainCourseNewsActivity.class, new BundleBuilder()
                        .put("zhuanti_id", courseZhuantiBean.zhuanti_id)
                        .getBundle());
    }

    @OnClick({R.id.ll_singin, R.id.ll_rank, R.id.ll_email, R.id.ll_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_singin:
                startActivity(SingInActivity.class);
                break;
            case R.id.ll_rank:
                startActivity(RankingListActivity.class);
                break;
            case R.id.ll_email:
                startActivity(MailboxActivity.class);
                break;
            case R.id.ll_collection:
                startActivity(SchoolCollectionActivity.class);
                break;
        }
    }
}
