/*
 * Same follow, report and cancel bottom sheet on the dialog_condition layout, tied to a single
 * SuperSearchPresenter. The constructor parses the follow state from a string, then init swaps in
 * the cached SpUtils state when the cached user matches. A tap toggles the cached state and calls
 * addAttention(1, user_id) for both follow and unfollow. Report opens ReportDeticalActivity with
 * the post's fields.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReportDeticalActivity;
import com.vallavel.lida.ui.mvp.presenter.SuperSearchPresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;

public class ConditionDialogTo {


    private Activity context;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private TextView tvAttention, tvReport, tvCancel;
    String  user_id, twitter_id, name, talkName, content;
    int  is_friend;
    SuperSearchPresenter superSearchPresenter;

    public ConditionDialogTo(Activity context, SuperSearchPresenter superSearchPresenter, String user_id, String s, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.superSearchPresenter = superSearchPresenter;
        this.user_id = user_id;
        // A null, empty or non-numeric s makes parseInt throw, so the sheet is never built.
        this.is_friend = Integer.parseInt(s);
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }




    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_condition, null);
        bottomSheetDialog.setContentView(layout);

        tvAttention = (TextView) layout.findViewById(R.id.tv_attention);
        tvReport = (TextView) layout.findViewById(R.id.tv_report);
        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        SpUtils.getInstance();
        String user_id1 = SpUtils.getString("user_id");

        // 当前用户即为缓存中的用户时，使用缓存的关注状态
        if (!user_id1.equals("")&&user_id1.equals(user_id)) {
            SpUtils.getInstance();
            is_friend = SpUtils.getInt("is_friend");
        }
        // 0 shows focus_on; any other value shows cancel_attention.
        if (is_friend == 0) {
            tvAttention.setText(R.string.focus_on);
            tvAttention.setOnClickListener(v -> {
                        SpUtils.getInstance();
                        // 1 is cached before dismissing, so a later dialog for this user opens in
                        // the followed state.
                        SpUtils.put("is_friend", 1);
                        SpUtils.getInstance();
                        SpUtils.put("user_id", user_id);
                        dismiss();
                        if (superSearchPresenter != null) {
                            // With a null presenter, only the cache changes.
                            superSearchPresenter.addAttention(1,user_id);
                        }
                    }

            );
        } else {
            tvAttention.setText(R.string.cancel_attention);
            tvAttention.setOnClickListener(v -> {
                        SpUtils.getInstance();
                        // 0 is cached here, but the presenter call below matches the follow branch
                        // exactly, arguments included.
                        SpUtils.put("is_friend", 0);
                        SpUtils.getInstance();
                        SpUtils.put("user_id", user_id);
                        dismiss();
                        if (superSearchPresenter != null) {
                            superSearchPresenter.addAttention(1,user_id);
                        }
                    }

            );
        }
        tvReport.setOnClickListener(v -> {
            dismiss();
            // The sheet is dismissed first, then the report screen receives the post id and
            // display strings.
            ActivityNavigator.startActivityWithBundle(context, ReportDeticalActivity.class,new BundleBuilder()
                            .put("twitter_id",twitter_id)
                            .put("name",name)
                            .put("talkName",talkName)
                            .put("content",content).getBundle()
                    );
        });
        tvCancel.setOnClickListener(v -> dismiss());

    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    public void show() {
        if (bottomSheetDialog != null) bottomSheetDialog.show();
    }
}
