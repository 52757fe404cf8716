/*
 * Search form with five text inputs: code, getName, getPhone, sendName and sendPhone. The commit
 * button reads all five and, unless every one is empty, opens DaiLiShipperSearchResultActivity
 * with the values as extras. No listener is attached to the clear button.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.DaiLiSearchShipperPresenter;
import com.vallavel.lida.ui.mvp.view.MarkerView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class DaiLiSearchShipperActivity extends BaseActivity implements MarkerView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_id)
    EditText editId;
    @BindView(R.id.edit_get_name)
    EditText editGetName;
    @BindView(R.id.edit_get_phone)
    EditText editGetPhone;
    @BindView(R.id.edit_send_name)
    EditText editSendName;
    @BindView(R.id.edit_send_phone)
    EditText editSendPhone;
    @BindView(R.id.rect_clear)
    RectButton rectClear;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_body)
    LinearLayout layBody;

    /**
     * Always builds a new presenter, so each createPresenter call gives a fresh one.
     */
    public DaiLiSearchShipperPresenter newSearchShipperPresenter() {
        return new DaiLiSearchShipperPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newSearchShipperPresenter();
    }

    @Override
    public void initListeners() {

        rectCommit.setOnClickListener(view -> {
            // Values are read as raw strings with no trimming, so an input holding only spaces
            // counts as non-empty.
            String code = editId.getText().toString();
            String getName = editGetName.getText().toString();
            String getPhone = editGetPhone.getText().toString();
            String sendName = editSendName.getText().toString();
            String sendPhone = editSendPhone.getText().toString();

            // The search is refused only when all five inputs are empty. One filled input is
            // enough: for example, with only getPhone filled, the other four keys are still sent,
            // each as an empty string.
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(getName) && TextUtils.isEmpty(getPhone) && TextUtils.isEmpty(sendName)
                    && TextUtils.isEmpty(sendPhone)) {
                ToastUtils.show(getContext(), getString(R.string.enter_the_search_content));
                return;
            }
            // The extras carry the five keys and no "type" key, so the result screen gets no type
            // value from this screen.
            ActivityNavigator.startActivityWithBundle(getContext(), DaiLiShipperSearchResultActivity.class,
                    new BundleBuilder().put("code", code).put("getName", getName).put("getPhone", getPhone).put("sendName", sendName)
                            .put("sendPhone", sendPhone).getBundle());

        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_search_shipper;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Hands this activity to the title bar, which uses it to drive its own controls.
        titleBar.setView(this);
    }

}
