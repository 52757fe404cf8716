/*
 * Order detail screen. The launching Intent carries a "type" flag and a serialized order string
 * under "ss", which initThings turns back into an AnSwipeMeEntity through OrmliteSaveUntil. The
 * entity's code, workdate, toname, fromname and quantities fill the five text views, and its
 * SalesDetailModels list goes to the OrderLineView. The type flag only picks which header image is
 * shown.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.OrderListPresenter;
import com.vallavel.lida.ui.mvp.view.NotifyEmptyView;
import com.vallavel.lida.ui.mvp.model.AnSwipeMeEntity;
import com.vallavel.lida.ui.widget.OrderLineView;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.io.IOException;

/**
 * * 查看订单详情
 */
public class LookDetailsActivity extends BaseActivity implements NotifyEmptyView{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_order)
    ImageView imageOrder;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.orderlineview)
    OrderLineView orderlineview;

    public OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_look_details;
    }
    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        Bundle bundle2 = getIntent().getExtras();
        try {
            // Without extras nothing is filled in, and the views keep their layout defaults.
            if (bundle2 != null) {
                String type = bundle2.getString("type");
                String ss = bundle2.getString("ss");
                // The two branches differ only in the drawable: "1" shows R.drawable.ordernumber,
                // and any other value shows R.drawable.numberorder.
                if (type.equals("1")){
                        AnSwipeMeEntity data = (AnSwipeMeEntity) OrmliteSaveUntil.String2SceneObject(ss);
                        imageOrder.setImageResource(R.drawable.ordernumber);
                        text1.setText(data.code);
                        text2.setText(data.workdate);
                        text3.setText(data.toname);
                        text4.setText(data.fromname);
                        // Joins the four labels with the counts. For qty 10, lbarcodeqty 2,
                        // mbarcodeqty 3 and sbarcodeqty 5, the text reads the_total + "10 " + big
                        // + "2 " + centre + "3 " + small + "5".
                        text5.setText(getContext().getString(R.string.the_total) + data.qty + " " + getContext().getString(R.string.big) + data.lbarcodeqty + " " + getContext().getString(R.string.centre) + data.mbarcodeqty + " " + getContext().getString(R.string.small) + data.sbarcodeqty);
                        orderlineview.setDetails(data.SalesDetailModels);
                } else {
                        AnSwipeMeEntity data = (AnSwipeMeEntity) OrmliteSaveUntil.String2SceneObject(ss);
                        imageOrder.setImageResource(R.drawable.numberorder);
                        text1.setText(data.code);
                        text2.setText(data.workdate);
                        text3.setText(data.toname);
                        text4.setText(data.fromname);
                        text5.setText(getContext().getString(R.string.the_total) + data.qty + " " + getContext().getString(R.string.big) + data.lbarcodeqty + " " + getContext().getString(R.string.centre) + data.mbarcodeqty + " " + getContext().getString(R.string.small) + data.sbarcodeqty);
                        orderlineview.setDetails(data.SalesDetailModels);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
