/*
 * Shows a dialog with three option rows and a dismiss area, and reports the user's choice to the
 * caller through the Handler given to a constructor. The constructors store handler, type and
 * isVisibility, and initView reads them. It uses isVisibility to pick which groups of rows are
 * visible and type to pick which check image starts shown, then wires the click listeners. Every
 * click sends one empty message (5, 6, 7 or 8) and dismisses the dialog, so the receiving Handler
 * decides what each choice means.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;

public class RegisteredMemberDialog extends YDialog {
    private LinearLayout layDismiss;
    private LinearLayout layOne;
    private LinearLayout layThree;
    private LinearLayout layTwo;
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;
    private ImageView imgNationalFlag;
    private TextView tvRegion;
    /**
     * The default "1" falls to the final else in initView, which hides only linearVisibilityTwo.
     * "2" shows that row, and "3" leaves only linearVisibilityThree visible.
     */
    String isVisibility = "1";
    private LinearLayout linearVisibility;
    private LinearLayout linearVisibilityTwo;
    private LinearLayout linearVisibilityThree;
    Handler handler;
    /**
     * Selects which check image initView forces visible: 1, 2 or 3. The default 0 from the
     * two-argument constructor, or any other value, leaves all three as the layout defines them.
     */
    int type;


    @Override
    protected void initView(View view) {
            linearVisibility = view.findViewById(R.id.linear_visibility);
            linearVisibilityTwo = view.findViewById(R.id.linear_visibility_two);
            linearVisibilityThree = view.findViewById(R.id.linear_visibility_three);
            layOne = view.findViewById(R.id.lay_one);
            imgNationalFlag = view.findViewById(R.id.img_national_flag);
            tvRegion = view.findViewById(R.id.tv_region);
            imageOne = view.findViewById(R.id.image_one);
            layTwo = view.findViewById(R.id.lay_two);
            imageTwo = view.findViewById(R.id.image_two);
            layThree = view.findViewById(R.id.lay_three);
            imageThree = view.findViewById(R.id.image_three);
            layDismiss = view.findViewById(R.id.lay_dismiss);

            // Example: isVisibility "3" fails this test and takes the next branch. That branch
            // hides both linearVisibility and linearVisibilityTwo, so only the third group
            // remains.
            if (!TextUtils.isEmpty(isVisibility) && isVisibility.equals("2")) {
                linearVisibilityTwo.setVisibility(View.VISIBLE);
            } else if (isVisibility.equals("3")) {
                linearVisibilityThree.setVisibility(View.VISIBLE);
                linearVisibilityTwo.setVisibility(View.GONE);
                linearVisibility.setVisibility(View.GONE);
            } else
                linearVisibilityTwo.setVisibility(View.GONE);
        if(type==1) {
            imageOne.setVisibility(View.VISIBLE);
        }else if(type==2){
            imageTwo.setVisibility(View.VISIBLE);
        }else if (type==3){
            imageThree.setVisibility(View.VISIBLE);
        }
        // Listeners are attached only after every view is looked up, because each lambda reads the
        // image and layout fields.
        initListener();
    }

    private void initListener() {
        // This group sends 8, the same code as the dismiss area, so the receiver cannot tell these
        // two taps apart.
        linearVisibility.setOnClickListener(v -> {
            handler.sendEmptyMessage(8);
            dismiss();
        });
        // Each option row sends its own code (5, 6 or 7) and marks only its own check image before
        // dismissing. The image change is visible only if this same instance is shown again.
        layOne.setOnClickListener(v -> {
            handler.sendEmptyMessage(5);
            imageOne.setVisibility(View.VISIBLE);
            imageTwo.setVisibility(View.GONE);
            imageThree.setVisibility(View.GONE);
            dismiss();
        });
        layTwo.setOnClickListener(v -> {
            handler.sendEmptyMessage(6);
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.VISIBLE);
            imageThree.setVisibility(View.GONE);
            dismiss();
        });
        layThree.setOnClickListener(v -> {
            handler.sendEmptyMessage(7);
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            imageThree.setVisibility(View.VISIBLE);
            dismiss();
        });
        layDismiss.setOnClickListener(v -> {
            handler.sendEmptyMessage(8);
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_register_member;
    }

    /**
     * Leaves type at 0 and isVisibility at "1", so no check image is forced visible and the second
     * group is hidden.
     */
    public RegisteredMemberDialog(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        setStyle(3);
    }

    public RegisteredMemberDialog(Context context, Handler handler,int type) {
        super(context);
        this.handler = handler;
        this.type=type;
        setStyle(3);
    }

    /**
     * isVisibility "2" or "3" changes which row groups initView shows. Other values such as "1" or
     * "" behave like the default.
     */
    public RegisteredMemberDialog(Context context, Handler handler, int type, String isVisibility) {
        super(context);
        this.handler = handler;
        this.type=type;
        this.isVisibility = isVisibility;
        setStyle(3);
    }
}
