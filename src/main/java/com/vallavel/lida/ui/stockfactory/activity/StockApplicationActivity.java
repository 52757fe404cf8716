/*
 * Screen for submitting a stock application. It shows the user's name and phone from SpUtils and
 * loads the goods list through the presenter into FactoryGoodsView. Voucher pictures come from the
 * picture picker or the camera. On commit it checks that some goods have a positive he_num or
 * xiang_num and that a picture exists. It then uploads the local pictures through
 * ImageUploadPresenter and calls replyMoney with the goods JSON, the returned image string and the
 * remark. setStatus closes the wait dialog and finishes on success.
 */
package com.vallavel.lida.ui.stockfactory.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.UploadImage;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.presenter.StockApplicationPresenter;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockApplicationView;
import com.vallavel.lida.ui.view.PursePicsView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.vallavel.lida.ui.widget.FactoryGoodsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;
import com.statusbar.util.StatusBarHelper;
import com.utils.RES;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交申请
 **/
public class StockApplicationActivity extends BaseActivity<StockApplicationPresenter> implements ProgressView4, StockApplicationView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.pause_goodsview)
    FactoryGoodsView pauseGoodsview;
    @BindView(R.id.pics_rv)
    PursePicsView picsRecyclerView;

    @BindView(R.id.edit_info)
    EditText editInfo;

    @BindView(R.id.rect_commit_view)
    CommonCommitView rectCommit;
    /**
     * Set from the upload callback and sent with replyMoney.
     */
    String images = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    ArrayList<String> pathList = new ArrayList<>();

    /**
     * Null until setYunGoods runs; commit refuses to proceed while it is null.
     */
    ArrayList<YunGoodsBean> yundata;
    private int picCount;

    /**
     * Built once in initThings, attached to this view and registered with addInteract.
     */
    private ImageUploadPresenter iUploadInteract;

    @Override
    public StockApplicationPresenter createPresenter() {
        return new StockApplicationPresenter();
    }

    @Override
    public void initListeners() {

        /**
         * 申请记录
         */
        titleBar.getTvRight().setOnClickListener(v -> ActivityNavigator.startActivity(getContext(), StockUpRecordActivity.class));

        // The wait dialog is shown first, so every early return below must dismiss it.
        rectCommit.setOnClickListener(v -> {
            DialogUtils.showPleaseWait(getContext());
            int has = 0;
            if (yundata == null) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), "请选择商品");
                return;
            }
            // has becomes 1 if any bean has a positive count in either field; e.g. he_num 0 and
            // xiang_num 2 is enough.
            for (YunGoodsBean bean : yundata) {
                if (bean.he_num > 0) {
                    has = 1;
                }
                if (bean.xiang_num > 0) {
                    has = 1;
                }
            }
            if (has == 0) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), "请选择商品");
                return;
            }
            Gson gson = new Gson();
            String json = gson.toJson(yundata);
            // count is raised alongside each addPic in onActivityResult, so 0 means no voucher was
            // added.
            if (picsRecyclerView.count == 0) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), getContext().getString(R.string.please_upload) + getContext().getString(R.string.remittance_voucher));
                return;
            }
            String remark = editInfo.getText().toString();
            ArrayList<String> paths = new ArrayList<>();
            // Only entries with a non-empty url that does not start with R.string.website go into
            // the upload list. Entries already on the site are left out.
            for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                Pic pic = picsRecyclerView.getPics().get(i);
                if (!TextUtils.isEmpty(pic.url)) {
                    if (!pic.url.startsWith(getString(R.string.website))) {
                        paths.add(pic.url);
                    }
                }
            }
            // An empty result dismisses the dialog and stops silently. Otherwise the dialog stays
            // open until setStatus reports the replyMoney outcome.
            iUploadInteract.uploadFiles("ele", paths, getContext(), s -> {
                if (TextUtils.isEmpty(s)) {
                    DialogUtils.dismiss();
                    return;
                }
                images = s;
                presenter.replyMoney(json, images, remark);
            });
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.stock_activity_up;
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        String user_name_2 = SpUtils.getInstance().getString("user_name_2");
        String user_mobile = SpUtils.getInstance().getString("user_mobile");
        tvUserName.setText(user_name_2);
        tvUserPhone.setText(user_mobile);
        // The guard keeps a second initThings call from attaching another upload presenter.
        if (iUploadInteract == null) {
            iUploadInteract = new ImageUploadPresenter();
            iUploadInteract.attachView(this);
            addInteract(iUploadInteract);
        }

        presenter.getGoodsData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the picker's request code. Earlier selections are cleared first, so only this
        // pick is added.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (selectList.size() != 0) selectList.clear();
            if (pathList.size() != 0) pathList.clear();
            selectList = PictureSelector.obtainMultipleResult(data);
            // A single pick is kept only if its last three characters are jpg or png in one of the
            // listed cases. "a.jpeg" ends in "peg" and is dropped silently. A path shorter than
            // three characters throws and shows the rechoose toast.
            if (selectList.size() > 0 && selectList.size() == 1) {
                String path = selectList.get(0).getPath();
                try {
                    String substring = path.substring(path.length() - 3, path.length());
                    if (substring.equals("jpg") || substring.equals("png") || substring.equals("JPG") || substring.equals("PNG")
                            || substring.equals("Jpg") || substring.equals("Png")) {
                        pathList.add(selectList.get(0).getPath());
                        for (String path2 : pathList) {
                            picsRecyclerView.count++;
                            picsRecyclerView.addPic(new Pic(path2, 1, 1));
                        }
                        picCount = picsRecyclerView.count;
                        picsRecyclerView.getPaths();
                    }
                } catch (Exception e) {
                    ToastUtils.show(this, getString(R.string.rechoose));
                }

            } else {
                // Several picks are all added with no extension check. An empty pick adds nothing
                // but still refreshes picCount.
                if (selectList.size() > 1) {
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                }
                for (String path : pathList) {
                    picsRecyclerView.count++;
                    picsRecyclerView.addPic(new Pic(path, 1, 1));
                }
                picCount = picsRecyclerView.count;
                picsRecyclerView.getPaths();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // 100 is the camera request; the photo file is read from CameraUtil.photoFile.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
            } else {
                picsRecyclerView.count++;
                String photoPath = CameraUtil.photoFile.getAbsolutePath();
                picsRecyclerView.addPic(new Pic(photoPath, 1, 1));
            }
        }
    }

    public void arrUploaded(RES<ArrayList<UploadImage>> res) {

    }

    @Override
    public void setStatus(int success, String data) {
        DialogUtils.dismiss();
        // Only 1 finishes the screen; any other value shows the message and leaves the form
        // filled.
        if (success == 1) {
            ToastUtils.show(getContext(), data);
            finishActivity();
        } else {
            ToastUtils.show(getContext(), data);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Lays the content under a transparent status bar, offset by ll; "#00ffffff" has alpha 0.
        StatusBarHelper.setTranslucentForView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }


    @Override
    public void setYunGoods(ArrayList<YunGoodsBean> yungoods) {
        // The same list object is handed to FactoryGoodsView, and commit serializes this field.
        this.yundata = yungoods;
        pauseGoodsview.setYunGoods(yundata);
    }
}
