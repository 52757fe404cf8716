/*
 * Wheel picker for choosing a shipping option; it posts the chosen item on RxBus with code 2057.
 * type selects which of three lists backs the selection: "1" uses mOptionsItems, "3" uses
 * returnship, and any other value uses kuaidi. The constructor preselects the first item of that
 * list, and the wheel listener replaces it by index. datas supplies the labels shown on the wheel,
 * so it must line up index for index with the backing list. When explain is non-null, it is shown
 * with one line per entry.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;

import java.util.List;

public class ExpressChoseDialog extends YDialog {
    private WheelView wheelview;
    private List<DeliveryDetails.ShipListBean> mOptionsItems; //选项的内容
    List<ExpressDelivery.KuaidiBean> kuaidi;
    private List<ReturnDetails.ShipListBean> returnship;

    List<String> explain;
    private List<String> datas;
    private Context context;
    private String type = "";
    private TextView tvIntro;
    private TextView tvDesc;
    private String shipDesc = "";
    /**
     * Only the selection that matches type is ever set; the other two stay null.
     */
    DeliveryDetails.ShipListBean entity = null;
    ReturnDetails.ShipListBean retentity = null;
    ExpressDelivery.KuaidiBean kuentity = null;


    private TextView tvCancel;
    private TextView tvDetermine;

    public ExpressChoseDialog(Context context, List<DeliveryDetails.ShipListBean> mOptionsItems,
                              List<String> datas, String type, List<ExpressDelivery.KuaidiBean> kuaidi,
                              List<ReturnDetails.ShipListBean> returnship, List<String> explain) {
        super(context);

        this.context = context;
        setStyle(1);
        this.mOptionsItems = mOptionsItems;
        this.datas = datas;
        this.type = type;
        this.kuaidi = kuaidi;
        this.returnship = returnship;
        this.explain = explain;
        // type must be non-null and the list it selects must be non-empty, since get(0) runs here.
        if (type.equals("1")) {
            entity = mOptionsItems.get(0);
        } else if (type.equals("3")) {
            retentity = returnship.get(0);
        } else {
            kuentity = kuaidi.get(0);
        }
    }

    @Override
    protected void initView(View window) {
        tvIntro = window.findViewById(R.id.tv_intro);
        tvDesc = window.findViewById(R.id.tv_desc);
        tvCancel = window.findViewById(R.id.tv_cancel);
        tvDetermine = window.findViewById(R.id.tv_determine);
        wheelview = window.findViewById(R.id.wheelview);
        setData();


        // Joins the entries with | and then turns every | into a newline. For example, [a, b]
        // becomes a|b and shows as two lines. A | inside an entry also breaks the line, and an
        // empty but non-null list still shows the intro with an empty description.
        if (explain != null) {
            if (explain.size() > 0) {
                for (int i = 0; i < explain.size(); i++) {
                    shipDesc = TextUtils.isEmpty(shipDesc) ? explain.get(i) : shipDesc + "|" + explain.get(i);
                }
            }
            String s = shipDesc.replace("|", "\n");
            tvIntro.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(s);
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.express_chose;
    }

    public void setData() {

        tvCancel.setOnClickListener(v -> {
            dismiss();

        });
        // Confirm posts the current selection with type and dismisses. A null selection, possible
        // only if the list held a null item, shows a toast and keeps the dialog open.
        tvDetermine.setOnClickListener(v -> {
            if (type.equals("1")) {
                if (entity != null) {
                    RxBus.getInstance().post(new EventMessage(2057, entity, type));
                    dismiss();
                } else {
                    ToastUtils.show(context, context.getString(R.string.please_choose_express));
                }
            } else if (type.equals("3")) {
                if (retentity != null) {
                    RxBus.getInstance().post(new EventMessage(2057, retentity, type));
                    dismiss();
                } else {
                    ToastUtils.show(context, context.getString(R.string.please_choose_express));
                }
            } else {
                if (kuentity != null) {
                    RxBus.getInstance().post(new EventMessage(2057, kuentity, type));
                    dismiss();
                } else {
                    ToastUtils.show(context, context.getString(R.string.please_choose_express));
                }
            }

        });
        // index is a position in datas and is used directly as an index into the backing list.
        wheelview.setOnItemSelectedListener(index -> {
            if (type.equals("1")) {
                entity = mOptionsItems.get(index);
            } else if (type.equals("3")) {
                retentity = returnship.get(index);
            } else {
                kuentity = kuaidi.get(index);
            }
        });

        wheelview.setAdapter(new ArrayWheelAdapter<String>(datas));
        // Position 0 matches the constructor's preselection, so confirming without scrolling posts
        // the first item.
        wheelview.setCurrentItem(0);
        wheelview.setCyclic(false);
    }
}
