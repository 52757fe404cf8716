/*
 * Shows the send options for goods: the two type labels show or hide the `goodInfo` panel. When a
 * result with request code 1234 comes back, the chosen user's name and full address are passed to
 * `goodInfo`.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ShopBrandPresenter;
import com.vallavel.lida.ui.mvp.view.SendGoodsDetailsView;
import com.vallavel.lida.ui.widget.DailiSendGoodsView;
import com.vallavel.lida.ui.widget.GoodsSendInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

public class SendGoodsDetialsActivity extends BaseActivity implements SendGoodsDetailsView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_send_type_one)
    TextView tvSendTypeOne;
    @BindView(R.id.tv_send_type_two)
    TextView tvSendTypeTwo;
    @BindView(R.id.goodInfo)
    GoodsSendInfoView goodInfo;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.daili)
    DailiSendGoodsView daili;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    private String userName;
    private String address;
    public ShopBrandPresenter newPresenter(){
        return new ShopBrandPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // The first send type shows the goods-info panel and the second hides it; neither label
        // changes any other state.
        tvSendTypeOne.setOnClickListener(v ->{
            goodInfo.setVisibility(View.VISIBLE);
        });
        tvSendTypeTwo.setOnClickListener(v ->{
            goodInfo.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        //判断Bundle对象是否为空
        if (bundle != null) {
            //第一个参数是设置的键值，也就是传入，取出数据都要通过键值来取
            String goodName = bundle.getString("goodName");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1234 is handled; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            if (null != goodInfo) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String houseId = extras.getString("kehu_id");
                    String mobile = extras.getString("mobile");
                    String provinceId = extras.getString("province_id");
                    String provinceName = extras.getString("province_name");
                    String cityId = extras.getString("city_id");
                    String cityName = extras.getString("city_name");
                    userName = extras.getString("username");
                    address = extras.getString("address");
                    // Builds the full address by joining province name, city name and street with
                    // no separators.
                    address = provinceName + cityName + address;
                }
                // String concatenation turns a null part into the text "null", so every occurrence
                // of that text is stripped; for example, a null province with "Foo City" and "1
                // Road" gives "Foo City1 Road".
                if (address.contains("null")) {
                    address = address.replace("null", "");
                }
                // Passes the name and combined address to the goods-info panel for display.
                goodInfo.setUserData(userName, address);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_send_goods_detials;
    }
}
