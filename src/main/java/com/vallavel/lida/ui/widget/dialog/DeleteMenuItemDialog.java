/*
 * Shows the same three delete questions as DeleteMenuDialog, but confirming posts code 2079 with
 * the type, the id of the item to delete and its position, then dismisses. Cancel only dismisses.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class DeleteMenuItemDialog extends YDialog {


    private TextView contenttv;
    private Button nobutton;
    private Button deletebutton;
    /**
     * deleteid is passed through untouched into the confirm event.
     */
    private String type,deleteid;
    private int position;
    /**
     * Leaves type and deleteid null and position 0, yet a confirm would still post code 2079 with
     * those values.
     */
    public DeleteMenuItemDialog(Context context) {
        super(context);
        setStyle(2);
    }

    public DeleteMenuItemDialog(Context context,String type,String deleteid,int position) {
        super(context);
        this.type =type;
        this.deleteid=deleteid;
        this.position=position;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        contenttv = (TextView)view.findViewById(R.id.tv_content);
        nobutton = (Button)view.findViewById(R.id.button_no);
        deletebutton = (Button)view.findViewById(R.id.button_delete);
        // The type is set only by the four-argument constructor; without it no text is set.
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

                    // The receiver gets all three stored values, so one event names both the item
                    // kind and the exact item, e.g. type "2", an id and position 4.
                    RxBus.getDefault().post(new EventMessage(2079,type,deleteid,position));
                dismiss();
            }
        });
    }
    @Override
    public int provideLayoutId() {
        return R.layout.dialog_delete_hints;
    }
}
