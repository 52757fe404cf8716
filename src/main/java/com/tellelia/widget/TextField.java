package com.tellelia.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text input. bindSubmit ties it to a submit button: the button is enabled only while every
 * field bound to it holds some text.
 */
public class TextField extends AppCompatEditText {

    /** For each submit button, whether each bound field (by its key) is filled. */
    private static final Map<View, Map<String, Boolean>> SUBMITS = new WeakHashMap<>();

    public TextField(Context context) {
        super(context);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds this field, under the given key, to the submit button.
     */
    public void bindSubmit(View submit, String key) {
        Map<String, Boolean> fields = SUBMITS.get(submit);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            SUBMITS.put(submit, fields);
        }
        final Map<String, Boolean> bound = fields;
        bound.put(key, !TextUtils.isEmpty(getText()));
        updateSubmit(submit, bound);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bound.put(key, !TextUtils.isEmpty(s));
                updateSubmit(submit, bound);
            }
        });
    }

    private static void updateSubmit(View submit, Map<String, Boolean> fields) {
        boolean filled = true;
        for (Boolean value : fields.values()) {
            filled &= value;
        }
        submit.setEnabled(filled);
    }
}
