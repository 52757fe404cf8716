/*
 * Lets a qualifying user enter quantities for goods and move on to a second step. The presenter
 * loads goods, and showHasGoods hides the loading layout and hands the list to CloudGoodsView. The
 * next-step button runs validateGoods and empties the two lists. submitGoods then rebuilds them
 * from the child rows that have a quantity and passes the maps as JSON to PlantSecondStepActivity.
 * Event 2088 clears the lists and reloads the goods.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.presenter.CloudGoodsPresenter3;
import com.vallavel.lida.ui.mvp.view.HasGoodsView2;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.PlantAddGoodNewView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 【厂家承接】
 */
public class PlantActivity extends BaseActivity<CloudGoodsPresenter3> implements HasGoodsView2 {
    @Override
    public void showHasGoods(HasGoods hasGoods) {
        // The loading layout is hidden only when goods arrive from the presenter.
        layLoad.setVisibility(View.GONE);
        cloudGoods.setPlantGoods(hasGoods.goods_list);
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.next_step)
    RectButton nextStep;

    /**
     * Parallel lists filled by submitGoods, one entry per row with a quantity; the maps go out as
     * JSON, and the items only decide whether anything was chosen.
     */
    ArrayList<HashMap> goodsMaps = new ArrayList<>();
    ArrayList<GoodsItem> goodsList = new ArrayList<>();// 存放items

    public CloudGoodsPresenter3 newPresenter() {
        return new CloudGoodsPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

        nextStep.setOnClickListener(v -> {
            if (validateGoods()) {
                if (goodsList.size() > 0 || goodsMaps.size() > 0) {
                    // Emptying both lists first keeps earlier clicks from leaving duplicate rows
                    // in the next submission.
                    goodsMaps.clear();
                    goodsList.clear();
                }
                // 整理要提交的商品数据
                submitGoods();
            }

        });
        titleBar.getTvRight().setOnClickListener(v -> {
            // The right title text opens the shipping records screen with type "1".
            ActivityNavigator.startActivityWithBundle(getContext(), PlantShippingRecordsActivity.class, new BundleBuilder().put("type", "1").getBundle());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The title depends on the cached Depot value; 2 picks the other title.
        if (SpUtils.getInt("Depot") == 2) {
            titleBar.setTitle(getString(R.string.straight_hair));
        } else {
            titleBar.setTitle(getString(R.string.factory_undertakes));
        }

        titleBar.getTvRight().setTextColor(Color.parseColor("#000000"));

        //加载商品数据
        SpUtils.init();
        String daili_type = SpUtils.getString("daili_type");

        SpUtils.init();
        int is_daili = SpUtils.getInt("is_daili");
        //厂家
        if (is_daili == 1 && ("1".equals(daili_type) || "3".equals(daili_type))) {
            presenter.loadCloudGoods();
        } else {
            titleBar.getTvRight().setText("");

        }

        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    // Event 2088 resets the collected goods and reloads the list.
                    if (eventMessage.what == 2088) {
                        goodsMaps.clear();
                        goodsList.clear();
                        presenter.loadCloudGoods();
                    } else {
                        int what = eventMessage.what;
                    }

                }, Throwable::printStackTrace));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant;
    }


    /**
     * 检查是否填写了主线商品的数量，未填写时给出提示
     */
    public boolean validateGoods() {
        // Returns true when at least one row with a quantity has goods_id "1", "2" or "9". Rows
        // whose two fields are both empty or "0" are skipped; when cloudGoods is null, a toast is
        // shown and false is returned.
        boolean  isOK = false;
        if (cloudGoods != null) {
            int n = cloudGoods.getChildCount();
            for (int i = 0; i < n; i++) {
                // Every child is cast to PlantAddGoodNewView, so a child of any other type would
                // throw ClassCastException.
                PlantAddGoodNewView childView = (PlantAddGoodNewView) cloudGoods.getChildAt(i);
                String goods_id = childView.getGoods_id();
                String num = childView.getEditNum().getText().toString();// 乘
                String numTo = childView.getEditNumTo().getText().toString();// 合
                // The check compares text: empty counts as "0", but "00" counts as a quantity.
                String checkNumTo = !TextUtils.isEmpty(numTo) ? numTo : "0";
                String checkNum = !TextUtils.isEmpty(num) ? num : "0";
                if (checkNumTo.equals("0") && checkNum.equals("0")) continue;
                HashMap hashMap = new HashMap();
                hashMap.put("goods_id", goods_id);
                hashMap.put("xiang_num", num);
                hashMap.put("he_num", numTo);
                if (goods_id != null && (goods_id.equals("1") || goods_id.equals("2") || goods_id.equals("9"))) {
                    isOK = true;
                }

            }

            if (isOK){
                return  true;
            }else {
                ToastUtils.show(getContext(), "请选择主线商品");
                return  false;
            }
        } else {

            ToastUtils.show(getContext(), "请选择商品");
        }

        return isOK;
    }

    public void submitGoods() {
        // Adds one GoodsItem and one map per row that has a quantity and a non-null goods_id. The
        // maps keep the raw text, so a row with the first field empty and 3 in the second gives
        // xiang_num "" and he_num "3".
        if (cloudGoods != null) {
            int n = cloudGoods.getChildCount();
            for (int i = 0; i < n; i++) {
                PlantAddGoodNewView childView = (PlantAddGoodNewView) cloudGoods.getChildAt(i);
                String goods_id = childView.getGoods_id();
                String num = childView.getEditNum().getText().toString();// 乘
                String numTo = childView.getEditNumTo().getText().toString();// 合
                String goods_name = childView.getTvGoodname().getText().toString();
                String checkNumTo = !TextUtils.isEmpty(numTo) ? numTo : "0";
                String checkNum = !TextUtils.isEmpty(num) ? num : "0";
                if (checkNumTo.equals("0") && checkNum.equals("0")) continue;
                HashMap hashMap = new HashMap();
                hashMap.put("goods_id", goods_id);
                hashMap.put("xiang_num", num);
                hashMap.put("he_num", numTo);
                if (goods_id != null) {
                    goodsList.add(new GoodsItem(num, goods_id, numTo, goods_name));
                    goodsMaps.add(hashMap);
                }

            }

        }
        // If no row qualified, the user is asked to enter details and the lists are reset;
        // otherwise the JSON array of maps is passed under "goods".
        String s = new Gson().toJson(goodsMaps);
        if (goodsList!=null && goodsList.size()>0){
            Log.e("--jdx--", "sss=:" + s);

            ActivityNavigator.startActivityWithBundle(PlantActivity.this, PlantSecondStepActivity.class, new BundleBuilder().put("goods", s).getBundle());
        }else {
            ToastUtils.show(getContext(), getString(R.string.enter_details_goods));
            goodsMaps.clear();
            goodsList.clear();
        }
    }

}
