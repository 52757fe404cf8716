/*
 * Loads one order's details and drives the actions the user can take on it from a single action
 * button. initThings reads the order id and mode flags from the intent extras and asks the
 * presenter for either the order (setData) or its return record (setDataBack); the result is
 * rendered by getData or getDataBack into the header view, a logistics list and the action button,
 * whose label and click action depend on order_status, return_status and type. Cancel, delete and
 * withdraw actions go through a confirmation UnifiedDialog; the confirmed DialogModelEntity
 * reaches buttonTwoBalck, and setChoseTo sends the GET request. On success, setSuccess updates the
 * list fragments through their static instances and RxBus, then finishes with RESULT_OK.
 * onActivityResult passes picked or photographed images to the picture list of the static
 * ApplyAfterNewSaleDialog.dialog.
 */
package com.vallavel.lida.ui.stockfactory.activity;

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
import com.vallavel.lida.ui.activity.FactoryLogisticsActivity;
import com.vallavel.lida.ui.activity.ReturnInformationActivity;
import com.vallavel.lida.ui.adapter.NewDetailsAdapoter;
import com.vallavel.lida.ui.fragment.CloudReCordCancelFragment;
import com.vallavel.lida.ui.fragment.CloudRecordFFragment;
import com.vallavel.lida.ui.fragment.CloudWholeFragment;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.vallavel.lida.ui.mvp.model.UploadImage;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockNewDetailsPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockNewDetailsView;
import com.vallavel.lida.ui.stockfactory.utils.StockAfterItemDialog;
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
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.statusbar.util.StatusBarHelper;
import com.utils.RES;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ProgressView4 for the image upload presenter, as the StockNewDetailsView that
 * receives loaded NewDetails, and as the DialogButtonTwoBack that receives dialog confirmations.
 */
public class StockNewDetailsActivity extends BaseActivity<StockNewDetailsPresenter> implements ProgressView4, StockNewDetailsView, DialogButtonTwoBack {

    @BindView(R.id.lay_body)
    FrameLayout laybody;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.headnewsdetailsview)
    HeadNewDetailsView headnewsdetailsview;

    @BindView(R.id.mylistyview)
    MyListview mylistyview;
    @BindView(R.id.revocation_order)
    CommonCommitView revocationOrder;
    /**
     * Mode flag from the extras. "3" loads the return record, and "2" enables the exchange button
     * for status "1". Null or empty enables cancel or delete for status "0" or "10".
     */
    private String type = null;
    String order_id;
    /**
     * Index of this order in the launching list. It is forwarded to the list fragments and to
     * RxBus events so they can remove or update that row. It stays 0 if the extras lack it.
     */
    private int position;
    private NewDetailsAdapoter newadapter;
    private String return_status = null;
    /**
     * Stays "1" until a dialog action is confirmed or succeeds, then becomes "2". onDestroy
     * reports RESULT_OK only for "2".
     */
    String resultType = "1";
    private String typecloud = null;
    private String choseindex = "";
    /**
     * Reused for every gallery result with request code 188 and cleared at the start of each one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    ArrayList<String> pathList = new ArrayList<>();
    /**
     * Last loaded details. The click listeners set in getData and getDataBack capture the entity
     * passed to them instead.
     */
    NewDetails entity;
    ApplyAfterItemDialog dialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_details;
    }

    private ImageUploadPresenter iUploadInteract;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Dark status-bar icons over laybody. The colour "#00ffffff" has alpha 0, so the bar is
        // fully transparent.
        StatusBarHelper.setLightMode(this, 1, laybody);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Registers this activity as the DialogButtonTwoBack held by CallBackData. buttonTwoBalck
        // is that callback's entry point.
        CallBackData.setDialogButtonTwoBack(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            position = bundle.getInt("position");
            type = bundle.getString("type");
            return_status = bundle.getString("return_status");
            typecloud = bundle.getString("typecloud");
            choseindex = bundle.getString("choseindex");
        }
        // Only type "3" loads the return record. Any other value, including null when there are no
        // extras, loads the plain order with order_id, which may then be null.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            presenter.setDataBack(order_id);
        } else {
            presenter.setData(order_id);
        }
        // The upload presenter is created once, attached with this activity as its view and
        // registered through addInteract. It is handed to the header view and to the exchange
        // dialog.
        if (iUploadInteract == null) {
            iUploadInteract = new ImageUploadPresenter();
            iUploadInteract.attachView(this);
            addInteract(iUploadInteract);
        }
        // Event 2060 hides the action button and reloads the return record whatever the type is.
        // Errors in the stream are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2060) {
                revocationOrder.setVisibility(View.GONE);
                presenter.setDataBack(order_id);
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public StockNewDetailsPresenter createPresenter() {
        return new StockNewDetailsPresenter();
    }

    @Override
    protected void onDestroy() {
        // Reports RESULT_OK when a confirm or a successful action has set resultType to "2".
        if (resultType.equals("2")) {
            setResult(RESULT_OK);
        }
        super.onDestroy();

    }

    @Override
    public void initListeners() {
        // The right title icon opens StockSuccessActivity with type "1" and this order. getData
        // and getDataBack decide whether the icon is visible.
        titleBar.getImgRight().setOnClickListener(view -> ActivityNavigator.startActivityWithBundle(getContext(), StockSuccessActivity.class, new BundleBuilder().put("type", "1").put("order_id", order_id).getBundle()));
    }

    @Override
    public void getData(NewDetails entity) {
        this.entity = entity;
        headnewsdetailsview.setData(entity, iUploadInteract, presenter, type, position);
        // A fresh adapter is built on every load, so a reload replaces the logistics rows instead
        // of appending to them.
        newadapter = new NewDetailsAdapoter(this);
        mylistyview.setAdapter(newadapter);

        if (entity.kuaidi_list != null && entity.kuaidi_list.size() > 0) {
            newadapter.setItems((ArrayList) entity.kuaidi_list);
            // Row index i maps directly onto kuaidi_list. The ship_code is passed to the logistics
            // screen under the key "code".
            mylistyview.setOnItemClickListener((adapterView, view, i, l) -> {
                NewDetails.KuaidiListBean kuaidi_cbean = entity.kuaidi_list.get(i);
                ActivityNavigator.startActivityWithBundle(getContext(), FactoryLogisticsActivity.class, new BundleBuilder().put("ship_number", kuaidi_cbean.ship_number).put("code", kuaidi_cbean.ship_code).put("ship_name", kuaidi_cbean.ship_name).getBundle());
            });
        }
        // The cancel or delete button appears only when type is empty. Status "0" shows the
        // cancel_shipment label and the title icon, and a click confirms action "1". Status "10"
        // relabels the button delete_invoice, hides the icon, and a click confirms action "3".
        if (entity.order_status.equals("0") || entity.order_status.equals("10")) {
            if (TextUtils.isEmpty(type)) {
                revocationOrder.setVisibility(View.VISIBLE);
                revocationOrder.getRectCommit().setText(getString(R.string.cancel_shipment));
                if (entity.order_status.equals("0")) {
                    titleBar.getImgRight().setVisibility(View.VISIBLE);
                    revocationOrder.getRectCommit().setText(getString(R.string.cancel_shipment));
                } else if (entity.order_status.equals("10")) {
                    titleBar.getImgRight().setVisibility(View.GONE);
                    revocationOrder.getRectCommit().setText(getString(R.string.delete_invoice));
                }
                revocationOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The status is read from the entity captured at load time, not from the
                        // field.
                        if (entity.order_status.equals("0")) {
                            setChose("1", getString(R.string.revocation_of_order));
                        } else if (entity.order_status.equals("10")) {
                            setChose("3", getString(R.string.confirm_deletion_of_this_invoice));
                        }
                    }
                });
            }
        }
        if (entity.order_status.equals("1")) {
            // Status "1" with type "2" shows the button with the exchange label and a listener.
            // That listener opens the after-sale item dialog with the goods list and order_sn.
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("2")) {
                    revocationOrder.setVisibility(View.VISIBLE);
                    revocationOrder.getRectCommit().setText(R.string.application_for_exchange);
                    titleBar.getImgRight().setVisibility(View.VISIBLE);
                    revocationOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StockAfterItemDialog dialog = new StockAfterItemDialog(StockNewDetailsActivity.this, (ArrayList) entity.goods_list, entity.order_sn, presenter, iUploadInteract);
                            dialog.show();
                        }
                    });
                }
            }
        }
    }

    /**
     * For example, type "1" with order_id "55" gives baseUrl + "User/YunOrder/cancel?order_id=55".
     * Type "3" builds the same URL, so cancel and delete differ only in the type later handed to
     * setSuccess. Any other type leaves url as the bare baseUrl. buttonTwoBalck later passes the
     * confirmed entity's login_status and need_user_name to setChoseTo as its type and URL.
     */
    public void setChose(String type, String msg) {
        String url = AppConfig.baseUrl;
        if (type.equals("1")) {
            url = url + "User/YunOrder/cancel?order_id=" + order_id;
        }
        if (type.equals("2")) {
        }
        if (type.equals("3")) {
            url = url + "User/YunOrder/cancel?order_id=" + order_id;
        }

        DialogModelEntity dialogModelEntity = new DialogModelEntity(type, url);
        UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", getString(R.string.kindly_reminder), msg, dialogModelEntity, null, getString(R.string.cancel), getString(R.string.confirm), null);
        unifiedDialog.show();
    }


    @Override
    public void getDataBack(NewDetails entity) {
        this.entity = entity;
        titleBar.getImgRight().setVisibility(View.GONE);
        headnewsdetailsview.setData(entity, iUploadInteract, presenter, type, position);
        newadapter = new NewDetailsAdapoter(this);
        mylistyview.setAdapter(newadapter);

        if (entity.kuaidi_list != null && entity.kuaidi_list.size() > 0) {
            newadapter.setItems((ArrayList) entity.kuaidi_list);
            mylistyview.setOnItemClickListener((adapterView, view, i, l) -> {
                NewDetails.KuaidiListBean kuaidiBean = entity.kuaidi_list.get(i);
                ActivityNavigator.startActivityWithBundle(getContext(), FactoryLogisticsActivity.class, new BundleBuilder().put("ship_number", kuaidiBean.ship_number).put("code", kuaidiBean.ship_code).put("ship_name", kuaidiBean.ship_name).getBundle());
            });
        }
        if (!TextUtils.isEmpty(type)) {
            if (entity.return_status != null) {
                // Return status "3" offers a return-information form, opened with this record's
                // back_id and position -1.
                if (entity.return_status.equals("3")) {
                    revocationOrder.setVisibility(View.VISIBLE);
                    revocationOrder.getRectCommit().setText("填写退货信息");
                    revocationOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.startActivityWithBundle(getContext(), ReturnInformationActivity.class, new BundleBuilder().put("back_id", entity.back_id).put("position", -1).getBundle());
                        }
                    });
                }
            }
        }
        if (!TextUtils.isEmpty(type)) {
            if (entity.return_status != null) {
                // Return status "1" or "2" offers a withdraw action through the three-argument
                // setChose. The status values in this block and the one above don't overlap, so at
                // most one listener is set.
                if (entity.return_status.equals("1") || entity.return_status.equals("2")) {
                    revocationOrder.setVisibility(View.VISIBLE);
                    revocationOrder.getRectCommit().setText(R.string.withdraw);
                    revocationOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setChose(getString(R.string.decide_to_cancel), order_id, position);
                        }
                    });
                }
            }
        }
    }

    public void arrUploaded(RES<ArrayList<UploadImage>> arrayListRES) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen paths are added to the open after-sale
        // dialog. The count is raised before each addPic, and picCount is copied from it after
        // each one.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                // Nothing is added without an open after-sale dialog. This pathList is a local
                // list and does not touch the field.
                if (ApplyAfterNewSaleDialog.dialog == null) {
                    return;
                }
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                for (String p : pathList) {
                    ++ApplyAfterNewSaleDialog.dialog.picsRv.count;
                    ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(p, 1, 1));
                    ApplyAfterNewSaleDialog.dialog.picCount = ApplyAfterNewSaleDialog.dialog.picsRv.count;
                }
            }
            // Every 1002 result returns here, so it never reaches the gallery or camera branches.
            return;
        }
        // Gallery result: both lists are emptied, then selectList is replaced with what
        // PictureSelector returned.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (selectList.size() != 0) {
                selectList.clear();
            }
            if (pathList.size() != 0) {
                pathList.clear();
            }
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() <= 0) {

            } else {
                if (selectList.size() == 1) {
                    String filepath = selectList.get(0).getPath();
                    try {
                        // a single picked file is only accepted as jpg or png
                        String type = filepath.substring(filepath.length() - 3, filepath.length());
                        // The check is case-sensitive per spelling. "/x/a.jpeg" yields "peg" and
                        // "a.jPg" yields "jPg", so both are ignored without a message.
                        if (type.equals("jpg") || type.equals("png") || type.equals("JPG") || type.equals("PNG") || type.equals("Jpg") || type.equals("Png")) {
                            pathList.add(selectList.get(0).getPath());
                            for (String p : pathList) {
                                ++ApplyAfterNewSaleDialog.dialog.picsRv.count;
                                ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(p, 1, 1));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the try block lands here and asks the user to choose
                        // again, for example substring failing on a path shorter than three
                        // characters.
                        ToastUtils.show(this, getString(R.string.rechoose));
                    }
                } else {
                    // With several picks, every path is added without an extension check. count is
                    // raised before each addPic, as in the single-file case.
                    if (selectList.size() > 1) {
                        for (LocalMedia radioInfos : selectList) {
                            pathList.add(radioInfos.getPath());
                        }
                    }
                    for (String p : pathList) {
                        ++ApplyAfterNewSaleDialog.dialog.picsRv.count;
                        ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(p, 1, 1));
                    }
                }
            }


        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Camera result: the photo is read from the file CameraUtil stored. A missing file
            // shows the fail message and an empty path shows a toast.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String path = CameraUtil.photoFile.getAbsolutePath();
            if (!TextUtils.isEmpty(path)) {
                setChosephoto(path);
            } else {
                ToastUtils.show(getContext(), "拍摄有误");
            }
        }
    }

    /**
     * Appends one picture to the open after-sale dialog, raising count first as the gallery
     * branches do. ApplyAfterNewSaleDialog.dialog itself must be non-null, because only picsRv is
     * checked.
     */
    public void setChosephoto(String imgurl) {
        if (ApplyAfterNewSaleDialog.dialog.picsRv == null) {
            return;
        }
        ++ApplyAfterNewSaleDialog.dialog.picsRv.count;
        ApplyAfterNewSaleDialog.dialog.picsRv.addPic(new Pic(imgurl, 1, 1));

    }

    /**
     * Withdraw variant with action type "-1". For orderid "55" the URL is baseUrl +
     * "User/YunOrder/cancel/?order_id=55", with a slash before the query that the two-argument
     * version lacks.
     */
    public void setChose(String msg, String orderid, int position) {
        String url = AppConfig.baseUrl + "User/YunOrder/cancel";
        url = url + "/?order_id=" + orderid;
        DialogModelEntity dialogModelEntity = new DialogModelEntity("-1", url);
        UnifiedDialog unifiedDialog = new UnifiedDialog(getContext(), "0", "2", getString(R.string.kindly_reminder), msg, dialogModelEntity, null, getString(R.string.cancel), getString(R.string.confirm), null);
        unifiedDialog.show();
    }


    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        if (dialogModelEntity != null && !TextUtils.isEmpty(dialogModelEntity.login_status)) {
            setChoseTo(dialogModelEntity.login_status, dialogModelEntity.need_user_name);
        }
        resultType = "2";
    }

    public void setChoseTo(String type, String url) {
        // Sends a GET to the URL from the dialog. A network failure shows only the
        // operation_failure toast.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                if (StockNewDetailsActivity.this != null) {
                    ToastUtils.show(StockNewDetailsActivity.this, R.string.operation_failure);
                }
            }

            @Override
            public void onResponse(String s, int i) {
                JSONObject jsonObject = null;
                try {
                    // The response must contain both "status" and "info". If either is missing,
                    // getString throws and the exception is only printed, with no message shown.
                    // For status "1", types "1" and "3" go to setSuccess, type "-1" shows info,
                    // hides the button and posts event 2061 with position, and any other type does
                    // nothing. A status other than "1" shows info.
                    jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("info");
                    if (status.equals("1")) {
                        if (type.equals("1")) {
                            if (StockNewDetailsActivity.this == null) {
                                return;
                            } else {
                                setSuccess(type);
                            }
                        } else if (type.equals("3")) {
                            if (StockNewDetailsActivity.this == null) {
                                return;
                            } else {
                                setSuccess(type);
                            }
                        } else if (type.equals("-1")) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            revocationOrder.setVisibility(View.GONE);
                            RxBus.getInstance().post(new EventMessage(2061, position));
                        }
                    } else {
                        if (type.equals("-1")) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            } else {
                                return;
                            }
                        } else {
                            if (StockNewDetailsActivity.this == null) {
                                return;
                            }
                            ToastUtils.show(StockNewDetailsActivity.this, msg);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Type "1" (cancel) removes row position from CloudRecordFFragment, reloads
     * CloudReCordCancelFragment and refreshes CloudWholeFragment. Any other type, reached here
     * only with "3", removes the row from CloudReCordCancelFragment. For example, cancelling row 4
     * posts event 2048 with "1" and 4, but only when typecloud is non-empty. Each static fragment
     * instance is skipped when null, and both paths end with RESULT_OK and finishActivity.
     */
    public void setSuccess(String type) {
        if (type.equals("1")) {
            resultType = "2";
            revocationOrder.setVisibility(View.GONE);
            if (CloudRecordFFragment.instance != null) {
                CloudRecordFFragment.instance.removeItem(position);
            }
            if (CloudReCordCancelFragment.instance != null) {
                CloudReCordCancelFragment.instance.reload();
            }
            if (CloudWholeFragment.instance != null) {
                CloudWholeFragment.instance.refreshData();
            }
            if (!TextUtils.isEmpty(typecloud)) {
                RxBus.getInstance().post(new EventMessage(2048, "1", position));
            }
            ToastUtils.show(this, R.string.successful_operation);
        } else {
            resultType = "2";
            revocationOrder.setVisibility(View.GONE);
            if (CloudReCordCancelFragment.instance != null) {
                CloudReCordCancelFragment.instance.removeItem(position);
            }
            if (CloudWholeFragment.instance != null) {
                CloudWholeFragment.instance.refreshData();
            }
            if (!TextUtils.isEmpty(typecloud)) {
                RxBus.getInstance().post(new EventMessage(2048, "2", position));
            }
        }
        setResult(RESULT_OK);
        finishActivity();
    }
}
