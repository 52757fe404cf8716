/*
 * Report screen for one post: the user picks one of eight reason labels and sends it together with
 * the post id. Picking a label resets all eight to black, colours the chosen one with the theme
 * colour, stores its text as the reason and gives the report button the theme background. The
 * report button calls reportTwitter only once a reason is set. The presenter answers through
 * showCaption, whose dialog button closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ReportPresenter;
import com.vallavel.lida.ui.mvp.view.CaptionView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

/**
 * description ：举报
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements CaptionView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_la)
    TextView tvLa;
    @BindView(R.id.tv_huang)
    TextView tvHuang;
    @BindView(R.id.tv_bushi)
    TextView tvBushi;
    @BindView(R.id.tv_ren)
    TextView tvRen;
    @BindView(R.id.tv_hai)
    TextView tvHai;
    @BindView(R.id.tv_chao)
    TextView tvChao;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_zha)
    TextView tvZha;
    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * Built once in initThings and reused by showCaption, so each call overwrites the title and
     * message set before.
     */
    private AlertDialog.Builder dialogBuilder;
    //帖子id
    String twitterId;
    //选择的举报原因
    String selectedReason;

    public ReportPresenter newPresenter() {
        return new ReportPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        titleBar.getImgLeft().setOnClickListener(v -> finishActivity());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The launching intent must carry extras, because the bundle is read for "twitter_id"
        // without a null check.
        Bundle bundle = getIntent().getExtras();
        twitterId = bundle.getString("twitter_id");
        dialogBuilder = new AlertDialog.Builder(getContext());
    }

    /**
     * Every reason case runs the same four steps. resetTagColors has to come first, or the label
     * picked earlier would stay highlighted next to the new one.
     */
    @OnClick({R.id.tv_la, R.id.tv_huang, R.id.tv_bushi, R.id.tv_ren, R.id.tv_hai, R.id.tv_chao, R.id.tv_wei, R.id.tv_zha, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_la:
                resetTagColors();
                tvLa.setTextColor(getResources().getColor(R.color.color_theme));
                // The label's displayed text is itself the reason sent, so changing the label
                // wording changes what gets reported.
                selectedReason = tvLa.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_huang:
                resetTagColors();
                tvHuang.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvHuang.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_bushi:
                resetTagColors();
                tvBushi.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvBushi.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_ren:
                resetTagColors();
                tvRen.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvRen.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_hai:
                resetTagColors();
                tvHai.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvHai.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_chao:
                resetTagColors();
                tvChao.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvChao.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_wei:
                resetTagColors();
                tvWei.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvWei.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_zha:
                resetTagColors();
                tvZha.setTextColor(getResources().getColor(R.color.color_theme));
                selectedReason = tvZha.getText().toString();
                tvReport.setBackground(getResources().getDrawable(R.drawable.corners_6dp_solid_themecolor));
                break;
            case R.id.tv_report:
                // Until a label is tapped, selectedReason is null and only a prompt toast appears.
                if (TextUtils.isEmpty(selectedReason)) {
                    this.toast("请选择举报原因");
                } else {
                    // The third argument is always an empty string from this screen.
                    presenter.reportTwitter(twitterId, selectedReason, "");
                }
                break;
            default:
                break;
        }

    }


    /**
     * s becomes the dialog title, and the positive button dismisses the dialog and finishes.
     * Because the dialog is cancelable, closing it with back or an outside tap leaves the screen
     * open.
     */
    @Override
    public void showCaption(String s) {

        dialogBuilder.setTitle(s).setMessage(R.string.report_handle).setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishActivity();
            }
        }).setCancelable(true).show();
    }

    /**
     * Only the eight reason labels go back to black. The report button keeps the theme background
     * once any reason has been picked.
     */
    public void resetTagColors() {
        tvLa.setTextColor(getResources().getColor(R.color.black));
        tvHuang.setTextColor(getResources().getColor(R.color.black));
        tvBushi.setTextColor(getResources().getColor(R.color.black));
        tvRen.setTextColor(getResources().getColor(R.color.black));
        tvHai.setTextColor(getResources().getColor(R.color.black));
        tvChao.setTextColor(getResources().getColor(R.color.black));
        tvWei.setTextColor(getResources().getColor(R.color.black));
        tvZha.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report;
    }


}
