/*
 * Collects and submits the shipping details for a return. ReturnPresenter loads the address, phone
 * and carrier list. The carrier picked in ExpressChoseDialog comes back as RxBus event 2057, the
 * tracking number comes from a QR scan (request 3000), and a proof image comes from a picker (111)
 * or the camera (100). On submit the form is checked, the image is uploaded through
 * ImageUploadPresenter2, and the upload result is passed with the form values to submitReturn.
 * imagePath and the express fields are shared by these handlers, and onReturnEmpty sends event
 * 2060 and closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter2;
import com.vallavel.lida.ui.mvp.presenter.ReturnPresenter;
import com.vallavel.lida.ui.mvp.view.ReturnView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.vallavel.lida.ui.widget.dialog.ConditionSingleDialog;
import com.vallavel.lida.ui.widget.dialog.ExpressChoseDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.common.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReturnInformationActivity extends BaseActivity implements ReturnView ,ProgressView4  {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.iv_fee1)
    ImageView ivFee1;
    @BindView(R.id.iv_fee2)
    ImageView ivFee2;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.l_tracking_compare)
    LineView lTrackingCompare;
    @BindView(R.id.l_tracking_number)
    LineView lTrackingNumber;
    @BindView(R.id.l_code)
    LineView l_code;
    @BindView(R.id.btn_return_sub)
    RectButton rbSubmit;
    @BindView(R.id.edt_reason)
    EditText etReason;
    /**
     * Carrier names in the same order as shipList, rebuilt each time showReturnInfo runs.
     */
    private List<String> shipNames;
    /**
     * Return id from the "back_id" extra, sent as the first argument of submitReturn.
     */
    private String backId;
    private List<ReturnDetails.ShipListBean> shipList;
    /**
     * Name and code of the chosen carrier, filled from event 2057; while expressCode is empty,
     * submit stops at the first check.
     */
    String expressName;
    String expressCode;
    /**
     * Taken from the "position" extra (0 when absent) and sent back in the event 2060 payload.
     */
    private int position;
    //图片的全路径
    String imagePath;
    private ImageUploadPresenter2 uploadPresenter;
    private Bitmap photoBitmap;
    //图片输入流
    private FileInputStream inputStream;
    /**
     * Updated only by event 50, and only to "1" or "2"; any other value leaves it unchanged.
     */
    private String style;


    /**
     * Stores the opened stream in inputStream without closing it, so the caller must close it. It
     * returns null when the file cannot be opened, and BitmapFactory also returns null for data it
     * cannot decode.
     */
    public Bitmap decodeBitmap(String file) {
        try {
            inputStream = new FileInputStream(file);
            return BitmapFactory.decodeStream(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The base presenter field holds this ReturnPresenter, which the listeners and initThings cast
     * back.
     */
    public ReturnPresenter buildPresenter() {
        return new ReturnPresenter();
    }

    @Override
    public void showReturnInfo(ReturnDetails info) {
        // Replaces shipList and rebuilds shipNames, so index i of shipNames names the carrier at
        // index i of shipList.
        tvAdress.setText(info.address);
        tvPhone.setText(info.mobile);
        shipList = info.ship_list;
        shipNames = new ArrayList<>();
        for (ReturnDetails.ShipListBean bean : shipList) {
            shipNames.add(bean.name);
        }
    }

    /**
     * 申请相机权限
     */
    public void requestCameraPermission(){
        // Both callbacks are empty, so this only triggers the permission check and prompt.
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void initListeners() {
        //补运费的顶部的图片
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no image there is nothing to delete. Otherwise the path and preview are
                // cleared, the placeholder ivFee2 is shown again and the delete label is hidden,
                // which undoes what onActivityResult did after a pick.
                if (TextUtils.isEmpty(imagePath)) {
                    return;
                }
                imagePath = null;
                ivFee1.setImageBitmap(null);
                ivFee2.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
            }
        });
        //跟补运费相关的page
        llFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without an image the tap opens ConditionSingleDialog. With one, it opens the
                // image pager on that single path at index 0.
                if (TextUtils.isEmpty(imagePath)){
                    new ConditionSingleDialog((Activity) getContext()).show();
                }else {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(imagePath);
                    ActivityNavigator.showImagePager(ReturnInformationActivity.this,strings,0);
                }
            }
        });
        //跟快递单号相关的page,点击跳转扫二维码界面
        lTrackingNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is started only once the camera permission is granted.
                checkPer(ReturnInformationActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Request code 3000 must match the scan branch in onActivityResult.
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        startActivityForResult(intent,3000);

                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.CAMERA);
            }
        });
        //跟快递信息相关的page
        lTrackingCompare.setOnClickListener(v -> {
            // shipList is null until showReturnInfo runs, so a tap before the details load does
            // nothing. The "3" passed here matches the value the event 2057 handler checks.
            if (shipList != null) {
                new ExpressChoseDialog(this, null,
                        shipNames, "3", null, shipList, null).show();
            }
        });
        //     提交退货申请
        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: carrier, tracking number, fee amount, image. The first
                // missing item shows a toast and stops the submit.
                if (TextUtils.isEmpty(expressCode)){
                    ToastUtils.show(getContext(),getString(R.string.please_choose_express));
                    return;
                }
                if (TextUtils.isEmpty(lTrackingNumber.getTvValue().getText().toString())){
                    ToastUtils.show(getContext(),getString(R.string.express_single_number));
                    return;
                }
                if (TextUtils.isEmpty(l_code.getTvValue().getText().toString())){
                    ToastUtils.show(getContext(),"请输入补贴运费");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)){
                    ToastUtils.show(getContext(),"请上传补贴运费凭证图片");
                    return;
                }
                // A blank reason becomes "", so submitReturn always gets a non-null trimmed
                // reason.
                String s = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(s)){
                    s = "";
                }else {
                    s= etReason.getText().toString().trim();
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add(imagePath);
                // Copied into a final local because the callback below can capture only
                // effectively final variables.
                String finalS = s;
                // Uploads the single image under "depot"; call forwards the result to
                // handleResult, which runs submitReturn only for a usable result.
                uploadPresenter.startUpload("depot", strings, new Action1() {
                    public void handleResult(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        // The last character is dropped before submitting; for example, a
                        // 5-character result is sent as its first 4 characters. A 1-character
                        // result shows the upload failure toast, and an empty one is ignored.
                        if (result.length() > 1) {
                            result = result.substring(0, result.length() - 1);

                            ((ReturnPresenter) presenter).submitReturn(backId,expressName,expressCode,
                                    finalS,l_code.getTvValue().getText().toString(),
                                    result,lTrackingNumber.getTvValue().getText().toString());
                        } else {
                            ToastUtils.show(ReturnInformationActivity.this, getString(R.string.failure_of_picture));
                        }
                    }

                    @Override
                    public void call(Object res) {
                        handleResult((String) res);
                    }
                });
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
        titleBar.setView(this);
        // The null check creates the upload presenter only once; it is attached to this view and
        // registered through addInteract.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter2();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            backId = extras.getString("back_id");
            position = extras.getInt("position");
        }

        ((ReturnPresenter) presenter).loadReturnDetails();
        // Event 2057 with value "3" carries the ShipListBean chosen in the carrier dialog; the
        // label is updated only when its name is non-empty. Event 50 sets style, and subscription
        // errors are printed without ending the screen.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(event -> {
            if(event.code == 2057) {
                if (event.value.equals("3")) {
                    ReturnDetails.ShipListBean data = (ReturnDetails.ShipListBean) event.data;
                    expressName = data.name;
                    expressCode = data.code;
                    if (!TextUtils.isEmpty(expressName)) {
                        lTrackingCompare.getTvValue().setText(expressName);
                    }
                }
            }else if (event.code == 50){
                if ("1".equals(event.value) || "2".equals(event.value)){
                    style = event.value;
                }
            }
        }, throwable -> {
            throwable.printStackTrace();
        }));
        // Restricts the fee amount field to decimal numbers.
        if (l_code != null) {
            l_code.getTvValue().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        //扫描二维码回传
        if (requestCode == 3000) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    lTrackingNumber.setValue(result);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getContext(), getString(R.string.code_analysis_failure), Toast.LENGTH_LONG).show();
                }
            }
        }
        //选取图片后的解析
        if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
            // The list's toString is stripped of its brackets to get the path; for example,
            // "[/sdcard/a.jpg]" becomes "/sdcard/a.jpg".
            List<String> photos = data.getStringArrayListExtra("select_result");
            imagePath = photos.toString();
            imagePath = imagePath.replace("[", "");
            imagePath = imagePath.replace("]", "");
            Bitmap bitmap = decodeBitmap(imagePath);
            ivFee1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivFee1.setImageBitmap(bitmap);
            ivFee2.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            // Closes the stream that decodeBitmap left open.
            try {
                if (inputStream!=null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //拍照后的解析
        if (requestCode == 100&&resultCode == RESULT_OK) {
            // If no photo file is recorded, a failure message is shown and the image state stays
            // as it was.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            imagePath = CameraUtil.photoFile.getAbsolutePath();
            photoBitmap = decodeBitmap(imagePath);
            ivFee1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivFee1.setImageBitmap(photoBitmap);
            ivFee2.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            try {
                if (inputStream!=null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReturnEmpty() {
        // Posts event 2060 with the position from the extras and the value "5", then closes the
        // screen.
        RxBus.getDefault().post(new EventMessage(2060, Integer.valueOf(position), "5"));
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_return_information;
    }

}
