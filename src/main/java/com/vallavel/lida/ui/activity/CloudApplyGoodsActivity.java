/*
 * Screen for requesting a cloud goods restock. On start it sets up the goods class view, asks the
 * presenter to load the goods, restores the saved remark and closes itself on bus event 2062.
 * Loaded goods reach CloudGoodsView through showHasGoods. On commit, buildGoodsJson rebuilds
 * goodsList from the rows' xiang and he entries, and applyDepot is called only when that list is
 * non-empty. The submit outcome comes back through showGoodsPair.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.mvp.presenter.CloudGoodsPresenter;
import com.vallavel.lida.ui.mvp.view.HasGoodsView;
import com.vallavel.lida.ui.widget.CloudGoodsView;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;
import com.vallavel.lida.ui.widget.cloudGoodsClassView;
import com.vallavel.lida.ui.widget.dialog.DeleteHintsDialog;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.HashMap;

public class CloudApplyGoodsActivity extends BaseActivity implements HasGoodsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_goods_class)
    cloudGoodsClassView cloudGoodsClass;
    @BindView(R.id.cloud_goods)
    CloudGoodsView cloudGoods;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    /**
     * Rebuilt from scratch by every buildGoodsJson call; the commit check reads it only after that
     * rebuild.
     */
    ArrayList<HashMap> goodsList = new ArrayList<>();
    /**
     * Mirrors the remark field through onTextChanged and is sent untrimmed, while the saved copy
     * is trimmed.
     */
    String remark = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cloud_apply_goods;
    }

    @Override
    public void initListeners() {
        rectCommit.setOnClickListener(view -> {
            // The JSON must be built first, because building is what fills goodsList for the size
            // check below.
            String json = buildGoodsJson();
            // Only non-empty text is saved, so clearing the field does not erase the stored
            // remark.
            if (!TextUtils.isEmpty(editContent.getText().toString().trim()))
                SpUtils.putString("replenishment", editContent.getText().toString().trim());
            if (goodsList != null && goodsList.size() > 0) {
                ((CloudGoodsPresenter) presenter).applyDepot(json, remark);
            } else {
                ToastUtils.show(getContext(), getString(R.string.deploy_commodity));
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remark = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The title bar's right text opens ApplayRecordActivity.
        titleBar.getTvRight().setOnClickListener(view -> ActivityNavigator.startActivity(getContext(), ApplayRecordActivity.class));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#ABBEC8"));
        cloudGoodsClass.setType("2");
        ((CloudGoodsPresenter) presenter).loadCloudGoods();
        // setText fires onTextChanged, so remark picks up the restored text as well.
        if (!TextUtils.isEmpty(SpUtils.getString("replenishment")) && editContent != null)
            editContent.setText(SpUtils.getString("replenishment"));
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(message -> {
                    switch (message.type) {
                        // Only event type 2062 closes the screen; other types are ignored, and
                        // stream errors are printed.
                        case 2062:
                            finishActivity();
                            break;

                    }
                }
                , Throwable::printStackTrace)

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A toast appears only for request code 1234 with RESULT_OK; any other result goes to
        // super alone.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ToastUtils.show(getContext(), getString(R.string.submit_order));
        }
    }

    @Override
    public void showHasGoods(HasGoods has) {
        cloudGoods.setDataReplay(has.goods_list);
    }

    @Override
    public void showGoodsPair(String code, String wms_ro_order_id) {
        // Code "1" means success and shows the confirmation dialog. Otherwise the second argument
        // is shown as the message, and if it equals the bind-phone string, a "goPhone" hints
        // dialog opens too.
        if ("1".equals(code)) {
            DeleteHintsDialog dialog =new DeleteHintsDialog(this, "replenishment", getString(R.string.submit_applications));
            dialog.show();
        } else {
            ToastUtils.show(getContext(), wms_ro_order_id);
            if (wms_ro_order_id.equals(getString(R.string.bind_the_cell_phone_number))) {
                new InfoHintsDialog(getContext(), "goPhone").show();
            }
        }
    }

    /**
     * 组装
     */
    public String buildGoodsJson() {
        // Reads every child of cloudGoods as a LineAddGoodNewView. A row is kept when its xiang or
        // he count is above zero and its goods id is not null. Empty text counts as 0, but the map
        // stores the raw text. For example, xiang "2" and he "" give xiang_num 2 and he_num 0, so
        // the row is kept with he_num "" in the JSON.
        int xiang_num = 0;
        int he_num = 0;
        goodsList.clear();
        if (cloudGoods != null) {
            int childCount = cloudGoods.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LineAddGoodNewView lineAddGoodView = (LineAddGoodNewView) cloudGoods.getChildAt(i);
                String id = lineAddGoodView.getGoods_id();
                String xiang = lineAddGoodView.getAddXiangNum().getEditNum().getText().toString();
                String he = lineAddGoodView.getAddHeNum().getEditNum().getText().toString();
                String price = lineAddGoodView.getTvName().getText().toString();
                // The counts are reset for each row so that one row's numbers never carry over to
                // the next.
                he_num = 0;
                xiang_num = 0;
                if (!TextUtils.isEmpty(he)) {
                    he_num = Integer.parseInt(he);

                }
                if (!TextUtils.isEmpty(xiang)) {
                    xiang_num = Integer.parseInt(xiang);
                }
                if (he_num > 0 || xiang_num > 0) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("goods_id", id);
                    hashMap.put("xiang_num", xiang);
                    hashMap.put("he_num", he);
                    if (id != null)
                        goodsList.add(hashMap);
                }
            }
        }

        // With no qualifying rows this yields "[]"; the commit handler then shows a toast instead
        // of submitting.
        return new Gson().toJson(goodsList);
    }

    public CloudGoodsPresenter newPresenter() {
        return new CloudGoodsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

}
