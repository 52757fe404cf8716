/*
 * A prompt dialog that shows a content string and closes when the ll_button_two row is tapped;
 * both constructors set style 2.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;

public class GlobalromptPDialog  extends ThreeYDialog {
    private LinearLayout linearlayout;
    private TextView tvContent;
    private LinearLayout llButtonTwo;
    private String content;
    /**
     * content stays null here, so tvContent is set to null, which a TextView shows as empty text.
     */
    public GlobalromptPDialog(Context context) {
        super(context);
        setStyle(2);
    }
   public GlobalromptPDialog(Context context,String content) {
        super(context);
        this.content=content;
        setStyle(2);
    }
    @Override
    protected void initView(View mConvertView) {
        linearlayout=(LinearLayout) mConvertView.findViewById(R.id.linearlayout);
        tvContent=(TextView)mConvertView.findViewById(R.id.tv_content);
        llButtonTwo=(LinearLayout) mConvertView.findViewById(R.id.ll_button_two);
        tvContent.setText(content);
        // Tapping the button row only dismisses; no result is sent back.
        llButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.global_dialog;
    }
}
