/*
 * Shows a form for reporting one post. It reads the target id and display text from the intent
 * extras, shows the author and the post text, and offers six reason rows that behave as a single
 * choice. It mirrors the typed text into a field, and the submit button calls the ReportPresenter
 * method picked by the "style" extra. The fields targetId, reportType and reportContent are
 * written by initThings, onClick and onTextChanged, and are read only by the submit listener. The
 * presenter answers through showCaption, whose dialog closes the screen.
 */
package com.vallavel.lida.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.ReportPresenter;
import com.vallavel.lida.ui.mvp.view.CaptionView;
import com.vallavel.lida.ui.widget.CommonCommitView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;

public class ReportDeticalActivity extends BaseActivity implements TextWatcher,View.OnClickListener
        ,CaptionView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.textview)
    TextView tvHiht;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.image_four)
    ImageView imageFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.image_five)
    ImageView imageFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.image_six)
    ImageView imageSix;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_submmit)
    CommonCommitView btnSubmmit;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    @BindView(R.id.linear_three)
    LinearLayout linearThree;
    @BindView(R.id.linear_four)
    LinearLayout linearFour;
    @BindView(R.id.linear_five)
    LinearLayout linearFive;
    @BindView(R.id.linear_six)
    LinearLayout linearSix;

    private String userName;
    private String topic;
    private String content;
    /**
     * Localized label of the reason row last tapped in onClick; it stays null until a row is
     * tapped and is passed as is on submit.
     */
    private String reportType;
    /**
     * Current text of edtContent, replaced on every edit by onTextChanged; it stays null until the
     * user types.
     */
    private String reportContent;
    /**
     * Id of the reported item, read from "twitter_id" or "dynam_id" depending on style.
     */
    private String targetId;
    /**
     * Decides which extras initThings reads and which presenter call submit makes: null or empty
     * selects the first kind, "1" the second.
     */
    private String style;
    /**
     * Created in initThings; showCaption reuses it, so initThings must run before the presenter
     * reports back.
     */
    private AlertDialog.Builder dialogBuilder;
    private String defaultText = new String();
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public ReportPresenter buildPresenter() {
        return new ReportPresenter();
    }

    @Override
    public void showCaption(String msg) {
        // Uses the presenter's message as the title. Pressing the confirm button dismisses the
        // dialog and finishes the activity. Because the dialog is cancelable, back closes only the
        // dialog and the screen stays open.
        dialogBuilder
                .setTitle(msg)
                .setMessage(R.string.report_handle)
                .setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishActivity();
                    }
                })
                .setCancelable(true)
                .show();

    }

    @Override
    public void initListeners() {
        // All six reason rows share the single onClick below, which tells them apart by view id.
        linearOne.setOnClickListener(this);
        linearTwo.setOnClickListener(this);
        linearThree.setOnClickListener(this);
        linearFour.setOnClickListener(this);
        linearFive.setOnClickListener(this);
        linearSix.setOnClickListener(this);
        edtContent.addTextChangedListener(this);
        btnSubmmit.setOnClickListener(v->{
            // TextUtils.isEmpty treats null and "" the same, and it runs before equals, so a
            // missing style never reaches style.equals.
            if (TextUtils.isEmpty(style)){
                ((ReportPresenter) presenter).reportTwitter(targetId,reportType,reportContent);
            }else if (style.equals("1")){
                ((ReportPresenter) presenter).reportDynamic(targetId,reportType,reportContent);
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // The builder is created before the null-bundle check, so showCaption works even when no
        // extras were passed.
        dialogBuilder =  new AlertDialog.Builder(getContext());
        if (bundle != null){
            style = bundle.getString("style");
            if (TextUtils.isEmpty(style)){
                targetId = bundle.getString("twitter_id");
                userName = bundle.getString("name");
                topic =  bundle.getString("talkName");
                content = bundle.getString("content");
                // A non-null topic is wrapped in '#' before the content; for example, topic "news"
                // and content "hi" display as "#news#hi".
                if (topic != null){
                    tvContent.setText("#"+topic+"#" + content);
                }else {
                    tvContent.setText(content);
                }
                tvName.setText(userName);
            }else if (style.equals("1")){
                targetId = bundle.getString("dynam_id");
                userName = bundle.getString("name");
                topic =  bundle.getString("title");
                content = bundle.getString("contents");
                if (topic != null){
                    tvContent.setText("#"+topic+"#" + content);
                }else {
                    tvContent.setText(content);
                }
                tvName.setText(userName);
                // Only this branch replaces the hint label; the first kind keeps the text from the
                // layout.
                tvHiht.setText("的视频");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The whole current text is copied on every change, so reportContent always matches the
        // field. The before and after callbacks are left empty.
        reportContent = charSequence.toString();
    }


    @Override
    public void onClick(View view) {
        // Each case stores its localized reason and gives its own image the selected drawable
        // while resetting the other five, so one row is marked at a time. Tapping the row that is
        // already selected reapplies the same state.
        switch (view.getId()){
            case R.id.linear_one:
               reportType = getString(R.string.advertisement);
                imageOne.setBackgroundResource(R.drawable.ic_select_right);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_two:
                reportType = getString(R.string.pornographic);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_right);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_three:
                reportType = getString(R.string.reactionary);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_right);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_four:
                reportType = getString(R.string.personal_attack);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_right);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_five:
                reportType = getString(R.string.company_infringement);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_right);
                imageSix.setBackgroundResource(R.drawable.ic_select_normal);
                break;
            case R.id.linear_six:
                reportType = getString(R.string.other);
                imageOne.setBackgroundResource(R.drawable.ic_select_normal);
                imageTwo.setBackgroundResource(R.drawable.ic_select_normal);
                imageThree.setBackgroundResource(R.drawable.ic_select_normal);
                imageFour.setBackgroundResource(R.drawable.ic_select_normal);
                imageFive.setBackgroundResource(R.drawable.ic_select_normal);
                imageSix.setBackgroundResource(R.drawable.ic_select_right);
                break;
        }
    }


    @Override
    protected int provideContentViewId() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.activity_report_detical;
    }
}
