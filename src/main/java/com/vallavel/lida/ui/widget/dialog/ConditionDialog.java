/*
 * Bottom sheet offering follow or unfollow, report and cancel for a post's author. Each
 * constructor stores the author id, the follow state, the post id and display strings, plus a
 * presenter from one screen, then calls init. A follow tap goes to the first non-null presenter in
 * a fixed order. The follow state is cached in SpUtils as "is_friend" together with "user_id": a
 * tap writes the toggled state for this user, and a later dialog for the same user reads it back
 * in place of the value passed in. Report opens ReportDeticalActivity with the post's fields.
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
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.presenter.SearchResultPresenter;
import com.vallavel.lida.ui.mvp.presenter.SearchSixPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.SpUtils;

public class ConditionDialog {


    private Activity context;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private TextView tvAttention, tvReport, tvCancel;
    SearchSixPresenter  searchSixPresenter;
    SearchResultPresenter superSearchPresenter;
    /**
     * These come from the constructor; init may replace is_friend with the cached value. A value
     * of 0 means not followed, and any other value means followed.
     */
    String  user_id, twitter_id, name, talkName, content;
    int  is_friend;
    private TwitterPresenter cdListTPresenter;
    ConditionPresenter conditionDetailPresenter;
    ForwardCountPresenter conditionsSquarePresenter;
    TwitterPresenter2 presenter;

    FeedPresenter personsConditionPresenter;

    /**
     * With no presenter, a follow tap still updates SpUtils and closes the sheet, but no presenter
     * method is called.
     */
    public ConditionDialog(Activity context) {
        this.context = context;
        init();
    }



    /**
     * The presenter constructors differ only in which presenter field they set; the others stay
     * null, and the dispatch chain in init relies on that.
     */
    public ConditionDialog(Activity context, TwitterPresenter cdListTPresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.cdListTPresenter = cdListTPresenter;
        this.user_id = user_id;
        this.is_friend = is_friend;
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }
    public ConditionDialog(Activity context, ConditionPresenter  conditionDetailPresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.conditionDetailPresenter = conditionDetailPresenter;
        this.user_id = user_id;
        this.is_friend = is_friend;
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }
    public ConditionDialog(Activity context,ForwardCountPresenter  conditionsSquarePresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.conditionsSquarePresenter = conditionsSquarePresenter;
        this.user_id = user_id;
        this.is_friend = is_friend;
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }


    public ConditionDialog(Activity context, TwitterPresenter2 presenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.presenter = presenter;
        this.user_id = user_id;
        this.is_friend = is_friend;
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }







    public ConditionDialog(Activity context, FeedPresenter personsConditionPresenter, String user_id, int is_friend, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.personsConditionPresenter = personsConditionPresenter;
        this.user_id = user_id;
        this.is_friend = is_friend;
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }
    public ConditionDialog(Activity context,  SearchSixPresenter searchSixPresenter,   String user_id, int is_friend, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.searchSixPresenter = searchSixPresenter;
        this.user_id = user_id;
        this.is_friend = is_friend;
        this.twitter_id = twitter_id;
        this.name = name;
        this.talkName = talkName;
        this.content = content;
        init();
    }


    /**
     * is_friend arrives as text here. Integer.parseInt throws NumberFormatException on null, empty
     * or non-numeric input, so in those cases the constructor fails before init builds the sheet.
     */
    public ConditionDialog(Activity context, SearchResultPresenter superSearchPresenter, String user_id, String s, String twitter_id, String name, String talkName, String content) {
        this.context = context;
        this.superSearchPresenter = superSearchPresenter;
        this.user_id = user_id;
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
        // The cache is used only when it holds a non-empty id equal to this dialog's user_id.
        // Example: the cache holds user "7" with is_friend 1, and a dialog built for "7" with
        // is_friend 0 shows cancel_attention.
        String user_id1 = SpUtils.getString("user_id");

        // 当前用户即为缓存中的用户时，使用缓存的关注状态
        if (!user_id1.equals("")&&user_id1.equals(user_id)) {
            SpUtils.getInstance();
            is_friend = SpUtils.getInt("is_friend");
        }
        // The label and listener are chosen once, when the sheet is built. The sheet is dismissed
        // on tap, so a given dialog never flips state.
        if (is_friend == 0) {
            tvAttention.setText(R.string.focus_on);
            // The cache is written with 1 and this user id before dismissing, so the next dialog
            // for this user starts out as followed.
            tvAttention.setOnClickListener(v -> {
                        SpUtils.getInstance();
                        SpUtils.put("is_friend", 1);
                        SpUtils.getInstance();
                        SpUtils.put("user_id", user_id);
                        dismiss();
                        // Dispatch order: presenter, then conditionDetailPresenter,
                        // personsConditionPresenter, cdListTPresenter, superSearchPresenter and
                        // searchSixPresenter; only the first non-null one is called.
                        if (presenter != null) {
                            presenter.addAttentionAndNotify(1, user_id);
                        } else if (conditionDetailPresenter != null) {
                            conditionDetailPresenter.addAttention3(user_id);
                        }else if (personsConditionPresenter != null) {
                            personsConditionPresenter.addAttention8(1, user_id);
                        }else if (cdListTPresenter != null) {
                            cdListTPresenter.addAttention2(1, user_id);
                        }else if (superSearchPresenter != null) {
                            superSearchPresenter.addAttention9( 1,user_id);
                        }else if (searchSixPresenter != null) {
                            searchSixPresenter.addAttention(1,user_id);
                        }
                    }

            );
        } else {
            tvAttention.setText(R.string.cancel_attention);
            // This branch writes 0 to the cache but calls the same presenter methods with the same
            // arguments as the follow branch, so the cached value is the only difference between
            // the two.
            tvAttention.setOnClickListener(v -> {
                        SpUtils.getInstance();
                        SpUtils.put("is_friend", 0);
                        SpUtils.getInstance();
                        SpUtils.put("user_id", user_id);
                        dismiss();
                        if (presenter != null) {
                            presenter.addAttentionAndNotify(1, user_id);
                        } else if (conditionDetailPresenter != null) {
                            conditionDetailPresenter.addAttention3(user_id);
                        }else if (personsConditionPresenter != null) {
                            personsConditionPresenter.addAttention8(1, user_id);
                        }else if (cdListTPresenter != null) {
                            cdListTPresenter.addAttention2(1, user_id);
                        }else if (superSearchPresenter != null) {
                            superSearchPresenter.addAttention9( 1,user_id);
                        }else if (searchSixPresenter != null) {
                            searchSixPresenter.addAttention(1,user_id);

                        }
                    }

            );
        }
        // The sheet is dismissed before navigating; the report screen receives twitter_id, name,
        // talkName and content as bundle extras.
        tvReport.setOnClickListener(v -> {
            dismiss();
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
