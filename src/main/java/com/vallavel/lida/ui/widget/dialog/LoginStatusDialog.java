/*
 * Prompt dialog asking the user to bind an agent. initView sets a fixed title, message and button
 * text and makes the single button open MineAgentActivity with login_status as type_status, plus
 * need_user_name. The button does not dismiss the dialog. The three-argument constructor leaves
 * need_user_name null, so that path passes null for it.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineAgentActivity;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class LoginStatusDialog extends TwoYDialog {

    private String login_status;
    private Context context;
    private Handler handler;
    private TextView tvTitle;
    private Button buttonNo;
    private TextView tv_content;
    private String need_user_name;

    public LoginStatusDialog(Context context, String login_status,Handler handler) {
        super(context);
        this.login_status=login_status;
        this.context=context;
        this.handler=handler;
        setStyle(2);
    }

    public LoginStatusDialog(Context context, String login_status, Handler handler,String need_user_name) {
        super(context);
        this.login_status=login_status;
        this.context=context;
        this.handler=handler;
        this.need_user_name=need_user_name;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        buttonNo = (Button) view.findViewById(R.id.button_no);
        tv_content = (TextView) view.findViewById(R.id.tv_content);

        tvTitle.setText(R.string.Binding_Agent);
        tv_content.setText(R.string.Login_promptone);
        buttonNo.setText(R.string.bundling);
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read at click time from the fields set in the constructor.
                ActivityNavigator.startActivityWithBundle(getContext(),MineAgentActivity.class,new BundleBuilder().put("type_status", login_status).put("need_user_name",need_user_name).getBundle());

            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.loginstatus_dialog;
    }
}
