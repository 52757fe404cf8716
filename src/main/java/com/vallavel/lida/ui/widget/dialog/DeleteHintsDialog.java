/*
 * A yes/no dialog whose prompt text, button labels and click actions are all chosen by the type
 * string passed to a constructor. Each constructor stores only the extra values some types read:
 * qu_id, note_id, position, typeposition, reviceType, or lesson_id with a presenter. initView
 * looks up the three views, sets their texts from type, and installs both listeners. The delete
 * button either posts an EventMessage with a numeric code and the stored values on the default
 * RxBus, calls the presenter, or starts an activity, and then it dismisses. The cancel button
 * dismisses, and for some types it also posts an event.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ApplayRecordActivity;
import com.vallavel.lida.ui.activity.CloudRecordActivity;
import com.vallavel.lida.ui.activity.MyRechargeActivity;
import com.vallavel.lida.ui.activity.WayBillActivity;
import com.vallavel.lida.ui.mvp.presenter.MyColumnPresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class DeleteHintsDialog extends YDialog {


    private TextView contenttv;
    private Button nobutton;
    private Button deletebutton;
    /**
     * Compared against fixed literals in both initView branches; a value matching none of them
     * gets the generic prompt and the final delete branch.
     */
    private String type;
    /**
     * Sent as the payload of the question and answer events, and for "replenishment" shown as the
     * whole message text.
     */
    private String qu_id;
      private String note_id;
    /**
     * Read only when type is "4"; an int field, so constructors that don't set it leave 0, which
     * takes the non-1 branch.
     */
    private int reviceType;
    /**
     * Read only by the "dynamic1" event, which sends it next to position and qu_id.
     */
    private String typeposition;
    /**
     * Used only by the "dynacolumn" branch, and set only by the constructor that takes a
     * presenter.
     */
    MyColumnPresenter presenter;

    /**
     * An empty type avoids calling equals on null later; it matches no literal, so the dialog
     * shows the generic prompt and posts code 2009.
     */
    public DeleteHintsDialog(Context context) {
        super(context);
        setStyle(2);
        this.type = "";
    }

    public DeleteHintsDialog(Context context, String type) {
        super(context);
        this.type = type;
        setStyle(2);
    }

    public DeleteHintsDialog(Context context, String type, int reviceType) {
        super(context);
        this.type = type;
        this.reviceType = reviceType;
        setStyle(2);
    }

    public DeleteHintsDialog(Context context, String type, String qu_id) {
        super(context);
        this.type = type;
        this.qu_id = qu_id;
        setStyle(2);
    }
    /**
     * Matches the "note" type: confirming posts code 2024 with note_id and position.
     */
    public DeleteHintsDialog(Context context, String type, String note_id, int position) {
        super(context);
        this.type = type;
        this.note_id = note_id;
        this.position = position;
        setStyle(2);
    }

    private int position;
    private String lesson_id;

    /**
     * Matches the "dynacolumn" type, whose confirm calls presenter.deleteColumn2(lesson_id,
     * position) instead of posting an event.
     */
    public DeleteHintsDialog(Context context, String type, String lesson_id, int position, MyColumnPresenter presenter) {
        super(context);
        this.type = type;
        this.lesson_id= lesson_id;
        this.position = position;
        setStyle(2);
        this.presenter = presenter;
    }

    /**
     * Matches the "dynamic1" type: position, typeposition and qu_id all go into its code 37 event.
     */
    public DeleteHintsDialog(Context context, String type, String qu_id, int position, String typeposition) {
        super(context);
        this.type = type;
        this.qu_id = qu_id;
        this.position = position;
        this.typeposition = typeposition;
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        contenttv = (TextView) view.findViewById(R.id.tv_content);
        nobutton = (Button) view.findViewById(R.id.button_no);
        deletebutton = (Button) view.findViewById(R.id.button_delete);
        // "answer" and "answer2" share this text, but on confirm only "answer2" has its own branch
        // (code 2011); "answer" reaches the final else and posts 2009.
        if (type.equals("answer")||type.equals("answer2")) {
            contenttv.setText(view.getContext().getString(R.string.delete_this_dynamic) + view.getContext().getString(R.string.answer) + view.getContext().getString(R.string.question_mark));
        } else if (type.equals("dynamic1")) {
            contenttv.setText(view.getContext().getString(R.string.delete_this_dynamic) + view.getContext().getString(R.string.mine) + view.getContext().getString(R.string.question_mark));
        } else if (type.equals("WeChatPayInfo")) {
            contenttv.setText(R.string.remove_the_binding);
            deletebutton.setText(R.string.unbound);
        }else if (type.equals("note")) {
            contenttv.setText(view.getContext().getString(R.string.delete_this_dynamic) + view.getContext().getString(R.string.notes) + view.getContext().getString(R.string.question_mark));
        }  else if (type.equals("dynacolumn")) {
            contenttv.setText(view.getContext().getString(R.string.delete_this_dynamic) + view.getContext().getString(R.string.wenzhang) + view.getContext().getString(R.string.question_mark));
        }  else if (type.equals("2")) {
            contenttv.setText(view.getContext().getString(R.string.submitted_successfully));
            deletebutton.setText(view.getContext().getString(R.string.view_the_order));
        } else if (type.equals("3")) {
            contenttv.setText(view.getContext().getString(R.string.lack_of_balance));
            deletebutton.setText(view.getContext().getString(R.string.go_to_prepaid_phone));
        } else if (type.equals("replenishment")) {
            // The caller's qu_id string is the message here, and the two button labels are
            // literals rather than string resources.
            contenttv.setText(qu_id);
            nobutton.setText("返回");
            deletebutton.setText("查看补货记录");
        } else if (type.equals("4")) {
            // Both branches set the same button labels and differ only in the message; with
            // reviceType 1, confirming also skips opening CloudRecordActivity.
            if(reviceType == 1){
                nobutton.setText(view.getContext().getString(R.string.goback));
                contenttv.setText(view.getContext().getString(R.string.move_the_storehouse)+view.getContext().getString(R.string.success));
                deletebutton.setText(view.getContext().getString(R.string.lookover)+view.getContext().getString(R.string.invoice));
            }else {
                nobutton.setText(view.getContext().getString(R.string.goback));
                contenttv.setText(view.getContext().getString(R.string.submitted_successfully));
                deletebutton.setText(view.getContext().getString(R.string.lookover)+view.getContext().getString(R.string.invoice));
            }
        } else if (type.equals("probation")) {
            contenttv.setText(view.getContext().getString(R.string.please_go_ahead_and_read_it));
            deletebutton.setText(view.getContext().getString(R.string.ensure));
        }else if (type.equals("suspend")) {
            contenttv.setText(view.getContext().getString(R.string.open)+view.getContext().getString(R.string.voice_plays_the_hover_window)+
                    view.getContext().getString(R.string.function));
            deletebutton.setText(view.getContext().getString(R.string.ensure));
        } else {
            contenttv.setText(view.getContext().getString(R.string.delete_this_dynamic) + view.getContext().getString(R.string.problem) + view.getContext().getString(R.string.question_mark));
        }
        // For types "2", "3" and "4", cancel posts code 65 with "1" just as confirm does for "2"
        // and "4"; "3" posts it only on cancel.
        nobutton.setOnClickListener(v -> {
            dismiss();
            if ("2".equals(type)||"3".equals(type)||"4".equals(type)) {
                RxBus.getDefault().post(new EventMessage(65, "1"));
            }
            // 补货
            if (type.equals("replenishment")) {
                RxBus.getDefault().post(new EventMessage(2062, ""));
            }
        });
        // The branches are tested in order, and the dismiss after the chain runs whatever branch
        // was taken.
        deletebutton.setOnClickListener(v -> {
            if (type.equals("myquest")) {
                RxBus.getDefault().post(new EventMessage(2008, qu_id));
            } else if (type.equals("myquest2")) {
                RxBus.getDefault().post(new EventMessage(2010, qu_id));
            }else if (type.equals("answer2")) {
                RxBus.getDefault().post(new EventMessage(2011, qu_id));
            } else if (type.equals("dynamic1")) {
                // position is sent as a string, e.g. position 3 becomes "3".
                RxBus.getDefault().post(new EventMessage(37, String.valueOf(position), typeposition, qu_id));
            } else if (type.equals("WeChatPayInfo")) {
                RxBus.getDefault().post(new EventMessage(2023, ""));
            }else if (type.equals("note")) {
                RxBus.getDefault().post(new EventMessage(2024, note_id,position));
            } else if (type.equals("dynacolumn")) {
                presenter.deleteColumn2(lesson_id,position);
            } else if (type.equals("2")) {
                // The event is posted before WayBillActivity is started.
                RxBus.getDefault().post(new EventMessage(65, "1"));
                ActivityNavigator.startActivity(getContext(),WayBillActivity.class);
            } else if (type.equals("3")) {
                // Opens the recharge screen with the bundle entry "type" = "1".
                ActivityNavigator.startActivityWithBundle(getContext(), MyRechargeActivity.class, new BundleBuilder().put("type", "1").getBundle());
            }else if (type.equals("replenishment")) {
                ActivityNavigator.startActivity(getContext(), ApplayRecordActivity.class);
                dismiss();
            } else if (type.equals("4")) {
                // Both branches post the same event; only a reviceType other than 1 also opens
                // CloudRecordActivity.
                if(reviceType == 1){
                    RxBus.getDefault().post(new EventMessage(65, "1"));
                }else {
                    RxBus.getDefault().post(new EventMessage(65, "1"));
                    ActivityNavigator.startActivity(getContext(),CloudRecordActivity.class);
                }
            } else if (type.equals("probation")) {
                dismiss();
            } else {
                // Reached by "answer", the empty type and any unlisted type, all posting code 2009
                // with qu_id.
                RxBus.getDefault().post(new EventMessage(2009, qu_id));
            }
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        // The same layout, with the same three view ids, also backs DeleteMenuDialog and
        // DeleteMenuItemDialog.
        return R.layout.dialog_delete_hints;
    }
}
