/*
 * Shows one order or return record and drives the single action button under it. initThings reads
 * the intent extras and, by the type extra, asks the presenter for order or return data;
 * showNewDetails (order) and showNewDetailsExtra (return) fill the header, the shipment list and
 * the button. A button click builds a request URL into a DialogModelEntity and shows a confirm
 * dialog. buttonTwoBalck, the callback this activity registers with CallBackData, sends that URL
 * through requestOrderAction. Its success path updates the static list fragments and RxBus, then
 * finishes. onActivityResult feeds picked or captured images into the static
 * ApplyAfterNewSaleDialog.dialog.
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
import com.vallavel.lida.ui.adapter.NewDetailsAdapoter;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.fragment.CloudReCordCancelFragment;
import com.vallavel.lida.ui.fragment.CloudRecordFFragment;
import com.vallavel.lida.ui.fragment.CloudWholeFragment;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.mvp.presenter.ReturnGoodsPresenter2;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.NewDetailsView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.view.MyListview;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.HeadNewDetailsView;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterItemDialog;
import com.vallavel.lida.ui.widget.dialog.ApplyAfterNewSaleDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.cons.AppConfig;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type argument fixes the class of the inherited presenter field, which answers loadEleOrder
 * and loadMineBackInfo and is handed to the header view and the exchange dialog.
 */
public class PlantNewDetailsActivity extends BaseActivity<ReturnGoodsPresenter2>
        implements NewDetailsView, ProgressView4, DialogButtonTwoBack {

    /**
     * The bound view fields are not private because PlantNewDetailsActivity_ViewBinding, in the
     * same package, assigns them directly; laybody is the view passed to
     * StatusBarHelper.setTranslucentForView.
     */
    @BindView(R.id.lay_body)
    FrameLayout laybody;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.headnewsdetailsview)
    HeadNewDetailsView headnewsdetailsview;
    @BindView(R.id.mylistyview)
    MyListview mylistyview;
    /**
     * One shared button. Each status branch in the two show methods replaces its label and click
     * listener, and it is hidden once an action succeeds or event 2060 arrives.
     */
    @BindView(R.id.revocation_order)
    CommonCommitView revocationOrder;
    NewDetails newDetails;
    private NewDetailsAdapoter adapter;
    /**
     * Created once in initThings, attached to this view and registered with addInteract, then
     * passed to the header view and the exchange dialog.
     */
    private ImageUploadPresenter detailsInteract;
    /**
     * Id from the order_id extra; it goes into the cancel, delete and success-page requests, and
     * showBackCancelDialog receives it as the back_id.
     */
    String orderId;
    /**
     * Row index in the calling list, from the position extra; Bundle.getInt gives 0 when the extra
     * is missing. It selects the row removed in the record fragments and travels in RxBus events
     * 2048 and 2061.
     */
    private int position;
    /**
     * Empty or null means a plain order view with cancel or delete; "2" enables the exchange
     * button when order_status is "1"; "3" loads return data instead of order data.
     */
    private String type = null;
    private String returnStatus = null;
    /**
     * Stays "1" until an action is confirmed. "2" marks that RESULT_OK is handed back to the
     * caller.
     */
    String status = "1";
    /**
     * From the typecloud extra; when non-empty, onCancelResult also posts event 2048.
     */
    private String cloudType = null;
    private String chosenIndex = "";
    private List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();
    /**
     * Filled from selectedMedia on each request 188 result and then copied entry by entry into the
     * dialog's picture list.
     */
    ArrayList<String> picturePaths = new ArrayList<>();

    public ReturnGoodsPresenter2 newPresenter() {
        return new ReturnGoodsPresenter2();
    }

    @Override
    public ReturnGoodsPresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a fresh adapter on every call, so a reload replaces the shipment rows instead of
     * appending to them. Precondition: data.order_status is non-null, since equals is called on it
     * directly.
     */
    @Override
    public void showNewDetails(final NewDetails data) {
        newDetails = data;
        headnewsdetailsview.setData(data, detailsInteract, presenter, type, position);
        adapter = new NewDetailsAdapoter(this);
        mylistyview.setAdapter(adapter);

        if (data.kuaidi_list != null && data.kuaidi_list.size() > 0) {
            // The cast requires kuaidi_list to be an ArrayList at runtime; another List type would
            // throw ClassCastException.
            adapter.setItems((ArrayList<NewDetails.KuaidiListBean>) data.kuaidi_list);
            // Tapping a shipment row opens FactoryLogisticsActivity with that row's ship_number,
            // its ship_code under the key code, and its ship_name.
            mylistyview.setOnItemClickListener((parent, view, position1, id) -> {
                NewDetails.KuaidiListBean kuaidiListBean = data.kuaidi_list.get(position1);

                ActivityNavigator.startActivityWithBundle(PlantNewDetailsActivity.this.getContext(), FactoryLogisticsActivity.class,
                        new BundleBuilder()
                                .put("ship_number", kuaidiListBean.ship_number)
                                .put("code", kuaidiListBean.ship_code)
                                .put("ship_name", kuaidiListBean.ship_name)
                                .getBundle());
            });
        }
        // Only a plain order view (no type) with status "0" or "10" gets this button. Example:
        // status "0" shows the right title image and a cancel label, and a click calls
        // showCancelDialog("1", ...). Status "10" hides the title image, labels the button for
        // deleting the invoice and calls showCancelDialog("3", ...).
        if ((data.order_status.equals("0") || data.order_status.equals("10")) && TextUtils.isEmpty(type)) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.getRectCommit().setText(getString(R.string.cancel_shipment));
            if (data.order_status.equals("0")) {
                titleBar.getImgRight().setVisibility(View.VISIBLE);
                revocationOrder.getRectCommit().setText(getString(R.string.cancel_shipment));
            } else if (data.order_status.equals("10")) {
                titleBar.getImgRight().setVisibility(View.GONE);
                revocationOrder.getRectCommit().setText(getString(R.string.delete_invoice));
            }

            revocationOrder.setOnClickListener(new View.OnClickListener() {//撤销订单
                @Override
                public void onClick(View view) {

                    // The listener checks data.order_status again at click time, on the same data
                    // object captured here.
                    if (data.order_status.equals("0")) {
                        showCancelDialog("1", getString(R.string.revocation_of_order));
                    } else if (data.order_status.equals("10")) {
                        showCancelDialog("3", getString(R.string.confirm_deletion_of_this_invoice));
                    }
                }
            });
        }

        // The button shows the exchange and its listener opens the after-sale item dialog.
        if (data.order_status.equals("1") && !TextUtils.isEmpty(type) && type.equals("2")) {
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.getRectCommit().setText(R.string.application_for_exchange);
            titleBar.getImgRight().setVisibility(View.VISIBLE);
            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog receives the goods list as a raw ArrayList, the order number and
                    // both presenters this activity holds.
                    ApplyAfterItemDialog dialog = new ApplyAfterItemDialog(PlantNewDetailsActivity.this, (ArrayList) data.goods_list,
                            data.order_sn, presenter, detailsInteract);
                    dialog.show();
                }
            });
        }
    }

    /**
     * 添加图片
     *
     * @param picPath
     */
    public void addPicture(String picPath) {
        // Appends a picture to the open after-sale dialog, raising picsRv.count before adding it.
        // A null picsRv returns with nothing added; ApplyAfterNewSaleDialog.dialog itself must
        // already be set, since it is dereferenced before the check.
        if (ApplyAfterNewSaleDialog.dialog.picsRv == null) {
            return;
        }
        ApplyAfterNewSaleDialog.dialog.picsRv.count++;
        ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(picPath, 1, 1));
    }

    /**
     * 撤销订单弹框
     */
    public void showCancelDialog(String loginStatus, String content) {
        // The first argument selects the endpoint and travels in the entity so that
        // requestOrderAction can branch on it later. Example: loginStatus "1" with orderId "42"
        // gives baseUrl + "User/EleOrderNew/cancel_order?oid=42&type=2"; "3" gives the
        // EleOrder/delete URL with order_id=42; any other value leaves the bare base URL.
        String needUserName = AppConfig.baseUrl;
        if (loginStatus.equals("1")) {
            needUserName += "User/EleOrderNew/cancel_order?oid=" + orderId + "&type=2";
        }
        if (loginStatus.equals("3")) {
            needUserName += "User/EleOrder/delete?order_id=" + orderId;
        }

        DialogModelEntity entity = new DialogModelEntity(loginStatus, needUserName);
        UnifiedDialog dialog = new UnifiedDialog(getContext(), "0",
                "2",
                getString(R.string.kindly_reminder),
                content,
                entity,
                null,
                getString(R.string.cancel),
                getString(R.string.confirm),
                null);
        dialog.show();

    }

    /**
     * 撤销订单弹框
     *
     * @param content
     * @param orderId
     */
    public void showBackCancelDialog(String content, String orderId, int position) {
        // Uses status "-1", which routes requestOrderAction to its return-withdraw branch. The
        // orderId parameter, not the field, fills back_id; for example "7" gives baseUrl +
        // "User/EleOrderBack/cancel/?back_id=7".
        String needUserName = AppConfig.baseUrl + "User/EleOrderBack/cancel";
        needUserName += "/?back_id=" + orderId;

        DialogModelEntity entity = new DialogModelEntity("-1", needUserName);
        UnifiedDialog dialog = new UnifiedDialog(getContext(), "0",
                "2",
                getString(R.string.kindly_reminder),
                content,
                entity,
                null,
                getString(R.string.cancel),
                getString(R.string.confirm),
                null);
        dialog.show();

    }

    @Override
    public void initListeners() {
        // The right title image opens PlantSuccessActivity with type "1" and the current orderId;
        // whether it shows at all is decided in the two show methods.
        titleBar.getImgRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivityWithBundle(getContext(), PlantSuccessActivity.class,
                        new BundleBuilder()
                                .put("type", "1")
                                .put("order_id", orderId)
                                .getBundle());
            }
        });
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Registers this activity as the DialogButtonTwoBack receiver before any confirm dialog
        // can be shown.
        CallBackData.setDialogButtonTwoBack(this);

        Bundle extras = getIntent().getExtras();
        // With no extras every id stays null and position stays 0, so the load below is sent with
        // a null order id.
        if (extras != null) {
            orderId = extras.getString("order_id");
            position = extras.getInt("position");
            type = extras.getString("type");
            returnStatus = extras.getString("return_status");
            cloudType = extras.getString("typecloud");
            chosenIndex = extras.getString("choseindex");
        }
        // type "3" loads the return record; any other value, including null, loads the order.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            presenter.loadMineBackInfo(orderId);
        } else {
            presenter.loadEleOrder(orderId);
        }

        if (detailsInteract == null) {
            detailsInteract = new ImageUploadPresenter();
            detailsInteract.attachView(this);
            addInteract(detailsInteract);
        }

        // Event 2060 hides the button and reloads the return record for the same orderId whatever
        // the type; other codes are ignored and errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            switch (eventMessage.code) {
                case 2060:
                    revocationOrder.setVisibility(View.GONE);
                    presenter.loadMineBackInfo(orderId);

                    break;
            }
        }, Throwable::printStackTrace));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three results are handled, each only with RESULT_OK: 1002 delivers a select_result list
        // of paths, 188 a PictureSelector selection, and 100 a camera photo.
        if (requestCode == 1002 && resultCode == RESULT_OK) {//多图上传
            if (data == null) {
                return;
            }
            // Without an open after-sale dialog the returned paths are dropped; picCount is copied
            // from picsRv.count after each add so the two stay equal.
            if (ApplyAfterNewSaleDialog.dialog != null) {
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");
                for (String string : strings) {
                    ApplyAfterNewSaleDialog.dialog.picsRv.count++;
                    ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(string, 1, 1));
                    ApplyAfterNewSaleDialog.dialog.picCount = ApplyAfterNewSaleDialog.dialog.picsRv.count;
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {//图片选择结果
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            // Clearing is needed because the loops below add every entry of picturePaths; leftover
            // paths from an earlier pick would be added to the dialog a second time.
            if (picturePaths.size() != 0) {
                picturePaths.clear();
            }

            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0) {
                // A single pick is accepted only if its last three characters are jpg or png in
                // lower, upper or capitalized case. "photo.jpeg" ends in "peg" and is skipped
                // silently, and a path shorter than three characters throws inside the try and
                // shows the rechoose toast.
                if (selectedMedia.size() == 1) {


                    LocalMedia localMedia = selectedMedia.get(0);
                    String path = localMedia.getPath();
                    try {
                        String substring = path.substring(path.length() - 3, path.length());
                        if (substring.equals("jpg") || substring.equals("png") || substring.equals("JPG") || substring.equals("PNG") || substring.equals("Jpg") || substring.equals("Png")) {
                            picturePaths.add(selectedMedia.get(0).getPath());

                            for (String picturePath : picturePaths) {
                                ApplyAfterNewSaleDialog.dialog.picsRv.count++;
                                ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(picturePath, 1, 1));
                            }
                        }

                    } catch (Exception e) {
                        ToastUtils.show(this, getString(R.string.rechoose));
                    }
                }
                // Several picks are all added without the extension check.
                if (selectedMedia.size() > 1) {
                    for (LocalMedia localMedia : selectedMedia) {
                        picturePaths.add(localMedia.getPath());
                    }

                    for (String picturePath : picturePaths) {

                        ApplyAfterNewSaleDialog.dialog.picsRv.count++;
                        ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(picturePath, 1, 1));
                    }
                }


            }
        } else if (requestCode == 100
                && resultCode == RESULT_OK) {//拍照
            // 100 is a camera capture. The photo is read from the static CameraUtil.photoFile, and a
            // null file shows the failure toast.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String url = CameraUtil.photoFile.getAbsolutePath();

            // An empty absolute path shows a failure toast instead of adding a picture.
            if (!TextUtils.isEmpty(url)) {
                addPicture(url);
            } else {
                ToastUtils.show(getContext(), "拍摄有误");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (status.equals("2")) {
            setResult(RESULT_OK);
        }
        super.onDestroy();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_details;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTranslucentForView(this, 1, laybody);
        // "#00ffffff" has zero alpha, so the status bar color is fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * 订单操作成功回调
     *
     * @param result
     */
    public void onCancelResult(String result) {
        // result is the loginStatus passed from requestOrderAction: "1" for a cancel, anything
        // else (there "3") for a delete. A cancel removes the row at position from
        // CloudRecordFFragment, reloads CloudReCordCancelFragment and shows a toast. A delete
        // removes the row from CloudReCordCancelFragment instead. Both refresh CloudWholeFragment,
        // set status "2", post event 2048 with "1" or "2" when cloudType is set, and finish the
        // activity.
        if (result.equals("1")) {
            status = "2";
            revocationOrder.setVisibility(View.GONE);
            // Each static fragment instance is checked for null, and only the ones that are set
            // get updated.
            if (CloudRecordFFragment.instance == null) {
            } else {
                CloudRecordFFragment.instance.removeItem(position);
            }
            if (CloudReCordCancelFragment.instance == null) {
            } else {
                CloudReCordCancelFragment.instance.reload();
            }
            if (CloudWholeFragment.instance == null) {
            } else {
                CloudWholeFragment.instance.refreshData();
            }

            if (!TextUtils.isEmpty(cloudType)) {
                RxBus.getInstance().post(new EventMessage(2048, "1", position));
            }

            ToastUtils.show(this, R.string.successful_operation);
        } else {
            status = "2";
            revocationOrder.setVisibility(View.GONE);
            if (CloudReCordCancelFragment.instance == null) {
            } else {
                CloudReCordCancelFragment.instance.removeItem(position);
            }
            if (CloudWholeFragment.instance == null) {
            } else {
                CloudWholeFragment.instance.refreshData();
            }

            if (!TextUtils.isEmpty(cloudType)) {
                RxBus.getInstance().post(new EventMessage(2048, "2", position));
            }
        }

        finishActivity();
    }

    /**
     * 订单操作
     *
     * @param loginStatus
     * @param needUserName
     */

    public void requestOrderAction(String loginStatus, String needUserName) {
        // Sends a GET to the URL built by the dialog methods. The body must be JSON with string
        // fields status and info. A missing field throws JSONException, which is only printed, so
        // nothing is shown. With status "1", loginStatus "1" or "3" goes to onCancelResult, and
        // "-1" toasts info, hides the button and posts event 2061 with position. Any other status
        // toasts info. A transport error shows the operation_failure toast.
        OkHttpUtils.get().url(needUserName).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (PlantNewDetailsActivity.this == null) {

                } else {
                    ToastUtils.show(PlantNewDetailsActivity.this, R.string.operation_failure);

                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This local shadows the activity's status field, which is therefore not
                    // touched here.
                    String status = jsonObject.getString("status");
                    String info = jsonObject.getString("info");

                    if (status.equals("1")) {
                        if (loginStatus.equals("1")) {//撤销订单返回逻辑
                            if (PlantNewDetailsActivity.this == null) {
                                return;
                            }
                            onCancelResult(loginStatus);

                        } else if (loginStatus.equals("3")) {//删除订单
                            onCancelResult(loginStatus);
                        } else if (loginStatus.equals("-1")) {
                            if (this != null) {
                                Toast.makeText(PlantNewDetailsActivity.this.getContext(), info, Toast.LENGTH_SHORT).show();
                                revocationOrder.setVisibility(View.GONE);
                                RxBus.getInstance().post(new EventMessage(2061, Integer.valueOf(position)));
                            }
                        }
                    } else {
                        if (loginStatus.equals("-1")) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (PlantNewDetailsActivity.this == null) {
                                return;
                            }
                            ToastUtils.show(PlantNewDetailsActivity.this, info);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重写接口回调
     * 撤销订单回调，（删除，取消）
     *
     * @param entity
     */
    @Override
    public void buttonTwoBalck(DialogModelEntity entity) {
        // An entity without login_status sends no request. status "2" and RESULT_OK are set right
        // away, before and regardless of the request's outcome, and also when entity is null.
        if (entity != null && !TextUtils.isEmpty(entity.login_status)) {
            requestOrderAction(entity.login_status, entity.need_user_name);
        }
        status = "2";
        setResult(RESULT_OK);
    }

    @Override
    public void showNewDetailsExtra(NewDetails data) {
        newDetails = data;
        titleBar.getImgRight().setVisibility(View.GONE);
        headnewsdetailsview.setData(data, detailsInteract, presenter, type, position);
        adapter = new NewDetailsAdapoter(this);
        mylistyview.setAdapter(adapter);

        if (data.kuaidi_list != null && data.kuaidi_list.size() > 0) {
            adapter.setItems((ArrayList<NewDetails.KuaidiListBean>) data.kuaidi_list);
            mylistyview.setOnItemClickListener((parent, view, position1, id) -> {
                NewDetails.KuaidiListBean kuaidiListBean = data.kuaidi_list.get(position1);

                ActivityNavigator.startActivityWithBundle(PlantNewDetailsActivity.this.getContext(), FactoryLogisticsActivity.class,
                        new BundleBuilder()
                                .put("ship_number", kuaidiListBean.ship_number)
                                .put("code", kuaidiListBean.ship_code)
                                .put("ship_name", kuaidiListBean.ship_name)
                                .getBundle());
            });
        }
        // return_status "3" gets a literal label and opens ReturnInformationActivity with back_id
        // and position -1.
        if (!TextUtils.isEmpty(type) && data.return_status != null && data.return_status.equals("3")) {

            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.getRectCommit().setText("填写退货信息");


            revocationOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ActivityNavigator.startActivityWithBundle(PlantNewDetailsActivity.this.getContext(), ReturnInformationActivity.class,
                            new BundleBuilder()
                                    .put("back_id", data.back_id)
                                    .put("position", -1)
                                    .getBundle());
                }
            });
        }
        // return_status "1" or "2" offers a withdraw that goes through showBackCancelDialog with
        // orderId.
        if (!TextUtils.isEmpty(type) && data.return_status != null && (data.return_status.equals("1") || data.return_status.equals("2"))) {//撤销订单
            revocationOrder.setVisibility(View.VISIBLE);
            revocationOrder.getRectCommit().setText(R.string.withdraw);

            revocationOrder.setOnClickListener(new View.OnClickListener() {//撤销订单
                @Override
                public void onClick(View view) {
                    showBackCancelDialog(getString(R.string.decide_to_cancel), orderId, position);

                }
            });
        }
    }


}
