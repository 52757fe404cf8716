/*
 * Shows a shop screen with a row of category views and a two-column grid of goods, loaded in two
 * steps through ShopGoodsPresenter. initThings asks for the categories first, and
 * showShoppingClasses builds one ShopMallClassView per category, each given classHandler, before
 * it asks for the goods. A category tap reaches classHandler as a Message whose data holds
 * "position" and "gc_id". The handler updates the highlight and stores the id in selectedGcId,
 * which getParams_2 returns. It then either shows goods cached in goodsByGcId or starts a fresh
 * request behind a wait dialog that bindData closes.
 */
package com.vallavel.lida.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.GoodDetailsActivity;
import com.vallavel.lida.ui.activity.GoodSearchActivity;
import com.vallavel.lida.ui.adapter.ShoppingMallAdapter;
import com.vallavel.lida.ui.base.BaseRecyclerFragment;
import com.vallavel.lida.ui.mvp.presenter.ShopGoodsPresenter;
import com.vallavel.lida.ui.mvp.view.ShoppingClassView;
import com.vallavel.lida.ui.mvp.model.ShoppingBean;
import com.vallavel.lida.ui.mvp.model.ShoppingClassBean;
import com.vallavel.lida.ui.widget.ShopMallClassView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.widget.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ShoppingMallFragment extends BaseRecyclerFragment implements ShoppingClassView {


    /**
     * Shared fragment handed out by getInstance; onDestroy clears it only when the destroyed
     * fragment is this one.
     */
    public static ShoppingMallFragment instance;
    @BindView(R.id.ad_viewpager)
    BGABanner adViewpager;

    /**
     * Category id of the current selection. It starts empty, becomes "0" (the prepended "all"
     * entry) when a non-empty category list arrives, and then follows each tap.
     */
    String selectedGcId = "";
    HashMap<String, ArrayList<ShoppingBean>> goodsByGcId = new HashMap<>();
    @BindView(R.id.lay_level)
    LinearLayout layLevel;

    /**
     * A Handler built with no arguments is tied to the looper of the thread that constructs the
     * fragment, so messages sent to it are handled there one at a time, in order.
     */
    Handler classHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data != null) {
                // Both values arrive as strings, and position must parse as an int or selectLevel
                // throws NumberFormatException.
                String position = data.getString("position");
                String gc_id = data.getString("gc_id");

                selectLevel(position);//设置选中
                Log.e("Sfafjks", gc_id + "");
                // selectedGcId is set on both branches before the goods are shown or requested, so
                // getParams_2 already returns the new id when requestFirstRefresh runs.
                if (hasGoods(gc_id)) {//有商品，直接显示
                    selectedGcId = gc_id;
                    showGoods(gc_id);
                } else {//没得话，请求
                    selectedGcId = gc_id;
                    // The user cannot dismiss the wait dialog; it closes in bindData.
                    DialogUtils.showPleaseWait(getContext()).setCancelable(false);
                    ((ShopGoodsPresenter) presenter).requestFirstRefresh();
                }

            }
        }
    };

    public static ShoppingMallFragment getInstance() {
        if (instance == null)
            instance = new ShoppingMallFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
    }


    /**
     * Returns true only when goodsByGcId holds a non-null list for gc_id. With an empty map the
     * loop never runs and the result is false.
     */
    private boolean hasGoods(String gc_id) {
        for (int i = 0; i < goodsByGcId.size(); i++) {
            if (goodsByGcId.get(gc_id) != null)
                return true;
        }
        return false;
    }

    /**
     * Gives every child except the one at position the unselected look: grey background, normal
     * typeface and black text. The child at position is left as it is.
     */
    private void selectLevel(String position) {
        int pos = Integer.parseInt(position);
        if (layLevel != null) {
            int child_count = layLevel.getChildCount();
            // Children are touched only when pos is at most the child count. With 4 children, a
            // pos of 2 resets children 0, 1 and 3, while a pos of 5 changes nothing.
            if (child_count > 0 && pos <= child_count) {
                for (int j = 0; j < child_count; j++) {
                    // The cast holds because showShoppingClasses adds only ShopMallClassView
                    // children.
                    ShopMallClassView smcv = (ShopMallClassView) layLevel.getChildAt(j);
                    if (pos != j) {
                        smcv.getRela().setBackgroundColor(Color.parseColor("#f6f6f6"));

                        smcv.getTvLevel().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        smcv.getTvLevel().setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }

        }
    }



    private void showGoods(String gc_id) {
        adapter.clear();
        adapter.setData(goodsByGcId.get(gc_id));

    }

    /**
     * Runs when the category list arrives. A non-empty list gets an "all" entry with gc_id "0"
     * inserted at the front of the caller's own list, the row is rebuilt and "0" is selected. For
     * example, three categories give four views, indexes 0 to 3. A null or empty list builds
     * nothing, but the goods are still requested afterwards.
     */
    @Override
    public void showShoppingClasses(ArrayList<ShoppingClassBean> shoppingClassBeans) {//先请求的，初始化列表
        ShoppingClassBean allBean = new ShoppingClassBean();
        if (shoppingClassBeans != null && shoppingClassBeans.size() > 0) {
            allBean.gc_id = "0";
            allBean.gc_name = "全部";
            shoppingClassBeans.add(0, allBean);
            // Holds the name of the prepended entry, not an id, and this same value goes to every
            // view.
            String gc_id = shoppingClassBeans.get(0).gc_name;
            // Clearing first keeps a repeated call from appending a second row.
            layLevel.removeAllViews();
            for (int i = 0; i < shoppingClassBeans.size(); i++) {
                ShopMallClassView smcv = new ShopMallClassView(getContext());
                layLevel.addView(smcv);
                smcv.setData(shoppingClassBeans.get(i), i, gc_id, classHandler);

            }
            selectedGcId=shoppingClassBeans.get(0).gc_id;
        }
        ((ShopGoodsPresenter) presenter).getData();//再请求商品列表
    }

    public ShopGoodsPresenter newPresenter() {
        return new ShopGoodsPresenter();
    }

    @Override
    public void bindData(Object data, boolean isHeadRefresh) {
        super.bindData(data, isHeadRefresh);
        DialogUtils.dismiss();

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return new ShoppingMallAdapter(getContext());
    }

    @Override
    public Object getParams_2() {
        return selectedGcId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        iRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((ShopGoodsPresenter) presenter).loadShopClass();//先请求分类的

    }

    @Override
    public void onItemClick(int position, Object o, View view) {
        ShoppingBean sb = (ShoppingBean) o;
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", sb.goods_id);
        startActivity(GoodDetailsActivity.class, bundle);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_shopping_mall;
    }

    /**
     * The back icon finishes the host activity; the title area opens the search screen.
     */
    @OnClick({R.id.iv_back, R.id.lay_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.lay_title:
                startActivity(GoodSearchActivity.class);
                break;
        }
    }
}
