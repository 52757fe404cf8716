/*
 * Lets the user write a question with text, a category and pictures, then submits it. A text
 * watcher keeps content current, and the category sheet sets categoryCode, which initThings
 * defaults to "9". The title bar's right text checks the input and submits. Local pictures are
 * first uploaded through ImageUploadPresenter, and the returned URLs go with the question; without
 * pictures, AnswerCommentPresenter is called directly. onCommentDone posts event type 4 and closes
 * the screen, and onActivityResult adds gallery or camera pictures to the picture grid.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.model.AnswerComment;
import com.vallavel.lida.ui.mvp.presenter.AnswerCommentPresenter;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.view.AnswerCommentView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.KeyValue;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ItemList;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.dialog.ListSheetDialog;

import callback.action.ResultCallback;

import java.util.ArrayList;

/**
 * 问答中提问提交页面
 */
public class MyQuestionAskActivity extends BaseActivity implements AnswerCommentView, ProgressView4 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.tv_class)
    TextView tvClass;

    /**
     * Mirrors the edit text. It is null until the first change, and TextUtils.isEmpty treats null
     * as empty.
     */
    public String content;


    public String categoryCode;//分类
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.pics_image)
    PicsRecyclerView picsRecyclerView;

    /**
     * Empty unless an upload returned URLs. When there are no pictures, it is sent as is.
     */
    String uploadedUrl = "";
    /**
     * Set before a submit to block repeated taps. It is reset only when an upload returns an empty
     * result.
     */
    private boolean submitting = false;
    private int picCount;
    /**
     * Picture upload presenter, created once in initThings and attached to this activity as its
     * view.
     */
    private ImageUploadPresenter interactor;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_ask;
    }

    public AnswerCommentPresenter newPresenter() {
        return new AnswerCommentPresenter();
    }

    @Override
    public void showAnswerComment(AnswerComment answerComment) {

    }

    /**
     * 提交成功
     */
    @Override
    public void onCommentDone() {
        // Event type 4 makes MyQuestionAndAnswerActivity clear its sort order and request a first
        // refresh.
        RxBus.getInstance().post(new EventMessage(4, ""));
        finishActivity();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                content = String.valueOf(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        frame.setOnClickListener(view -> {
            ArrayList<Object> items = new ItemList<>()
                    .add(getString(R.string.management_agent))
                    .add(getString(R.string.slimming))
                    .add(getString(R.string.health_care))
                    .add(getString(R.string.training_management))
                    .add(getString(R.string.agency_promotion))
                    .add(getString(R.string.training_new_people))
                    .getItems();
            ListSheetDialog dialog = new ListSheetDialog(getContext(), items, (view1, handle, position, data) -> {
                KeyValue keyValue = (KeyValue) data;
                tvClass.setText(keyValue.name);
                // The chosen label is matched against the same string resources: slimming 7,
                // health care 8, training management 9, management agent 10, agency promotion 11,
                // training new people 12. Any other label falls back to 10.
                if (keyValue.name.equals(getString(R.string.slimming))) {
                    categoryCode = "7";
                } else if (keyValue.name.equals(getString(R.string.health_care))) {
                    categoryCode = "8";
                } else if (keyValue.name.equals(getString(R.string.training_management))) {
                    categoryCode = "9";
                } else if (keyValue.name.equals(getString(R.string.management_agent))) {
                    categoryCode = "10";
                } else if (keyValue.name.equals(getString(R.string.agency_promotion))) {
                    categoryCode = "11";
                } else if (keyValue.name.equals(getString(R.string.training_new_people))) {
                    categoryCode = "12";
                } else {
                    categoryCode = "10";
                }
            });

            dialog.show();
        });


        titleBar.getTvRight().setTextColor(getResources().getColor(R.color.bg_select_text_pressed));
        titleBar.getTvRight().setOnClickListener(view -> {
            // The submit is rejected only when the text and the picture count are both empty;
            // either one alone is enough.
            if (TextUtils.isEmpty(content) && picsRecyclerView.picCount == 0) {
                ToastUtils.show(getContext(), getString(R.string.pictures_words_empty));
                return;
            }
            if (submitting) {
                ToastUtils.show(this, getString(R.string.submit_wait));
                return;
            }
            submitting = true;
            if (picsRecyclerView.picCount > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < picsRecyclerView.getPics().size(); i++) {
                    Pic pic = (Pic) picsRecyclerView.getPics().get(i);
                    // Only non-empty URLs that do not start with the R.string.website text go into
                    // the upload list.
                    if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith(getString(R.string.website))) {
                        list.add(pic.url);
                    }
                }
                // The callback result is cast to String. An empty result clears submitting so the
                // user can try again; otherwise the URLs are stored and the question is sent with
                // them.
                interactor.uploadFiles("quiz", list, getContext(), new ResultCallback() {
                    @Override
                    public void call(Object data) {
                        handleResult((String) data);
                    }

                    public void handleResult(String urls) {
                        if (TextUtils.isEmpty(urls)) {
                            submitting = false;
                            return;
                        }
                        uploadedUrl = urls;
                        ((AnswerCommentPresenter) presenter).addQuestion2(categoryCode, content, uploadedUrl);
                    }
                });
            } else {
                ((AnswerCommentPresenter) presenter).addQuestion2(categoryCode, content, uploadedUrl);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // The null check keeps a single upload presenter even if initThings runs again.
        if (interactor == null) {
            interactor = new ImageUploadPresenter();
            interactor.attachView(this);
            addInteract(interactor);
        }

        ((AnswerCommentPresenter) presenter).loadComments("2");

        // Default category, used when the user never picks one from the sheet.
        categoryCode = "9";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: picCount goes up once per returned path as each picture is added.
        // Example: 2 existing and 3 selected gives 5, which is also copied into this activity's
        // picCount.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> results = data.getStringArrayListExtra("select_result");
                for (final String path : results) {
                    picsRecyclerView.picCount = picsRecyclerView.picCount + 1;
                    picsRecyclerView.addPic(new Pic(path, 1, 1));
                }
                picCount = picsRecyclerView.picCount;
                picsRecyclerView.getPaths();

            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The camera result relies on CameraUtil.photoFile having been set when the
                // capture started. Without it, the capture is reported as failed.
                if (CameraUtil.photoFile == null) {
                    show(getString(R.string.fail));
                    return;
                }

                // A successful capture adds exactly one picture, taken from the photo file's
                // absolute path.
                picsRecyclerView.picCount = picsRecyclerView.picCount + 1;
                String imgPath = CameraUtil.photoFile.getAbsolutePath();
                picsRecyclerView.addPic(new Pic(imgPath, 1, 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == 1003) {
            Log.d("ImageSelector", String.valueOf(CameraUtil.photoFile));
        }
    }
}
