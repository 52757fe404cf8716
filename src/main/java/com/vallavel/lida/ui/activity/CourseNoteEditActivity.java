/*
 * Edits or creates a short text for a course, with the mode chosen by the type extra. Type 1 edits
 * an existing note, 2 adds a note at a play time, 3 puts a question, 4 puts an answer to a quiz,
 * and 5 calls putZbQuestion. initThings reads that type's extras into fields. The title bar's
 * right button checks the trimmed text and calls the matching presenter method. Each result
 * callback closes the screen, and most first post the result as an RxBus event. A watcher shows
 * the length of the input and cuts text beyond maxLength.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.CourseNotePresenter;
import com.vallavel.lida.ui.mvp.view.TrainView;
import com.vallavel.lida.ui.mvp.model.Note;
import com.vallavel.lida.ui.mvp.model.TrainAnswers;
import com.vallavel.lida.ui.mvp.model.TrainCourseComment;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

public class CourseNoteEditActivity extends BaseActivity implements TrainView {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.hihe_linear)
    LinearLayout hiheLinear;
    //类型1：修改笔记，2：添加笔记,3,添加提问
    private String type;
    //课程的笔记Id
    private String noteId;
    /**
     * Read for types 2 and 3. playTime is read only for type 2.
     */
    private String zhuantiId;
    private String courseId;
    private String playTime;

    /**
     * Read only for type 4.
     */
    String quizId ;
    //要传递的位置
    private int position;
    /**
     * Text of the note when it opened in type 1. Saving text that is identical after trimming just
     * closes the screen.
     */
    String originalContent;
    /**
     * Character cap used by the watcher.
     */
    int maxLength = 140;

    public CourseNotePresenter newPresenter() {
        return new CourseNotePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The result is OK from the start, so the caller gets OK even if nothing is saved.
        setResult(RESULT_OK);
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#FF6977"));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Every later branch calls type.equals, so the type extra is expected to be present.
            type = extras.getString("type");

            //如果是修改笔记
            if (type.equals("1")) {
                // Type 1 fills in the note text and puts the cursor at its end.
                titleBar.setTitle(getString(R.string.edit_notes));
                edContent.setText(extras.getString("content"));
                originalContent = extras.getString("content");
                edContent.setSelection(extras.getString("content").length());
                noteId = extras.getString("note_id");
                position = extras.getInt("position");
            } else if (type.equals("2")) {
                titleBar.setTitle(getString(R.string.add_notes));
                zhuantiId = extras.getString("zhuanti_id");
                courseId = extras.getString("course_id");
                playTime = extras.getString("play_time");
            } else if (type.equals("3")) {
                titleBar.setTitle(getString(R.string.my_ask));
                edContent.setHint(R.string.click_here_question);
                zhuantiId = extras.getString("zhuanti_id");
                courseId = extras.getString("course_id");
            } else if (type.equals("4")) {
                titleBar.setTitle(getString(R.string.my_answer));
                edContent.setHint(R.string.click_fill_youranswer);
                quizId = extras.getString("quiz_id");
            }else if (type.equals("5")) {
                // The later setTitle and setHint calls override the earlier ones, so type 5 shows
                // the my_on_wall title and the enter_the_text hint.
                titleBar.setTitle(getString(R.string.my_ask));
                edContent.setHint(getString(R.string.click_here_question));
                titleBar.setTitle(getString(R.string.my_on_wall));
                edContent.setHint(getString(R.string.enter_the_text));
            }
        }
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(v -> {
            // Text that is empty after trimming shows a toast for types 1 to 4, and nothing for
            // type 5.
            if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                if (type.equals("1")) {
                    ToastUtils.show(getContext(), getString(R.string.edit_content_empty));
                } else if (type.equals("2")) {
                    ToastUtils.show(getContext(), getString(R.string.contents_fill_empty));
                } else if (type.equals("3")) {
                    ToastUtils.show(getContext(), getString(R.string.question_cannot_empty));
                } else if (type.equals("4")) {
                    ToastUtils.show(getContext(), getString(R.string.answer_not_empty));
                }
            } else {
                if (type.equals("1")) {
                    // Type 1 sends an edit when there was no original text or the trimmed text
                    // differs. An original of "abc" with the input " abc " trims to the same text
                    // and simply closes.
                    if (TextUtils.isEmpty(originalContent) || !originalContent.equals(edContent.getText().toString().trim())) {
                        ((CourseNotePresenter) presenter).editCourseNote(noteId, edContent.getText().toString().trim());
                    } else {
                        finish();
                    }

                } else if (type.equals("2")) {
                    ((CourseNotePresenter) presenter).addCourseNote(zhuantiId, courseId, playTime, edContent.getText().toString().trim());
                } else if (type.equals("3")) {
                    ((CourseNotePresenter) presenter).putQuestion(zhuantiId, courseId, edContent.getText().toString().trim());
                } else if (type.equals("4")) {
                    ((CourseNotePresenter) presenter).putAnswer(quizId, edContent.getText().toString().trim());
                }else if (type.equals("5")) {
                    ((CourseNotePresenter) presenter).putZbQuestion("1",edContent.getText().toString().trim());
                }
            }
        });

        edContent.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = maxLength - s.length();
                // The counter shows the current length, not the number of characters left.
                textview.setText(String.valueOf(s.length()));
                selectionStart = edContent.getSelectionStart();
                selectionEnd = edContent.getSelectionEnd();
                // When beforeText is longer than maxLength, the span from one character before the
                // cursor to the selection end is deleted, the text is set back and the cursor
                // returns to its old start.
                if (beforeText.length() > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    edContent.setText(s);
                    edContent.setSelection(tempSelection);//恢复光标位置
                }
            }
        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_note_edit;
    }

    @Override
    public void showNote(String note_id, Note data) {
        // Posts the saved note with code 2026, then closes.
        RxBus.getInstance().post(new EventMessage(2026, data));
        finish();
    }

    @Override
    public void showTrainMessage(String message) {
        // Posts the trimmed text and the stored position only when a message is given, and closes
        // in either case.
        if(message!=null)
        RxBus.getInstance().post(new EventMessage(2025,edContent.getText().toString().trim(),position));
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Translucent status bar with ll offset beneath it, then a fully transparent color.
        StatusBarUtil.setTranslucentForImageView(this,1,ll);
        //状态栏透明
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    protected void onDestroy() {
        // RESULT_OK is set at creation and on destroy, pause and stop, so the caller gets OK on every exit,
        // whether saved or not.
        setResult(RESULT_OK);
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        setResult(RESULT_OK);
        super.onPause();
    }
    @Override
    protected void onStop() {
        setResult(RESULT_OK);
        super.onStop();
    }

    @Override
    public void showAnswerResult(TrainAnswers data) {
        // Closes through finishActivity, while the other callbacks call finish.
        RxBus.getInstance().post(new EventMessage(2027,data));
        finishActivity();
    }

    @Override
    public void showComments(TrainCourseComment data) {
        RxBus.getInstance().post(new EventMessage(2028,data));
        finish();
    }

    @Override
    public void showAnswers(TrainAnswers data) {
        // Uses the same event code, 2027, as showAnswerResult.
        RxBus.getInstance().post(new EventMessage(2027, data));
        finish();
    }
}
