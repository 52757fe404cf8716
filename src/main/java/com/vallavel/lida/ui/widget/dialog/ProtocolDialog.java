/*
 * Asks the user to accept or decline an agreement for the given type, and reports the answer on
 * RxBus with code 2068. initView picks the title from the type and wires three taps. A tap on
 * ll_goto opens the agreement article. The two buttons post the answer and close the dialog.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ProtocolDialog extends TwoYDialog {
    private Button buttonNo,buttonDelete;
    private TextView tvTitle,tvContent;
    private String type;
    private Context context;
    private LinearLayout ll_goto;
    public ProtocolDialog(Context context,String type) {
        super(context);
        this.type=type;
        this.context=context;
        setStyle(2);
    }
    @Override
    protected void initView(View view) {
        tvTitle=(TextView)view.findViewById(R.id.tv_title);
        tvContent=(TextView)view.findViewById(R.id.tv_content);
        buttonNo=(Button)view.findViewById(R.id.button_no);
        buttonDelete=(Button)view.findViewById(R.id.button_delete);
        ll_goto=(LinearLayout)view.findViewById(R.id.ll_goto);
        // Types "1" and "2" each pick a title resource, and the two checks are independent. Any
        // other type keeps the title from the layout.
        if(type.equals("1")){
            tvTitle.setText(R.string.fingerprint_protocol);
        }
        if(type.equals("2")){
            tvTitle.setText(R.string.gesture_agreemen);
        }
        ll_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(context!=null) {
                    // Opens the article with fixed id 9189 but does not dismiss, so the same
                    // choice is still waiting when the user returns.
                    ActivityNavigator.startActivityWithBundle(context, ArticleDetailActivity.class, new BundleBuilder().put("article_id", "9189").getBundle());
                }
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons post 2068 with type; the extra is "0" for the left button and "1"
                // for the right, and then the dialog closes.
                RxBus.getInstance().post(new EventMessage(2068,type,"0"));
                dismiss();
            }
        });
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new EventMessage(2068,type,"1"));
                dismiss();
            }
        });
}

    @Override
    public int provideLayoutId() {
        return R.layout.protocol_dialog;
    }

}
