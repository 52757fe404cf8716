/*
 * Shows a hint with one or two buttons whose text and actions depend on type. initView fills in
 * the text per type, then wires three buttons whose listeners branch on the same type: cancel
 * (button_no), action (button_delete) and acknowledge (button_konw). Results leave the dialog
 * through an activity launch, RxBus event 72 with "1", or empty messages 8 and 9 to the Handler.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineModifyActivity;
import com.vallavel.lida.ui.activity.MoveRecordingsActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * type picks the message and which button row shows. The one-argument constructor sets type
 * to an empty string, so the layout defaults are kept.
 */
public class InfoHintsDialog extends YDialog {

    private LinearLayout linear1;
    private LinearLayout linear2;
    private Button buttonKonw;
    private Button nobutton;
    private Button deletebutton;
    private TextView contenttv;
    private TextView tvTitle;
    private String  type;
    /**
     * Text shown for "applay_failure" and "moveSuccess"; only the (Context, String, String)
     * constructor sets it.
     */
    private String msg;
    /**
     * Only the Handler constructor sets this. Type "AgentLevel" sends messages to it from both
     * buttons, so that mode needs this constructor.
     */
    Handler handler;
    public InfoHintsDialog(Context context) {
        super(context);
        setStyle(2);
        this.type="";
    }
    public InfoHintsDialog(Context context,String type) {
        super(context);
        setStyle(2);
        this.type=type;
    }
    public InfoHintsDialog(Context context,String type,Handler handler) {
        super(context);
        setStyle(2);
        this.type=type;
        this.handler=handler;
    }
    public InfoHintsDialog(Context context,String type,String msg) {
        super(context);
        setStyle(2);
        this.type=type;
        this.msg=msg;
    }
    @Override
    protected void initView(View mConvertView) {
        tvTitle=(TextView)mConvertView.findViewById(R.id.tv_title);
        contenttv=(TextView)mConvertView.findViewById(R.id.tv_content);
        nobutton=(Button)mConvertView.findViewById(R.id.button_no);
        deletebutton=(Button)mConvertView.findViewById(R.id.button_delete);
        linear1=(LinearLayout)mConvertView.findViewById(R.id.linear1);
        linear2=(LinearLayout)mConvertView.findViewById(R.id.linear2);
        buttonKonw=(Button)mConvertView.findViewById(R.id.button_konw);
        // Holds the label built for button_delete in the branches that set one.
        String text="";
        // An unmatched type leaves every view as the layout declares it, and all three buttons
        // then only dismiss.
        if (type.equals("goPhone")){
            contenttv.setText(mConvertView.getContext().getString(R.string.binding_cellphone));
            text=mConvertView.getContext().getString(R.string.bundling);
            deletebutton.setText(text);
        }else if (type.equals("applay_failure")){
            contenttv.setText(msg);
            tvTitle.setText(mConvertView.getContext().getString(R.string.fail)+mConvertView.getContext().getString(R.string.why));
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.VISIBLE);
            buttonKonw.setText(mConvertView.getContext().getString(R.string.i_know));
        }else if (type.equals("AgentLevel")){
            text=mConvertView.getContext().getString(R.string.to_start_over);
            contenttv.setText(mConvertView.getContext().getString(R.string.continue_to_again));
            deletebutton.setText(text);
        } else if (type.equals("moveSuccess")) {
            contenttv.setText(msg);
            tvTitle.setText(mConvertView.getContext().getString(R.string.prompt));
            // The button label is two string resources concatenated with no separator.
            text=mConvertView.getContext().getString(R.string.lookover)+mConvertView.getContext().getString(R.string.transfer_record);
            deletebutton.setText(text);
            nobutton.setText(mConvertView.getContext().getString(R.string.goback));
        } else if (type.equals("getGood")) {
            contenttv.setText(getContext().getString(R.string.did_not_select_the_correct));
            tvTitle.setText(mConvertView.getContext().getString(R.string.prompt));
            text=mConvertView.getContext().getString(R.string.ensure);
            deletebutton.setText(text);
            nobutton.setText(mConvertView.getContext().getString(R.string.goback));
        }else if(type.equals("registered")){
            linear2.setVisibility(View.VISIBLE);
            linear1.setVisibility(View.GONE);
            contenttv.setText(getContext().getString(R.string.successful_account_registration));
            buttonKonw.setText(R.string.to_log_in);
        }
        // Returns early when there is no context. For "AgentLevel" the Handler gets empty message
        // 9 before the dialog closes.
        nobutton.setOnClickListener(view->{
            if (getContext() == null) {
                return;
            }
            if (type.equals("AgentLevel")){
                handler.sendEmptyMessage(9);
            }
            dismiss();
        });
        // "goPhone" casts getContext() to Activity, so the dialog must be built with an Activity
        // context. It starts MineModifyActivity for result with request code 1234, phone "" and
        // status "1". "AgentLevel" sends message 8, the counterpart of 9 from the cancel button.
        deletebutton.setOnClickListener(view->{
            if (getContext() == null) {
                return;
            }
            if (type.equals("goPhone")){
                ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), MineModifyActivity.class, new BundleBuilder().put("phone", "").put("status", "1").getBundle(), 1234);
            }else if (type.equals("moveSuccess")){
                ActivityNavigator.startActivity(getContext(), MoveRecordingsActivity.class);
                RxBus.getInstance().post(new EventMessage(72,"1"));
            }else if (type.equals("getGood")){
                RxBus.getInstance().post(new EventMessage(72,"1"));
           }else if (type.equals("AgentLevel")){
                handler.sendEmptyMessage(8);
            }
            dismiss();
        });
        // Unlike the other two listeners, this one has no context check; only "registered" posts
        // event 72 before dismissing.
        buttonKonw.setOnClickListener(view->{
            if (type.equals("registered")){
                RxBus.getInstance().post(new EventMessage(72,"1"));
                }
          dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_info_hints;
    }

}
