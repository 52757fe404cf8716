/*
 * Shows a pull-to-refresh list of posts loaded through AdsPresenter, with a FindHeaderView above
 * the list that shows ad banners. The screen fills in BaseRecyclerActivity's hooks for the
 * presenter, adapter, header and list parameter. Deleting a post is a two-step flow: the row index
 * is saved in `position`, AdsPresenter.deleteDynamic is called, and showAdEmpty later removes that
 * row. Picked or captured images are sent to ReleaseFindActivity, and a successful return from it
 * reloads the list.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseRecyclerActivity;
import com.vallavel.lida.ui.adapter.FindRecommendedAdapter;
import com.vallavel.lida.ui.mvp.presenter.AdsPresenter;
import com.vallavel.lida.ui.mvp.view.AdListView;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.FindRecommended;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.FindUploadNewDialog;
import com.vallavel.lida.ui.widget.header.FindHeaderView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.BaseAdapterInter;
import com.tellelia.common.ui.BaseAdapter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AdListView to receive presenter results. Implements DialogButtonTwoBack so that
 * dialog button results arrive in buttonTwoBalck, once initThings registers this activity with
 * CallBackData.
 */
public class FindRecommendedActivity extends BaseRecyclerActivity implements AdListView, DialogButtonTwoBack {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Set by createAdapter. showAdEmpty and the RxBus subscriber read it to remove rows.
     */
    FindRecommendedAdapter adapter;
    private FindHeaderView headerView;
    /**
     * Taken from the "k" extra. When it is non-empty, the screen runs in recommend mode: a fixed
     * title, no upload button and no banners. It is also returned as the list parameter from
     * getParams_2.
     */
    String keyword;
    /**
     * Index of the row waiting to be deleted. It must be set before deleteDynamic is called,
     * because showAdEmpty removes the row at this index.
     */
    int position;
    @BindView(R.id.img)
    ImageView img;

    /**
     * 用户选择图片的集合
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Each call makes a new adapter and overwrites the field. The presenter is cast to
     * AdsPresenter, so it must already exist when this runs.
     */
    public BaseAdapter createAdapter() {
        adapter = new FindRecommendedAdapter(getContext(), (AdsPresenter) presenter);
        return adapter;
    }

    @Override
    public void showAdList(ArrayList<Ad> data, int type) {
        // The header is created in addHeader, so banner data can only be shown after that method
        // has run; `type` is ignored.
        headerView.setData(data);
    }

    @Override
    protected void addHeader() {
        // The header view is added to the list before the base class's own header handling runs.
        headerView = new FindHeaderView(getContext());
        iRecyclerView.addHeaderView(headerView);
        super.addHeader();
    }

    public AdsPresenter newPresenter() {
        return new AdsPresenter();
    }

    @Override
    public void buttonTwoBalck(DialogModelEntity dialogModelEntity) {
        // The row index is stored for every dialog result, but a delete request is sent only when
        // the dialog type is "2".
        if (dialogModelEntity != null) {
            String dynam_id = dialogModelEntity.dynam_id;
            position = dialogModelEntity.position;
            if (dialogModelEntity.type.equals("2")) {
                ((AdsPresenter) presenter).deleteDynamic(dynam_id);
            }
        }
    }


    @Override
    public void showAdEmpty() {
        // Removes the row only if the stored index is still inside the data. For example, an index
        // of 3 with 3 items left removes nothing.
        if (adapter.getData().size() > position) {
            adapter.remove(position);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public BaseAdapterInter getAdapter() {
        return createAdapter();
    }

    @Override
    public Object getParams_2() {
        // Returns null when the activity was started without a "k" extra.
        return keyword;
    }

    @Override
    public void initListeners() {
        // The floating image button opens the upload dialog.
        img.setOnClickListener(v -> {
            new FindUploadNewDialog((Activity) getContext()).show();
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_recommended;
    }

    /**
     * Defaults to "0" and is overwritten by the "type" extra. A value of "1" opens the upload
     * dialog as soon as the screen starts.
     */
    private String type = "0";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // Registers this activity through a static setter so that dialog button presses reach
        // buttonTwoBalck.
        CallBackData.setDialogButtonTwoBack(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                new FindUploadNewDialog((Activity) getContext()).show();
            }
            keyword = bundle.getString("k");
            if (!TextUtils.isEmpty(keyword)) {
                titleBar.setTitle("推荐");
                img.setVisibility(View.GONE);
            }
        }
        // Banner ads are loaded only in normal mode. In recommend mode the header is hidden
        // instead.
        if (TextUtils.isEmpty(keyword)) {
            ((AdsPresenter) presenter).loadAds(74);
        }
        if (!TextUtils.isEmpty(keyword)) {
            headerView.setHihe();
        }
        ((AdsPresenter) presenter).requestFirstRefresh();

        // Code 2077 with flag "2" removes the row at the event's index at once. Code 2079 with
        // flag "2" saves the event's index and asks the presenter to delete the post, so the row
        // is removed later by showAdEmpty. Errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2077) {
                String event = eventMessage.flag;
                // This local variable hides the field, so a 2077 event does not change the index
                // waiting for deletion.
                int position = eventMessage.index;
                if (!TextUtils.isEmpty(event) && event.equals("2")) {
                    if (adapter.getData().size() > position) {
                        adapter.remove(position);
                    }
                }
            } else if (eventMessage.code == 2079) {
                String event = eventMessage.flag;
                if (event.equals("2")) {
                    String dynamId = eventMessage.id;
                    // The event's data must hold an Integer; the cast fails for any other type.
                    position = (int) eventMessage.data;
                    ((AdsPresenter) presenter).deleteDynamic(dynamId);
                }
            }
        }, Throwable::printStackTrace));
    }

    /**
     * File paths of the last picked images. The list is reused across picks and cleared before
     * each new pick.
     */
    ArrayList<String> imagePaths = new ArrayList<>();


    /**
     * Picker results open ReleaseFindActivity with request 1234, and a successful 1234 reloads the
     * list. Request 100 sends CameraUtil.photoFile to the same release screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (imagePaths.size() != 0) {
                imagePaths.clear();
            }
            // Replaces the cleared list with the picker's result. An empty or null result ends the
            // method without opening the release screen.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia == null || selectedMedia.size() <= 0) {
                return;
            }
            for (LocalMedia localMedia : selectedMedia) {
                imagePaths.add(localMedia.getPath());
            }
            //启动上传
            try {
                Log.e("adkasd", "pathList :" + imagePaths);
                // The paths are sent as the list's toString, for example "[/a.jpg, /b.jpg]", so
                // the release screen has to read that bracketed, comma-separated form.
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ReleaseFindActivity.class, new BundleBuilder()
                        .put("type", "2")
                        .put("image", imagePaths.toString())
                        .getBundle(), 1234);
            } catch (Exception e) {
                // If the release screen cannot be started, the user is asked to choose again.
                ToastUtils.show(getContext(), getString(R.string.rechoose));
            }
        } else if (requestCode == 1234 && resultCode == RESULT_OK) {
            ((AdsPresenter) presenter).requestFirstRefresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // CameraUtil.photoFile is static state shared with the camera launch. When it is null
            // there is no captured file to send.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String path = CameraUtil.photoFile.getAbsolutePath();
            ArrayList<String> paths = new ArrayList<>();
            // A single photo uses the same bracketed format, for example "[/dir/p.jpg]".
            paths.add(path);
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ReleaseFindActivity.class, new BundleBuilder()
                    .put("type", "2")
                    .put("image", paths.toString())
                    .getBundle(), 1234);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String path = CameraUtil.photoFile.getAbsolutePath();
            String fullPath = path.substring(0, path.length() - 1);
            if (!TextUtils.isEmpty(fullPath)) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(fullPath);
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), ReleaseFindActivity.class, new BundleBuilder()
                        .put("type", "2")
                        .put("image", paths.toString())
                        .getBundle(), 1234);
            } else {
                ToastUtils.show(getContext(), "照片保存失败，请重新选择");
            }
        }
    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        // The item data must be a FindRecommended. Its id and its row position are passed to the
        // details screen.
        FindRecommended articles = (FindRecommended) data;
        ActivityNavigator.startActivityWithBundle(getContext(), FRecommendedDetailsActivity.class, new BundleBuilder()
                .put("dynam_id", articles.dynam_id)
                .put("position", position)
                .getBundle());
    }
}
