/*
 * Runs a multiple-choice quiz one question at a time, tracking the current index and recording
 * wrong answers in a local database. The presenter loads a question, which arrives in showExamInfo
 * or onExamDone. That method stores the correct letter and hands the question and the handler to
 * NeedAgentLevel2View. Choices come back as handler messages 0 to 3: a right choice loads the next
 * question at once, while a wrong one marks the options, saves the question and waits for
 * buttonNext. Progress goes back to the presenter on back, finish and pause. On resume,
 * showLikeUser or a dialog decides whether to restart or continue.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarHelper;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.AgentPresenter4;
import com.vallavel.lida.ui.mvp.view.ExamView;
import com.vallavel.lida.ui.mvp.model.ExamInfo;
import com.vallavel.lida.ui.mvp.model.ShareUrlEntity;
import com.vallavel.lida.ui.widget.NeedAgentLevel2View;
import com.vallavel.lida.ui.widget.callback.CancelBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonBack;
import com.vallavel.lida.ui.widget.dialog.InfoHintsDialog;
import com.vallavel.lida.ui.widget.dialog.UnifiedDialog;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.db.DbHelper;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseLinearLayout;
import com.tellelia.widget.shapview.RectButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:代理升级-题目界面
 */
public class NeedAgentLevelActivity extends BaseActivity<AgentPresenter4> implements ExamView, DialogButtonBack {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.needAgentLevel)
    NeedAgentLevel2View needAgentLevel;
    @BindView(R.id.buttonNext)
    RectButton buttonNext;
    @BindView(R.id.llHide)
    LinearLayout llHide;
    @BindView(R.id.tvQa)
    TextView tvQa;
    @BindView(R.id.llQa)
    LinearLayout llQa;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.layVisibility)
    LinearLayout layVisibility;
    @BindView(R.id.linShare)
    LinearLayout linShare;
    @BindView(R.id.relative)
    LinearLayout relative;
    @BindView(R.id.tvAnswerNum)
    TextView tvAnswerNum;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ll)
    BaseLinearLayout ll;
    ExamInfo currentExam;
    /**
     * The index of the question being shown. It is advanced before each loadAgentDetail call and
     * restored from the intent or from exam_id.
     */
    private int currentIndex = 0;
    /**
     * Raised by one for each newly saved wrong answer, and overwritten with the database total in
     * refreshQaCount.
     */
    private int errorCount;  //错题总数
    /**
     * Set only after a wrong answer. buttonNext advances only while it is true, because right
     * answers advance on their own.
     */
    boolean answered = false;
    /**
     * Turned false for 2000 ms after each share tap. A background Timer thread sets it back to
     * true.
     */
    boolean shareReady = true;
    private String examType;

    /**
     * Receives messages from NeedAgentLevel2View and the info dialog. Codes 0 to 3 are option
     * choices; 6, 7, 8 and 9 are restart, resume, load first question and close.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Same steps as buttonCancelBalck: resets the index to 0 and reloads state from
                // the start.
                case 6:      //从头开始答题
                    refreshQaCount();
                    currentIndex = 0;
                    presenter.saveAgentDetail(1);
                    titleBar.setVisibility(View.VISIBLE);
                    presenter.loadAgentStatus(0);
                    showRelative();
                    break;
                case 8:   //加载第一题
                    currentIndex = 0;
                    presenter.loadAgentDetail(currentIndex);
                    break;
                // Same steps as buttonSureBalck: keeps currentIndex and reloads its state.
                case 7:   //加载当前题目状态
                    refreshQaCount();
                    titleBar.setVisibility(View.VISIBLE);
                    presenter.loadAgentStatus(currentIndex);
                    showRelative();
                    break;
                case 9:
                    finishActivity();
                    break;
                case 0:
                    // The answer check ignores case. For example, if correctAnswer is "b", message
                    // 1 advances and message 0 shows the result.
                    if (!correctAnswer.equals("A") && !correctAnswer.equals("a")) {
                        showAnswerResult(0);
                    } else
                        nextQuestion();
                    break;
                case 1:
                    if (!correctAnswer.equals("B") && !correctAnswer.equals("b")) {
                        showAnswerResult(1);
                    } else
                        nextQuestion();
                    break;
                case 2:
                    if (!correctAnswer.equals("C") && !correctAnswer.equals("c")) {
                        showAnswerResult(2);
                    } else
                        nextQuestion();
                    break;
                case 3:
                    if (!correctAnswer.equals("D") && !correctAnswer.equals("d")) {
                        showAnswerResult(3);
                    } else
                        nextQuestion();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Replaced with each loaded question's answer letter. Until the first question arrives it is
     * "", so any choice counts as wrong.
     */
    String correctAnswer = "";

    /**
     * Uses a pink button to signal that the user must tap Next, and reveals the correct answer
     * text.
     */
    private void showAnswerResult(int chooseIndex) {
        buttonNext.setBackgroundResource(R.color.text_color_pink);
        answered = true;
        tvAnswer.setVisibility(View.VISIBLE);
        layVisibility.setVisibility(View.VISIBLE);


        ImageView selectAnswer = null; //正确答案选项
        // If the answer is not one of A to D, no option is marked correct.
        if (correctAnswer.equalsIgnoreCase("A")) {
            selectAnswer = needAgentLevel.getImageA();
            selectAnswer.setBackgroundResource(R.drawable.ic_agent_choose_right);
        } else if (correctAnswer.equalsIgnoreCase("B")) {
            selectAnswer = needAgentLevel.getImageB();
            selectAnswer.setBackgroundResource(R.drawable.ic_agent_choose_right);
        } else if (correctAnswer.equalsIgnoreCase("C")) {
            selectAnswer = needAgentLevel.getImageC();
            selectAnswer.setBackgroundResource(R.drawable.ic_agent_choose_right);
        } else if (correctAnswer.equalsIgnoreCase("D")) {
            selectAnswer = needAgentLevel.getImageD();
            selectAnswer.setBackgroundResource(R.drawable.ic_agent_choose_right);
        }

        ImageView selectError = null;
        // Marks the option the user chose with a red cross; indexes 0 to 3 map to options A to D.
        if (chooseIndex == 0) {
            selectError = needAgentLevel.getImageA();
            selectError.setBackgroundResource(R.drawable.ic_close_red);
        } else if (chooseIndex == 1) {
            selectError = needAgentLevel.getImageB();
            selectError.setBackgroundResource(R.drawable.ic_close_red);
        } else if (chooseIndex == 2) {
            selectError = needAgentLevel.getImageC();
            selectError.setBackgroundResource(R.drawable.ic_close_red);
        } else if (chooseIndex == 3) {
            selectError = needAgentLevel.getImageD();
            selectError.setBackgroundResource(R.drawable.ic_close_red);
        }
        // Only saves the question if it is not already stored, so errorCount does not rise twice
        // for the same question.
        saveAnswerRecord(currentExam.question, currentExam, chooseIndex);
    }

    /**
     * 显示题目及选项
     */
    private void showRelative() {
        if (needAgentLevel != null) {
            relative.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下一题
     */
    private void nextQuestion() {
        currentIndex++;
        presenter.loadAgentDetail(currentIndex);
    }

    private void checkShareVersion() {
        if (WeChatShare.isWeChatInstalled(this)) {

        } else {
            ToastUtils.show(this, getString(R.string.version_cannot_share));
        }
    }

    /**
     * 从右侧滑入动画
     */
    private void startSlideAnimation() {
        // Guarded because the view may already be unbound when a late presenter result arrives.
        if (content != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_right);
            content.startAnimation(animation);
        }
    }

    public String getCurrentDate() {
        // Day-level stamp in year.month.day form, stored with each wrong answer.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(System.currentTimeMillis());
        String time = format.format(date);
        return time;
    }

    @Override
    public void showLikeUser(ExamInfo.LikeListBean likeUserBlackBean, String likeType) {
        // An empty likeType means the user resumes without a prompt. Otherwise, a saved position
        // of 2 or more triggers a restart-or-continue dialog.
        if (TextUtils.isEmpty(likeType)) {
            if (!TextUtils.isEmpty(likeUserBlackBean.exam_id)) {
                //设置答题起始位置
                currentIndex = Integer.parseInt(likeUserBlackBean.exam_id);
            }
            relative.setVisibility(View.VISIBLE);//展示题目
            presenter.loadAgentStatus(currentIndex);
        } else {
            if (!TextUtils.isEmpty(likeUserBlackBean.exam_id)) {
                currentIndex = Integer.parseInt(likeUserBlackBean.exam_id);
                // For example, exam_id "1" resumes directly at index 1, while "5" sets the index
                // to 5 and opens the dialog; its two buttons end in buttonCancelBalck or
                // buttonSureBalck.
                if (currentIndex < 2) {
                    relative.setVisibility(View.VISIBLE);//展示题目
                    presenter.loadAgentStatus(currentIndex);
                    refreshQaCount();
                } else {
                    new UnifiedDialog(getContext(), "0", "2",
                            getContext().getString(R.string.app_tip), getContext().getString(R.string.need_agent_text),
                            null, null, getContext().getString(R.string.to_start_over), getContext().getString(R.string.continue_to)).show();
                }
            }
        }


    }

    @Override
    public void showExamInfo(ExamInfo examInfo) {
        if (examInfo != null) {
            currentExam = examInfo;
            correctAnswer = examInfo.answer;
            // INVISIBLE rather than GONE keeps the layout from shifting when the answer is later
            // shown.
            tvAnswer.setVisibility(View.INVISIBLE);
            tvAnswer.setText(getContext().getString(R.string.correct_answer) + "    " + examInfo.answer);
            needAgentLevel.setTextData(examInfo, handler);
            // Shows progress as exam_id over total, for example "3/20".
            tvAnswerNum.setText(examInfo.exam_id + "/" + examInfo.total);

            startSlideAnimation();
        }
    }

    @Override
    public void showShareUrl(ShareUrlEntity shareUrlEntity) {
        if (shareUrlEntity != null) {
            new WeChatShareDialog(this, "1", shareUrlEntity.url, shareUrlEntity.title, shareUrlEntity.des, shareUrlEntity.img).show();
        }

    }

    /**
     * 保存错题记录
     */
    public void saveAnswerRecord(String question, ExamInfo examInfo, int answerIndex) { //本地错题
        // Looks up by question text, not by id, so two questions with identical text share one
        // record.
        List<ExamInfo> examInfoList = DbHelper.query(ExamInfo.class, "question", new String[]{question});
        if (examInfoList == null || examInfoList.size() <= 0) {
            // Stores the chosen option index (0 to 3) and today's date on the question object
            // before saving it.
            examInfo.answererror = String.valueOf(answerIndex);
            examInfo.time = getCurrentDate();
            DbHelper.save(examInfo);
            errorCount++;
            llQa.setVisibility(View.VISIBLE);
            tvQa.setText(String.valueOf(errorCount));
        }
    }

    public AgentPresenter4 newPresenter() {
        return new AgentPresenter4();
    }

    @Override
    public void onExamDone(ExamInfo examInfo) {
        // Same display steps as showExamInfo, but it also reveals the question area and does not
        // play the slide animation.
        if (examInfo != null) {
            currentExam = examInfo;
            relative.setVisibility(View.VISIBLE);
            correctAnswer = examInfo.answer;
            tvAnswer.setVisibility(View.INVISIBLE);
            tvAnswer.setText(getContext().getString(R.string.correct_answer) + "    " + examInfo.answer);
            tvAnswerNum.setText(examInfo.exam_id + "/" + examInfo.total);
            needAgentLevel.setTextData(examInfo, handler);
        }
    }

    @Override
    public void onExamRefresh() {
        new InfoHintsDialog(getContext(), "AgentLevel", handler).show();
    }

    @Override
    public void initListeners() {
        llQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳转到错题集记录
                 */
                ActivityNavigator.startActivity(getContext(), NeedErrorCollectionActivity.class);
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces taps: a second tap within 2000 ms shows a wait message and returns.
                if (shareReady) {

                } else {
                    ToastUtils.show(getContext(), getString(R.string.Requesting_please_wait));
                    return;
                }
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        shareReady = true;
                    }
                }, 2000);
                shareReady = false;
                presenter.loadShareUrl();
            }
        });
        buttonNext.setOnClickListener(v -> {
            // Clearing answered first means repeated taps cannot skip more than one question.
            if (answered) {
                answered = false;
                buttonNext.setBackgroundResource(R.color.text_color_pink_unclick);
                currentIndex++;
                presenter.loadAgentDetail(currentIndex);
                layVisibility.setVisibility(View.GONE);
            }
        });
        titleBar.getImgRight().setOnClickListener(v -> {
            checkShareVersion();
        });

        layVisibility.setOnClickListener(v -> {

        });

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_agent_level;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Registering this activity with CancelBackData routes the dialog's button callbacks to
        // buttonCancelBalck and buttonSureBalck.
        titleBar.setView(this);
        CancelBackData.setDialogCancelBack(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examType = bundle.getString("type");
            if (TextUtils.isEmpty(examType)) {
                // getInt returns 0 when "key" is absent, so a missing key starts at the first
                // question. A value of -1 falls back to the like list instead.
                currentIndex = bundle.getInt("key");
                if (currentIndex != -1) {
                    presenter.loadAgentStatus(currentIndex);
                } else {
                    presenter.loadLikeList(examType);
                }
            } else {
                presenter.loadLikeList(examType);
            }
        }
        String useId = SpUtils.getString("user_id");
        // For one specific stored user id, the hidden section stays gone and the share row is
        // shown; every other user sees the hidden section.
        if (useId.equals("2867")) {
            llHide.setVisibility(View.GONE);
            linShare.setVisibility(View.VISIBLE);
        } else {
            llHide.setVisibility(View.VISIBLE);
        }
        // Recounts stored wrong answers whenever event code 2036 is posted; the subscription is
        // handed to addRxBus.
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2036) {
                refreshQaCount();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void onBackPressed() {
        // Saved before the superclass runs, so progress is recorded even though the screen is
        // about to close.
        presenter.saveAgentDetail(currentIndex);
        super.onBackPressed();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Takes the count from the database instead of errorCount, so records added or removed
     * elsewhere are reflected.
     */
    public void refreshQaCount() {
        List<ExamInfo> examInfoList = DbHelper.queryAll(ExamInfo.class);
        if (examInfoList != null && examInfoList.size() > 0) {
            errorCount = examInfoList.size();
            llQa.setVisibility(View.VISIBLE);
            tvQa.setText(String.valueOf(errorCount));
        } else {
            llQa.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishActivity() {
        presenter.saveAgentDetail(currentIndex);
        super.finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        System.gc();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Index 0 is not saved on pause, unlike back and finish, which save unconditionally.
        if (currentIndex > 0) {
            presenter.saveAgentDetail(currentIndex);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setMode(this, 1, ll);
        // The alpha byte is 00, so the status bar colour is fully transparent.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    /**
     * Restart path: passes 1 to saveAgentDetail while loading state for index 0.
     */
    @Override
    public void buttonCancelBalck() {
        refreshQaCount();
        currentIndex = 0;
        presenter.saveAgentDetail(1);
        titleBar.setVisibility(View.VISIBLE);
        presenter.loadAgentStatus(0);
        showRelative();
    }

    @Override
    public void buttonSureBalck() {
        refreshQaCount();
        titleBar.setVisibility(View.VISIBLE);
        presenter.loadAgentStatus(currentIndex);
        showRelative();
    }

}
