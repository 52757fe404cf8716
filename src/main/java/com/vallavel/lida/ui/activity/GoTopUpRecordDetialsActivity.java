/*
 * Shows one top-up record's detail screen. initThings reads "id" from the extras and always asks
 * TopUpRecordDetailPresenter to load that record. The record id is null when no extras or no "id"
 * are present. It binds name, phone, amount, three image and note views, plus a commit button. The
 * click handler set on that button has an empty body.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.TopUpRecordDetailPresenter;
import com.vallavel.lida.ui.mvp.view.PhotoEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class GoTopUpRecordDetialsActivity extends BaseActivity implements PhotoEmptyView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.edit_info)
    TextView editInfo;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;

    /**
     * Remains null when the launching intent carries no extras or no "id" key.
     */
    private String recordId;

    public TopUpRecordDetailPresenter createRecordPresenter() {
        return new TopUpRecordDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createRecordPresenter();
    }

    @Override
    public void initListeners() {
        rectCommit.setOnClickListener(v -> {

        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The load call sits outside the null check, so it runs with a null recordId when extras
        // are absent.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString("id");
        }
        ((TopUpRecordDetailPresenter) presenter).loadRecordDetail(recordId);
    }

    @Override
    protected int provideContentViewId() {
        return (R.layout.activity_go_top_up_record_detials);
    }
}
