/*
 * Shows the amount still to pay and a recharge button that opens MyRechargeActivity with type "1"
 * and closes the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MyRechargeActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.shapview.RectButton;

public class InfoHintsPlantToDialog extends TwoYDialog {
    private LinearLayout linearto;
    private TextView tvContentTo;
    private RectButton recharge;
    private String money;
    /**
     * money is concatenated into the text as is, so the caller passes it already formatted.
     */
    public InfoHintsPlantToDialog(Context context,String money) {
        super(context);
        setStyle(2);
        this.money=money;
    }

    @Override
    protected void initView(View mConvertView) {
        linearto=(LinearLayout) mConvertView.findViewById(R.id.linearto);
        tvContentTo=(TextView)mConvertView.findViewById(R.id.tv_content_to);
         recharge = (RectButton) mConvertView.findViewById(R.id.recharge);
        // When the stored int "Depot" is 2, the amount is followed by the literal "RM"; otherwise
        // it is followed by the element string resource. Money "50" gives the to_be_paid text +
        // "50" + "RM" in the first case.
        if (SpUtils.getInt("Depot") == 2) {
            tvContentTo.setText(getContext().getString(R.string.to_be_paid) + money + "RM");
        } else {
            tvContentTo.setText(getContext().getString(R.string.to_be_paid) + money + getContext().getString(R.string.element));
        }
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityWithBundle(getContext(), MyRechargeActivity.class, new BundleBuilder().put("type", "1").getBundle());
                dismiss();
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_planto_hints;
    }

}
