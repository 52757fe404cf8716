/*
 * Lets the user write a text reply or question, optionally with pictures, and submits it through
 * AnswerPresenter2; the "type" extra read in initThings decides which submit call is used. Each
 * edit to editContent is copied into content by onTextChanged. submit checks that text, blocks a
 * second submit with the submitting flag, and then either uploads new local pictures through
 * ImageUploadPresenter before submitting or submits at once. The presenter answers through
 * showMarkedCommit, which opens SubmitConsultationResultsActivity for a result, or through
 * onMarkedDone. onActivityResult adds picked or camera pictures to picsRecyclerView, and it closes
 * this screen when the results screen returns OK.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.AnswerPresenter2;
import com.vallavel.lida.ui.mvp.view.MarkedCommitView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.mvp.model.MarkedCommit;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own TextWatcher and as the view for two presenters: presenter, returned by
 * createPresenter, and questionPresenter, which initThings creates and attaches by hand.
 */
public class MyQuestionCommitActivity extends BaseActivity implements TextWatcher, MarkedCommitView, ProgressView4 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    /**
     * Stays null until the first edit, so a submit with no typing counts as empty content.
     */
    private String content;
    /**
     * Taken from the "quiz_id" extra and sent with every submit; getCategoryName calls equals on
     * it, so it must be set before that runs.
     */
    private String quizId;
    @BindView(R.id.pics_image)
    PicsRecyclerView picsRecyclerView;
    /**
     * Starts empty, but initThings replaces it with the "type" extra, which is null when that
     * extra is absent; the checks below test for empty first or compare from the literal side.
     */
    private String type = "";
    private int picCount;
    /**
     * Handles only the picture upload, apart from the main presenter.
     */
    private ImageUploadPresenter questionPresenter;
    /**
     * Stays empty when no picture is attached, so a direct submit sends an empty image string.
     */
    String uploadedImages = "";
    /**
     * Set just before the upload or submit call; in the code shown it is reset only when an upload
     * returns no image string.
     */
    private boolean submitting = false;

    public AnswerPresenter2 newPresenter() {
        return new AnswerPresenter2();
    }

    /**
     * The submit paths cast presenter to AnswerPresenter2, which matches the instance returned
     * here.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_commit;
    }

    /**
     * The bottom RectButton and the title bar's right text both call the same submit; for "market"
     * initThings hides the right text and shows the button.
     */
    @Override
    public void initListeners() {
        editContent.addTextChangedListener(this);
        rectCommit.setOnClickListener((v) -> {
            submit();
        });
        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
        titleBar.getTvRight().setOnClickListener((view) -> {
            submit();
        });
    }

    /**
     * The wait dialog is shown before validation, so every early return must dismiss it before it
     * shows its toast.
     */
    private void submit() {
        DialogUtils.showPleaseWait(getContext());
        if (TextUtils.isEmpty(content)) {
            DialogUtils.dismiss();
            ToastUtils.show(getContext(), getString(R.string.cotent_empty_not_permitted));
            return;
        }
        // Rejects a repeat tap while an upload or submit is still running.
        if (submitting) {
            DialogUtils.dismiss();
            ToastUtils.show(this, getString(R.string.submit_wait));
            return;
        }
        // market questions need at least 5 characters
        if (!TextUtils.isEmpty(type) && (type.equals("shichang") || type.equals("market"))) {
            // For example, "abcd" (4 characters) is rejected and "abcde" is accepted.
            if (content.length() < 5) {
                DialogUtils.dismiss();
                ToastUtils.show(getContext(), getString(R.string.content_length));
                return;
            }
        }
        // Set before any network work starts, so a tap that comes before the callback hits the
        // guard above.
        submitting = true;
        // picNum is raised once for each picture added in onActivityResult; when it is zero the
        // direct submit below runs.
        if (picsRecyclerView.picNum > 0) {
            ArrayList<String> pic_lis = new ArrayList<>();
            for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                Pic pic = picsRecyclerView.getPics().get(i);
                // Only local paths are uploaded: a url that is empty or starts with the website
                // string is skipped.
                if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith(getString(R.string.website))) {
                    pic_lis.add(pic.url);
                }
            }
            // This local variable hides the field: the upload category is "quiz" unless the field
            // is "market", which maps to "shichang".
            String type = "quiz";
            if (!TextUtils.isEmpty(this.type) && this.type.equals("market")) {
                type = "shichang";
            }
            // Submission goes on in the callback after the upload ends; an empty result dismisses
            // the dialog and clears submitting so the user can try again.
            questionPresenter.uploadFiles(type, pic_lis, getContext(), (imgs) -> {
                if (TextUtils.isEmpty(imgs)) {
                    DialogUtils.dismiss();
                    submitting = false;
                    return;
                }
                uploadedImages = imgs;
                if (!TextUtils.isEmpty(this.type) && this.type.equals("market")) {
                    // Uses the "quiz_name" extra when there is one, and otherwise the fixed
                    // category label for quizId.
                    String quizName = TextUtils.isEmpty(this.quizName) ? getCategoryName(quizId) : this.quizName;
                    ((AnswerPresenter2) presenter).submitMarket(quizId, quizName, content, uploadedImages);
                } else
                    ((AnswerPresenter2) presenter).submitAnswer(quizId, content, uploadedImages);
            });
            // Returns so the direct submit below does not run as well.
            return;
        }
        // Without pictures, "zhibo" uses submitZbAnswer, which takes no image string.
        if ("zhibo".equals(type)) {
            ((AnswerPresenter2) presenter).submitZbAnswer(quizId, content);
        } else
        if ("market".equals(type)) {
            String quizName = TextUtils.isEmpty(this.quizName) ? getCategoryName(quizId) : this.quizName;
            ((AnswerPresenter2) presenter).submitMarket(quizId, quizName, content, uploadedImages);
        } else
            ((AnswerPresenter2) presenter).submitAnswer(quizId, content, uploadedImages);
    }

    /**
     * Set only for "market" in initThings, from the "quiz_name" extra.
     */
    private String quizName;

    /**
     * Maps the ids "1" to "6" to string resources; any other id gets the same label as "1", so "9"
     * gives about_need. A null id throws on the first equals.
     */
    private String getCategoryName(String reasonId) {
        String reasonContent = getString(R.string.about_need);
        if (reasonId.equals("1")) {
            reasonContent = getString(R.string.about_need);
        } else if (reasonId.equals("2")) {
            reasonContent = getString(R.string.upgrade_problem);
        } else if (reasonId.equals("3")) {
            reasonContent = getString(R.string.margin);
        } else if (reasonId.equals("4")) {
            reasonContent = getString(R.string.about_product);
        } else if (reasonId.equals("5")) {
            reasonContent = getString(R.string.university);
        } else if (reasonId.equals("6")) {
            reasonContent = getString(R.string.advice);
        }
        return reasonContent;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The null check keeps a repeat call from creating and attaching a second upload
        // presenter.
        if (questionPresenter == null) {
            questionPresenter = new ImageUploadPresenter();
            questionPresenter.attachView(this);
            addInteract(questionPresenter);
        }
        Bundle bundle = getIntent().getExtras();
        // With no extras, quizId stays null and type stays empty, so the layout keeps its inflated
        // state.
        if (bundle == null) return;
        quizId = bundle.getString("quiz_id");
        type = bundle.getString("type");
        // A missing type leaves the layout as inflated; only "zhibo" and "market" change it.
        if (TextUtils.isEmpty(type)) return;
        if (type.equals("zhibo")) {
            // "zhibo" hides picture picking and switches the title and hint to reply wording.
            picsRecyclerView.setVisibility(View.GONE);
            titleBar.setTitle(getString(R.string.reply));
            editContent.setHint(R.string.enter_the_text);
        } else
        if (type.equals("market")) {
            // "market" swaps the title bar action for the bottom button and uses the quiz name, or
            // the category label, as the title.
            titleBar.getTvRight().setVisibility(View.GONE);
            rectCommit.setVisibility(View.VISIBLE);
            String title = "";
            quizName = bundle.getString("quiz_name");
            if (TextUtils.isEmpty(quizName)) {
                title = getCategoryName(quizId);
            } else
                title = quizName;
            titleBar.setTitle(title);
            editContent.setHint(R.string.enter_the_text_more);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps content in step with every edit; submit reads this field, not the EditText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        content = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Passes the fields of the returned record to SubmitConsultationResultsActivity with request
     * code 1111; onActivityResult closes this screen when that screen returns RESULT_OK.
     */
    @Override
    public void showMarkedCommit(MarkedCommit knowledgeObject) {
        DialogUtils.dismiss();
        String addtime = knowledgeObject.addtime;
        String cat_name = knowledgeObject.cat_name;
        String question = knowledgeObject.question;
        String status_msg = knowledgeObject.status_msg;

        String imgs = joinWithComma(knowledgeObject.images);
        ActivityNavigator.startActivityForResultWithBundle((Activity) getContext(), SubmitConsultationResultsActivity.class, new BundleBuilder()
                .put("quiz_id", quizId)
                .put("addtime", addtime)
                .put("cat_name", cat_name)
                .put("question", question)
                .put("type", "1")
                .put("image", imgs).getBundle(), 1111);
    }

    /**
     * Joins with commas and no spaces, so ["a","b","c"] gives "a,b,c"; an empty list gives "",
     * null gives null, and a null element shows up as the text null.
     */
    public String joinWithComma(List<String> strings) {
        if (strings == null) {
            return null;
        }
        boolean firstTime = true;
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(",");
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * For "market" it opens the results screen without waiting for a result and keeps this screen
     * open; for any other type it posts 14 on RxBus and closes.
     */
    @Override
    public void onMarkedDone() {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("market")) {
                DialogUtils.dismiss();
                ActivityNavigator.startActivityWithBundle(getContext(), SubmitConsultationResultsActivity.class, new BundleBuilder()
                        .put("quiz_id", quizId)
                        .getBundle());
                return;
            }
        }
        DialogUtils.dismiss();
        // MyQuestionContentActivity and MyQuestionDetialsActivity both listen for 14 and reload
        // the question.
        RxBus.getDefault().post(14);
        finish();
    }

    /**
     * 1002 returns picked paths under "select_result", 100 uses the file kept in
     * CameraUtil.photoFile, 1003 only logs it, and 1111 closes this screen after the results
     * screen returns OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && null != data) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            // picNum is raised together with each addPic, because submit checks picNum to decide
            // whether to upload.
            for (String path : paths) {
                picsRecyclerView.picNum++;
                picsRecyclerView.addPic(new Pic(path, 1, 1));
            }
            picCount = picsRecyclerView.picNum;
            picsRecyclerView.getPaths();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A null photoFile after a successful camera result is shown as a failure, and no
            // picture is added.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
                return;
            } else {
                picsRecyclerView.picNum++;
                String path = CameraUtil.photoFile.getAbsolutePath();
                picsRecyclerView.addPic(new Pic(path, 1, 1));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            Log.d("ImageSelector", String.valueOf(CameraUtil.photoFile));
        } else if (resultCode == RESULT_OK && requestCode == 1111) {
            finishActivity();
        }
    }
}
