/*
 * A delete confirmation for one of three item kinds chosen by type "1", "2" or "3", each with its
 * own question. Confirming posts code 2079's sibling event, code 2078, carrying only the type;
 * cancelling just dismisses.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class DeleteMenuDialog extends YDialog {


    private TextView contenttv;
    private Button nobutton;
    private Button deletebutton;
    private String type;

    public DeleteMenuDialog(Context context) {
        super(context);
        setStyle(2);
    }

    public DeleteMenuDialog(Context context,String type) {
        super(context);
        this.type =type;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        contenttv = (TextView)view.findViewById(R.id.tv_content);
        nobutton = (Button)view.findViewById(R.id.button_no);
        deletebutton = (Button)view.findViewById(R.id.button_delete);
        // Writing "1".equals(type) works even with the null type left by the one-argument
        // constructor; a null or other type keeps the layout's own text.
        if ("1".equals(type)){
            contenttv.setText("是否删除该菜谱？");
        } else if ("2".equals(type)){
            contenttv.setText("是否删除该推荐？");
        }else if ("3".equals(type)){
            contenttv.setText("是否删除该随拍？");
        }

        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deletebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The event holds just the type string, with no id or position, and is posted
                    // before the dialog closes.
                    RxBus.getDefault().post(new EventMessage(2078,type));
            	dismiss();
            }
        });
    }
    @Override
    public int provideLayoutId() {
        return R.layout.dialog_delete_hints;
    }
}
