/*
 * Bottom sheet for choosing a media source; it wraps a BottomSheetDialog rather than extending a
 * dialog class. The constructor's type picks the content. "4" shows a sex picker whose only wired
 * action is cancel. Other values show one sheet in which the image, sound or video row is made
 * visible. Each option dismisses the sheet, and most also start a camera, picker, recorder or link
 * screen, some behind permission checks run by the host activity. Callers use show and dismiss,
 * which forward to the wrapped sheet.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.HyperLinkActivity;
import com.vallavel.lida.ui.activity.SoundRecorderActivity;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.widget.utils.ImagePictureSelectorUtils;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class MineAvatorSingleDialog {
    public TextView tv_cancel;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Must be a BaseActivity when a permission-checked option is tapped, because those listeners
     * cast it to call checkPer.
     */
    private Activity context;
    private View layout;
    private View layout1;
    private TextView tvCamera;//拍摄
    private TextView tvImage;//本地相册
    private TextView tvCancel;//取消
    /**
     * Defaults to "1" for the one-argument constructor; init compares it with equals, so it must
     * not be null.
     */
    private String type = "1";
    TwitterPresenter2 presenter;
    ConditionPresenter conditionDetailPresenter;
    String name;
    String content;
    String twitter_id;
    String user_id;
    int is_friend;
    public TextView tv_nan;
    public TextView tv_nv;
    private LinearLayout linear;
    private TextView soundtv;
    private TextView soundtv1;
    private TextView soundtv2;
    private LinearLayout soundlinear;
    private LinearLayout viedolinear;
    private TextView videotv;
    private TextView videotv1;
    private TextView videotv2;
    String talkName;

    public MineAvatorSingleDialog(Activity context) {
        this.context = context;
        init();
    }

    public MineAvatorSingleDialog(Activity context, String type) {
        this.context = context;
        this.type = type;
        init();
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_condition_single, null);
        // Both layouts are inflated whatever the type, though only one becomes the sheet's
        // content.
        layout1 = inflater.inflate(R.layout.dialog_sex, null);
        if (type.equals("4")) {
            bottomSheetDialog.setContentView(layout1);
            // tv_nan and tv_nv are public and get no listener here.
            tv_nan= (TextView) layout1.findViewById(R.id.tv_nan);
            tv_nv= (TextView) layout1.findViewById(R.id.tv_nv);
            tv_cancel= (TextView) layout1.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            // the sex layout has none of the views wired up below
            return;
        } else {
            bottomSheetDialog.setContentView(layout);
            linear = (LinearLayout) layout.findViewById(R.id.linear);
            soundlinear = (LinearLayout) layout.findViewById(R.id.sound_linear);
            viedolinear = (LinearLayout) layout.findViewById(R.id.viedo_linear);
            tvCamera = (TextView) layout.findViewById(R.id.tv_attention);
            tvImage = (TextView) layout.findViewById(R.id.tv_report);
            tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
            soundtv = (TextView) layout.findViewById(R.id.sound_tv);
            soundtv1 = (TextView) layout.findViewById(R.id.sound_tv1);
            soundtv2 = (TextView) layout.findViewById(R.id.sound_tv2);
            videotv1 = (TextView) layout.findViewById(R.id.video_tv1);
            videotv2 = (TextView) layout.findViewById(R.id.video_tv2);
            videotv = (TextView) layout.findViewById(R.id.video_tv);
        }
        // Types "1" and "-1" both show the image row. A type matching none of these checks keeps
        // each row's visibility as declared in the layout.
        if (type.equals("1")) {
            linear.setVisibility(View.VISIBLE);
            soundlinear.setVisibility(View.GONE);
            viedolinear.setVisibility(View.GONE);
        }
        if (type.equals("-1")) {
            linear.setVisibility(View.VISIBLE);
            soundlinear.setVisibility(View.GONE);
            viedolinear.setVisibility(View.GONE);
        }
        if (type.equals("2")) {
            linear.setVisibility(View.GONE);
            soundlinear.setVisibility(View.VISIBLE);
            viedolinear.setVisibility(View.GONE);
        }
        if (type.equals("3")) {
            linear.setVisibility(View.GONE);
            soundlinear.setVisibility(View.GONE);
            viedolinear.setVisibility(View.VISIBLE);
        }
        tvCamera.setOnClickListener(v -> {
            dismiss();
            ((BaseActivity) context).checkPer(context, () -> CameraUtil.takePhoto(context, true), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            // The event is posted outside checkPer's granted callback, so sending it does not
            // depend on the permissions being granted.
            RxBus.getDefault().post(new EventMessage(50, "1", "", ""));
        });
        tvImage.setOnClickListener(v -> {
            dismiss();
            // Only type "1" posts event 50 with "2", and it does so before the permission check.
            // Type "-1" opens a different picker without an event, and other types only dismiss.
            if (type.equals("1")) {
                RxBus.getDefault().post(new EventMessage(50, "2", "", ""));
                ((BaseActivity) context).checkPer(context, () -> ImageSelectorNewUtils.singleSelect(context, false), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                dismiss();
            }
            if (type.equals("-1")) {
                ((BaseActivity) context).checkPer(context, () -> ImagePictureSelectorUtils.radioSelect(context), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                dismiss();
            }
        });
        soundtv.setOnClickListener(v -> {
            // Request code 273 here and 272 on the video row let the host activity tell which of
            // the two HyperLinkActivity launches returned a result; they differ in the type extra
            // as well, "-2" versus "-1".
            ActivityNavigator.startActivityForResultWithBundle(context, HyperLinkActivity.class, new BundleBuilder().put("type", "-2").getBundle(), 273);
            dismiss();
        });
        soundtv1.setOnClickListener(v -> {
            ((BaseActivity) context).checkPer(context, () -> ImagePictureSelectorUtils.choseSound(context), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            dismiss();
        });
        soundtv2.setOnClickListener(v -> {
            ActivityNavigator.startActivity(context, SoundRecorderActivity.class);
            dismiss();
        });

        videotv.setOnClickListener(v -> {
            ActivityNavigator.startActivityForResultWithBundle(context, HyperLinkActivity.class, new BundleBuilder().put("type", "-1").getBundle(), 272);
            dismiss();
        });

        // Like the other picker rows, this goes through checkPer on the host BaseActivity before
        // ImagePictureSelectorUtils opens the chooser.
        videotv1.setOnClickListener(v -> {
            ((BaseActivity) context).checkPer(context, () -> ImagePictureSelectorUtils.choseVideo(context, 61), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            dismiss();
        });

        // This video option only closes the sheet.
        videotv2.setOnClickListener(v -> {
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void dismiss() {
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
    }

    public void show() {
        if (bottomSheetDialog != null) bottomSheetDialog.show();
    }

}
