/*
 * Lets the user give one of their cards to another user, who is named by typed text. Tapping the
 * card field loads the user's cards through the presenter into a popup list. Picking one stores
 * its id and writes its title into the field. The give button is enabled only while both fields
 * hold non-blank text. Tapping it looks up the typed name, asks for confirmation, then calls
 * giveCard2 with the found user's id and the stored card id. setData must supply the presenter
 * before the card field or the give button is tapped.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CollectCardActivity;
import com.vallavel.lida.ui.adapter.MyCardAdapter;
import com.vallavel.lida.ui.mvp.presenter.CardPresenter;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MyCardBean;
import com.vallavel.lida.ui.mvp.model.SearchUserBean;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.popup.SmartPopupWindow;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.dialog.YDialog;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardGiveDialog extends YDialog implements TextWatcher {
    @BindView(R.id.edt_agent_name)
    EditText edtAgentName;
    @BindView(R.id.edt_select_card)
    EditText edtSelectCard;
    @BindView(R.id.iv_sure_to_give)
    ImageView ivSureToGive;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Set only through setData and null until then; the card-field and give-button branches of
     * onViewClicked both call it directly.
     */
    CardPresenter presenter;
    /**
     * Replaced by the data of each card load, so it holds only the most recent list.
     */
    private ArrayList<MyCardBean> cardBeans;
    private MyCardAdapter myCardAdapter;
    /**
     * cardId is written only when a popup item is picked and stays null until then. agentName and
     * selectCard are re-read both on each text change and on each give tap.
     */
    private String agentName, selectCard, cardId;
    /**
     * Assigned only when the context is an Activity, by casting it to CollectCardActivity, and
     * otherwise stays null; it is the host passed to the popup builder.
     */
    private CollectCardActivity activity;

    public CardGiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            activity = (CollectCardActivity) _context;
        }
        // One adapter per dialog, reused by every popup that a later card-field tap builds.
        if (null == myCardAdapter) {
            myCardAdapter = new MyCardAdapter(_context);
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_give_card;
    }


    @Override
    protected void initView(View view) {
        // Binding must come first, because the view fields are null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        edtAgentName.addTextChangedListener(this);
        edtSelectCard.addTextChangedListener(this);
        // Starts disabled because both fields start empty; afterTextChanged switches it from then
        // on.
        ivSureToGive.setEnabled(false);
    }

    public CardGiveDialog setData(CardPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @OnClick({R.id.edt_select_card, R.id.iv_sure_to_give, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_select_card:
                // Each tap reloads the card list and builds a new popup around a freshly inflated
                // list view, while the adapter is reused.
                presenter.loadMyCards(new OnAcceptResListener<List<MyCardBean>>() {
                    @Override
                    public boolean onResAccept(Res<List<MyCardBean>> res) {
                        cardBeans = (ArrayList<MyCardBean>) res.getData();
                        View view1 = LayoutInflater.from(_context).inflate(R.layout.dialog_recyclerview, null);
                        IRecyclerView iRecyclerView = (IRecyclerView) view1.findViewById(R.id.rv_card);
                        iRecyclerView.setLayoutManager(new LinearLayoutManager(_context));
                        iRecyclerView.setAdapter(myCardAdapter);
                        myCardAdapter.setData(cardBeans);
                        final SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build(activity, view1)
                                .setAlpha(0.8f).setOutsideTouchDismiss(true).createPopupWindow();
                        popupWindow.showAtAnchorView(edtSelectCard, 2, 4);
                        // The listener is replaced on each load, so it always dismisses the popup
                        // from the latest load, the one it captured.
                        myCardAdapter.setmOnItemClickListener(new OnItemClickListener<MyCardBean>() {
                            @Override
                            public void onItemClick(int i, MyCardBean myCardBean, View view) {
                              // Only the id is kept for giveCard2; the field shows just the
                              // formatted title, so editing that text by hand does not change
                              // cardId.
                              cardId = myCardBean.getCard_id();
                                edtSelectCard.setText(String.format(_context.getString(R.string.card_word), myCardBean.getTitle()));
                                popupWindow.dismiss();
                            }
                        });
                        return false;
                    }
                });
                break;
            case R.id.iv_sure_to_give:
                // Read again at tap time rather than trusting the values from the last text
                // change.
                agentName = edtAgentName.getText().toString().trim();
                selectCard = edtSelectCard.getText().toString().trim();
                // The name is resolved on the server side first. Status 1 with data opens the
                // confirmation, status 1 with no data does nothing, and any other status shows the
                // response message.
                presenter.searchUser2(agentName, new OnAcceptResListener<SearchUserBean>() {
                    @Override
                    public boolean onResAccept(Res<SearchUserBean> res) {
                        final SearchUserBean searchUserBean = res.getData();
                        if (res.getStatus() == 1) {
                            if (searchUserBean != null) {
                                // The confirmation shows the found user's name and the card text;
                                // only its second-button callback performs the give.
                                new UnifiedDialog(_context, "0", "2"
                                        , _context.getString(R.string.kindly_reminder)
                                        , String.format(_context.getString(R.string.are_you_sure_to_give_card), searchUserBean.getName(), selectCard)
                                        , null, null, _context.getString(R.string.cancel)
                                        , _context.getString(R.string.determine), new DialogButtonTwoBack() {
                                    @Override
                                    public void buttonTwoBalck(DialogModelEntity modelEntity) {
                                        // Sends the user id from the lookup rather than the typed
                                        // name, plus the card id from the last popup pick.
                                        presenter.giveCard2(searchUserBean.getUser_id(), cardId, new OnAcceptResListener<String>() {
                                            @Override
                                            public boolean onResAccept(Res<String> res) {
                                                // On status 1 the dialog closes and event 668 is
                                                // posted over RxBus; the response message is shown
                                                // as a toast whatever the status.
                                                if (res.getStatus() == 1) {
                                                    dismiss();
                                                    RxBus.getInstance().post(new EventMessage(668, ""));
                                                }
                                                ToastUtils.show(_context, res.getMsg());
                                                return false;
                                            }
                                        });
                                    }
                                }).show();
                            }
                        } else {
                            ToastUtils.show(_context, res.getMsg());
                        }
                        return false;
                    }
                });
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read because one watcher serves both edit texts and s alone does not
        // say which one changed. For example, a name of only spaces trims to empty, so the button
        // stays disabled.
        agentName = edtAgentName.getText().toString().trim();
        selectCard = edtSelectCard.getText().toString().trim();
        if (!TextUtils.isEmpty(agentName) && !TextUtils.isEmpty(selectCard)) {
            ivSureToGive.setEnabled(true);
        } else {
            ivSureToGive.setEnabled(false);
        }
    }
}
