/*
 * Replays stored wrong-answer questions one at a time as a quiz. On start it reads every ExamInfo
 * from the local database, rotates the list so the question at the passed position comes first,
 * and shows it through needAgentLevel, which is given the handler. The handler checks each pick
 * against correctAnswer. A right pick deletes the question from the database, posts event 2036 and
 * moves on at once. A wrong pick marks the options, reveals the answer and enables the Next
 * button. index and correctAnswer track the question on screen, and hasAnswered gates Next.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.NeedErrorAginPresenter;
import com.vallavel.lida.ui.mvp.view.LoginCodeView;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.vallavel.lida.ui.widget.NeedAgentLevel2View;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.List;

public class NeedErrorAginActivity extends BaseActivity implements LoginCodeView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.ll_hihed)
    LinearLayout llHihed;
    @BindView(R.id.need_agent_level)
    NeedAgentLevel2View needAgentLevel;
    @BindView(R.id.lay_visibility)
    LinearLayout layVisibility;
    @BindView(R.id.linear)
    FrameLayout linear;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.button_next)
    RectButton buttonNext;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.lay_body)
    BaseLinearLayout layBody;
    /**
     * Questions in display order after rotation. Items stay here even after deleteAndNext removes
     * them from the database, so the counter total does not shrink.
     */
    List<ExamInfo> questions = new ArrayList<>();
    /**
     * Answer letter of the question on screen, compared in either case by the handler. It is empty
     * until a question is shown, so no pick counts as right before then.
     */
    String correctAnswer = "";

    private int index = 0;
    /**
     * True only between a wrong pick and the next tap on Next. Next does nothing while it is
     * false.
     */
    boolean hasAnswered = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_error_agin;
    }

    public NeedErrorAginPresenter newPresenter() {
        return new NeedErrorAginPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Without extras nothing is loaded and the screen stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int position = bundle.getInt("position");
            List<ExamInfo> questions1 = DbHelper.findAll(ExamInfo.class);
            if (null != questions1 && questions1.size() > 0) {
                // Rotation example: with 5 stored questions and position 2, the order becomes
                // 2,3,4,0,1. A position at or past the size puts every item into beforeQuestions,
                // which leaves the stored order unchanged.
                if (questions1.size() > 1) {
                    int i = 0;
                    List<ExamInfo> beforeQuestions = new ArrayList<>();
                    List<ExamInfo> afterQuestions = new ArrayList<>();
                    for (ExamInfo exam : questions1) {
                        if (i == position) {
                            this.questions.add(exam);
                        } else if (i < position) {
                            beforeQuestions.add(exam);
                        } else {
                            afterQuestions.add(exam);
                        }
                        i++;
                    }
                    this.questions.addAll(afterQuestions);
                    this.questions.addAll(beforeQuestions);
                } else {
                    // A single stored question is shown whatever the position is.
                    this.questions.addAll(questions1);
                }
                // index is still 0 here, so the first question shown is the one that was at
                // position.
                showQuestion(questions.get(index));
            }
        }
    }

    /**
     * Receives picks through needAgentLevel.setTextData: what values 0 to 3 stand for options A to
     * D, and 9 closes the screen. A match with correctAnswer in either case skips the result
     * display and goes straight to deleteAndNext.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (correctAnswer.equals("A") || correctAnswer.equals("a")) {
                        deleteAndNext();
                    } else {
                        showChoiceResult(0);
                    }
                    break;
                case 1:
                    if (correctAnswer.equals("B") || correctAnswer.equals("b")) {
                        deleteAndNext();
                    } else {
                        showChoiceResult(1);
                    }
                    break;
                case 2:
                    if (correctAnswer.equals("C") || correctAnswer.equals("c")) {
                        deleteAndNext();
                    } else {
                        showChoiceResult(2);
                    }
                    break;
                case 3:
                    if (correctAnswer.equals("D") || correctAnswer.equals("d")) {
                        deleteAndNext();
                    } else {
                        showChoiceResult(3);
                    }
                    break;
                case 9:
                    finishActivity();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // A no-op listener still makes the panel clickable, so taps on it are consumed there.
        layVisibility.setOnClickListener(v -> {
        });
        buttonNext.setOnClickListener(v -> {
            if (!hasAnswered) {
                return;
            }
            hasAnswered = false;
            // The button is greyed here and turned pink again in showChoiceResult, keeping its
            // colour in step with hasAnswered.
            buttonNext.setBackgroundResource(R.color.text_color_pink_unclick);
            // After the last question, index equals the size. Later taps return early because
            // hasAnswered is already false.
            index += 1;
            if (index < questions.size())//如果下标不超过所查题目序号
            {
                // The answer panel is hidden again before the next question appears.
                layVisibility.setVisibility(View.GONE);
                showNextQuestion(questions.get(index));//展示下一道题
            } else {
                ToastUtils.show(getContext(), "您已经答完全部错题");
            }
        });
    }

    /**
     * Ticks the correct option, crosses the picked one, shows the answer text and enables Next.
     * A correctAnswer in either case places the tick.
     */
    private void showChoiceResult(int choice)//接收选中的选项，正确答案以及用户选中的选项都需要显示
    {
        buttonNext.setBackgroundResource(R.color.text_color_pink);
        hasAnswered = true;
        tvAnswer.setVisibility(View.VISIBLE);
        layVisibility.setVisibility(View.VISIBLE);
        if (correctAnswer.equalsIgnoreCase("A")) {
            ImageView img_right = needAgentLevel.getImageA();
            img_right.setBackgroundResource(R.drawable.ic_agent_choose_right);
        } else if (correctAnswer.equalsIgnoreCase("B")) {
            ImageView img_right = needAgentLevel.getImageB();
            img_right.setBackgroundResource(R.drawable.ic_agent_choose_right);
        } else if (correctAnswer.equalsIgnoreCase("C")) {
            ImageView img_right = needAgentLevel.getImageC();
            img_right.setBackgroundResource(R.drawable.ic_agent_choose_right);
        } else if (correctAnswer.equalsIgnoreCase("D")) {
            ImageView img_right = needAgentLevel.getImageD();
            img_right.setBackgroundResource(R.drawable.ic_agent_choose_right);
        }
        // The cross is drawn after the tick. The handler only calls this method for a wrong pick,
        // so the two never land on the same option.
        if (choice == 0) {
            ImageView img_wrong = needAgentLevel.getImageA();
            img_wrong.setBackgroundResource(R.drawable.ic_close_red);
        } else if (choice == 1) {
            ImageView img_wrong = needAgentLevel.getImageB();
            img_wrong.setBackgroundResource(R.drawable.ic_close_red);
        } else if (choice == 2) {
            ImageView img_wrong = needAgentLevel.getImageC();
            img_wrong.setBackgroundResource(R.drawable.ic_close_red);
        } else if (choice == 3)
        {
            ImageView img_wrong = needAgentLevel.getImageD();
            img_wrong.setBackgroundResource(R.drawable.ic_close_red);
        }
    }

    /**
     * Shows the first question. It unhides relative, stores the answer letter, prepares the answer
     * text while hidden and sets the counter, for example 1/5 for index 0 of five.
     */
    public void showQuestion(ExamInfo question) {
        if (question != null) {
            relative.setVisibility(View.VISIBLE);
            correctAnswer = question.answer;
            tvAnswer.setVisibility(View.INVISIBLE);
            tvAnswer.setText(getContext().getString(R.string.correct_answer) + "    " + question.answer);
            tvAnswerNum.setText((index + 1) + "/" + questions.size());
            needAgentLevel.setTextData(question, handler);

        }
    }

    /**
     * Works like showQuestion but leaves relative as it is and slides the content in from the
     * right.
     */
    public void showNextQuestion(ExamInfo question) {
        if (question != null) {
            correctAnswer = question.answer;
            tvAnswer.setVisibility(View.INVISIBLE);
            tvAnswer.setText(getContext().getString(R.string.correct_answer) + "    " + question.answer);
            needAgentLevel.setTextData(question, handler);
            tvAnswerNum.setText((index + 1) + "/" + questions.size());
            playSlideAnimation();
        }
    }

    private void playSlideAnimation() {
        // Skips the animation if the content view is not bound.
        if (content != null) {
            Animation animationBottom = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_right);
            content.startAnimation(animationBottom);
        }
    }

    /**
     * Called for a right pick. It deletes the current question from the database, then posts code
     * 2036 so that NeedErrorCollectionActivity reloads its list, then advances. With index 4 of 5,
     * index becomes 5 and the toast shows instead of a question. Neither hasAnswered nor the
     * answer panel is touched here.
     */
    private void deleteAndNext() {
        DbHelper.delete(questions.get(index));
        RxBus.getDefault().post(new EventMessage(2036, ""));
        index += 1;
        if (index < questions.size()) {
            showNextQuestion(questions.get(index));

        } else {
            ToastUtils.show(getContext(), getString(R.string.wrong_questions));
        }
    }
}
