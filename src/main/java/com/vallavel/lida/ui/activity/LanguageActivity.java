/*
 * Lets the user pick between two app languages, numbered 1 and 2, which are stored by
 * LanguageManager. initThings reads the current language and shows the check image for it: image2
 * for 1, image1 for 2. Tapping linOne selects 2 and tapping linTwo selects 1. Picking the current
 * language just closes the screen. Any other pick goes through switchLanguage, which saves the
 * choice, applies it, starts MainActivity and ends the process.
 */
package com.vallavel.lida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallavel.lida.App;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.LanguagePresenter;
import com.vallavel.lida.ui.mvp.view.BannerEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.LanguageManager;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.TitleBar;

public class LanguageActivity extends BaseActivity implements BannerEmptyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.lin_one)
    LinearLayout linOne;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;

    /**
     * Language of the last tapped row, either 1 or 2. It is read by switchLanguage.
     */
    private int selectedLanguage;
    /**
     * Language active when the screen opened. It decides whether a tap closes the screen or
     * switches.
     */
    private int currentLanguage;

    public LanguagePresenter newPresenter() {
        return new LanguagePresenter();
    }

    public void switchLanguage() {
        // The choice is saved before LanguageManager is touched, so the value is stored even if
        // applying it fails later.
        SpUtils.saveLanguage(selectedLanguage, getContext());
        // Creates LanguageManager when no instance exists yet, so the following getInstance call
        // has an object to use.
        if (LanguageManager.getInstance() == null) {
            LanguageManager.init(getContext());
        }

        ToastUtils.show(this, getString(R.string.switch_language));
        LanguageManager.getInstance().setLanguage(selectedLanguage);
        // restart the app on the main screen so the new language is applied
        Intent intent = new Intent(getContext(), MainActivity.class);
        // Asks Android to clear the existing task and the activities above MainActivity, so the
        // restarted screen is not stacked on top of the old ones.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (getContext() != null) {
            getContext().startActivity(intent);
            // Ends the current process right after the start request is made.
            System.exit(0);
            App.languageSwitched = true;
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initListeners() {
        linOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linOne stands for language 2, the language whose check mark is image1.
                selectedLanguage = 2;
                if (selectedLanguage == currentLanguage) {
                    finishActivity();
                } else {
                    switchLanguage();


                }
            }
        });
        linTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linTwo stands for language 1, the language whose check mark is image2.
                selectedLanguage = 1;
                if (selectedLanguage == currentLanguage) {
                    finishActivity();
                } else {
                    switchLanguage();
                }
            }
        });

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        currentLanguage = LanguageManager.getInstance().getLanguage();
        // Any language value other than 1 or 2 leaves both check images in their layout state.
        if (currentLanguage == 1) {
            image2.setVisibility(View.VISIBLE);
        } else if (currentLanguage == 2) {
            image1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_language;
    }
}
