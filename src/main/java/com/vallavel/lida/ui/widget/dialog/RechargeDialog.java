/*
 * Presents three filter options plus an outer close area, and reports the pick back through an
 * Android Handler as a Message whose Bundle holds key type. The three-argument constructor
 * supplies the handler and the preset selection. initView marks that preset with a check image and
 * text colour, then wires taps. Each option tap sends its code, "0", "1" or "2", and closes the
 * dialog. A tap on ll sends "-1" instead.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;

public class RechargeDialog extends TwoYDialog {

    private Context mContext;
    private TextView tvAll,tvClosed,tvPay;
    private ImageView imgAllSelect,imgClosedSelect,imgPaySelect;

    Handler handler;
    String selectType ="";

    /**
     * With this constructor the handler stays null and selectType stays empty. No option is
     * highlighted, and taps only close the dialog.
     */
    public RechargeDialog(Context context){
        super(context);
        setStyle(3);
    }

    public RechargeDialog(Context mContext,Handler handler,String selectType){
        super(mContext);
        setStyle(3);

        this.mContext =mContext;
        this.handler =handler;
        this.selectType = selectType;
    }


    @Override
    public int provideLayoutId() {
        return R.layout.view_recharge_dialog;
    }

    /**
     * Wraps the state in a Bundle under key type; with no handler the message is built but not
     * sent.
     */
    private void sendMessage(String state){
        Message message =new Message();

        Bundle data =new Bundle();
        data.putString("type", state);
        message.setData(data);

        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    protected void initView(View view) {
        tvAll = (TextView) view.findViewById(R.id.tv_all);
        imgAllSelect = (ImageView) view.findViewById(R.id.img_all_select);
        tvClosed = (TextView) view.findViewById(R.id.tv_closed);
        imgClosedSelect = (ImageView) view.findViewById(R.id.img_closed_select);

        tvPay = (TextView) view.findViewById(R.id.tv_pay);
        imgPaySelect = (ImageView) view.findViewById(R.id.img_pay_select);

        Log.e("asaksjf",selectType+"");
        // The preset option gets a visible check image and the highlight colour, and the other two
        // get hidden checks and a shared plain colour. A value other than "0", "1" or "2" leaves
        // the layout as inflated.
        if(selectType.equals("0")){
            imgAllSelect.setVisibility(View.VISIBLE);
            imgClosedSelect.setVisibility(View.GONE);
            imgPaySelect.setVisibility(View.GONE);
            tvAll.setTextColor(Color.parseColor("#F75665"));
            tvClosed.setTextColor(Color.parseColor("#383838"));
            tvPay.setTextColor(Color.parseColor("#383838"));
        }else if(selectType.equals("1")){
            imgAllSelect.setVisibility(View.GONE);
            imgClosedSelect.setVisibility(View.VISIBLE);
            imgPaySelect.setVisibility(View.GONE);
            tvAll.setTextColor(Color.parseColor("#383838"));
            tvClosed.setTextColor(Color.parseColor("#F75665"));
            tvPay.setTextColor(Color.parseColor("#383838"));
        }else if(selectType.equals("2")){
            imgAllSelect.setVisibility(View.GONE);
            imgClosedSelect.setVisibility(View.GONE);
            imgPaySelect.setVisibility(View.VISIBLE);
            tvAll.setTextColor(Color.parseColor("#383838"));
            tvClosed.setTextColor(Color.parseColor("#383838"));
            tvPay.setTextColor(Color.parseColor("#F75665"));
        }

        RelativeLayout rela1 = (RelativeLayout) view.findViewById(R.id.rela_1);
        RelativeLayout rela2 = (RelativeLayout) view.findViewById(R.id.rela_2);
        RelativeLayout rela3 = (RelativeLayout) view.findViewById(R.id.rela_3);

        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        // A tap on ll sends "-1", which is different from all three option codes, and then closes.
        ll.setOnClickListener(v -> {
            sendMessage("-1");
            dismiss();
        });

        // Each row updates only the check images before sending its code and closing. The text
        // colours stay as set in initView.
        rela1.setOnClickListener(v -> {
            imgAllSelect.setVisibility(View.VISIBLE);
            imgClosedSelect.setVisibility(View.GONE);
            imgPaySelect.setVisibility(View.GONE);
            sendMessage("0");

            dismiss();
        });
        rela2.setOnClickListener(v -> {
            imgAllSelect.setVisibility(View.GONE);
            imgClosedSelect.setVisibility(View.VISIBLE);
            imgPaySelect.setVisibility(View.GONE);
            sendMessage("1");
            dismiss();
        });
        rela3.setOnClickListener(v -> {
            imgAllSelect.setVisibility(View.GONE);
            imgClosedSelect.setVisibility(View.GONE);
            imgPaySelect.setVisibility(View.VISIBLE);
            sendMessage("2");
            dismiss();
        });
    }
}
