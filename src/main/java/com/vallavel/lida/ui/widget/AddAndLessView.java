/*
 * A quantity stepper: a minus button, an editable number and a plus button inflated from
 * widget_add_less into this LinearLayout. Construction only looks up the three views. No click or
 * text behavior exists until one of the setData, setFactoryHeData, setFactoryXingData or
 * setXiangData methods installs listeners, and a later call that installs them replaces the button
 * listeners set by an earlier one. The bounded variants keep the number at or below a maximum both
 * on plus clicks and on typed input through a TextWatcher; every variant floors minus clicks at
 * zero. Hosts read the chosen value through getEditNum.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ToastUtils;

public class AddAndLessView extends LinearLayout {
    /**
     * Set only when the context is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    private ImageView imgLess;
    private EditText editNum;
    private ImageView imgAdd;
    /**
     * The parameters named xiang and depot_num in setData(int, String, String), and depot_num in
     * setXiangData, shadow these fields, so those calls leave the fields empty.
     */
    String xiang = "";
    String depot_num = "";
    /**
     * Holds the clamping watcher added by setData(int) or setXiangData, so that the next such call
     * can remove it first; without that step, each call would stack another watcher with its own
     * max.
     */
    private TextWatcher maxWatcher;

    public AddAndLessView(Context context) {
        this(context, null);
    }

    public AddAndLessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndLessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_add_less, this);
        imgLess = (ImageView) findViewById(R.id.img_less);
        imgAdd = (ImageView) findViewById(R.id.img_add);
        editNum = (EditText) findViewById(R.id.edit_num);
    }

    public EditText getEditNum() {
        return editNum;
    }

    /**
     * Unbounded stepper: minus stops at zero, plus grows with no limit, and typed text is not
     * checked.
     */
    public void setData() {

        imgLess.setOnClickListener(view -> {
            String num = editNum.getText().toString();
            // An empty field is filled from the hite_num_zero resource instead of being
            // decremented.
            if (TextUtils.isEmpty(num)) {
                editNum.setText(R.string.hite_num_zero);
                return;
            }
            int intNum = Integer.parseInt(num);
            // Example: 1 becomes 0, while 0 or a typed negative such as -3 also becomes 0.
            if (intNum >= 1) {
                intNum -= 1;
            } else {
                intNum = 0;
            }
            editNum.setText(intNum + "");
        });
        imgAdd.setOnClickListener(view -> {
            String num = editNum.getText().toString();
            // On plus, an empty field is filled from the num string resource rather than counting
            // up from zero.
            if (TextUtils.isEmpty(num)) {
                editNum.setText(R.string.num);
                return;
            }
            int intNum = Integer.parseInt(num);
            intNum += 1;
            editNum.setText(intNum + "");
        });
    }

    /**
     * Bounded stepper capped at max_num. When max_num is zero or below, it only shows the
     * insufficient-inventory toast and leaves any earlier listeners and watcher in place.
     */
    public void setData(int max_num) {
        if (max_num > 0) {
            imgLess.setOnClickListener(view -> {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.hite_num_zero);
                    return;
                }
                int intNum = Integer.parseInt(num);
                if (intNum >= 1) {
                    intNum -= 1;
                } else {
                    intNum = 0;
                }
                editNum.setText(intNum + "");
            });
            imgAdd.setOnClickListener(view -> {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int intNum = Integer.parseInt(num);
                intNum += 1;
                // Example with max_num 5: "4" becomes "5"; at "5" the sum 6 is rejected, the text
                // stays as it is and a toast is shown.
                if (intNum <= max_num) {
                    editNum.setText(intNum + "");
                }else {
                    ToastUtils.show(getContext(),getContext().getString(R.string.can_not_be_added_anymore));
                }
            });
            if (maxWatcher != null) {
                editNum.removeTextChangedListener(maxWatcher);
            }
            maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String str = s.toString();
                    if (!TextUtils.isEmpty(str)) {
                        int num;
                        try {
                            // Text that does not parse, such as a value beyond int range like
                            // "99999999999", counts as MAX_VALUE, so it is clamped as well.
                            num = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            num = Integer.MAX_VALUE;
                        }
                        // Replacing the text fires this watcher again, but the new value equals
                        // max_num, so the second pass stops. Example with max 5: typing "8" resets
                        // the field to "5" and shows a toast.
                        if (num > max_num) {
                            editNum.setText("" + max_num);
                            ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            };
            editNum.addTextChangedListener(maxWatcher);

        } else {
            ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
        }
    }

    /**
     * Same bounded behavior as setData(int), but with max_num at zero or below it does nothing.
     * Its watcher is not stored in maxWatcher, so the removal step in the other setters does not
     * reach it.
     */
    public void setData(int max_num, String xiang, String depot_num) {
        if (max_num > 0) {
            imgLess.setOnClickListener(view -> {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.hite_num_zero);
                    return;
                }
                int intNum = Integer.parseInt(num);
                if (intNum >= 1) {
                    intNum -= 1;
                } else {
                    intNum = 0;
                }
                editNum.setText(intNum + "");
            });
            imgAdd.setOnClickListener(view -> {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int intNum = Integer.parseInt(num);
                intNum += 1;
                if (intNum <= max_num) {
                    editNum.setText(intNum + "");
                }else {
                    ToastUtils.show(getContext(),getContext().getString(R.string.can_not_be_added_anymore));
                }
            });
            editNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String str = s.toString();
                    if (!TextUtils.isEmpty(str)) {
                        int num;
                        try {
                            num = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            num = Integer.MAX_VALUE;
                        }
                        if (num > max_num) {
                            editNum.setText("" + max_num);
                            ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });

        }
    }

    /**
     * Unbounded, with the same behavior as setData(), written with anonymous listener classes.
     */
    public void setFactoryHeData() {

        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.hite_num_zero);
                    return;
                }
                int intNum = Integer.parseInt(num);
                if (intNum >= 1) {
                    intNum -= 1;
                } else {
                    intNum = 0;
                }
                editNum.setText(intNum + "");
            }


        });
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int intNum = Integer.parseInt(num);
                intNum += 1;
                editNum.setText(intNum + "");
            }
        });

    }

    /**
     * Behaves the same as setFactoryHeData: unbounded plus, minus floored at zero, and no text
     * watcher.
     */
    public void setFactoryXingData() {

        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.hite_num_zero);
                    return;
                }
                int intNum = Integer.parseInt(num);
                if (intNum >= 1) {
                    intNum -= 1;
                } else {
                    intNum = 0;
                }
                editNum.setText(intNum + "");
            }


        });
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int intNum = Integer.parseInt(num);
                intNum += 1;
                editNum.setText(intNum + "");
            }
        });

    }

    /**
     * Capped by max_num like setData(int), but the listeners are installed when either max_num or
     * the parsed depot_num is positive; xiangNum is not read. When neither is positive nothing
     * changes and no toast appears.
     */
    public void setXiangData(int max_num, String xiangNum, String depot_num) {
        int intgerNum = 0;
        // An empty depot_num counts as 0; any other value has to parse as an int.
        if (!TextUtils.isEmpty(depot_num)) {
            intgerNum = Integer.parseInt(depot_num);
        }
        if (max_num > 0 || intgerNum > 0) {
            imgLess.setOnClickListener(view -> {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.hite_num_zero);
                    return;
                }
                int intNum = Integer.parseInt(num);
                if (intNum >= 1) {
                    intNum -= 1;
                } else {
                    intNum = 0;
                }
                editNum.setText(intNum + "");
            });
            imgAdd.setOnClickListener(view -> {
                String num = editNum.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    editNum.setText(R.string.num);
                    return;
                }
                int intNum = Integer.parseInt(num);
                intNum += 1;
                // The cap is still max_num when the branch was entered through depot_num: with
                // max_num 0 and depot_num "3", plus from "0" gives 1, which is rejected with a
                // toast.
                if (intNum <= max_num) {
                    editNum.setText(intNum + "");
                } else {
                    ToastUtils.show(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                }

            });
            // Removing the previous watcher keeps repeated calls from each clamping to their own
            // max.
            if (maxWatcher != null) {
                editNum.removeTextChangedListener(maxWatcher);
            }
            maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String str = s.toString();
                    if (!TextUtils.isEmpty(str)) {
                        int num;
                        try {
                            num = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            num = Integer.MAX_VALUE;
                        }
                        if (num > max_num) {
                            editNum.setText("" + max_num);
                            ToastUtils.show(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            };
            editNum.addTextChangedListener(maxWatcher);

        }
    }
}
