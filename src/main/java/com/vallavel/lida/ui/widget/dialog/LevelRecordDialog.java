/*
 * A level-record dialog whose views and click handling are declared with ButterKnife annotations
 * rather than looked up in initView, which is empty. Only the close icon has an effect: it
 * dismisses the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallavel.lida.R;

/**
 * Extends the YDialog in com.tellelia.widget.dialog rather than the one in this package, hence the
 * qualified name.
 */
public class LevelRecordDialog extends com.tellelia.widget.dialog.YDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_level_1)
    TextView tvLevel1;
    @BindView(R.id.tv_level_2)
    TextView tvLevel2;
    @BindView(R.id.tv_level_3)
    TextView tvLevel3;
    @BindView(R.id.tv_level_4)
    TextView tvLevel4;
    @BindView(R.id.tv_level_5)
    TextView tvLevel5;
    @BindView(R.id.tv_level_6)
    TextView tvLevel6;
    @BindView(R.id.tv_level_7)
    TextView tvLevel7;
    @BindView(R.id.rl_level_record)
    RelativeLayout rlLevelRecord;

    /**
     * There is no setStyle call, so this dialog uses whatever style the base class defaults to.
     */
    public LevelRecordDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View mConvertView) {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_level_record;
    }


    /**
     * tv_level_1 and rl_level_record are not in the click list; the tv_level_2 to tv_level_7 cases
     * break without doing anything.
     */
    @OnClick({R.id.iv_close, R.id.tv_level_2, R.id.tv_level_3, R.id.tv_level_4, R.id.tv_level_5, R.id.tv_level_6, R.id.tv_level_7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_level_2:
                break;
            case R.id.tv_level_3:
                break;
            case R.id.tv_level_4:
                break;
            case R.id.tv_level_5:
                break;
            case R.id.tv_level_6:
                break;
            case R.id.tv_level_7:
                break;
        }
    }
}
