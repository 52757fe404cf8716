/*
 * Shows one shipment's details (id, time, name, position and a detail list) from one of two
 * sources. When the "type" extra is "0", everything comes in through the extras and is shown at
 * once. Otherwise SalesFilterPresenter.loadSalesList is asked for the data and the
 * DaiLiShipperView callback showShipper fills the views. A wait dialog is opened in initThings and
 * dismissed by whichever display path runs.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.SalesFilterPresenter;
import com.vallavel.lida.ui.mvp.view.DaiLiShipperView;
import com.vallavel.lida.ui.mvp.model.DaiLiShipper;
import com.vallavel.lida.ui.widget.DaiLiGoodsDetials;
import com.vallavel.lida.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtils;

import java.io.IOException;
import java.util.List;

/*发货商详情界面*/
public class DaiLiShipperGoodsDetailsActivity extends BaseActivity implements DaiLiShipperView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.daili_goods_detials)
    DaiLiGoodsDetials dailiGoodsDetials;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    /**
     * Search values taken from the extras and passed unchanged to loadSalesList.
     */
    private String code;
    private String getName;
    private String getPhone;
    private String sendName;
    private String sendPhone;
    /**
     * Keeps "1" only when no extras are present; otherwise it is replaced by the "type" extra.
     */
    private String type =  "1";
    /**
     * For type "0", holds id, time, name and position at indexes 0 to 3.
     */
    private String data[];
    /**
     * Detail rows rebuilt from the list extra; stays null if deserialising fails.
     */
    private List<DaiLiShipper.ListsBean.SalesDetailModelsBean> salesDetails;
    /**
     * Serialized string form of the detail list, as received in the "list" extra.
     */
    private String list;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_shipper_goods_details;
    }


    /*显示详情*/
    private void showGoodsDetails(String details[], List<DaiLiShipper.ListsBean.SalesDetailModelsBean> salesDetailModels) {
        // Closes the wait dialog opened in initThings, because this path makes no request.
        DialogUtils.dismiss();
        // Expects at least four entries; a shorter array throws ArrayIndexOutOfBoundsException
        // here.
        String id = details[0];
        String time = details[1];
        String stringName = details[2];
        String StringPosition = details[3];
        tvId.setText(id);
        tvTime.setText(time);
        tvName.setText(stringName);
        tvPosition.setText(StringPosition);
        dailiGoodsDetials.setData(salesDetailModels);
    }

    public SalesFilterPresenter newGoodsDetailsPresenter() {
        return new SalesFilterPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newGoodsDetailsPresenter();
    }

    /**
     * Result callback for the loaded shipper data. It closes the dialog in every outcome and
     * treats an id of 1 as success.
     */
    @Override
    public void showShipper(DaiLiShipper object) {
        DialogUtils.dismiss();
        if (1 == object.id) {
            // Only the first list entry is shown, and only its id, time and detail rows. The name
            // and position views are left unchanged on this path. An empty list shows nothing and
            // gives no message.
            if (object.lists.size()>0){
                String id = String.valueOf(object.lists.get(0).ID);
                String time = object.lists.get(0).CreateTime;
                tvId.setText(id);
                tvTime.setText(time);
                dailiGoodsDetials.setData(object.lists.get(0).SalesDetailModels);
            }
        } else {
            // When the id is anything other than 1, the server's messages text is shown as a
            // toast.
            String error = object.messages;
            ToastUtils.show(getContext(), error);

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The dialog stays up until showGoodsDetails or showShipper dismisses it.
        DialogUtils.showPleaseWait(getContext());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Every key is read with getString, so a missing key gives null rather than a default
            // value.
            type = bundle.getString("type");
            code = bundle.getString("code");
            getName = bundle.getString("getName");
            getPhone = bundle.getString("getPhone");
            sendName = bundle.getString("sendName");
            sendPhone = bundle.getString("sendPhone");
            /*0：详情数据通过 extras 传入*/
            if (type.equals("0")) {
                bundle.getStringArrayList("data");
                // The "data" extra is read as a String[], the form showGoodsDetails indexes into.
                data = bundle.getStringArray("data");
                list = bundle.getString("list");
                try {
                    // Turns the string back into the detail list. Either caught exception only
                    // prints a stack trace, leaving salesDetails null, and that null is passed on
                    // to setData.
                    salesDetails = OrmliteSaveUntil.String2SceneList(list);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any type other than "0" goes to the presenter with the six search values in this order:
        // type, code, getName, getPhone, sendName, sendPhone.
        if (!type.equals("0"))
            ((SalesFilterPresenter) presenter).loadSalesList(type, code, getName, getPhone, sendName, sendPhone);
        else{
            // Type "0" shows the passed-in data directly, with no request made.
            showGoodsDetails(data,salesDetails);
        }
    }


}
