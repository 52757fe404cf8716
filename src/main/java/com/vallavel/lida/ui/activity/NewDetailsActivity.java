/*
 * Shows one order's details and offers the action that fits its state: cancelling or deleting a
 * shipment, applying for an exchange, or filling in or withdrawing a return. initThings reads the
 * order id, list position and type from the intent and asks DeliveryPresenter for back data when
 * type is "3" and for send info otherwise. The presenter answers through showEnDetails or
 * showEnDetailsExtra, which fill the header view and the parcel list and set up revocationOrder.
 * Confirming a UnifiedDialog comes back through buttonTwoBalck, which sends the stored URL with
 * requestOperation; on success it hides the button, posts an RxBus event with the position and may
 * close the screen. onActivityResult feeds camera and gallery pictures into the open
 * ApplyEnNewSaleDialog.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.adapter.EnDetailsAdapoter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.DeliveryPresenter;
import com.vallavel.lida.ui.mvp.view.EnDetailsView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.NewEnDetails;
import com.vallavel.lida.ui.view.MyListview;
import com.vallavel.lida.ui.widget.EnNewDetailsView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.ApplyEnItemDialog;
import com.vallavel.lida.ui.widget.dialog.ApplyEnNewSaleDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;
import com.statusbar.util.StatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的详情页
 */
public class NewDetailsActivity extends BaseActivity implements EnDetailsView, ProgressView4, DialogButtonTwoBack {
    @BindView(R.id.headnewsdetailsview)
    EnNewDetailsView headnewsdetailsview;

    @BindView(R.id.mylistyview)
    MyListview mylistyview;

    @BindView(R.id.revocation_order)
    RectButton revocationOrder;
    @BindView(R.id.lay_body)
    FrameLayout laybody;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Read from the intent extras; used to load the details and as the order_id or back_id in the
     * action URLs.
     */
    String orderId;
    /**
     * List position from the intent, 0 when missing; carried in every RxBus event this screen
     * posts.
     */
    private int position;
    /**
     * Intent extra that picks the loading call and which buttons appear. It is null when absent,
     * and TextUtils.isEmpty treats null like an empty string.
     */
    private String type = null;
    /**
     * Created once in initThings and passed into the header view and the exchange dialog.
     */
    private ImageUploadPresenter interactPresenter;
    private EnDetailsAdapoter shipmentAdapter;
    NewEnDetails details;
    private String returnStatus = null;
    //拍照或选择的照片
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Paths accepted from the latest gallery result. They are cleared at the start of each result,
     * so earlier picks are not added again.
     */
    ArrayList<String> picPaths = new ArrayList<>();

    String goodsBox;
    String goodsNum;

    /**
     * The base class's presenter is this DeliveryPresenter, which is why the code casts presenter
     * to it.
     */
    public DeliveryPresenter newDetailsPresenter() {
        return new DeliveryPresenter();
    }

    /**
     * Fills the screen for a normal order. Each call sets a new adapter. Tapping a row opens
     * LogisticsActivity with that parcel's ship_id, and this tap handler is only set when
     * kuaidi_list has entries.
     */
    @Override
    public void showEnDetails(NewEnDetails newEnDetails) {
        details = newEnDetails;
        headnewsdetailsview.setData(newEnDetails, interactPresenter, (DeliveryPresenter) presenter, type, position);
        shipmentAdapter = new EnDetailsAdapoter(NewDetailsActivity.this);
        mylistyview.setAdapter(shipmentAdapter);
        if (newEnDetails.kuaidi_list != null && newEnDetails.kuaidi_list.size() > 0) {
            shipmentAdapter.setData((ArrayList) newEnDetails.kuaidi_list);
            mylistyview.setOnItemClickListener((adapterView, view, i, l) -> {
                NewEnDetails.KuaidiListBean shipData = newEnDetails.kuaidi_list.get(i);
                Bundle bundle = new BundleBuilder()
                        .put("ship_id", shipData.ship_id)
                        .getBundle();
                ActivityNavigator.startActivityWithBundle(getContext(), LogisticsActivity.class, bundle);

            });
        }

        // Without a type, order_status "0" offers cancelling the shipment and keeps the title
        // bar's right image, while "10" offers deleting the invoice and hides it. On click the
        // status is read again to pass flag "1" or "3" to showCancelDialog.
        if ((newEnDetails.order_status.equals("0") || newEnDetails.order_status.equals("10")) && TextUtils.isEmpty(type)) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.setText(getString(R.string.cancel_shipment));
            if (newEnDetails.order_status.equals("0")) {
                titleBar.getImgRight().setVisibility(View.VISIBLE);
                revocationOrder.setText(getString(R.string.cancel_shipment));
            } else if (newEnDetails.order_status.equals("10")) {
                titleBar.getImgRight().setVisibility(View.GONE);
                revocationOrder.setText(getString(R.string.delete_invoice));
            }

            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (newEnDetails.order_status.equals("0")) {
                        showCancelDialog("1", getString(R.string.revocation_of_order));
                    } else if (newEnDetails.order_status.equals("10")) {
                        showCancelDialog("3", getString(R.string.confirm_deletion_of_this_invoice));
                    }

                }
            });

        }

        // With type "2" and order_status "1", the button opens ApplyEnItemDialog with the goods
        // list, the order number and both presenters. This branch and the one above cannot both
        // apply, since one needs an empty type and the other needs type "2".
        if (newEnDetails.order_status.equals("1")
                && !TextUtils.isEmpty(type)
                && type.equals("2")) {
            revocationOrder.setVisibility(View.VISIBLE);
            titleBar.getImgRight().setVisibility(View.GONE);
            revocationOrder.setText(R.string.application_for_exchange);
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new ApplyEnItemDialog(NewDetailsActivity.this.getContext(), (ArrayList) newEnDetails.goods_list, newEnDetails.order_sn, (DeliveryPresenter) presenter, interactPresenter).show();

                }
            });
        }


    }


    /**
     * 拍照后添加图片到rv
     */
    public void addPicture(String newPath) {
        // Returns without adding when the open sale dialog has no picture list yet. The count goes
        // up by one before each picture is added.
        if (ApplyEnNewSaleDialog.dialog.picsRv == null) return;
        ApplyEnNewSaleDialog.dialog.picsRv.count++;
        ApplyEnNewSaleDialog.dialog.picsRv.addPic(new Pic(newPath, 1, 1));

    }

    /**
     * 取消和提交
     */
    public void showCancelDialog(String login_status, String context) {
        // Builds the action URL and opens the confirm dialog; nothing is sent until the user
        // confirms. The stored Depot setting picks the path: 2 selects DepotOrderCountry, any
        // other value selects Depot. For flag "1", Depot 2 and orderId "88", the URL is baseUrl +
        // "User/DepotOrderCountry/order_cncel?order_id=88"; flag "3" uses order_del instead.
        String need_user_name = AppConfig.baseUrl;
        String flag = login_status;
        //撤货
        if (login_status.equals("1")) {
            int depot = SpUtils.getInt("Depot");
            if (depot == 2) {
                need_user_name += "User/DepotOrderCountry/order_cncel?order_id=";
            } else {
                need_user_name += "User/Depot/order_cncel?order_id=";
            }
            need_user_name += orderId;

        }

        if (login_status.equals("2")) {
        }
        //删除
        if (login_status.equals("3")) {
            int depot = SpUtils.getInt("Depot");
            if (depot == 2) {
                need_user_name += "User/DepotOrderCountry/order_del?order_id=";
            } else {
                need_user_name += "User/Depot/order_del?order_id=";
            }
            need_user_name += orderId;
        }
        // The flag travels with the URL inside DialogModelEntity and comes back through
        // buttonTwoBalck, where requestOperation uses it to decide how to handle the reply.
        DialogModelEntity dialogModelEntity = new DialogModelEntity(flag, need_user_name);

        new UnifiedDialog(getContext(), "0", "2", getString(R.string.kindly_reminder), context,
                dialogModelEntity, null, getString(R.string.cancel), getString(R.string.confirm), null).show();

    }

    /**
     * 撤回退货弹窗
     */
    public void showBackCancelDialog(String content, String back_id, int position) {
        // Works the same way for withdrawing a return, with flag "-1". Depot 2 gives
        // "User/DepotOrderCountry/back_cancel/?back_id=" + back_id, and any other value gives
        // "User/DepotOrder/back_cancel/?back_id=" + back_id.
        int depot = SpUtils.getInt("Depot");
        String need_user_name = AppConfig.baseUrl;
        if (depot == 2) {
            need_user_name += "User/DepotOrderCountry/back_cancel";
        } else {
            need_user_name += "User/DepotOrder/back_cancel";
        }
        need_user_name += "/?back_id=" + back_id;
        DialogModelEntity dialogModelEntity = new DialogModelEntity("-1", need_user_name);

        //撤回退货 显示撤回提示
        new UnifiedDialog(getContext(), "0", "2", getString(R.string.kindly_reminder), content,
                dialogModelEntity, null, getString(R.string.cancel), getString(R.string.confirm), null).show();

    }


    /**
     * Fills the screen for a return record. The header and parcel list are set up as in
     * showEnDetails, but here the title bar's right image is hidden. The button depends on
     * return_status and appears only when a type is set.
     */
    @Override
    public void showEnDetailsExtra(NewEnDetails newEnDetails) {
        details = newEnDetails;
        titleBar.getImgRight().setVisibility(View.GONE);
        headnewsdetailsview.setData(newEnDetails, interactPresenter, (DeliveryPresenter) presenter, type, position);
        shipmentAdapter = new EnDetailsAdapoter(NewDetailsActivity.this);
        mylistyview.setAdapter(shipmentAdapter);
        if (newEnDetails.kuaidi_list != null && newEnDetails.kuaidi_list.size() > 0) {
            shipmentAdapter.setData((ArrayList) newEnDetails.kuaidi_list);
            mylistyview.setOnItemClickListener((adapterView, view, i, l) -> {
                NewEnDetails.KuaidiListBean shipData = newEnDetails.kuaidi_list.get(i);
                Bundle bundle = new BundleBuilder()
                        .put("ship_id", shipData.ship_id)
                        .getBundle();
                ActivityNavigator.startActivityWithBundle(getContext(), LogisticsActivity.class, bundle);

            });
        }

        // return_status "3" opens PlantReturnActivity with the back_id and position -1, so the
        // user can fill in the return.
        if (!TextUtils.isEmpty(type) && newEnDetails.return_status != null && newEnDetails.return_status.equals("3")) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.setText("填写退货信息");
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new BundleBuilder()
                            .put("back_id", newEnDetails.back_id)
                            .put("position", -1)
                            .getBundle();
                    ActivityNavigator.startActivityWithBundle(getContext(), PlantReturnActivity.class, bundle);
                }
            });
        }

        // return_status "1" or "2" offers withdrawing the return; the click passes orderId as
        // back_id to showBackCancelDialog.
        if (!TextUtils.isEmpty(type) && newEnDetails.return_status != null &&
                (newEnDetails.return_status.equals("1") || newEnDetails.return_status.equals("2"))) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.setText(R.string.withdraw);
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBackCancelDialog(getString(R.string.decide_to_cancel), orderId, position);
                }
            });
        }

    }

    /**
     * 取消订单操作结果是成功
     */
    public void handleOperationResult(String flag) {
        // Runs after a status "1" reply. Both outcomes hide the button and post event 2055 with
        // the position and the flag: "1" for a cancel, "3" otherwise. Only the cancel case shows a
        // success message. The screen is then closed.
        if (flag.equals("1")) {
            //已取消
            revocationOrder.setVisibility(View.GONE);
            RxBus.getInstance().post(new EventMessage(2055, position, "1"));
            ToastUtils.show(this, R.string.successful_operation);
        } else {
            //已删除
            revocationOrder.setVisibility(View.GONE);
            RxBus.getInstance().post(new EventMessage(2055, position, "3"));

        }
        finishActivity();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {

        // A dialog result without a flag is ignored, so a dialog opened without a
        // DialogModelEntity sends nothing.
        if (dialogModelEntity != null && !TextUtils.isEmpty(dialogModelEntity.login_status)) {
            requestOperation(dialogModelEntity.login_status, dialogModelEntity.need_user_name);
        }

    }

    /**
     * 取消订单的操作
     */
    public void requestOperation(final String flag, String url) {
        // Sends the URL as a GET and handles the reply by flag. A transport error shows the
        // failure message. With status "1", flags "1" and "3" go to handleOperationResult, which
        // closes the screen; "-1" shows the server's info text, hides the button and posts event
        // 2061 with the position, and the screen stays open. With any other status, "-1" shows
        // info and other flags show the failure message.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (NewDetailsActivity.this != null) {
                            ToastUtils.show(NewDetailsActivity.this, R.string.operation_failure);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsono = new JSONObject(response);
                            // getString throws when "status" or "info" is missing. The catch below
                            // reports that to the user as a failure.
                            String status = jsono.getString("status");
                            String info = jsono.getString("info");
                            if (status.equals("1")) {
                                //撤货
                                if (flag.equals("1")) {
                                    if (NewDetailsActivity.this == null) return;
                                    handleOperationResult(flag);
                                }
                                //删除
                                else if (flag.equals("3")) {
                                    handleOperationResult(flag);
                                }
                                //撤回退货
                                else if (flag.equals("-1")) {
                                    if (this == null) return;
                                    Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                                    revocationOrder.setVisibility(View.GONE);
                                    RxBus.getInstance().post(new EventMessage(2061, position));
                                }
                            } else {
                                //撤回退货
                                if (flag.equals("-1")) {
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (NewDetailsActivity.this == null) return;
                                    ToastUtils.show(NewDetailsActivity.this, R.string.operation_failure);
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks these keys, is logged and
                            // shown as a failure.
                            e.printStackTrace();
                            ToastUtils.show(NewDetailsActivity.this, R.string.operation_failure);
                        }

                    }
                });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newDetailsPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Registers this activity as the DialogButtonTwoBack receiver, whose buttonTwoBalck sends
        // the confirmed request; this must happen before any dialog is confirmed.
        titleBar.setView(this);
        CallBackData.setDialogButtonTwoBack(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            // getInt returns 0 when the caller passed no position.
            position = bundle.getInt("position");
            goodsBox = bundle.getString("goods_box");
            goodsNum = bundle.getString("goods_num");
            type = bundle.getString("type");
            returnStatus = bundle.getString("return_status");
        }

        // Type "3" loads the return record; any other type, or none, loads the send info. Both use
        // orderId.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            ((DeliveryPresenter) presenter).loadBackData(orderId);

        } else {
            ((DeliveryPresenter) presenter).loadSendInfo(orderId);

        }

        // The null check keeps a single upload presenter, which is attached to this view and
        // handed to addInteract.
        if (interactPresenter == null) {
            interactPresenter = new ImageUploadPresenter();
            interactPresenter.attachView(this);
            addInteract(interactPresenter);
        }

        // Event 2060 hides the button and reloads the return record for the same order. The
        // subscription is handed to addRxBus, and errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe((eventMessage) -> {
                    if (eventMessage.type == 2060) {
                        if (revocationOrder == null) return;
                        revocationOrder.setVisibility(View.GONE);
                        ((DeliveryPresenter) presenter).loadBackData(orderId);

                    }

                }, Throwable::printStackTrace));

    }

    /**
     * Handles three request codes that add pictures to the open ApplyEnNewSaleDialog: 1002 returns
     * a "select_result" list of paths, 188 a PictureSelector result, and 100 a camera photo in
     * CameraUtil.photoFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {

            // Nothing is added when no sale dialog is open. After each picture, picCount is set to
            // the list's count, so the two stay equal.
            if (ApplyEnNewSaleDialog.dialog != null) {


                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                for (String newPath : images
                ) {
                    ApplyEnNewSaleDialog.dialog.picsRv.count++;
                    ApplyEnNewSaleDialog.dialog.picsRv.addPic(new Pic(newPath, 1, 1));
                    ApplyEnNewSaleDialog.dialog.picCount = ApplyEnNewSaleDialog.dialog.picsRv.count;
                }

            }


        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // Earlier selections are cleared first, so only this result's pictures are added.
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (picPaths.size() != 0) {
                picPaths.clear();
            }

            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0) {
                if (selectedMedia.size() == 1) {
                    String path = selectedMedia.get(0).getPath();
                    String stype;
                    try {
                        // A single picture is kept only when its path ends in jpg or png in one of
                        // the listed casings. For "/a/b.jpeg" the last three letters are "peg", so
                        // the result is dropped without a message. A path shorter than three
                        // characters makes substring throw, and the catch shows the re-choose
                        // message.
                        stype = path.substring(path.length() - 3, path.length());
                        if (stype.equals("jpg") || stype.equals("png")
                                || stype.equals("JPG") || stype.equals("PNG")
                                || stype.equals("Jpg") || stype.equals("Png")) {
                            picPaths.add(selectedMedia.get(0).getPath());
                        } else {
                            return;
                        }
                        for (String newPath : picPaths
                        ) {
                            ApplyEnNewSaleDialog.dialog.picsRv.count++;
                            ApplyEnNewSaleDialog.dialog.picsRv.addPic(new Pic(newPath, 1, 1));
                        }
                    } catch (Exception e) {
                        ToastUtils.show(this, getString(R.string.rechoose));
                        return;
                    }
                } else if (selectedMedia.size() > 1) {
                    // When several pictures are chosen, all of them are added without the
                    // extension check.
                    for (LocalMedia media : selectedMedia) {
                        picPaths.add(media.getPath());
                    }
                    for (String newPath : picPaths
                    ) {
                        ApplyEnNewSaleDialog.dialog.picsRv.count++;
                        ApplyEnNewSaleDialog.dialog.picsRv.addPic(new Pic(newPath, 1, 1));
                    }

                }

            }


        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request 100 reads the photo from CameraUtil.photoFile. If it is not set, the user
            // sees a failure message.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String imgFilePath = CameraUtil.photoFile.getAbsolutePath();

            // A non-empty path goes to addPicture; an empty one shows an error message.
            if (!TextUtils.isEmpty(imgFilePath)) {
                addPicture(imgFilePath);
            } else {
                ToastUtils.show(getContext(), "拍摄有误");
            }

        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_new_details;
    }

    /**
     * Makes the status bar translucent with laybody as the view passed to the helper, then sets
     * white with zero alpha, so the bar is fully transparent.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucent(this, 1, laybody);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }
}
