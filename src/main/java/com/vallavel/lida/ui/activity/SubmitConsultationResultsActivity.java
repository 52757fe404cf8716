/*
 * Shows the details of a submitted consultation, read from the launching intent's extras, and lets
 * the user close the screen with an OK result. initThings reads the extras. Only when the type
 * extra equals "1" does it pass the time, category, question text and image string to
 * showConsultation. showConsultation fills the three text views and shows either the image view or
 * the empty placeholder text. The button listener set in initListeners reports RESULT_OK to the
 * caller and then ends the screen.
 */
package com.vallavel.lida.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.MessagePresenter3;
import com.vallavel.lida.ui.mvp.view.SubmitConsultationResultsView;
import com.vallavel.lida.ui.widget.ConditionImageView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubmitConsultationResultsActivity extends BaseActivity implements SubmitConsultationResultsView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.rect)
    RectButton rect;

    @BindView(R.id.lay_body)
    LinearLayout layBody;

    @BindView(R.id.condition_image)
    ConditionImageView conditionImage;

    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Values copied from the intent extras; the time, category, question and image values are read
     * only when type is "1".
     */
    private String type,addTime,catName,question,quizId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_submit_consultation_results;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            quizId = bundle.getString("quiz_id");
            type = bundle.getString("type");
            // Any other type leaves the text views with whatever the layout defines and shows no
            // images or placeholder change.
            if (type.equals("1")){
                addTime = bundle.getString("addtime");
                catName = bundle.getString("cat_name");
                question = bundle.getString("question");
                String images = bundle.getString("image");
                Log.e("daasdl",images+"");
                showConsultation(addTime,catName,question,images);
            }
        }
    }

    /**
     * Splits with String.split, which drops trailing empty entries but keeps leading and inner
     * ones: "a.jpg,b.jpg," gives two entries, while ",a.jpg" gives an empty first entry; the
     * result is a fixed-size list backed by the split array.
     */
    private List<String> parseList(String str){
        List<String> list = Arrays.asList(str.split(","));
        return list;
    }

    public MessagePresenter3 newPresenter() {
        return new MessagePresenter3();
    }

    private void showConsultation(String addtime,String catName,String question,String image){
        tvTime.setText(addtime);
        tvType.setText(catName);
        tvContent.setText(question);
        if (!TextUtils.isEmpty(image)){
            // image holds a comma-separated list of image URLs
            List<String> urls = parseList(image);
            // Copies the fixed-size list into a modifiable ArrayList before passing it to the
            // image view.
            ArrayList<String> list = new ArrayList<>();
            for (int i=0;i<urls.size();i++){
                list.add(urls.get(i));
            }
            conditionImage.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
            conditionImage.setImages(list);
        }else {
            tvNull.setVisibility(View.VISIBLE);
            conditionImage.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        rect.setOnClickListener(v -> {
            // The result is set before finishing so the launching screen receives RESULT_OK.
            setResult(RESULT_OK);
            finishActivity();
        });
    }
}
