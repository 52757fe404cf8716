/*
 * Runs a paged questionnaire screen. A presenter loads questions by test id and index, and its
 * callbacks (showTextDemo, showTextDemoResult, showTextDemoError, showTextAnswer) switch which
 * panels are visible and fill them. Answers arrive two ways: as RxBus EventMessage events in
 * subscribeEvents, and as Handler messages from the question widgets. Both paths branch on the
 * answer type in the same way: type 1 jumps to the index given by the answer, type 2 submits at
 * once, and type 3 adds the answer's score to totalScore and advances, then submits the sum after
 * the last question. The fields currentIndex, totalCount, totalScore, currentKey and
 * answerIndexMap are shared by the presenter callbacks, the answer handlers and the top-button
 * listener, and each of them rewrites these fields.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.NeedTextAnswer;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.vallavel.lida.ui.mvp.presenter.NeedTestPresenter;
import com.vallavel.lida.ui.mvp.view.NeedTextView2;
import com.vallavel.lida.ui.widget.NeedImagesView;
import com.vallavel.lida.ui.widget.NeedTestAnswerView;
import com.vallavel.lida.ui.widget.NeedTestProgress;
import com.vallavel.lida.ui.widget.NeedTextFirstView;
import com.vallavel.lida.ui.widget.NeedTextView;
import com.vallavel.lida.ui.widget.dialog.WeChatShareDialog;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.share.WeChatShare;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.shapview.RectButton;
import com.tellelia.widget.shapview.RectLineButton;
import com.tellelia.widget.shapview.RectTextView;

import java.util.HashMap;

/**
 * Implements NeedTextView2 so the presenter can push question, result and answer data back. Every
 * presenter call casts the inherited presenter field to NeedTestPresenter, which holds because
 * createPresenter returns one.
 */
public class NeedTextDemoActivity extends BaseActivity implements NeedTextView2 {


    /**
     * ButterKnife fills these views through NeedTextDemoActivity_ViewBinding, and its unbind sets
     * them back to null. That is why many handlers below null-check views and return early.
     */
    @BindView(R.id.image)
    ImageView imageBg;
    @BindView(R.id.button)
    RectButton button;
    @BindView(R.id.need_pregress)
    NeedTestProgress needPregress;
    @BindView(R.id.need_first)
    NeedTextFirstView needFirst;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.need_text)
    NeedTextView needText;
    @BindView(R.id.need_images)
    NeedImagesView needImages;
    @BindView(R.id.linear_detials)
    LinearLayout linearDetials;
    @BindView(R.id.line)
    LineView line;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.button_top)
    RectLineButton buttonTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_a)
    TextView tvA;


    @BindView(R.id.button_next)
    RectTextView buttonNext;
    @BindView(R.id.linear_refrush)
    LinearLayout linearRefrush;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.need_answer)
    NeedTestAnswerView needAnswer;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_share)
    ImageView imageShare;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * 1-based question index sent to loadTestDetail. It starts at 1 and is later overwritten by
     * each shown question's key, set by a type 1 answer's target, or incremented by a type 3
     * answer.
     */
    private int currentIndex = 1;
    /**
     * Set from the launch extras first, then replaced by readQueryTestId when the launch Uri's
     * query has a value after an '='.
     */
    private String testId;
    private String textValue = "";
    private String textType = "";
    /**
     * Running sum of type 3 answer values. It is reset to 0 when the test restarts and submitted
     * as a decimal string after the last question.
     */
    private int totalScore = 0;
    /**
     * Type of the shown question. The top-button listener compares it with "2" and "3" to choose
     * how to go back.
     */
    private String demoType = "";
    /**
     * Last background url loaded, so showTextDemo can skip reloading an unchanged image. It starts
     * as a non-null string so the equals call always has a receiver.
     */
    private String backgroundImage = "";
    private String shareTitle;
    private String shareImage;
    private int totalCount;//总的个数
    private int answerKey;//答案的key
    private int answerValue;//答案的分值，在累加
    private int lastKey;//上次的key
    /**
     * Key of the question being left when the top button is pressed. showTextDemoResult hands it
     * to needText.setTextTopData.
     */
    String currentTopKey;
    int previousIndex;//上一页的index
    int currentKey;//当前页面的key
    //存放key和index,用于上一页
    HashMap<String, Integer> answerIndexMap;


    private AnimationSet enterAnimation;
    private AnimationSet exitAnimation;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_need_text_demo;
    }

    /**
     * 从启动Uri的query中读取test_id
     */
    private void readQueryTestId() {
        // Only the text between the first and any second '=' is used. For the query test_id=42 the
        // id becomes 42, and the parameter name is not compared.
        Uri url = getIntent().getData();
        // Launches without a data Uri keep whatever test id the extras gave.
        if (url == null) {
            return;
        }
        String query = url.getQuery();
        if (query == null) {
            // No query parameters.
        } else if (query.equals("")) {
            // Empty query.
        } else {
            String[] split = query.split("=");
            // A query with no '=' splits into one element, so testId keeps its earlier value.
            if (split.length > 1) {
                testId = split[1];
            }
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            testId = bundle.getString("test_id");
            shareImage = bundle.getString("image");
            shareTitle = bundle.getString("title");
            if (tvTitle != null) {
                tvTitle.setText(shareTitle);
            }
        }
        // Runs after the extras are read, so a test id in the launch Uri replaces the one from the
        // bundle.
        readQueryTestId();
        // Starts empty. The answer handlers later replace it wholesale with the map delivered
        // alongside each answer.
        answerIndexMap = new HashMap<>();
        ((NeedTestPresenter) presenter).previewTestDetail(testId, currentIndex);
        // Registers the RxBus answer listener right after the first question is requested. The
        // same call also creates the two animation sets.
        subscribeEvents();
    }

    @Override
    public void initListeners() {
        //下一题
        button.setOnClickListener((v) -> {
            ((NeedTestPresenter) presenter).loadTestDetail(testId, currentIndex);

        });
        // Goes back one question. previousIndex must lie strictly between 0 and totalCount, so on
        // question 1 (previousIndex 0) nothing happens. With totalCount 5 and currentIndex 3, a
        // type 3 question shows index 2. A type 2 question instead looks up the index stored for
        // currentKey in answerIndexMap. Any other type does nothing.
        tvTop.setOnClickListener(v -> {
            //只有类型2和3能返回上一页
            previousIndex = currentIndex - 1;

            if (previousIndex > 0 && previousIndex < totalCount) {
                if ("2".equals(demoType)) {
                    currentTopKey = String.valueOf(currentKey);
                    // The map's keys are question keys as strings, and its values are the indices
                    // to show. Its contents are whatever the last answer delivered.
                    Integer showIndex = answerIndexMap.get(String.valueOf(currentKey));
                    ((NeedTestPresenter) presenter).showTestDetail(testId, showIndex);
                } else if ("3".equals(demoType)) {//评分题
                    currentTopKey = String.valueOf(currentKey);
                    ((NeedTestPresenter) presenter).showTestDetail(testId, previousIndex);
                }

            }
        });

        // The bottom button only shows a prompt; moving on happens through the event and Handler
        // paths.
        buttonNext.setOnClickListener((v) -> {
            ToastUtils.show(getContext(), getString(R.string.pelaseselect));
        });

        imageShare.setOnClickListener(v -> shareWeChat());
        imageBack.setOnClickListener(v -> finishActivity());
    }


    @Override
    public void showTextDemo(NeedTextDemo needTextDemo) {


        // Skips the image reload when consecutive questions share the same background url.
        if (!backgroundImage.equals(needTextDemo.bg_img)) {
            backgroundImage = needTextDemo.bg_img;
            ImageLoader.load(getContext(), needTextDemo.bg_img, imageBg, false);
        }

        needFirst.setVisibility(View.GONE);
        needPregress.setProgressData(needTextDemo);
        demoType = needTextDemo.type;
        totalCount = needTextDemo.count;
        answerKey = needTextDemo.key;
        // The server's key becomes currentIndex and currentKey, so later increments or back
        // navigation start from the question actually returned.
        currentIndex = needTextDemo.key;
        currentKey = needTextDemo.key;


        scrollView.setVisibility(View.VISIBLE);
        linearBottom.setVisibility(View.VISIBLE);
        needText.setVisibility(View.VISIBLE);
        tvAnswerNum.setVisibility(View.VISIBLE);

        // Counter text, for example "3/10" for key 3 of count 10.
        tvAnswerNum.setText(needTextDemo.key + "/" + totalCount);

        // needText receives the Handler; a what 0 or 1 message from it makes the activity read the
        // selection back from needText.
        needText.setTextData(needTextDemo, handler);

        //添加动画
        playSlideInAnimation();
    }


    boolean enabled = true;

    /**
     * Subscribes to EventMessage objects on the RxBus and dispatches on code; the subscription is
     * handed to addRxBus. An exception thrown inside the handler goes to the error callback, which
     * only prints the stack trace.
     */
    public void subscribeEvents() {
        addRxBus(RxBus.getDefault().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                            // Code 23 repeats handleNeedTextResult, but reads the answer from the
                            // event: value is the answer text, second the type, position the
                            // question key, and data the key-to-index map.
                            if (eventMessage.code == 23) {//下一题
                                textValue = eventMessage.value;
                                textType = eventMessage.second;
                                answerKey = eventMessage.position;

                                lastKey = eventMessage.position;

                                answerIndexMap = (HashMap<String, Integer>) eventMessage.data;

                                if ("2".equals(textType)) {//直接提交答案
                                    ((NeedTestPresenter) presenter).loadTestAnswer(testId, textType, textValue);
                                    // If the views are gone, the handler stops here, but the
                                    // answer request has already been sent.
                                    if (buttonNext == null) {
                                        return;
                                    }
                                    buttonNext.setText(getString(R.string.submmit));
                                } else if ("1".equals(textType)) {//按选项跳转到指定题目
                                    if (TextUtils.isEmpty(textValue)) {
                                        return;
                                    }
                                    // A type 1 value names the next question directly, so "7"
                                    // loads question 7 and skips any in between.
                                    currentIndex = Integer.parseInt(textValue);
                                    ((NeedTestPresenter) presenter).loadTestDetail(testId, currentIndex);

                                    // Top-button style depends on answerKey: above 1 it uses the
                                    // red-line drawable and its text color, exactly 1 the
                                    // black-line pair, and 0 or below leaves the style unchanged.
                                    if (answerKey > 1 && tvTop != null) {
                                        tvTop.setBackgroundResource(R.drawable.bg_rect_line_red);
                                        tvTop.setTextColor(Color.parseColor("#Ff6977"));
                                    } else if (answerKey == 1 && tvTop != null) {
                                        tvTop.setBackgroundResource(R.drawable.bg_rect_line_black);
                                        tvTop.setTextColor(Color.parseColor("#d9e5eb"));
                                    }

                                    if (buttonNext == null) {
                                        return;
                                    }
                                    buttonNext.setText(getString(R.string.next_question));
                                } else if ("3".equals(textType)) {//评分题
                                    //如果是评分题，那么首先看有是否还有下一个题目，没有就直接提交
                                    if (currentIndex < totalCount) {//下一条数据
                                        // An empty value changes neither score nor index, so no
                                        // new question is requested.
                                        if (!TextUtils.isEmpty(textValue)) {
                                            answerValue = Integer.parseInt(textValue);
                                            //累加分值
                                            totalScore = totalScore + answerValue;
                                            if (answerKey > 1 && tvTop != null) {
                                                tvTop.setBackgroundResource(R.drawable.bg_rect_line_red);
                                                tvTop.setTextColor(Color.parseColor("#Ff6977"));
                                            } else if (answerKey == 1 && tvTop != null) {
                                                tvTop.setBackgroundResource(R.drawable.bg_rect_line_black);
                                                tvTop.setTextColor(Color.parseColor("#d9e5eb"));
                                            }
                                            currentIndex = currentIndex + 1;
                                            ((NeedTestPresenter) presenter).loadTestDetail(testId, currentIndex);
                                        }
                                    } else {//已经是最后一题，提交
                                        if (buttonNext == null) {
                                            return;
                                        }
                                        buttonNext.setText(getString(R.string.submmit));
                                        // The last answer's value counts too.
                                        if (!TextUtils.isEmpty(textValue)) {
                                            answerValue = Integer.parseInt(textValue);
                                            totalScore = totalScore + answerValue;
                                        }
                                        //提交最新数据
                                        String value = String.valueOf(totalScore);
                                        // The progress dialog stays open until showTextAnswer
                                        // dismisses it.
                                        DialogUtils.showProgress(getContext(), getString(R.string.load_on));
                                        ((NeedTestPresenter) presenter).loadTestAnswer(testId, textType, value);
                                        linearRefrush.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ToastUtils.show(getContext(), getString(R.string.please_select));
                                }
                            } else if (eventMessage.code == 24) {//开始测试
                                // The restart event acts only when both value and second are
                                // non-null; after that it does the same as resetToFirstQuestion.
                                String value = eventMessage.value;
                                String type = eventMessage.second;

                                if (value == null || type == null) {
                                    return;
                                }
                                // Any unbound view aborts the restart before any visibility
                                // changes, so the screen is never left half switched.
                                if (needAnswer == null) {
                                    return;
                                }
                                if (needFirst == null) {
                                    return;
                                }
                                if (buttonNext == null) {
                                    return;
                                }
                                if (frame == null) {
                                    return;
                                }
                                if (scrollView == null) {
                                    return;
                                }
                                if (linearBottom == null) {
                                    return;
                                }
                                if (needText == null) {
                                    return;
                                }
                                needAnswer.setVisibility(View.GONE);
                                needFirst.setVisibility(View.GONE);
                                buttonNext.setText(getString(R.string.next_question));

                                frame.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View.VISIBLE);
                                linearBottom.setVisibility(View.VISIBLE);
                                needText.setVisibility(View.VISIBLE);

                                // Clearing the score here means type 3 sums start again from 0
                                // after a restart.
                                currentIndex = 1;
                                totalScore = 0;
                                ((NeedTestPresenter) presenter).loadTestDetail(testId, 1);

                            } else if (eventMessage.code == 36) {
                                // Code 36 with value "111" brings back the question panels and
                                // counter; needFirst ends up hidden.
                                if ("111".equals(eventMessage.value)) {
                                    if (needFirst == null) {
                                        return;
                                    }
                                    if (needFirst == null) {
                                        return;
                                    }
                                    if (scrollView == null) {
                                        return;
                                    }
                                    if (linearBottom == null) {
                                        return;
                                    }
                                    if (needText == null) {
                                        return;
                                    }
                                    if (tvAnswerNum == null) {
                                        return;
                                    }
                                    needFirst.setVisibility(View.VISIBLE);
                                    needFirst.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.VISIBLE);
                                    linearBottom.setVisibility(View.VISIBLE);
                                    needText.setVisibility(View.VISIBLE);
                                    tvAnswerNum.setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        Throwable::printStackTrace
                ));
        enterAnimation = new AnimationSet(true);
        exitAnimation = new AnimationSet(true);
    }


    public NeedTestPresenter newPresenter() {

        return new NeedTestPresenter();
    }

    /**
     * Returns a new NeedTestPresenter, which is what makes the casts in this class hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (answerIndexMap != null) {
            answerIndexMap = null;
        }
        // Empties and destroys needAnswer's webContent, but only if the view and its webContent
        // are still set.
        if (needAnswer != null && needAnswer.webContent != null) {
            needAnswer.webContent.removeAllViews();
            needAnswer.webContent.destroy();
        }
        finish();
        System.gc();
    }

    /**
     * 分享按钮
     */
    private void shareWeChat() {
        // Offers the share dialog only when WeChat is installed, and otherwise shows a toast.
        // Title and image come only from the launch extras, so they are null when the activity was
        // opened without a bundle.
        if (WeChatShare.isWeChatInstalled(this)) {
            new WeChatShareDialog(this, "1", shareTitle, "", "2", testId, "", shareImage).show();
        } else {
            ToastUtils.show(this, getString(R.string.version_cannot_share));
        }
    }


    @Override
    public void showTextAnswer(final NeedTextAnswer answer) {
        // Closes the progress dialog opened before submission, hides the question panels and shows
        // needAnswer. needAnswer gets the same Handler, on which a what 2 message restarts from
        // question 1.
        DialogUtils.dismiss();
        frame.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        linearBottom.setVisibility(View.GONE);
        needAnswer.setVisibility(View.VISIBLE);
        needAnswer.setAnswerData(answer, handler);
    }

    @Override
    public void showTextDemoResult(NeedTextDemo needTextDemo) {
        // Presenter callback like showTextDemo, with differences: it always reloads the
        // background, leaves answerKey and backgroundImage unchanged, passes currentTopKey to the
        // view, and plays no slide-in.
        ImageLoader.load(getContext(), needTextDemo.bg_img, imageBg, false);

        needFirst.setVisibility(View.GONE);
        needPregress.setProgressData(needTextDemo);


        totalCount = needTextDemo.count;
        currentKey = needTextDemo.key;
        demoType = needTextDemo.type;


        // currentIndex follows the shown key. Going back from 4 to 3 makes the next type 3 answer
        // advance to 4 again.
        currentIndex = needTextDemo.key;


        scrollView.setVisibility(View.VISIBLE);
        linearBottom.setVisibility(View.VISIBLE);
        needText.setVisibility(View.VISIBLE);

        tvAnswerNum.setVisibility(View.VISIBLE);

        tvAnswerNum.setText(needTextDemo.key + "/" + totalCount);
        needText.setTextTopData(needTextDemo, currentTopKey, handler);

        // The top button is restyled from the shown key, using the same two style pairs as the
        // answer handlers.
        if (needTextDemo.key > 1 && tvTop != null) {
            tvTop.setBackgroundResource(R.drawable.bg_rect_line_red);
            tvTop.setTextColor(Color.parseColor("#Ff6977"));
        } else if (needTextDemo.key == 1 && tvTop != null) {
            tvTop.setBackgroundResource(R.drawable.bg_rect_line_black);
            tvTop.setTextColor(Color.parseColor("#d9e5eb"));
        }
    }

    @Override
    public void showTextDemoError(NeedTextDemo needTextDemo) {
        // Fills the title, the intro view with read_num and the question view, loading the
        // background at 480 by 800. It changes no visibility, currentIndex or backgroundImage, so
        // the first showTextDemo still loads its background through the url check.
        tvTitle.setText(needTextDemo.title);
        //前言
        needFirst.setData(needTextDemo.read_num, handler);

        ImageLoader.loadWithSize(getContext(), needTextDemo.bg_img, imageBg, 480, 800);
        demoType = needTextDemo.type;


        totalCount = needTextDemo.count;
        answerKey = needTextDemo.key;

        tvAnswerNum.setText(needTextDemo.key + "/" + totalCount);
        needText.setTextData(needTextDemo, handler);
    }


    /**
     * Question and result views post here: what 0 and 1 read the answer back from needText, what 2
     * restarts the test, and other values are ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0://选择的回调
                case 1:
                    handleNeedTextResult();
                    break;
                case 2://重新开始测试
                    resetToFirstQuestion();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 重新设置第一题开始
     */
    private void resetToFirstQuestion() {
        // Any view cleared by unbind aborts the reset before anything changes.
        if (needAnswer == null) {
            return;
        }
        if (needFirst == null) {
            return;
        }
        if (buttonNext == null) {
            return;
        }
        if (frame == null) {
            return;
        }
        if (scrollView == null) {
            return;
        }
        if (linearBottom == null) {
            return;
        }
        if (needText == null) {
            return;
        }
        needAnswer.setVisibility(View.GONE);
        needFirst.setVisibility(View.GONE);
        buttonNext.setText(getString(R.string.next_question));

        frame.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        linearBottom.setVisibility(View.VISIBLE);
        needText.setVisibility(View.VISIBLE);

        // Index and score are reset before the request, so the first answer after a restart sums
        // from 0.
        currentIndex = 1;
        totalScore = 0;
        ((NeedTestPresenter) presenter).loadTestDetail(testId, 1);
    }

    private void handleNeedTextResult() {

        // The answer is read from needText's fields rather than from the message, so needText must
        // set x_value, x_type, key and hashMapList before it posts.
        textValue = needText.x_value;
        textType = needText.x_type;


        answerKey = needText.key;

        lastKey = needText.key;

        // Takes the widget's own map object by reference, not a copy, so later changes inside
        // needText show up here.
        answerIndexMap = needText.hashMapList;


        // Type 2 sends the answer text unchanged. The button label is set after the request, so an
        // unbound button only skips the label change.
        if ("2".equals(textType)) {//直接提交答案
            ((NeedTestPresenter) presenter).loadTestAnswer(testId, textType, textValue);
            if (buttonNext == null) {
                return;
            }
            buttonNext.setText(getString(R.string.submit));
        } else if ("1".equals(textType)) {//按选项跳转到指定题目
            if (TextUtils.isEmpty(textValue)) {
                return;
            }
            // A type 1 answer such as "5" jumps to question 5; an empty value was already ignored
            // above.
            currentIndex = Integer.parseInt(textValue);
            ((NeedTestPresenter) presenter).loadTestDetail(testId, currentIndex);
            if (answerKey > 1 && tvTop != null) {
                tvTop.setBackgroundResource(R.drawable.bg_rect_line_red);
                tvTop.setTextColor(Color.parseColor("#Ff6977"));
            } else if (answerKey == 1 && tvTop != null) {
                tvTop.setBackgroundResource(R.drawable.bg_rect_line_black);
                tvTop.setTextColor(Color.parseColor("#d9e5eb"));
            }

            if (buttonNext == null) {
                return;
            }
            buttonNext.setText(getString(R.string.next_question));

        } else if ("3".equals(textType)) {//评分题
            // Type "3": while questions remain, add the score and advance. On the last question,
            // add the score and submit totalScore.
            if (currentIndex < totalCount) {//下一条数据

                // Worked example with totalCount 3. At index 1, answer 2 gives sum 2 and index 2.
                // At index 2, answer 4 gives sum 6 and index 3.
                if (!TextUtils.isEmpty(textValue)) {
                    answerValue = Integer.parseInt(textValue);
                    //累加分值
                    totalScore = totalScore + answerValue;
                    if (answerKey > 1 && tvTop != null) {
                        tvTop.setBackgroundResource(R.drawable.bg_rect_line_red);
                        tvTop.setTextColor(Color.parseColor("#Ff6977"));
                    } else if (answerKey == 1 && tvTop != null) {
                        tvTop.setBackgroundResource(R.drawable.bg_rect_line_black);
                        tvTop.setTextColor(Color.parseColor("#d9e5eb"));
                    }
                    currentIndex = currentIndex + 1;
                    ((NeedTestPresenter) presenter).loadTestDetail(testId, currentIndex);
                }
            } else {//已经是最后一题，提交
                // Reached when currentIndex is no longer below totalCount. Continuing the example,
                // answer 1 at index 3 makes the sum 7, which is submitted as "7".
                if (buttonNext == null) {
                    return;
                }
                buttonNext.setText(getString(R.string.submmit));
                // The last answer's value counts too.
                if (!TextUtils.isEmpty(textValue)) {
                    answerValue = Integer.parseInt(textValue);
                    totalScore = totalScore + answerValue;
                }
                //提交最新数据
                String value = String.valueOf(totalScore);

                DialogUtils.showProgress(getContext(), getString(R.string.load_on));
                ((NeedTestPresenter) presenter).loadTestAnswer(testId, textType, value);
                linearRefrush.setVisibility(View.VISIBLE);


            }
        } else {
            // Any other type, including null when nothing was selected, only shows a prompt.
            ToastUtils.show(getContext(), getString(R.string.please_select));
        }
    }

    /**
     * 启动动画
     */
    private void playSlideInAnimation() {
        // content can be null once the views are unbound. Each shown question restarts the
        // slide-in from the right on the whole content frame.
        if (content != null) {
            // 从右侧滑入
            Animation slideInfromRight = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_right);
            content.startAnimation(slideInfromRight);
        }
    }
}
