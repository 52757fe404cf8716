/*
 * A plain fragment with an AgentLevelTestPresenter. A tap on the body opens AgentLevelHiteDialog
 * and hands it messageHandler. The handler turns message 7 into NeedAgentLevelActivity with key -1
 * and message 6 into the same activity with key 0; any other code opens nothing. initThings is
 * empty, so no setup beyond the listener takes place.
 */
package com.vallavel.lida.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.NeedAgentLevelActivity;
import com.vallavel.lida.ui.base.BaseFragment;
import com.vallavel.lida.ui.mvp.presenter.AgentLevelTestPresenter;
import com.vallavel.lida.ui.mvp.view.CollectView;
import com.vallavel.lida.ui.widget.dialog.AgentLevelHiteDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;

public class NeedAgentLevelTestFragment extends BaseFragment implements CollectView {
    private static NeedAgentLevelTestFragment instance;

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_need_agent_level_test;
    }

    public AgentLevelTestPresenter newPresenter() {
        return new AgentLevelTestPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @BindView(R.id.lay_body)
    FrameLayout layBody;

    @Override
    public void initListeners() {
        // Each tap creates a new dialog, and each one shares the same handler, which is how a
        // choice in the dialog comes back to this fragment.
        layBody.setOnClickListener(v -> new AgentLevelHiteDialog(getContext(), messageHandler).show());
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Context mContext;
            switch (msg.what) {
                case 7:
                    // getContext is read when the message arrives, so it is null if the fragment
                    // has been detached by then.
                    mContext = getContext();
                    ActivityNavigator.startActivityWithBundle(mContext, NeedAgentLevelActivity.class, new BundleBuilder().put("key", -1).getBundle());
                    break;
                case 6:
                    mContext = getContext();
                    ActivityNavigator.startActivityWithBundle(mContext, NeedAgentLevelActivity.class, new BundleBuilder().put("key", 0).getBundle());
                    break;
            }
            // The base Handler.handleMessage does nothing; every message, known or not, ends here.
            super.handleMessage(msg);
        }
    };

    /**
     * super.initThings is not called, so the base class setup that it would do does not run.
     */
    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {

    }
}
