/*
 * Message hub with three entries, each with an unread count badge. On start it asks
 * NewMsgCountPresenter to load the counts, which come back through showMsgCount. Each entry opens
 * its screen for a result with request code 1234, and a RESULT_OK return for that code loads the
 * counts again so the badges match what was read there.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.NewMsgCountPresenter;
import com.vallavel.lida.ui.mvp.view.MsgCountView;
import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class NewMsgActivity extends BaseActivity implements MsgCountView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_condition_count)
    TextView tvConditionCount;
    @BindView(R.id.lay_condition)
    LinearLayout layCondition;
    @BindView(R.id.tv_custor_count)
    TextView tvCustorCount;
    @BindView(R.id.lay_custor)
    LinearLayout layCustor;
    @BindView(R.id.tv_system_count)
    TextView tvSystemCount;
    @BindView(R.id.lay_system)
    LinearLayout laySystem;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg;
    }


    public NewMsgCountPresenter createMsgPresenter() {
        return new NewMsgCountPresenter();
    }


    @Override
    public void showMsgCount(NewMsgCount data) {

        // A count of 0 hides its badge; any other value shows it as decimal text, so 12 shows
        // "12".
        if (data.num.dongtaipinglun == 0) {
            tvConditionCount.setVisibility(View.GONE);
        } else {
            tvConditionCount.setVisibility(View.VISIBLE);
            // Appending "" makes the int a String; passing the bare int to setText would be taken
            // as a string resource id.
            tvConditionCount.setText(data.num.dongtaipinglun + "");
        }
        if (data.num.kehujiaoliu == 0) {
            tvCustorCount.setVisibility(View.GONE);
        } else {
            tvCustorCount.setVisibility(View.VISIBLE);
            tvCustorCount.setText(data.num.kehujiaoliu + "");
        }
        if (data.num.xitongxiaoxi == 0) {
            tvSystemCount.setVisibility(View.GONE);
        } else {
            tvSystemCount.setVisibility(View.VISIBLE);
            tvSystemCount.setText(data.num.xitongxiaoxi + "");
        }


    }


    @Override
    public BasePresenter createPresenter() {
        return createMsgPresenter();
    }

    @Override
    public void initListeners() {
        // Type "1" makes NewMsgConditionActivity show its first title and tab pair.
        layCondition.setOnClickListener(v -> {
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(),
                    NewMsgConditionActivity.class, new BundleBuilder()
                            .put("type", "1")
                            .getBundle(), 1234);
        });
        // Sends type "2" to NewMsgLogisticsActivity, with the same request code as the other
        // entries.
        layCustor.setOnClickListener(v -> {
            ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(),
                    NewMsgLogisticsActivity.class, new BundleBuilder()
                            .put("type", "2")
                            .getBundle(), 1234);
        });
        laySystem.setOnClickListener(v -> {
            // Opened with no extras, under the same request code 1234.
            ActivityNavigator.startActivityForResult((Activity) getContext(),
                    NewMsgSystemActivity.class, 1234);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Counts are requested once at start; after that they reload only on a returning result.
        titleBar.setView(this);
        ((NewMsgCountPresenter) presenter).loadNewMsgCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the badges unchanged; the condition and logistics screens set
        // RESULT_OK when the back key closes them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All three entries use 1234, so any of them coming back with RESULT_OK triggers
                // the same reload.
                case 1234:
                    ((NewMsgCountPresenter)presenter).loadNewMsgCount();
                    break;
            }
        }
    }
}
