/*
 * Lets a user ask for a refund on an order or on one goods item. The screen shows the goods and
 * the amount, takes a reason from a picker and up to three photos, then uploads the photos and
 * submits the request. Goods come from the Serializable "bean" in the launching bundle. When that
 * is absent, OrderDetailPresenter.loadOrderDetail is called and its result arrives in showOrder.
 * The images list is shared with RefundImageAdapter and kept ending with an empty add slot while
 * fewer than three photos are held. Submission uploads the checked images first, then calls
 * submitOrderBack.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.adapter.ReFundApplyAdapter;
import com.vallavel.lida.ui.adapter.RefundImageAdapter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.OrderBean;
import com.vallavel.lida.ui.mvp.model.RefundImageBean;
import com.vallavel.lida.ui.mvp.presenter.OrderDetailPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.OrderView2;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.UrlRouter;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ReFundApplyActivity extends BaseActivity implements RefundImageAdapter.ImageActionListener, OrderView2, ProgressView4 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    /**
     * Grid adapter for the photo tiles; its data is the same images list, reassigned in
     * addEmptyImage.
     */
    RefundImageAdapter refundImageAdapter;
    /**
     * List adapter for the goods rows; it shows either the single goods item from the intent or
     * all goods of the loaded order.
     */
    ReFundApplyAdapter reFundApplyAdapter;
    /**
     * Whole order, set only when it is loaded by id in showOrder.
     */
    OrderBean order;

    String orderId;
    String shopId;
    String phone;
    /**
     * Holds the uploaded image paths string returned by the upload callback, and is then sent as
     * the explain argument of submitOrderBack.
     */
    String explain;
    /**
     * Reason text chosen in the picker; commit is refused while it is empty.
     */
    String reason;
    ImageUploadPresenter imageUploadPresenter;

    /**
     * Single goods item passed in the intent; null means the whole order is fetched by orderId
     * instead.
     */
    OrderBean.GoodsBean goods;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_apply;
    }


    /**
     * Photo tiles in display order: checked entries hold local image paths, and an unchecked entry
     * with an empty path is the add slot.
     */
    ArrayList<RefundImageBean> images;

    @Override
    public void onAdd(int position) {
        // At most three slots; a full list whose last slot already holds an image accepts no more
        if (images.size() == 3 && images.get(2).isChecked) {
            return;
        }
        // Selectable count fills the remaining tiles. For example, 1 entry (only the slot) gives 4
        // - 1 = 3, and 2 entries (one photo plus the slot) give 2. With 3 entries whose last is
        // the slot (two photos), exactly 1 more is allowed.
        int canSelectNum = images.size() == 3 ? 1 : (4 - images.size());
        ImageSelectorNewUtils.multiSelect(this, canSelectNum);
    }


    /**
     * Appends the add slot and refreshes the grid. Callers run it whenever the list has no
     * trailing slot and fewer than three photos.
     */
    public void addEmptyImage() {
        RefundImageBean bean = new RefundImageBean();
        bean.isChecked = false;
        bean.img = "";
        images.add(bean);
        refundImageAdapter.data = images;
        refundImageAdapter.notiDataSetChanged();
    }

    @Override
    public void onRemove(int position) {
        // When the last entry holds an image (no add slot yet), an empty slot is appended after
        // the removal, so the entry count stays the same.
        if (images.get(images.size() - 1).isChecked) {
            images.remove(position);
            addEmptyImage();
        } else {
            // Here the last entry is already the empty add slot, so removing the photo only needs
            // a refresh.
            images.remove(position);
            refundImageAdapter.notiDataSetChanged();
        }
    }

    /**
     * Result of loadOrderDetail: it replaces the goods rows with every item of the order and shows
     * the order's total_cost instead of a single goods cost.
     */
    @Override
    public void showOrder(OrderBean mOrder) {
        this.order = mOrder;
        reFundApplyAdapter.setData(mOrder.goods);
        reFundApplyAdapter.notiDataSetChanged();
        tvMoney.setText("￥" + order.total_cost);
    }

    @Override
    public void onPreview(int position) {

    }

    /**
     * Closes the wait dialog opened on commit and shows a toast. It then returns result code 202
     * with the launching intent to the caller and finishes the screen.
     */
    @Override
    public void showOrderEmpty() {
        DialogUtils.dismiss();
        toast("申请成功，请等待商家审核");
        setResult(202, getIntent());
        finishActivity();
    }

    public OrderDetailPresenter newRefundPresenter() {
        return new OrderDetailPresenter();
    }

    private OptionsPickerView reasonPicker;

    /**
     * Builds a new single-column picker on every call. Confirm reports the selection through
     * onOptionsSelect, while cancel closes it and leaves reason unchanged. Touches outside the
     * picker do not dismiss it.
     */
    public void showReasonPicker() {
        ArrayList<String> reasonList = new ArrayList<>();
        reasonList.add("多拍");
        reasonList.add("描述与商品不符");
        reasonList.add("质量问题");
        reasonList.add("卖家发错货");
        reasonList.add("未发货");
        reasonList.add("买错了");
        reasonPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into reasonList, so the stored reason is the exact text
                // shown in the picker.
                reason = reasonList.get(options1);
                tvReason.setText(reason);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData must run before dismiss so that the current selection reaches
                        // onOptionsSelect.
                        reasonPicker.returnData();
                        reasonPicker.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reasonPicker.dismiss();
                    }
                });
            }
        }).isDialog(true)
                .setOutSideCancelable(false)
                .build();
        reasonPicker.setPicker(reasonList);
        reasonPicker.show();
    }

    @Override
    public BasePresenter createPresenter() {
        return newRefundPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        reFundApplyAdapter = new ReFundApplyAdapter(getContext());
        images = new ArrayList<>();
        reFundApplyAdapter.setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reFundApplyAdapter);
        // Expects the launching intent to carry a "data" bundle with the order "id" and,
        // optionally, a goods "bean".
        Bundle bundle = getIntent().getBundleExtra("data");
        orderId = bundle.getString("id");
        goods = (OrderBean.GoodsBean) bundle.getSerializable("bean");
        // With a goods item the amount shown is that item's goods_cost. Otherwise the whole order
        // is requested and showOrder later fills the rows and total.
        if (goods != null) {
            ArrayList<OrderBean.GoodsBean> goodsBean = new ArrayList<>();
            goodsBean.add(goods);
            reFundApplyAdapter.setData(goodsBean);
            reFundApplyAdapter.notiDataSetChanged();
            tvMoney.setText("￥" + goods.goods_cost);
        } else {
            ((OrderDetailPresenter) presenter).loadOrderDetail(orderId);
        }
        refundImageAdapter = new RefundImageAdapter(getContext(), this);
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView1.setAdapter(refundImageAdapter);
        // Seeds the grid with the single add slot so the user has a tile to tap.
        addEmptyImage();
        // Photo uploads use a separate presenter attached to this view and registered through
        // addInteract, alongside the main order presenter.
        if (imageUploadPresenter == null) {
            imageUploadPresenter = new ImageUploadPresenter();
            imageUploadPresenter.attachView(this);
            addInteract(imageUploadPresenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the image selector's result under request code 1002; a cancelled or empty result
        // changes nothing.
        if (requestCode == 1002 && data != null) {
            if (resultCode == RESULT_OK) {
                List<String> imagePaths = data.getStringArrayListExtra("select_result");
                RefundImageBean refundImageBean;
                // Drops the trailing add slot before appending the new photos. For example,
                // [photo, slot] plus 1 path gives [photo, new]; since 2 < 3, a slot is re-added.
                // Starting from [slot] with 3 paths gives three photos and no slot.
                if (images.size() > 0 && imagePaths.size() > 0) {
                    images.remove(images.size() - 1);
                }
                for (int i = 0; i < imagePaths.size(); i++) {
                    refundImageBean = new RefundImageBean();
                    refundImageBean.isChecked = true;
                    refundImageBean.img = imagePaths.get(i);
                    images.add(refundImageBean);
                    refundImageAdapter.notiDataSetChanged();
                }
                if (images.size() < 3) {
                    addEmptyImage();
                }
            }

        }
    }

    /**
     * Wired to the reason and commit views by the view binding.
     */
    @OnClick({R.id.tv_reason, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reason:
                showReasonPicker();
                break;
            case R.id.tv_commit:
                // The wait dialog is shown before validation, so each early return below must
                // dismiss it.
                DialogUtils.showCancelableWait(getContext(), false);
                if (TextUtils.isEmpty(reason)) {
                    toast("请选择原因");
                    DialogUtils.dismiss();
                    return;
                }
                if (images == null && images.size() == 0) {
                    toast("请上传图片");
                    DialogUtils.dismiss();
                    return;
                } else {
                    // Only checked entries are real photos; the add slot is skipped.
                    ArrayList<String> select_imgs = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        RefundImageBean bean = images.get(i);
                        if (bean.isChecked) {
                            select_imgs.add(bean.img);
                        }
                    }
                    // With photos, the upload callback receives the uploaded paths as one string.
                    // An empty result stops submission and closes the dialog; otherwise the string
                    // is stored in explain and the refund is submitted. With no photos the refund
                    // is submitted directly with explain as it stands.
                    if (select_imgs != null && select_imgs.size() > 0) {
                        imageUploadPresenter.uploadFiles("shop", select_imgs, getContext(), (imagePaths) -> {
                            if (UrlRouter.isEmpty(imagePaths)) {
                                DialogUtils.dismiss();
                                return;
                            }
                            explain = imagePaths;
                            ((OrderDetailPresenter) presenter).submitOrderBack(orderId, shopId, reason, explain, phone);
                        });
                    } else {
                        ((OrderDetailPresenter) presenter).submitOrderBack(orderId, shopId, reason, explain, phone);
                    }

                }
                break;
        }
    }
}
