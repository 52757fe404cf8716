/*
 * Asks the user whether to open another app. Cancel closes the dialog; open calls setOpen, which
 * launches a fixed activity in another package by explicit component and then closes. The content
 * and Uri list passed to the constructor are kept on fields.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.vallavel.lida.R;

import java.util.ArrayList;

public class GotoCircleFriendsDiaolog extends ThreeYDialog {
    private LinearLayout buttonCancel;
    private LinearLayout buttonOpen;
    private String tvContent;
    private Context context;
    ArrayList<Uri>  uriArrayList;
    public GotoCircleFriendsDiaolog(Context context,String content, ArrayList<Uri>  arrayList) {
        super(context);
        this.context=context;
        this.tvContent=content;
        this.uriArrayList=arrayList;
    }
    @Override
    protected void initView(View mConvertView) {
        buttonCancel=(LinearLayout) mConvertView.findViewById(R.id.button_cancel);
        buttonOpen=(LinearLayout) mConvertView.findViewById(R.id.button_open);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        buttonOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOpen();
            }
        });

    }



    @Override
    public int provideLayoutId() {
        return R.layout.gotocirecle_friends;
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK is added because the stored Context need not be an Activity, and
     * starting an activity from a non-Activity context requires a new task.
     */
    public void setOpen() {
        // An explicit component is used. If that package is absent, nothing is launched.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setComponent(comp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context!=null){
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Target app is not installed; nothing to launch.
            }
        }

        // Runs whether the launch succeeded, failed or was skipped for a null context.
        dismiss();
    }
}
