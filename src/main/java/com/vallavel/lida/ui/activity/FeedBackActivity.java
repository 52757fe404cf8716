/*
 * Shows a feedback form where the user picks one of four option frames, types up to
 * maxContentLength characters, adds pictures from the gallery or the camera, and can enter a
 * contact. Pictures arrive through onActivityResult and are kept in picsRecyclerView. On submit,
 * the local picture paths are first sent through uploadPresenter. The string it returns is then
 * passed to ProposePresenter.submitPropose along with the text, the contact, the phone model and
 * the system version. Without pictures the submit call goes straight to the presenter. The
 * canSubmit flag and a progress dialog stop the form being sent twice while a submission is
 * running.
 */
package com.vallavel.lida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter2.ImageUploadPresenter;
import com.vallavel.lida.ui.mvp.presenter.ProposePresenter;
import com.vallavel.lida.ui.mvp.view.ProfileEmptyView;
import com.vallavel.lida.ui.mvp.view.ProgressView4;
import com.vallavel.lida.ui.widget.utils.MobilePhoneInfoUtils;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.ui.mvp.model.Pic;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.CameraUtil;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.CheckBoxLayout;
import com.tellelia.widget.CheckBoxLayoutSingleCheckVIew;
import com.tellelia.widget.DialogUtils;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;

import rx.functions.Action1;

import java.util.ArrayList;

/**
 * 建议反馈界面
 */
public class FeedBackActivity extends BaseActivity implements ProfileEmptyView, ProgressView4 {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.rbtn_one)
    CheckBoxLayout _RbtnOne;
    @BindView(R.id.rbtn_two)
    CheckBoxLayout _RbtnTwo;
    @BindView(R.id.rbtn_three)
    CheckBoxLayout _RbtnThree;
    @BindView(R.id.rbtn_four)
    CheckBoxLayout _RbtnFour;
    @BindView(R.id.edt_content)
    EditText _EdtContent;
    @BindView(R.id.edt_contact)
    EditText _EdtContact;
    @BindView(R.id.btn_submmit)
    Button _BtnSubmmit;
    @BindView(R.id.checkboxlayoutsinglecheckview)
    CheckBoxLayoutSingleCheckVIew checkboxlayoutsinglecheckview;
    @BindView(R.id.frame_one)
    FrameLayout frameOne;
    @BindView(R.id.frame_two)
    FrameLayout frameTwo;
    @BindView(R.id.frame_three)
    FrameLayout frameThree;
    @BindView(R.id.frame_four)
    FrameLayout frameFour;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;
    @BindView(R.id.image_four)
    ImageView imageFour;
    /**
     * Set to 1, 2, 3 or 4 by the option frame listeners; it holds 1 until a frame is tapped.
     */
    public int selectedOption =1;
    /**
     * Cleared as soon as a submission starts. In this class it is set back to true only when the
     * upload callback gets an empty result.
     */
    private boolean canSubmit = true;
    @BindView(R.id.pics_image)
    PicsRecyclerView picsRecyclerView;
    @BindView(R.id.textview)
    TextView tvnumber;
    String phoneModel,phoneSystemVersion;
    //意见
    private String checkedValue;
    /**
     * 意见内容
     */
    private String content;
    /**
     * 当前图片数量
     */
    private int picCount;
    /**
     * Created once in initThings and used by the submit listener, so initThings must have run
     * before the submit button can be clicked.
     */
    private ImageUploadPresenter uploadPresenter;
    /**
     * Holds the last upload result. Without pictures, submitPropose receives this value, which is
     * "" unless an earlier upload in this activity set it.
     */
    String uploadResult = "";
    private int userId;
    /**
     * Used both as the InputFilter cap on the content field and as the limit checked in the text
     * watcher.
     */
    int maxContentLength = 300;
    /**
     * Filled from the "phone" extra and shown in the contact field; the submit listener reads the
     * field itself, not this value.
     */
    private String contactPhone = "";

    // Highlights the tapped option frame and resets the other three.
    private void setupOptionClicks() {
        // Each listener repaints all four frames rather than only the one selected before, so
        // exactly one stays highlighted. For example, tapping frame three sets selectedOption to
        // 3, gives tvThree the highlight colour, shows imageThree and puts the red background on
        // frameThree. The other three get the normal text colour, a hidden image and the normal
        // background.
        frameOne.setOnClickListener(v -> {
            selectedOption = 1;
            tvOne.setTextColor(Color.parseColor("#ff6977"));
            imageOne.setVisibility(View.VISIBLE);
            tvTwo.setTextColor(Color.parseColor("#262e39"));
            imageTwo.setVisibility(View.INVISIBLE);
            tvThree.setTextColor(Color.parseColor("#262e39"));
            imageThree.setVisibility(View.INVISIBLE);
            tvFour.setTextColor(Color.parseColor("#262e39"));
            imageFour.setVisibility(View.INVISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_red);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        });
        frameTwo.setOnClickListener(v -> {
            selectedOption = 2;
            tvOne.setTextColor(Color.parseColor("#262e39"));
            imageOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(Color.parseColor("#ff6977"));
            imageTwo.setVisibility(View.VISIBLE);
            tvThree.setTextColor(Color.parseColor("#262e39"));
            imageThree.setVisibility(View.INVISIBLE);
            tvFour.setTextColor(Color.parseColor("#262e39"));
            imageFour.setVisibility(View.INVISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_red);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        });
        frameThree.setOnClickListener(v -> {
            selectedOption = 3;
            tvOne.setTextColor(Color.parseColor("#262e39"));
            imageOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(Color.parseColor("#262e39"));
            imageTwo.setVisibility(View.INVISIBLE);
            tvThree.setTextColor(Color.parseColor("#ff6977"));
            imageThree.setVisibility(View.VISIBLE);
            tvFour.setTextColor(Color.parseColor("#262e39"));
            imageFour.setVisibility(View.INVISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_red);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_normal);
        });
        frameFour.setOnClickListener(v -> {
            selectedOption = 4;
            tvOne.setTextColor(Color.parseColor("#262e39"));
            imageOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(Color.parseColor("#262e39"));
            imageTwo.setVisibility(View.INVISIBLE);
            tvThree.setTextColor(Color.parseColor("#262e39"));
            imageThree.setVisibility(View.INVISIBLE);
            tvFour.setTextColor(Color.parseColor("#ff6977"));
            imageFour.setVisibility(View.VISIBLE);
            frameOne.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameTwo.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameThree.setBackgroundResource(R.drawable.bg_modify_rect_normal);
            frameFour.setBackgroundResource(R.drawable.bg_modify_rect_red);
        });
    }

    /**
     * Returns a fresh ProposePresenter on each call.
     */
    public ProposePresenter createFeedBackPresenter() {
        return new ProposePresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        // The submit listener casts presenter to ProposePresenter, so this return type has to stay
        // in step with that cast.
        return createFeedBackPresenter();
    }

    @Override
    public void initListeners() {

        checkedValue =checkboxlayoutsinglecheckview.getChecked();
        // The LengthFilter stops input beyond 300 characters at the field itself, before the
        // watcher below runs.
        _EdtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxContentLength)});
        this._EdtContent.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps a reference to the sequence passed in, not a copy of its text.
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length after each edit; typing 12 characters shows
                // 12.
                tvnumber.setText(String.valueOf(s.length()));
                selectionStart =_EdtContent.getSelectionStart();
                selectionEnd =_EdtContent.getSelectionEnd();
                // Only when previousText is longer than maxContentLength is the character before
                // the cursor deleted. The text is then set back on the field and the cursor is
                // restored to its old start position.
                if (previousText.length() > maxContentLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection =selectionStart;
                   _EdtContent.setText(s);
                   _EdtContent.setSelection(tempSelection);
                }
            }
        });

        setupOptionClicks();
        // Validates the content, gathers the device details, then either uploads the pictures
        // first or submits directly.
        _BtnSubmmit.setOnClickListener(v -> {
            if (_EdtContent != null) {
                content =_EdtContent.getText().toString();

                // Only an exactly empty string is rejected, with a toast; text made only of spaces
                // passes this check.
                if (content.equals("")) {
                    ToastUtils.show(this, getString(R.string.enter_comments_suggestions));
                } else {

                    phoneModel = MobilePhoneInfoUtils.getPhoneModel();
                    phoneSystemVersion = MobilePhoneInfoUtils.getPhoneSystemVersion();
                    // Null device details are replaced with "" so that submitPropose always
                    // receives strings.
                    if (phoneModel == null) {
                        phoneModel = "";
                    }
                    if (phoneSystemVersion == null) {
                        phoneSystemVersion = "";
                    }


                    // A second tap while a submission is running falls through to the
                    // already_submitted toast.
                    if (canSubmit) {
                        DialogUtils.showProgress(getContext(), getString(R.string.committing));
                        // The flag is cleared before the asynchronous upload starts, so taps
                        // during the upload are refused.
                        canSubmit = false;

                        // picNum is raised once for each picture added in onActivityResult; zero
                        // means the upload step is skipped.
                        if (picsRecyclerView.picNum > 0) {
                            ArrayList<String> paths = new ArrayList<>();
                            for (int i = 0; i <picsRecyclerView.getPics().size(); i++) {
                                Pic pic = (Pic) picsRecyclerView.getPics().get(i);
                                if (!TextUtils.isEmpty(pic.url) && !pic.url.startsWith("http://")) {
                                    paths.add(pic.url);
                                }
                            }


                            // The callback receives an Object and casts it to String, so the value
                            // delivered by uploadFiles must be a String or null.
                            uploadPresenter.uploadFiles("propose", paths, getContext(), new Action1() {
                                @Override
                                public void call(Object o) {
                                    onUploaded((String) o);
                                }

                                public void onUploaded(String url) {
                                    // An empty upload result ends here and no feedback is sent; the
                                    // dialog closes and the form can be sent again.
                                    if (TextUtils.isEmpty(url)) {
                                        DialogUtils.dismiss();
                                        canSubmit = true;
                                        return;
                                    }
                                    // The upload result is stored before submitting, so later
                                    // submissions without pictures reuse it.
                                    uploadResult = url;
                                    ((ProposePresenter) presenter).submitPropose(9, content, _EdtContact.getText().toString(), uploadResult, phoneModel, phoneSystemVersion, userId);

                                }
                            });
                        }else {
                            ((ProposePresenter) presenter).submitPropose(9, content, _EdtContact.getText().toString(), uploadResult, phoneModel, phoneSystemVersion, userId);
                        }

                    } else {
                        // Shown whenever canSubmit is false, including while the progress dialog
                        // is still up.
                        ToastUtils.show(this, getString(R.string.already_submitted));
                    }
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Hooks the title bar up to this activity before the extras are read.
        _TitleBar.setView(this);
        Bundle extras = getIntent().getExtras();


        // Without extras the contact field keeps whatever the layout gives it.
        if (extras != null) {
            contactPhone = extras.getString("phone");
            if (_EdtContact != null) {
                _EdtContact.setText(contactPhone);
            }
        }
        // The guard keeps a single upload presenter, attached to this view, even if initThings
        // runs again.
        if (uploadPresenter == null) {

            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        userId = AppInfoUtils.getVersionCode(getContext());
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, before the picture handling below.
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1002 brings a list of chosen file paths under "select_result"; each path becomes
        // one Pic.
        if(requestCode == 1002&&resultCode == Activity.RESULT_OK&&data !=null){
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            // picNum is raised before each addPic, so choosing three images adds 3 to picNum and
            // adds three pictures.
            for (String picpath:path){
                //先添加一张
                picsRecyclerView.picNum ++;
            final Pic pic = new Pic(picpath, 1, 1);
          picsRecyclerView.addPic(pic);
            }
            // picCount takes a snapshot of picNum after the gallery pictures have been added.
            picCount =picsRecyclerView.picNum;
            picsRecyclerView.getPaths();

        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // For request 100, a missing photo file shows the fail message and adds nothing,
            // leaving picNum unchanged.
            if (CameraUtil.photoFile == null) {
                show(getString(R.string.fail));
            } else {
              // As with gallery pictures, picNum is raised alongside addPic so the submit listener
              // sees the camera photo.
              picsRecyclerView.picNum ++;
                String path = CameraUtil.photoFile.getAbsolutePath();
                final Pic pic = new Pic(path, 1, 1);
                picsRecyclerView.addPic(pic);



            }
        }
        else
            if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            String path= CameraUtil.photoFile.getAbsolutePath();


        }
    }
}
