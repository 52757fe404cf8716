/*
 * Top-up request screen: shows the user's name and phone from SpUtils, takes an amount limited to
 * two decimals plus voucher pictures, and submits them. On commit, local picture paths are
 * uploaded through ImageUploadPresenter. The upload's result string then goes, with the amount and
 * note, to PueseGoTopUpPresenter.submitTopUp. The presenter answers through showCodeMessage, where
 * code 1 closes the screen. Pictures reach picsRecyclerView in onActivityResult from the picture
 * selector (request 188) or the camera (request 100), and each one raises its count, which the
 * commit check reads.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.PueseGoTopUpPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.CodeMessageView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.view.PursePicsView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.DecimalInputFilter;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PueseGoTopUpActivity extends BaseActivity implements CodeMessageView, ProgressView4 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_money)
    EditText tvUserMoney;
    @BindView(R.id.edit_info)
    EditText editInfo;
    @BindView(R.id.picsRecyclerView)
    PursePicsView picsRecyclerView;
    @BindView(R.id.rect_commit)
    CommonCommitView rectCommit;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Copies picsRecyclerView.count after each selector batch. Camera pictures raise count without
     * updating this copy.
     */
    private int picCount;
    /**
     * A second presenter used for uploads, attached to this view and registered through
     * addInteract beside the main presenter.
     */
    private ImageUploadPresenter uploadInteractor;
    /**
     * Holds the last non-empty string from the upload callback, which is what gets passed to
     * submitTopUp.
     */
    String uploadedUrl = "";
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_puese_go_top_up;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        String user_name = SpUtils.getInstance().getString("user_name_2");
        String user_phone = SpUtils.getInstance().getString("user_mobile");
        tvUserName.setText(user_name);
        tvUserPhone.setText(user_phone);
        // The null check stops a repeated initThings from attaching a second upload presenter.
        if (uploadInteractor == null) {
            uploadInteractor = new ImageUploadPresenter();
            uploadInteractor.attachView(this);
            addInteract(uploadInteractor);
        }
        // DecimalInputFilter(2) caps the fraction part. The TextWatcher below also trims extra
        // decimals and normalises leading digits.
        tvUserMoney.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setStatusBarMode(this, 1, ll);
        // #00ffffff has zero alpha, so the status bar is fully transparent over the layout.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener((v) -> {
            ActivityNavigator.startActivity(getContext(), PueseGoTopUpRecordActivity.class);
        });
        rectCommit.setOnClickListener((v) -> {
            // The wait dialog appears before any check, so each early return dismisses it before
            // showing its toast.
            DialogUtils.showPleaseWait(getContext());
            String money = tvUserMoney.getText().toString();
            if (TextUtils.isEmpty(money)) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), getContext().getString(R.string.please_input_transfer_amount_num));
                return;
            }
            // count is raised for each picture added in onActivityResult, so zero means no voucher
            // was chosen.
            if (picsRecyclerView.count != 0) {
                String info = editInfo.getText().toString();
                ArrayList<String> uploadImages = new ArrayList<>();
                for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                    Pic pic = (Pic) picsRecyclerView.getPics().get(i);
                    // Only local paths are uploaded. Entries with an empty url, or a url starting
                    // with the website string, are skipped.
                    if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith(getString(R.string.website))) {
                        uploadImages.add(pic.url);
                    }
                }
                // The callback submits only when the upload returns a non-empty string. An empty
                // string ends the commit without calling submitTopUp.
                uploadInteractor.uploadFiles("ele",
                        uploadImages, getContext(), (AllStr) -> {
                            if (TextUtils.isEmpty(AllStr)) {
                                return;
                            }
                            uploadedUrl = AllStr;
                            ((PueseGoTopUpPresenter) presenter).submitTopUp(money, uploadedUrl, info);
                        });

            } else {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), getContext().getString(R.string.please_upload) + getContext().getString(R.string.remittance_voucher));
            }
        });
        tvUserMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps at most two digits after the point. For 12.345, the length 6 minus 1 minus
                // the point's index 2 gives 3, so the text is cut at index 2 + 3 = 5. That gives
                // 12.34, with the cursor at the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.toString().contains(".")) {
                        if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                            charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                            tvUserMoney.setText(charSequence);
                            tvUserMoney.setSelection(charSequence.length());
                        }
                    }
                }
                // A lone point becomes 0. with the cursor after it, at position 2.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    tvUserMoney.setText(charSequence);
                    tvUserMoney.setSelection(2);
                }

                // A leading zero may only be followed by a point. 05 is cut back to 0 with the
                // cursor at 1, while 0.5 is left alone.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        tvUserMoney.setText(charSequence.subSequence(0, 1));
                        tvUserMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void showCodeMessage(int code, String AllStr) {
        DialogUtils.dismiss();
        if (code == 1) {
            ToastUtils.show(getContext(), AllStr);
            finishActivity();
        } else {
            ToastUtils.show(getContext(), AllStr);
        }
    }

    public PueseGoTopUpPresenter newPresenter() {
        return new PueseGoTopUpPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the selector's request code. Earlier selections are cleared so that only this
        // batch is added.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedPaths.size() != 0) {
                selectedPaths.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // A single pick must end in jpg or png in one of three casings. A null path, or one
            // shorter than three characters, throws here and is caught, which shows the rechoose
            // toast.
            if (selectedMedia.size() > 0 && selectedMedia.size() == 1) {
                String path = selectedMedia.get(0).getPath();
                try {
                    String mhz = path.substring(path.length() - 3, path.length());
                    if (mhz.equals("jpg") || mhz.equals("png") || mhz.equals("JPG") || mhz.equals("PNG") || mhz.equals("Jpg") || mhz.equals("Png")) {
                        selectedPaths.add(selectedMedia.get(0).getPath());
                        // Each accepted path adds one Pic and raises count by one.
                        for (String imgpath : selectedPaths) {
                            picsRecyclerView.count++;
                            picsRecyclerView.addPic(new Pic(imgpath, 1, 1));
                        }
                        picCount = picsRecyclerView.count;
                        picsRecyclerView.getPaths();
                    }
                } catch (Exception e) {
                    ToastUtils.show(this, getString(R.string.rechoose));
                }
            } else {
                // With two or more picks, every path is added without the extension check. An
                // empty result adds nothing but still copies count into picCount.
                if (selectedMedia.size() > 1) {
                    for (LocalMedia image : selectedMedia) {
                        selectedPaths.add(image.getPath());
                    }
                }
                for (String imgpath : selectedPaths) {
                    picsRecyclerView.count++;
                    picsRecyclerView.addPic(new Pic(imgpath, 1, 1));
                }
                picCount = picsRecyclerView.count;
                picsRecyclerView.getPaths();
            }


        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                File file = CameraUtil.photoFile;
                if (file == null) {
                    show(getString(R.string.fail));
                } else {
                    picsRecyclerView.count++;
                    String path = file.getAbsolutePath();
                    Pic pic = new Pic(path, 1, 1);
                    picsRecyclerView.addPic(pic);
                }
            }
        }
    }
}
