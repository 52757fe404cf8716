/*
 * Shows the shopping cart list and runs two selection modes over it: a pay mode that keeps a
 * running total and opens checkout, and an edit mode that collects rows for deletion. Both modes
 * mark rows through the shared ShopCarListBean.isChecked flag. For that reason every mode switch,
 * reload or resume clears the selection lists and ticks together. The adapter reports row taps and
 * count buttons back through ChooseListener and CountListener, and count changes and deletions are
 * sent to ShopCartPresenter. The ShopCarView methods showCarItems, showCarItemChecked and
 * onCarEmpty apply a new list, a one-unit count change, and a return to pay mode with a reload.
 */
package com.vallavel.lida.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.PayDetailsActivity;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;
import com.vallavel.lida.ui.adapter.ShoppingCarAdapter;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.model.GoodPayInfoBean;
import com.vallavel.lida.ui.mvp.model.ShopCarListBean;
import com.vallavel.lida.ui.mvp.presenter.ShopCartPresenter;
import com.vallavel.lida.ui.mvp.view.ShopCarView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.utils.DownloadUtils;

import java.util.ArrayList;

/**
 * @des 购物车
 */

public class ShoppingCarFragment extends BaseFragment implements ShoppingCarAdapter.ChooseListener, ShoppingCarAdapter.CountListener, ShopCarView {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_all_choose)
    ImageView ivAllChoose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.iv_all_choose_detele)
    ImageView ivAllChooseDetele;
    @BindView(R.id.ll_detele)
    LinearLayout llDetele;
    @BindView(R.id.ll_shopping_car)
    LinearLayout llShoppingCar;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_have)
    LinearLayout llHave;

    ShoppingCarAdapter adapter;
    /**
     * Shared instance handed out by getInstance and cleared by onDestroy.
     */
    public static ShoppingCarFragment instance;
    /**
     * Pay-mode selection: copies of goods_id, goods_num, sku_id and cart_id for each checked row,
     * serialized to JSON at checkout. It is kept index-aligned with selectedCarBeans and
     * selectedCartIdList, because onChoose removes the same index i from all three.
     */
    ArrayList<GoodPayInfoBean> selectedGoods;
    /**
     * Edit-mode selection, filled and emptied apart from the pay-mode lists; its cart_ids are
     * joined into the delete request.
     */
    ArrayList<GoodPayInfoBean> selectedDeleteGoods;
    ArrayList<ShopCarListBean> selectedCarBeans;
    /**
     * Cart ids of pay-mode rows in selection order, joined with commas into the checkout cart_id
     * extra.
     */
    ArrayList<String> selectedCartIdList;
    /**
     * Last non-empty list given to showCarItems; select-all copies it whole into selectedCarBeans.
     */
    ArrayList<ShopCarListBean> allCarBeans;
    /**
     * Sum of goods_cost × goods_num over checked pay-mode rows, adjusted step by step rather than
     * recomputed. For example, checking rows 10.0 × 2 and 3.5 × 1 gives 23.5 before changeNum.
     */
    double totalPrice;
    boolean isEditMode = false;
    boolean isAllChecked = false;
    boolean isAllDeleteChecked = false;
    String goodsJson;
    /**
     * Last comma-joined cart id string built by the buy click.
     */
    String cartIds;

    /**
     * Lazily creates one shared fragment; later calls return it until onDestroy clears the
     * reference.
     */
    public static ShoppingCarFragment getInstance(){
        if (null == instance){
            instance = new ShoppingCarFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only while it still points at this fragment, so a newer
        // instance made by getInstance is not dropped.
        if (instance == this)
            instance = null;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        title_bar.getImgLeft().setVisibility(View.GONE);
        // The fragment passes itself twice, as the adapter's choose listener and as its count
        // listener.
        adapter = new ShoppingCarAdapter(getContext(), this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The selection lists are created here. The click, callback and lifecycle handlers below
        // dereference them and adapter.data without null checks, so they rely on this having run
        // first.
        selectedGoods = new ArrayList<>();
        selectedDeleteGoods = new ArrayList<>();
        selectedCarBeans = new ArrayList<>();
        totalPrice = 0.00;
        selectedCartIdList = new ArrayList<>();
        allCarBeans = new ArrayList<>();
    }

    @Override
    public BasePresenter createPresenter() {
        return  newShoppingCarPresenter();
    }

    @Override
    public void initListeners() {
        // Toggles between pay mode and edit mode by swapping the pay bar and the delete bar.
        title_bar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode){
                    title_bar.getTvRight().setText("管理");
                    isEditMode = false;
                    llDetele.setVisibility(View.GONE);
                    llPay.setVisibility(View.VISIBLE);
                } else {
                    title_bar.getTvRight().setText("取消");
                    isEditMode = true;
                    llDetele.setVisibility(View.VISIBLE);
                    llPay.setVisibility(View.GONE);
                }
                // Both modes share each row's isChecked flag, so any switch empties every
                // selection list, zeroes the total and unticks both all-choose icons and every
                // row. Without this, rows picked for paying would show as picked for deleting.
                selectedGoods.clear();
                selectedDeleteGoods.clear();
                selectedCarBeans.clear();
                selectedCartIdList.clear();
                totalPrice = 0.00;
                tvPrice.setText("￥" + totalPrice);
                isAllChecked = false;
                ivAllChoose.setImageResource(R.mipmap.adress_moren_un);
                isAllDeleteChecked = false;
                ivAllChooseDetele.setImageResource(R.mipmap.adress_moren_un);
                for (int i = 0; i < adapter.data.size(); i++) {
                    ((ShopCarListBean) adapter.data.get(i)).isChecked = false;
                }
                adapter.notiDataSetChanged();
            }
        });
    }

    /**
     * Applies a loaded cart list. A null or empty list only shows the empty view and leaves the
     * old adapter rows and selections in place. A non-empty list replaces the adapter data and
     * resets all selection state, the total and both icons, but it does not touch the title-bar
     * label or the pay and delete bars.
     */
    @Override
    public void showCarItems(ArrayList<ShopCarListBean> goods) {
        if (goods != null && goods.size() > 0){
            allCarBeans = goods;
            llHave.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            adapter.clear();
            selectedGoods.clear();
            selectedCarBeans.clear();
            selectedCartIdList.clear();
            selectedDeleteGoods.clear();
            totalPrice = 0.00;
            isEditMode = false;
            isAllChecked = false;
            ivAllChooseDetele.setImageResource(R.mipmap.adress_moren_un);
            ivAllChoose.setImageResource(R.mipmap.adress_moren_un);
            isAllDeleteChecked = false;
            adapter.setData(goods);
        } else {
            showEmptyView();
        }
    }

    /**
     * Each resume path requests a fresh cart and forces pay mode, clearing the two goods lists and
     * the row ticks. The remaining selection state is reset when a non-empty list reaches
     * showCarItems.
     */
    @Override
    protected void onFragmentResume(boolean isVisibleToUser, boolean isFirstLoad) {
        super.onFragmentResume(isVisibleToUser, isFirstLoad);
        ((ShopCartPresenter)presenter).loadShopCart();
        title_bar.getTvRight().setText("管理");
        isEditMode = false;
        llDetele.setVisibility(View.GONE);
        llPay.setVisibility(View.VISIBLE);
        selectedGoods.clear();
        selectedDeleteGoods.clear();
        for (int i = 0; i < adapter.data.size(); i++) {
            ((ShopCarListBean) adapter.data.get(i)).isChecked = false;
        }
        adapter.notiDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads and resets; hiding does nothing here.
        if (!hidden){
            ((ShopCartPresenter)presenter).loadShopCart();
            title_bar.getTvRight().setText("管理");
            isEditMode = false;
            llDetele.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            selectedGoods.clear();
            selectedDeleteGoods.clear();
            for (int i = 0; i < adapter.data.size(); i++) {
                ((ShopCarListBean) adapter.data.get(i)).isChecked = false;
            }
            adapter.notiDataSetChanged();
            ((ShopCartPresenter)presenter).loadShopCart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ShopCartPresenter)presenter).loadShopCart();
        title_bar.getTvRight().setText("管理");
        isEditMode = false;
        llDetele.setVisibility(View.GONE);
        llPay.setVisibility(View.VISIBLE);
        selectedGoods.clear();
        selectedDeleteGoods.clear();
        for (int i = 0; i < adapter.data.size(); i++) {
            ((ShopCarListBean) adapter.data.get(i)).isChecked = false;
        }
        adapter.notiDataSetChanged();
    }

    @Override
    public void onChoose(int position) {
        ShopCarListBean bean = (ShopCarListBean) adapter.data.get(position);
        if (isEditMode){
            // While everything is ticked the tapped row must be ticked, so it is unticked and the
            // all icon is cleared.
            if (isAllDeleteChecked){
                ivAllChooseDetele.setImageResource(R.mipmap.adress_moren_un);
                isAllDeleteChecked = false;
                bean.isChecked = false;
                for (int i = 0; i < selectedDeleteGoods.size(); i++) {
                    if (bean.cart_id.equals(selectedDeleteGoods.get(i).cart_id)){
                        selectedDeleteGoods.remove(i);
                        break;
                    }
                }
            } else {
                if (bean.isChecked){
                    for (int i = 0; i < selectedDeleteGoods.size(); i++) {
                        if (bean.cart_id.equals(selectedDeleteGoods.get(i).cart_id)){
                            selectedDeleteGoods.remove(selectedDeleteGoods.get(i));
                            break;
                        }
                    }
                    bean.isChecked = false;
                } else {
                    GoodPayInfoBean goodBean = new GoodPayInfoBean();
                    goodBean.goods_id = bean.goods_id;
                    goodBean.goods_num = bean.goods_num;
                    goodBean.cart_id = bean.cart_id;
                    goodBean.sku_id = bean.sku_id;
                    selectedDeleteGoods.add(goodBean);
                    bean.isChecked = true;
                    // The all icon is set once the selected count reaches the row count, for
                    // example on the third tick in a three-row cart.
                    if (selectedDeleteGoods.size() == adapter.data.size()){
                        ivAllChooseDetele.setImageResource(R.mipmap.adress_moren);
                        isAllDeleteChecked = true;
                    }
                }
            }
        } else {
            if (isAllChecked){
                ivAllChoose.setImageResource(R.mipmap.adress_moren_un);
                isAllChecked = false;
                bean.isChecked = false;
                // The three pay lists are appended together, so the index i found in selectedGoods
                // names the same row in the other two.
                for (int i = 0; i < selectedGoods.size(); i++) {
                    if (bean.cart_id.equals(selectedGoods.get(i).cart_id)){
                        selectedGoods.remove(selectedGoods.get(i));
                        selectedCarBeans.remove(selectedCarBeans.get(i));
                        selectedCartIdList.remove(selectedCartIdList.get(i));
                        break;
                    }
                }
                // Subtracts this row's subtotal. goods_cost and goods_num are strings parsed with
                // Double.valueOf, so a non-numeric value throws NumberFormatException. For cost
                // 12.5 and num 2, 25 is taken off before changeNum.
                totalPrice = DownloadUtils.changeNum((DownloadUtils.changeNum(totalPrice) - DownloadUtils.changeNum(Double.valueOf(bean.goods_cost)) * DownloadUtils.changeNum(Double.valueOf(bean.goods_num))));
                tvPrice.setText("￥" + totalPrice);
            } else {
                if (bean.isChecked){
                    for (int i = 0; i < selectedGoods.size(); i++) {
                        if (bean.cart_id.equals(selectedGoods.get(i).cart_id)){
                            selectedGoods.remove(selectedGoods.get(i));
                            selectedCarBeans.remove(selectedCarBeans.get(i));
                            selectedCartIdList.remove(selectedCartIdList.get(i));
                            break;
                        }
                    }
                    totalPrice = DownloadUtils.changeNum((DownloadUtils.changeNum(totalPrice) - DownloadUtils.changeNum(Double.valueOf(bean.goods_cost)) * DownloadUtils.changeNum(Double.valueOf(bean.goods_num))));
                    tvPrice.setText("￥" + totalPrice);
                    bean.isChecked = false;
                    // Any untick leaves the cart less than fully selected, so the all icon is
                    // shown unticked.
                    ivAllChoose.setImageResource(R.mipmap.adress_moren_un);
                } else {
                    GoodPayInfoBean goodBean = new GoodPayInfoBean();
                    goodBean.goods_id = bean.goods_id;
                    goodBean.goods_num = bean.goods_num;
                    goodBean.sku_id = bean.sku_id;
                    goodBean.cart_id = bean.cart_id;
                    selectedGoods.add(goodBean);
                    selectedCarBeans.add(bean);
                    selectedCartIdList.add(bean.cart_id);
                    bean.isChecked = true;
                    if (selectedGoods.size() == adapter.data.size()){
                        ivAllChoose.setImageResource(R.mipmap.adress_moren);
                        isAllChecked = true;
                    }
                    totalPrice = DownloadUtils.changeNum((DownloadUtils.changeNum(totalPrice) + DownloadUtils.changeNum(Double.valueOf(bean.goods_cost)) * DownloadUtils.changeNum(Double.valueOf(bean.goods_num))));
                    tvPrice.setText("￥" + totalPrice);
                }
            }
        }
        // Only the tapped row is redrawn; the all-choose icons were already set directly above.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCountChange(int position, boolean isAdd) {
        ShopCarListBean bean = (ShopCarListBean) adapter.getData().get(position);
        if (isAdd){
            ((ShopCartPresenter)presenter).addToCart(bean.goods_id, "1", "", bean.sku_id, position, isAdd);
        } else {
            ((ShopCartPresenter)presenter).addToCart(bean.goods_id, "1", "1", bean.sku_id, position, isAdd);
        }
    }

    @Override
    public void showCarItemChecked(int position, boolean isAdd) {
        ShopCarListBean bean = (ShopCarListBean) adapter.getData().get(position);
        int oldNum = Integer.valueOf(bean.goods_num);
        if (isAdd){
            toast("添加商品成功");
            bean.goods_num = oldNum + 1 + "";
            adapter.notifyItemChanged(position);
            // A checked row moves the total by one goods_cost. Its copy in selectedGoods is also
            // given the new count, since those copies do not follow the bean.
            if (bean.isChecked){
                syncSelectedNum(bean);
                totalPrice = DownloadUtils.changeNum((DownloadUtils.changeNum(totalPrice) + DownloadUtils.changeNum(Double.valueOf(bean.goods_cost))));
                tvPrice.setText("￥" + totalPrice);
            }
        } else {
            toast("减少商品成功");
            bean.goods_num = oldNum - 1 + "";
            adapter.notifyItemChanged(position);
            if (bean.isChecked){
                syncSelectedNum(bean);
                totalPrice = DownloadUtils.changeNum((DownloadUtils.changeNum(totalPrice) - DownloadUtils.changeNum(Double.valueOf(bean.goods_cost))));
                tvPrice.setText("￥" + totalPrice);
            }
        }

    }

    @Override
    public void onCarEmpty() {
        toast("删除成功");
        title_bar.getTvRight().setText("管理");
        isEditMode = false;
        llDetele.setVisibility(View.GONE);
        llPay.setVisibility(View.VISIBLE);
        ((ShopCartPresenter)presenter).loadShopCart();
    }

    /**
     * Single click handler for the ids bound in ShoppingCarFragment_ViewBinding; ids with no case
     * below do nothing.
     */
    @OnClick({R.id.ll_se_all, R.id.iv_all_choose, R.id.tv_buy, R.id.iv_all_choose_detele, R.id.tv_delete, R.id.ll_detele, R.id.ll_de_all, R.id.tv_go_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_se_all:
                // Select-all in pay mode is a toggle. From all ticked it clears everything and
                // zeroes the total; otherwise it rebuilds every list from scratch.
                if (isAllChecked){
                    selectedGoods.clear();
                    selectedCartIdList.clear();
                    selectedCarBeans.clear();
                    selectedCarBeans.clear();
                    isAllChecked = false;
                    for (int i = 0; i < adapter.data.size(); i++) {
                        ((ShopCarListBean) adapter.data.get(i)).isChecked = false;
                    }
                    totalPrice = 0.00;
                    ivAllChoose.setImageResource(R.mipmap.adress_moren_un);
                    tvPrice.setText("￥" + totalPrice);
                } else {
                    isAllChecked = true;
                    selectedGoods.clear();
                    selectedCartIdList.clear();
                    selectedCarBeans.clear();
                    // selectedCarBeans comes from allCarBeans while the other two lists come from
                    // adapter.data, so index alignment depends on both holding rows in the same
                    // order.
                    selectedCarBeans.addAll(allCarBeans);
                    totalPrice = 0.00;
                    for (int i = 0; i < adapter.data.size(); i++) {
                        ShopCarListBean bean = (ShopCarListBean) adapter.data.get(i);
                        bean.isChecked = true;
                        GoodPayInfoBean goodBean = new GoodPayInfoBean();
                        goodBean.goods_id = bean.goods_id;
                        goodBean.goods_num = bean.goods_num;
                        goodBean.sku_id = bean.sku_id;
                        goodBean.cart_id = bean.cart_id;
                        selectedCartIdList.add(bean.cart_id);
                        selectedGoods.add(goodBean);
                        // The total is rebuilt as the sum of every row's cost × num; for example,
                        // rows 10 × 1 and 4 × 3 give 22 before changeNum.
                        totalPrice = DownloadUtils.changeNum((DownloadUtils.changeNum(totalPrice) + DownloadUtils.changeNum(Double.valueOf(bean.goods_cost)) * DownloadUtils.changeNum(Double.valueOf(bean.goods_num))));
                    }
                    ivAllChoose.setImageResource(R.mipmap.adress_moren);
                    tvPrice.setText("￥" + totalPrice);
                }
                adapter.notiDataSetChanged();
                break;
            case R.id.tv_buy:
                // Checkout needs at least one pay-mode selection; otherwise only a toast is shown.
                if (selectedGoods.size() > 0){
                    // serializeNulls writes null fields as explicit JSON nulls in both the goods
                    // and chooseGoods extras.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    goodsJson = gson.toJson(selectedGoods);
                    String chooseGoods = gson.toJson(selectedCarBeans);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods", goodsJson);
                    String goodsNum = "";
                    // Joins cart ids with commas and sums goods_num from selectedCarBeans at the
                    // same index. Ids "7" and "9" with nums "2" and "3" give cart_id "7,9" and
                    // zongNum "5".
                    for (int i = 0; i < selectedCartIdList.size(); i++) {
                        if (i == 0){
                            cartIds = selectedCartIdList.get(i);
                            goodsNum = selectedCarBeans.get(i).goods_num;
                        } else {
                            cartIds = cartIds + "," + selectedCartIdList.get(i);
                            goodsNum = Integer.valueOf(goodsNum) + Integer.valueOf(selectedCarBeans.get(i).goods_num) + "";
                        }
                    }
                    bundle.putString("cart_id", cartIds);
                    bundle.putString("from", "1");
                    // The total is sent as the text form of the double, for example "25.0".
                    bundle.putString("zongPrice", totalPrice + "");
                    bundle.putString("chooseGoods", chooseGoods);
                    bundle.putString("zongNum", goodsNum);
                    startActivity(PayDetailsActivity.class, bundle);
                } else {
                    toast("请选择商品");
                }
                break;
            case R.id.ll_de_all:
                // The same toggle for edit mode; it touches only selectedDeleteGoods and never the
                // total.
                if (isAllDeleteChecked){
                    selectedDeleteGoods.clear();
                    isAllDeleteChecked = false;
                    for (int i = 0; i < adapter.data.size(); i++) {
                        ((ShopCarListBean) adapter.data.get(i)).isChecked = false;
                    }
                    ivAllChooseDetele.setImageResource(R.mipmap.adress_moren_un);
                } else {
                    isAllDeleteChecked = true;
                    selectedDeleteGoods.clear();
                    for (int i = 0; i < adapter.data.size(); i++) {
                        ShopCarListBean bean = (ShopCarListBean) adapter.data.get(i);
                        bean.isChecked = true;
                        GoodPayInfoBean goodBean = new GoodPayInfoBean();
                        goodBean.goods_id = bean.goods_id;
                        goodBean.goods_num = bean.goods_num;
                        goodBean.sku_id = bean.sku_id;
                        goodBean.cart_id = bean.cart_id;
                        selectedDeleteGoods.add(goodBean);
                    }
                    ivAllChooseDetele.setImageResource(R.mipmap.adress_moren);
                }
                adapter.notiDataSetChanged();
                break;
            case R.id.tv_delete:
                // Comma-joins the cart ids chosen for deletion; with nothing selected the
                // presenter receives an empty string.
                String deleteId = "";
                for (int i = 0; i < selectedDeleteGoods.size(); i++) {
                    if (i == 0){
                        deleteId = selectedDeleteGoods.get(i).cart_id;
                    } else {
                        deleteId = deleteId + "," + selectedDeleteGoods.get(i).cart_id;
                    }
                }
                ((ShopCartPresenter)presenter).deleteCartItem(deleteId);
                break;
            case R.id.ll_detele:
                break;
            case R.id.tv_go_buy:
                ((ShoppingMallHomeActivity)getActivity()).showMallFragment();
                break;
        }
    }

    private void syncSelectedNum(ShopCarListBean bean){
        // Copies the new count onto every selectedGoods copy with the bean's cart_id; with no
        // match the list is unchanged.
        for (int i = 0; i < selectedGoods.size(); i++) {
            if (bean.cart_id.equals(selectedGoods.get(i).cart_id)){
                selectedGoods.get(i).goods_num = bean.goods_num;
            }
        }
    }

    public ShopCartPresenter newShoppingCarPresenter(){
        return new ShopCartPresenter();
    }

    /**
     * Shows the empty placeholder in place of the list area; adapter data and selections are left
     * untouched.
     */
    public void showEmptyView(){
        llEmpty.setVisibility(View.VISIBLE);
        llHave.setVisibility(View.GONE);
    }
}
