/*
 * Shows one of three confirmation layouts from a single inflated view, and reports the user's
 * answer on RxBus tagged with the caller's type string. chosetype picks the panel: the default
 * panel linear, the one-button panel linear3, or the two-button panel linear4. initView sets the
 * texts and visibility first, then calls setListeners, which wires every button. Only some buttons
 * post events: code 2064 from the default confirm button and code 2065 from the linear4 buttons.
 * The remaining buttons just close the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class PromptNoDisapperDialog extends TwoYDialog {
    private TextView tvTitle,tvContent,tvTitleto,tvTitleto4;
    private Button butleft,butright,buttonKonwto,butleft4,butright4;
    private String type,chosetype;
    private LinearLayout linear,linear3,linear4;
    public PromptNoDisapperDialog(Context context,String chosetype,String type) {
        super(context);
        this.type=type;
        this.chosetype=chosetype;
    }
    @Override

    protected void initView(View view) {
        tvTitle=(TextView)view.findViewById(R.id.tv_title);
        tvContent=(TextView)view.findViewById(R.id.tv_content);
        linear=(LinearLayout)view.findViewById(R.id.linear);
        butleft=(Button)view.findViewById(R.id.button_no);
        butright=(Button)view.findViewById(R.id.button_delete);
        linear3=(LinearLayout)view.findViewById(R.id.linear3);
        tvTitleto=(TextView)view.findViewById(R.id.tv_titleto);
        buttonKonwto=(Button)view.findViewById(R.id.button_konw_to);
        linear4=(LinearLayout)view.findViewById(R.id.linear4);
        tvTitleto4=(TextView)view.findViewById(R.id.tv_titleto4);
        butleft4=(Button)view.findViewById(R.id.button_no4);
        butright4=(Button)view.findViewById(R.id.button_delete4);
        // audio_delete keeps the default panel and relabels its text and confirm button. audio_no
        // hides linear and shows linear3, and tvContent goes INVISIBLE, so it keeps its space.
        // audio_close hides linear and shows linear4. Any other value keeps the layout as
        // inflated.
        if(chosetype.equals("audio_delete")){
           tvContent.setText("是否删除音频文件");
           butright.setText("确定");
       }else if(chosetype.equals("audio_no")){
           tvTitleto.setText("暂无音频文件");
           tvContent.setVisibility(View.INVISIBLE);
           buttonKonwto.setText("确定");
           linear.setVisibility(View.GONE);
           linear3.setVisibility(View.VISIBLE);
       }else if(chosetype.equals("audio_close")){
           tvTitleto4.setText("当前有录音文件，是否删除？");
           butright4.setText("确定");
           linear.setVisibility(View.GONE);
           linear4.setVisibility(View.VISIBLE);
       }
        setListeners();
    }
    @Override
    public int provideLayoutId() {
        return R.layout.dialog_info_hints;
    }
    /**
     * Listeners go on all five buttons in every mode. Buttons inside a panel set to GONE receive
     * no taps.
     */
    public void setListeners() {
        butleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        butright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the default panel's confirm button posts 2064 with type; its left button
                // and the linear3 button just close.
                RxBus.getInstance().post(new EventMessage(2064, type));
                dismiss();
            }
        });
        buttonKonwto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        butleft4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both linear4 buttons post 2065 with type and tell the choices apart by the
                // extra: "1" for the left button and "2" for the right.
                RxBus.getInstance().post(new EventMessage(2065, type,"1"));
                dismiss();
            }
        });
        butright4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2065, type,"2"));
                dismiss();
            }
        });
}
}
