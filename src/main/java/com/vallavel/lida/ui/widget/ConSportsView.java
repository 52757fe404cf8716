/*
 * Header holding one text field for typed content. Callers read the trimmed text with stringDatas,
 * get the field itself with getEditText, and call packUp to hide the soft keyboard.
 */
package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class ConSportsView extends LinearLayout {
    private BaseActivity view;
    EditText editContent;
    String content;

    public ConSportsView(Context context) {
        this(context, null);
    }

    public ConSportsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConSportsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.con_sports_header, this);
        editContent = (EditText) findViewById(R.id.edit_content);
    }

    public EditText getEditText() {
        return editContent;
    }

    /**
     * Hides the keyboard using the window token of whichever view currently has focus in the
     * activity. The cast requires the view's context to be an Activity, and a focused view must
     * exist.
     */
    public void packUp() {
        InputMethodManager manager = ((InputMethodManager) (getEditText().getContext()).
                getSystemService(Context.INPUT_METHOD_SERVICE));
        Activity activity = (Activity) getContext();
        manager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns the text with leading and trailing whitespace removed, or an empty string when the
     * field was not found in the layout.
     */
    public String stringDatas() {
        if (editContent != null) {
            return editContent.getText().toString().trim();
        }
        return "";
    }
}
