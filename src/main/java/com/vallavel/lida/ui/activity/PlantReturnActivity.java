/*
 * Runs the return-shipment screen, where the user fills in carrier, tracking number, amount and
 * proof image, and submits the return. ReturnShipPresenter loads the address, phone and carrier
 * list into showReturnDetails. The carrier is chosen in ExpressChoseDialog, and the choice comes
 * back as RxBus code 2057. The tracking number is scanned through CaptureActivity, and the proof
 * image comes from the album or camera results in onActivityResult. Submitting uploads the image
 * through a second presenter first, then passes the upload result with the form fields to
 * submitReturnShip. The fields imagePath, shipName/shipCode and backId/position carry state
 * between these steps.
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
import com.vallavel.lida.ui.mvp.presenter.ReturnShipPresenter;
import com.vallavel.lida.ui.mvp.view.ReturnDetailsView;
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

import callback.action.ResultCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ReturnDetailsView so the presenter can deliver details and completion, and
 * ProgressView4 so it can serve as the view of the image upload presenter.
 */
public class PlantReturnActivity extends BaseActivity implements ReturnDetailsView, ProgressView4 {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_plant_return;
    }

    /**
     * ButterKnife fills these fields through PlantReturnActivity_ViewBinding, so they stay null
     * until binding has run.
     */
    @BindView(R.id.title_bar)

    TitleBar titleBar;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.l_tracking_compare)
    LineView lTrackingCompare;
    @BindView(R.id.l_tracking_number)
    LineView lTrackingNumber;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rb_submit)
    RectButton rbSubmit;
    @BindView(R.id.l_code)
    LineView l_code;
    @BindView(R.id.iv_fee1)
    ImageView ivFee1;
    @BindView(R.id.iv_fee2)
    ImageView ivFee2;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.tv_del)
    TextView tvDel;
    /**
     * Stays null until showReturnDetails runs, and the carrier row ignores clicks until then.
     */
    private List<ReturnDetails.ShipListBean> shipList;

    /**
     * Built in the same order as shipList, so each name sits at the index of its carrier entry.
     */
    private List<String > shipNames;
    /**
     * Only the values "1" or "2" from an RxBus code-50 event are stored; other values leave the
     * previous value in place.
     */
    private String feeType;

    /**
     * Opens the file into the photoStream field and decodes it, returning null if the file is
     * missing or cannot be decoded; the caller must close photoStream afterwards, as
     * onActivityResult does.
     */
    public Bitmap loadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            photoStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(photoStream);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titleBar.setView(this);

        // The null check stops a second upload presenter from being created and attached if this
        // runs again.
        if (depotPresenter==null){
            depotPresenter=new ImageUploadPresenter2();
            depotPresenter.attachView(this);
            addInteract(depotPresenter);
        }

        // Without extras, backId stays null and position stays 0; both are later sent with the
        // submission and the completion event.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            backId = bundle.getString("back_id");
            position = bundle.getInt("position");
        }
        ((ReturnShipPresenter) presenter).loadReturnShip();

        // Code 2057 with value "3" is the carrier picked in the dialog opened with tag "3"; code
        // 50 carries the fee type.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
                    if (eventMessage.code == 2057) {
                        if (eventMessage.value.equals("3")) {
                            ReturnDetails.ShipListBean data = (ReturnDetails.ShipListBean) eventMessage.data;
                            shipName = data.name;
                            shipCode = data.code;
                            // shipCode is stored even when the name is empty, but the row text is
                            // only replaced by a non-empty name.
                            if (!TextUtils.isEmpty(shipName)) {
                                lTrackingCompare.getTvValue().setText(shipName);
                            }
                        }
                    } else if (eventMessage.code == 50) {
                        if ("1".equals(eventMessage.value) || "2".equals(eventMessage.value)) {
                            feeType = eventMessage.value;
                        }

                    }
                }
                , Throwable::printStackTrace));

        // Restricts the amount field to digits with a decimal point.
        if (l_code != null) {
            l_code.getTvValue().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * Filled only from the carrier-selection event; submission refuses to start while shipCode is
     * empty.
     */
    String shipName;
    String shipCode;


    /**
     * Called through createPresenter; elsewhere the inherited presenter field is cast back to
     * ReturnShipPresenter.
     */
    public ReturnShipPresenter buildPresenter() {
        return new ReturnShipPresenter();
    }


    @Override
    public void initListeners() {
        // Clears the chosen image and restores the placeholder and hidden delete button; it does
        // nothing when no image is set.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(imagePath)) {
                    imagePath = null;
                    ivFee1.setImageBitmap(null);
                    ivFee2.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);
                }
            }
        });
        // With no image, opens ConditionSingleDialog to pick one; with an image, previews it in
        // the pager as a one-item list starting at index 0.
        llFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(imagePath)) {
                    new ConditionSingleDialog((Activity) getContext()).show();
                } else {

                    ArrayList<String> temps = new ArrayList<>();
                    temps.add(imagePath);
                    ActivityNavigator.showImagePager(PlantReturnActivity.this, temps, 0);


                }
            }
        });

        // The scanner opens only after camera permission is granted, and request code 3000 matches
        // the branch in onActivityResult.
        lTrackingNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPer(PlantReturnActivity.this, () -> {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 3000);
                }, Manifest.permission.CAMERA);
            }
        });
        // The dialog opens with the tag "3", which comes back in the code-2057 event so the
        // handler knows the selection is for this screen.
        lTrackingCompare.setOnClickListener(view -> {
            if (shipList != null){
                new ExpressChoseDialog(this,null,shipNames,"3",null,shipList,null).show();
            }
        });
        // Checks carrier, tracking number, amount and image in that order, and shows the toast for
        // the first one missing; the reason is optional.
        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(shipCode)) {
                    if (!TextUtils.isEmpty(lTrackingNumber.getTvValue().getText().toString())) {
                        if (!TextUtils.isEmpty(l_code.getTvValue().getText().toString())) {
                            if (!TextUtils.isEmpty(imagePath)) {
                                String reasonStr = "";
                                if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                                    reasonStr = "";
                                } else {
                                    reasonStr = etReason.getText().toString().trim();
                                }
                                ArrayList<String> temps = new ArrayList<>();
                                temps.add(imagePath);
                                String finalReasonStr = reasonStr;
                                // The image is uploaded before the return is submitted, because
                                // submitReturnShip needs the upload result string.
                                depotPresenter.startUpload("depot", temps, new ResultCallback<String>() {
                                    @Override
                                    public void call(String result) {

                                        if (TextUtils.isEmpty(result)) {
                                            return;
                                        }
                                        // A result of length 1 would be empty after stripping its
                                        // last character, so it is reported as a picture failure;
                                        // a 12-character result is sent as its first 11
                                        // characters.
                                        if (result.length() > 1) {
                                            // 去掉上传结果末尾的分隔符
                                            String substring = result.substring(0, result.length() - 1);
                                            ((ReturnShipPresenter) presenter).submitReturnShip(backId, shipName, shipCode, finalReasonStr, l_code.getTvValue().getText().toString(), substring, lTrackingNumber.getTvValue().getText().toString());

                                        } else {
                                            ToastUtils.show(PlantReturnActivity.this, getString(R.string.failure_of_picture));
                                        }
                                    }
                                });
                            } else {
                                ToastUtils.show(getContext(), "请上传补贴运费凭证图片");
                            }

                        } else {
                            ToastUtils.show(getContext(), "请输入补贴运费");
                        }
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.express_single_number));
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.please_choose_express));
                }
            }
        });
    }

    /**
     * Separate from the inherited presenter: this one only uploads the proof image and reports
     * back through the ResultCallback.
     */
    private ImageUploadPresenter2 depotPresenter;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showReturnDetails(ReturnDetails returnDetails) {
        tvAdress.setText(returnDetails.address);
        tvPhone.setText(returnDetails.mobile);

        shipList = returnDetails.ship_list;
        shipNames=new ArrayList<>();
        for (ReturnDetails.ShipListBean shipListBean : shipList) {
            shipNames.add(shipListBean.name);
        }
    }

    /**
     * Posts code 2060 carrying the position from the extras and value "5" before closing the
     * screen.
     */
    @Override
    public void onReturnLoaded() {
        RxBus.getDefault().post(new EventMessage(2060, Integer.valueOf(position), "5"));
        finishActivity();
    }

    private String backId;
    private int position;

    /**
     * Requests camera permission with empty callbacks, so granting or denying changes nothing on
     * this screen.
     */
    public void requestCameraPermission() {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * 处理二维码扫描结果
         */
        if (requestCode == 3000) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                // The scan result is read regardless of resultCode; result_type 1 fills the
                // tracking number, 2 shows a parse-failure toast, and any other type is ignored.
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

        /**
         * 选择相册返回
         */
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                // For a single selection the list prints as "[/dir/a.jpg]", and removing the
                // brackets leaves the bare path "/dir/a.jpg".
                imagePath = result.toString().replace("[", "").replace("]", "");
                Bitmap bitmap = loadBitmap(imagePath);
                ivFee1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivFee1.setImageBitmap(bitmap);
                ivFee2.setVisibility(View.GONE);
                tvDel.setVisibility(View.VISIBLE);

                // Closes the stream that loadBitmap left open in photoStream.
                try {
                    if (photoStream != null) {
                        photoStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The camera result carries no path in the intent; the file comes from
            // CameraUtil.photoFile, and if that is null the step fails with a message.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }

            imagePath = CameraUtil.photoFile.getAbsolutePath();
            photoBitmap = loadBitmap(imagePath);
            ivFee1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivFee1.setImageBitmap(photoBitmap);
            ivFee2.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            try {
                if (photoStream != null) {
                    photoStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gates submission, preview and delete: null or empty means no proof image is attached.
     */
    private String imagePath;//选择或拍摄的图片路径
    private Bitmap photoBitmap;//读取的位图
    /**
     * Written by loadBitmap and closed by the caller after each decode.
     */
    private FileInputStream photoStream;//图片输入流


}
