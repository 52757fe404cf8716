/*
 * Builds a bottom-sheet gender picker from the dialog_sex layout and reports the choice over RxBus
 * instead of through a callback. Both constructors finish by calling init, so show and dismiss
 * only toggle a sheet that is already built and wired. Picking male or female posts event code 48
 * under the key "gender" and then closes the sheet. Cancel closes it without posting anything.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class ChoseSexDialog {


    private Activity context;


    /**
     * These defaults of 4:4 and 600x600 hold unless the five-argument constructor replaces them.
     */
    private int aspectX = 4, aspectY = 4, picX = 600, picY = 600;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;

    public ChoseSexDialog(Activity context) {
        this.context = context;
        init();
    }

    /**
     * The sizes are assigned before init runs, so they are already in place when the sheet is
     * built.
     */
    public ChoseSexDialog(Activity context, int picX, int picY, int aspectX, int aspectY) {
        this.context = context;
        this.picX = picX;
        this.picY = picY;
        this.aspectX = aspectX;
        this.aspectY = aspectY;

        init();
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    //初始化性别选择的弹出框
    public void init() {
        // Each call builds a new sheet with new listeners, so calling init again replaces the one
        // that show and dismiss act on.
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_sex, null);
        bottomSheetDialog.setContentView(layout);
        TextView tvMan = layout.findViewById(R.id.tv_nan);
        TextView tvWoman = layout.findViewById(R.id.tv_nv);
        TextView tvCancel = layout.findViewById(R.id.tv_cancle);
        tvMan.setOnClickListener(v -> {


            // This listener is attached only to tvMan, so v is always tv_nan here; either way the
            // sheet is dismissed after the switch.
            switch (v.getId()) {
                case R.id.tv_nan:
                    if (context != null) {
                        // Subscribers receive the string "1", not an int, for the male choice.
                        RxBus.getDefault().post(new EventMessage(48, "gender", "1"));
                    }
                    break;
                default:
                    break;

            }
            dismiss();
        });
        tvWoman.setOnClickListener(v -> {


            switch (v.getId()) {
                case R.id.tv_nv:
                    if (context != null) {
                        // The female choice goes out under the same code and key as male, with the
                        // value "2".
                        RxBus.getDefault().post(new EventMessage(48, "gender", "2"));
                    }
                    break;
                default:
                    break;

            }
            dismiss();
        });
        // Cancel posts no event, so subscribers get nothing when the user backs out.
        tvCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());

    }


    public void show() {
        if (bottomSheetDialog != null) bottomSheetDialog.show();
    }
}
