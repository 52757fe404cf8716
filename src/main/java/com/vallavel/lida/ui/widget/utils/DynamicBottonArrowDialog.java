/*
 * Shows a small popup menu anchored to a feed item's arrow icon. The menu offers deletion when the
 * viewer owns the item, and follow or unfollow plus report when they do not. Every overload takes
 * the same path: inflate one shared layout, set the action row's text, icon and background from
 * the type argument, open a SmartPopupWindow at the anchor, then attach the row click handlers.
 * Deletion always passes through a UnifiedDialog confirmation, and its second-button callback is
 * what reaches a presenter or the caller. The presenter replies then either edit an adapter, toast
 * a message, or flip the in-memory is_friend flag that the next opening reads to pick its label.
 */
package com.vallavel.lida.ui.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ReportActivity;
import com.vallavel.lida.ui.adapter.ConditionsSquareAdapter;
import com.vallavel.lida.ui.adapter.DynamicShowAdapter;
import com.vallavel.lida.ui.adapter.LabelConditionAdapter;
import com.vallavel.lida.ui.adapter.PersonsConditionAdapter;
import com.vallavel.lida.ui.adapter.SearchSixAdapter;
import com.vallavel.lida.ui.callback.RestuseCallback;
import com.vallavel.lida.ui.mvp.presenter.ConditionPresenter;
import com.vallavel.lida.ui.mvp.presenter.ForwardCountPresenter;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter2;
import com.vallavel.lida.ui.mvp.presenter.TwitterPresenter3;
import com.vallavel.lida.ui.mvp.presenter.FeedPresenter;
import com.vallavel.lida.ui.mvp.presenter.DynamicPresenter2;
import com.vallavel.lida.ui.mvp.presenter.SearchSixPresenter;
import com.vallavel.lida.ui.mvp.model.Condition;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.mvp.model.MineAnswer;
import com.vallavel.lida.ui.mvp.model.MineProgram;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.popup.SmartPopupWindow;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.LineView;

/**
 * Holds no fields. Each call builds a fresh popup, so nothing carries between openings except
 * values written back into the model object passed in.
 */
public class DynamicBottonArrowDialog {

    /**
     * Variant fed by loose values instead of a model. is_friend picks the follow label, and
     * mStrings supplies the report extras, so it must hold at least three entries. No reply
     * listeners are passed to the presenter, so nothing is updated locally after a delete or
     * follow request.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, int is_friend, String twitter_id, String user_id,
                                     ConditionPresenter conditionPresenter, String type, String[] mStrings){
        // Inflated without a parent, so the popup window becomes the owner of this view. Every
        // findViewById below expects these ids to exist in the layout.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);
        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);
        // type "1" marks the viewer's own item: the single action row becomes delete, and the
        // report row and its divider are hidden. type must be non-null because equals is called on
        // it. Any other value shows follow or unfollow.
        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);
            // is_friend 1 means the user is already followed, so the row offers unfollow. Any
            // other number, such as 0, offers follow.
            if (is_friend == 1) {
                tv_attention.setText("取消关注");
                img_attention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                tv_attention.setText("关注该用户");
                img_attention.setImageResource(R.drawable.ic_attention_add);
            }
        }
        // The cast requires an Activity context; any other Context would throw ClassCastException
        // before the menu appears.
        SmartPopupWindow mSmartPopupWindow = SmartPopupWindow.Builder.build((Activity) mContext, contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        //关注操作
        ll_attention.setOnClickListener(view -> {
            if (type.equals("1")) {
                // The model carries the fixed position 1, but this variant never reads it back.
                // The "3" tag is what the confirmation callback checks before deleting.
                DialogModelEntity dialogModelM = new DialogModelEntity("3", twitter_id, 1);
                new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        // Only a model tagged "3", as built just above, leads to the delete
                        // request. A null model does nothing.
                        if (data!=null&&data.type.equals("3")) {
                            conditionPresenter.deleteCondition(twitter_id);
                        }
                    }
                }).show();

            } else {
                // The same call runs whether is_friend is 1 or not, and no local state changes
                // afterwards.
                conditionPresenter.addAttention3(user_id);
            }
            // Closes the menu on every click of this row, in both branches, including right after
            // the confirmation has been shown.
            mSmartPopupWindow.dismiss();
        });

        //举报操作
        ll_report.setOnClickListener(view -> {
            // ReportActivity receives four extras. mStrings entries 0, 1 and 2 become name,
            // talkName and content, in that order.
            ActivityNavigator.startActivityWithBundle(mContext, ReportActivity.class, new BundleBuilder()
                    .put("twitter_id", twitter_id)
                    .put("name", mStrings[0])
                    .put("talkName", mStrings[1])
                    .put("content", mStrings[2]).getBundle());
            mSmartPopupWindow.dismiss();
        });

        //关闭操作
        lay_dismiss.setOnClickListener(view -> {
            // This variant sets no dismiss listener, so closing reports nothing back to the
            // caller.
            mSmartPopupWindow.dismiss();
        });
    }

    /**
     * Model-backed variant for a ConditionsSquareAdapter list. It reads ids and follow state from
     * mCondition, writes the new follow state back into the same object, and removes the row from
     * mAdapter once a delete reply arrives.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, Condition mCondition, ForwardCountPresenter conditionPresenter, String type, int position,
                                     ConditionsSquareAdapter mAdapter, RestuseCallback mCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);

        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);

        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);

        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);
            // Read on every opening, so a flag flipped by an earlier follow reply produces the
            // opposite label the next time this menu is shown for the same Condition.
            if (mCondition.is_friend == 1) {
                tv_attention.setText("取消关注");
                img_attention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                tv_attention.setText("关注该用户");
                img_attention.setImageResource(R.drawable.ic_attention_add);
            }
        }
        SmartPopupWindow mSmartPopupWindow= SmartPopupWindow.Builder.build((Activity) mContext,contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        // Runs when the popup closes, whether through a row click, the dismiss row or an outside
        // touch. mCallback must therefore be non-null.
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCallback.onRestuse();
            }
        });

        //关注操作
        ll_attention.setOnClickListener(view -> {

            if (type.equals("1")) {
                // position also rides in the dialog model. The reply below uses the position
                // parameter captured when the menu opened, not the model's copy.
                DialogModelEntity dialogModelM = new DialogModelEntity("3", mCondition.twitter_id, position);
               new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        if (data!=null&&data.type.equals("3")) {
                            // The row is removed only after the presenter calls back, and postRes
                            // is not inspected on this path. A two-item list with position 1 ends
                            // with one item.
                            conditionPresenter.deleteCondition(mCondition.twitter_id, new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    mAdapter.remove(position);
                                    mAdapter.notiItemChanged(position);
                                    return false;
                                }
                            });
                        }
                    }
                }).show();

            } else {
                // Both branches send the identical request (1, user_id). They differ only in the
                // value stored on success: is_friend 1 becomes 0, anything else becomes 1.
                if (mCondition.is_friend == 1) {
                    conditionPresenter.addAttention4(1, mCondition.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            // The server message is toasted whatever the outcome. Only status 1
                            // changes the stored flag.
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                // Written into the caller's Condition object, so the next opening
                                // of the menu for that object shows follow instead of unfollow.
                                mCondition.is_friend = 0;
                            }
                            return false;
                        }
                    });
                } else {
                    conditionPresenter.addAttention4(1, mCondition.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                mCondition.is_friend = 1;
                            }
                            return false;
                        }
                    });
                }
            }
            // Runs straight after the request is sent, without waiting for it. The reply callbacks
            // above run later against the captured mContext and mCondition.
            mSmartPopupWindow.dismiss();
        });

        //举报操作
        ll_report.setOnClickListener(view -> {
            // Report extras come from the model fields and use the same keys as the loose-value
            // variant.
            ActivityNavigator.startActivityWithBundle(mContext, ReportActivity.class, new BundleBuilder()
                    .put("twitter_id", mCondition.twitter_id)
                    .put("name", mCondition.name)
                    .put("talkName", mCondition.talk_name)
                    .put("content", mCondition.content).getBundle());
            mSmartPopupWindow.dismiss();
        });

        //关闭操作
        lay_dismiss.setOnClickListener(view -> mSmartPopupWindow.dismiss());

    }

    /**
     * Same menu for a LabelConditionAdapter list, run through TwitterPresenter2. It calls
     * mCallback.onRestuse on every dismissal.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, Condition mCondition, TwitterPresenter2 twitterPresenter2, String type, int position, LabelConditionAdapter mAdapter, RestuseCallback mCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);
        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);
        // Same switch as the other list variants. "1" turns the row into delete and hides report;
        // otherwise is_friend 1 selects unfollow and other values select follow.
        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);
            if (mCondition.is_friend == 1) {
                tv_attention.setText("取消关注");
                img_attention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                tv_attention.setText("关注该用户");
                img_attention.setImageResource(R.drawable.ic_attention_add);
            }
        }
        SmartPopupWindow mSmartPopupWindow = SmartPopupWindow.Builder.build((Activity) mContext, contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        // Invoked on each close, so whatever state the caller paused while the menu was open is
        // restored here.
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCallback.onRestuse();
            }
        });

        //关注操作
        ll_attention.setOnClickListener(view -> {
            if (type.equals("1")) {
                DialogModelEntity dialogModelM = new DialogModelEntity("3", mCondition.twitter_id, position);
               new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        if (data!=null&&data.type.equals("3")) {
                            // Deletion goes through TwitterPresenter2. On its reply, the row at
                            // the captured position leaves the LabelConditionAdapter.
                            twitterPresenter2.deleteCondition(mCondition.twitter_id, new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    mAdapter.remove(position);
                                    mAdapter.notiItemChanged(position);
                                    return false;
                                }
                            });
                        }
                    }
                }).show();

            } else {
                if (mCondition.is_friend == 1) {
                    // Both follow branches call addAttention5 with the same arguments. The flag
                    // stored after a status 1 reply is the only difference.
                    twitterPresenter2.addAttention5(1, mCondition.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                mCondition.is_friend = 0;
                            }
                            return false;
                        }
                    });
                } else {
                    twitterPresenter2.addAttention5(1, mCondition.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                mCondition.is_friend = 1;
                            }
                            return false;
                        }
                    });
                }

            }
            // The menu closes immediately; the follow or delete result arrives afterwards through
            // the listeners above.
            mSmartPopupWindow.dismiss();
        });
        //举报操作
        ll_report.setOnClickListener(view -> {
            // Report extras are taken from mCondition at click time, so the latest field values
            // are sent.
            ActivityNavigator.startActivityWithBundle(mContext, ReportActivity.class, new BundleBuilder()
                    .put("twitter_id", mCondition.twitter_id)
                    .put("name", mCondition.name)
                    .put("talkName", mCondition.talk_name)
                    .put("content", mCondition.content).getBundle());
            mSmartPopupWindow.dismiss();
        });
        //关闭操作
        lay_dismiss.setOnClickListener(view -> {
            mSmartPopupWindow.dismiss();
        });
    }

    /**
     * Variant for a DynamicShowAdapter list driven by TwitterPresenter3. It follows the same steps
     * as the ConditionsSquareAdapter variant: type switch, dismiss callback, confirmed delete with
     * row removal, and follow toggling.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, Condition mCondition, TwitterPresenter3 twitterPresenter3, String type, int position, DynamicShowAdapter mAdapter, RestuseCallback mCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);
        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);
        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);
            // A flag flipped by an earlier addAttention6 reply is visible here on the next
            // opening.
            if (mCondition.is_friend == 1) {
                tv_attention.setText("取消关注");
                img_attention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                tv_attention.setText("关注该用户");
                img_attention.setImageResource(R.drawable.ic_attention_add);
            }
        }
        SmartPopupWindow mSmartPopupWindow = SmartPopupWindow.Builder.build((Activity) mContext, contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        // mCallback.onRestuse runs once the popup closes by any route.
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCallback.onRestuse();
            }
        });
        //关注操作
        ll_attention.setOnClickListener(view -> {
            if (type.equals("1")) {
                DialogModelEntity dialogModelM = new DialogModelEntity("3", mCondition.twitter_id, position);
               new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        if (data!=null&&data.type.equals("3")) {
                            // After the presenter replies, the row at the position captured when
                            // the menu opened is removed from the DynamicShowAdapter.
                            twitterPresenter3.deleteCondition(mCondition.twitter_id, new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    mAdapter.remove(position);
                                    mAdapter.notiItemChanged(position);
                                    return false;
                                }
                            });
                        }
                    }
                }).show();

            } else {
                if (mCondition.is_friend == 1) {
                    // Same request in both branches. A status 1 reply sets is_friend to 0 here and
                    // to 1 in the other branch.
                    twitterPresenter3.addAttention6(1, mCondition.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                mCondition.is_friend = 0;
                            }
                            return false;
                        }
                    });
                } else {
                    twitterPresenter3.addAttention6(1, mCondition.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                mCondition.is_friend = 1;
                            }
                            return false;
                        }
                    });
                }
            }
            mSmartPopupWindow.dismiss();
        });
        //举报操作
        ll_report.setOnClickListener(view -> {
                // Opens ReportActivity with the item's id, name, talk name and content under the
                // shared keys.
                ActivityNavigator.startActivityWithBundle(mContext, ReportActivity.class, new BundleBuilder()
                        .put("twitter_id", mCondition.twitter_id)
                        .put("name", mCondition.name)
                        .put("talkName", mCondition.talk_name)
                        .put("content", mCondition.content).getBundle());

            mSmartPopupWindow.dismiss();
        });
        //关闭操作
        lay_dismiss.setOnClickListener(view -> mSmartPopupWindow.dismiss());
    }

    /**
     * Variant for a PersonsConditionAdapter list that handles deletion only. When type is not "1",
     * the views keep their inflated state and the action row just closes the menu.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, Condition mCondition, FeedPresenter feedPresenter, String type, int position, PersonsConditionAdapter mAdapter, RestuseCallback mCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);
        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);
        // There is no else branch here, so background and label are set only for type "1".
        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        SmartPopupWindow mSmartPopupWindow= SmartPopupWindow.Builder.build((Activity) mContext,contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        // Still reports every close through mCallback, including for types other than "1".
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCallback.onRestuse();
            }
        });
        //关注操作
        ll_attention.setOnClickListener(view -> {

            if (type.equals("1")) {
                DialogModelEntity dialogModelM = new DialogModelEntity("3", mCondition.twitter_id, position);
               new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        if (data!=null&&data.type.equals("3")) {
                            // Uses the presenter's deleteConditionAsync. Its reply removes the row
                            // at the captured position without checking postRes.
                            feedPresenter.deleteConditionAsync(mCondition.twitter_id, new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    mAdapter.remove(position);
                                    mAdapter.notiItemChanged(position);
                                    return false;
                                }
                            });
                        }
                    }
                }).show();

            }
            // For a type other than "1", this close is the only effect of tapping the row.
            mSmartPopupWindow.dismiss();
        });
        //关闭操作
        lay_dismiss.setOnClickListener(view -> mSmartPopupWindow.dismiss());
    }

    /**
     * Variant for a SearchSixAdapter list backed by SearchSixPresenter. It follows the same flow
     * as the other Condition variants, and follow requests go through addAttentionWithListener.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, Condition mCondition, SearchSixPresenter searchSixPresenter, String type, int position, SearchSixAdapter mAdapter, RestuseCallback mCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);
        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);
        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);
            // is_friend is an int on Condition; only the exact value 1 counts as followed.
            if (mCondition.is_friend == 1) {
                tv_attention.setText("取消关注");
                img_attention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                tv_attention.setText("关注该用户");
                img_attention.setImageResource(R.drawable.ic_attention_add);
            }
        }
        SmartPopupWindow mSmartPopupWindow= SmartPopupWindow.Builder.build((Activity) mContext,contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);
        // Attached right after showing, so closes by any route reach mCallback.
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCallback.onRestuse();
            }
        });
        //关注操作
        ll_attention.setOnClickListener(view -> {

            if (type.equals("1")) {
                DialogModelEntity dialogModelM = new DialogModelEntity("3", mCondition.twitter_id, position);
               new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        if (data!=null&&data.type.equals("3")) {
                            // A confirmed delete asks SearchSixPresenter to remove the item, then
                            // removes the row at the captured position from the SearchSixAdapter.
                            searchSixPresenter.deleteCondition(mCondition.twitter_id, new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    mAdapter.remove(position);
                                    mAdapter.notiItemChanged(position);
                                    return false;
                                }
                            });
                        }
                    }
                }).show();

            } else {

                if (mCondition.is_friend == 1) {
                    // Identical arguments in both branches. Which value is stored on a status 1
                    // reply depends on the flag read when the row was clicked.
                    searchSixPresenter.addAttentionWithListener(1, mCondition.user_id
                            , new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    ToastUtils.show(mContext, postRes.getMsg());
                                    if (postRes.getStatus() == 1) {
                                        mCondition.is_friend = 0;
                                    }
                                    return false;
                                }
                            });
                } else {
                    searchSixPresenter.addAttentionWithListener(1, mCondition.user_id
                            , new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    ToastUtils.show(mContext, postRes.getMsg());
                                    if (postRes.getStatus() == 1) {
                                        mCondition.is_friend = 1;
                                    }
                                    return false;
                                }
                            });
                }
            }
            mSmartPopupWindow.dismiss();
        });
        //举报操作
        ll_report.setOnClickListener(view -> {
            // Same four report extras as the other variants, read from mCondition.
            ActivityNavigator.startActivityWithBundle(mContext, ReportActivity.class, new BundleBuilder()
                    .put("twitter_id", mCondition.twitter_id)
                    .put("name", mCondition.name)
                    .put("talkName", mCondition.talk_name)
                    .put("content", mCondition.content)
                    .getBundle());
            mSmartPopupWindow.dismiss();
        });
        //关闭操作
        lay_dismiss.setOnClickListener(view -> mSmartPopupWindow.dismiss());
    }


    /**
     * Question and answer variant. Types "1" and "3" show the delete-question label, "2" shows
     * unfollow, and any other value leaves the inflated views and makes the row only close the
     * menu. mProgram is read only for types "1" and "2", and mAnswer only for type "3".
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, MineProgram mProgram, MineAnswer mAnswer, String type, int position, DialogButtonTwoBack mCallback, RestuseCallback mRestuseCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);

        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);

        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);

        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除问题");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            // Type "2" also hides report and its divider, but uses its own icon.
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("取消关注");
            img_attention.setImageResource(R.drawable.ic_qa_care);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除问题");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        SmartPopupWindow mSmartPopupWindow = SmartPopupWindow.Builder.build((Activity) mContext,contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        // mRestuseCallback is separate from mCallback. It fires on every close, while mCallback
        // fires only from a confirmation.
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRestuseCallback.onRestuse();
            }
        });

        //关注操作
        ll_attention.setOnClickListener(view -> {
            if (type.equals("1")) {
                // The confirmation result goes straight to the caller's mCallback, which gets a
                // model tagged "myquest" carrying the quiz id and position and must act on that
                // tag itself.
                DialogModelEntity dialogModel = new DialogModelEntity("myquest", mProgram.quiz_id, position);
                UnifiedDialog dialog = new UnifiedDialog(mContext
                        , "0"
                        , "2"
                        , mContext.getString(R.string.prompt)
                        , mContext.getString(R.string.delete_the_problem)
                        , dialogModel
                        , null
                        , mContext.getString(R.string.cancel)
                        , mContext.getString(R.string.delete)
                        , mCallback);

                dialog.show();
            } else if (type.equals("2")) {
                // Tagged "mycare" so mCallback can tell an unfollow from a delete, since all three
                // types share one callback.
                DialogModelEntity dialogModel = new DialogModelEntity("mycare", mProgram.quiz_id, position);
                // Where the delete dialogs pass cancel and delete, this one passes the literals 不了
                // and 取消, so 取消 sits in the confirming slot that triggers mCallback.
                UnifiedDialog dialog = new UnifiedDialog(mContext
                        , "0"
                        , "2"
                        , mContext.getString(R.string.prompt)
                        , "取消关注"
                        , dialogModel
                        , null
                        , "不了"
                        , "取消"
                        , mCallback);
                dialog.show();
            } else if (type.equals("3")) {

                // Type "3" tags the model "answer2" and carries the answer's id instead of a quiz
                // id, so mCallback must look it up as an answer.
                DialogModelEntity dialogModel = new DialogModelEntity("answer2", mAnswer.answer_id, position);
                UnifiedDialog dialog = new UnifiedDialog(mContext
                        , "0"
                        , "2"
                        , mContext.getString(R.string.prompt)
                        , mContext.getString(R.string.delete_the_problem)
                        , dialogModel
                        , null
                        , mContext.getString(R.string.cancel)
                        , mContext.getString(R.string.delete)
                        , mCallback);
                dialog.show();
            }
            // Closes the menu in every case, including for types that matched no branch.
            mSmartPopupWindow.dismiss();
        });
        //关闭操作
        lay_dismiss.setOnClickListener(view -> mSmartPopupWindow.dismiss());


    }


    /**
     * Variant for a search result row (SearchAll.TwitterBean.DataBean) with no adapter. is_friend
     * is a String here, and a confirmed delete only toasts the server message, leaving any
     * displayed list as it is.
     */
    public static void setShowDialog(Context mContext, ImageView ivbottom, SearchAll.TwitterBean.DataBean mProgram, DynamicPresenter2 mPresenter2, String type, int position, RestuseCallback mRestuseCallback){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dynamic_attention, null);

        LinearLayout lay_bg = contentView.findViewById(R.id.lay_bg);
        LineView line = contentView.findViewById(R.id.line);

        LinearLayout ll_attention = contentView.findViewById(R.id.ll_attention);
        ImageView img_attention = contentView.findViewById(R.id.img_attention);
        TextView tv_attention = contentView.findViewById(R.id.tv_attention);
        LinearLayout lay_dismiss = contentView.findViewById(R.id.lay_dismiss);
        LinearLayout ll_report = contentView.findViewById(R.id.ll_report);
        if (type.equals("1")) {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            tv_attention.setText("删除动态");
            img_attention.setImageResource(R.drawable.ic_delete_dynamic);
            ll_report.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            lay_bg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);
            // Comparing with "1".equals tolerates a null is_friend, which counts as not followed,
            // as does any value other than "1".
            if ("1".equals(mProgram.is_friend)) {
                tv_attention.setText("取消关注");
                img_attention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                tv_attention.setText("关注该用户");
                img_attention.setImageResource(R.drawable.ic_attention_add);
            }
        }
        SmartPopupWindow mSmartPopupWindow=SmartPopupWindow.Builder.build((Activity) mContext,contentView)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        mSmartPopupWindow.showAtAnchorView(ivbottom, 2, 4);

        // Fires on each close, so mRestuseCallback must be non-null.
        mSmartPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRestuseCallback.onRestuse();
            }
        });
        //关注操作
        ll_attention.setOnClickListener(view -> {

            if (type.equals("1")) {
                // The model is tagged "3", matching the check in the callback below. The position
                // it carries is not read on this path.
                DialogModelEntity dialogModelM = new DialogModelEntity("3", mProgram.twitter_id, position);
                UnifiedDialog dialog = new UnifiedDialog(mContext, "0", "2", mContext.getString(R.string.prompt), mContext.getString(R.string.delete_this_dynamic) +mContext.getString(R.string.mine)+ mContext.getString(R.string.question_mark)
                        , dialogModelM, null, mContext.getString(R.string.cancel),  mContext.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity data) {
                        if (data!=null&&data.type.equals("3")) {
                            // Unlike the list variants, the reply is only shown as a toast; no row
                            // is removed here.
                            mPresenter2.deleteCondition(mProgram.twitter_id, new OnAcceptResListener() {
                                @Override
                                public boolean onResAccept(Res postRes) {
                                    ToastUtils.show(mContext, postRes.getMsg());
                                    return false;
                                }
                            });
                        }
                    }
                });
                dialog.show();

            } else {
                if ("1".equals(mProgram.is_friend)) {
                    // Both branches call addAttentionWithListener with the same arguments; only
                    // the string stored after a status 1 reply differs.
                    mPresenter2.addAttentionWithListener(1, mProgram.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                // Stored as the string "0" so the "1".equals check above picks the
                                // follow label on the next opening.
                                mProgram.is_friend = "0";
                            }
                            return false;
                        }
                    });
                } else {
                    mPresenter2.addAttentionWithListener(1, mProgram.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res postRes) {
                            ToastUtils.show(mContext, postRes.getMsg());
                            if (postRes.getStatus() == 1) {
                                // Stored as "1", which the label check above treats as already
                                // followed.
                                mProgram.is_friend = "1";
                            }
                            return false;
                        }
                    });
                }
            }
            mSmartPopupWindow.dismiss();
        });
        //举报操作
        ll_report.setOnClickListener(view -> {
            // Report extras come from the search result's own fields, under the same keys as the
            // list variants.
            ActivityNavigator.startActivityWithBundle(mContext, ReportActivity.class, new BundleBuilder()
                    .put("twitter_id", mProgram.twitter_id)
                    .put("name", mProgram.name)
                    .put("talkName", mProgram.talk_name)
                    .put("content", mProgram.content)
                    .getBundle());
            mSmartPopupWindow.dismiss();
        });
        //关闭操作
        lay_dismiss.setOnClickListener(view -> mSmartPopupWindow.dismiss());
    }
}
