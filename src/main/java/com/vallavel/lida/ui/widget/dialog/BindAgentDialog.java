/*
 * Asks whether to switch to another edition of the system and lets the user flip a switch before
 * confirming. initView chooses a branch from dept ("2" or "1") and the stored language from
 * SpUtils. It then sets the prompt texts in one of two languages and fixes a language value for
 * that branch. The switch row toggles a boolean (isZN for dept "2", isEN for dept "1") and only
 * swaps the on/off icon. Sure passes "ZN" or "EN", the boolean and the language value to
 * MainPresenter.switchLanguage, then dismisses. For any other dept neither branch runs, so only
 * Cancel gets a listener.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.presenter.MainPresenter;
import com.tellelia.utils.SpUtils;

public class BindAgentDialog extends TwoYDialog {

    private TextView tvContent;
    private LinearLayout llSwitch;
    private TextView tvSwitch;
    private ImageView ivSwitch;
    private TextView tvCancel;
    private TextView tvSure;

    String dept;
    MainPresenter presenter;
    /**
     * Each branch sets its flag to false at the start of initView. Only the flag that matches dept
     * is ever read.
     */
    private boolean isZN, isEN;
    /**
     * Fixed per branch and never changed by the switch. Branches that show the Chinese prompt send
     * 1, and those that show the English prompt send 2.
     */
    int language;

    public BindAgentDialog(Context context, String dept, MainPresenter presenter) {
        super(context);
        this.dept = dept;
        this.presenter = presenter;
        setStyle(2);
    }


    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        llSwitch = view.findViewById(R.id.ll_switch);
        tvSwitch = view.findViewById(R.id.tv_switch);
        ivSwitch = view.findViewById(R.id.iv_switch);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        // dept must be non-null, since it is compared with equals. Example: dept "2" with stored
        // language 2 takes this branch, shows the Chinese prompt and sets language 1. With stored
        // language 1 it takes the else branch, which shows English and sets language 2.
        if (dept.equals("2")) {
            if (SpUtils.getLanguage(getContext()) == 2) {
                isZN = false;
                language = 1;
                tvContent.setText("是否切换到枫山中国版青汁系统？");
                tvCancel.setText("取消");
                tvSure.setText("确定");
                tvSwitch.setText("语言切换至英文");
                tvSwitch.setTextColor(Color.parseColor("#F75665"));
                ivSwitch.setImageResource(R.drawable.depot_offimg);
                // Each tap flips isZN. The label and colour stay the same in both states, so the
                // icon (depot_onimg vs depot_offimg) is the only visible change.
                llSwitch.setOnClickListener(v -> {
                    if (isZN) {
                        isZN = false;
                        language = 1;
                        tvSwitch.setText("语言切换至英文");
                        tvSwitch.setTextColor(Color.parseColor("#F75665"));
                        ivSwitch.setImageResource(R.drawable.depot_offimg);
                    } else {
                        isZN = true;
                        language = 1;
                        tvSwitch.setText("语言切换至英文");
                        tvSwitch.setTextColor(Color.parseColor("#F75665"));
                        ivSwitch.setImageResource(R.drawable.depot_onimg);
                    }


                });
                tvSure.setOnClickListener(v -> {
                    // Reads isZN and language at tap time, so the last switch state is sent.
                    // Confirming without touching the switch sends false.
                    presenter.switchLanguage("ZN", isZN, language);
                    dismiss();
                });
            } else {
                isZN = false;
                language = 2;
                tvContent.setText("Whether to switch to the Maple Hill Chinese version of green juice system？");
                tvCancel.setText("Cancel");
                tvSure.setText("Sure");
                tvSwitch.setText("Language switching to Chinese");
                tvSwitch.setTextColor(Color.parseColor("#F75665"));
                ivSwitch.setImageResource(R.drawable.depot_offimg);
                // The same toggle as the Chinese-prompt branch, except that language stays 2.
                llSwitch.setOnClickListener(v -> {
                    if (isZN) {
                        isZN = false;
                        language = 2;
                        tvSwitch.setText("Language switching to Chinese");
                        tvSwitch.setTextColor(Color.parseColor("#F75665"));
                        ivSwitch.setImageResource(R.drawable.depot_offimg);
                    } else {
                        isZN = true;
                        language = 2;
                        tvSwitch.setText("Language switching to Chinese");
                        tvSwitch.setTextColor(Color.parseColor("#F75665"));
                        ivSwitch.setImageResource(R.drawable.depot_onimg);
                    }
                });


                tvSure.setOnClickListener(v -> {
                    presenter.switchLanguage("ZN", isZN, language);
                    dismiss();
                });


            }
        }

        // A separate if rather than else-if; dept cannot equal both values, so at most one branch
        // installs listeners. Here, stored language 1 gives the English prompt with language 2,
        // and any other value gives the Chinese prompt with language 1.
        if (dept.equals("1")) {
            if (SpUtils.getLanguage(getContext()) == 1) {
                isEN = false;
                language = 2;
                tvContent.setText("Whether to switch to the Maple Hill International Edition green juice system？");
                tvCancel.setText("Cancel");
                tvSure.setText("Sure");
                tvSwitch.setText("Language switching to Chinese");
                tvSwitch.setTextColor(Color.parseColor("#F75665"));
                ivSwitch.setImageResource(R.drawable.depot_offimg);
                // Toggles isEN the same way the dept "2" branch toggles isZN; only the icon
                // changes and language stays 2.
                llSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEN) {
                            isEN = false;
                            language = 2;
                            tvSwitch.setText("Language switching to Chinese");
                            tvSwitch.setTextColor(Color.parseColor("#F75665"));
                            ivSwitch.setImageResource(R.drawable.depot_offimg);
                        } else {
                            isEN = true;
                            language = 2;
                            tvSwitch.setText("Language switching to Chinese");
                            tvSwitch.setTextColor(Color.parseColor("#F75665"));
                            ivSwitch.setImageResource(R.drawable.depot_onimg);
                        }
                    }
                });


                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends "EN" with isEN. Example: two taps on the switch return it to
                        // false, and three taps leave it true.
                        presenter.switchLanguage("EN", isEN, language);
                        dismiss();
                    }
                });

            } else {
                isEN = false;
                language = 1;
                tvContent.setText("是否切换到枫山国际版青汁系统？");
                tvCancel.setText("取消");
                tvSure.setText("确定");
                tvSwitch.setText("语言切换至英文");
                tvSwitch.setTextColor(Color.parseColor("#F75665"));
                ivSwitch.setImageResource(R.drawable.depot_offimg);
                // The same toggle for the Chinese-prompt case, with language held at 1.
                llSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEN) {
                            isEN = false;
                            language = 1;
                            tvSwitch.setText("语言切换至英文");
                            tvSwitch.setTextColor(Color.parseColor("#F75665"));
                            ivSwitch.setImageResource(R.drawable.depot_offimg);
                        } else {
                            isEN = true;
                            language = 1;
                            tvSwitch.setText("语言切换至英文");
                            tvSwitch.setTextColor(Color.parseColor("#F75665"));
                            ivSwitch.setImageResource(R.drawable.depot_onimg);
                        }
                    }
                });

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.switchLanguage("EN", isEN, language);
                        dismiss();
                    }
                });
            }
        }


        // Set for every dept, including values neither branch handles. It closes the dialog
        // without calling the presenter.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public int provideLayoutId() {
        return R.layout.bindagent_dialog;
    }
}
