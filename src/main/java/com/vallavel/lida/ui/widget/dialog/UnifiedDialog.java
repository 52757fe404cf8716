/*
 * Builds a configurable prompt dialog whose body and buttons are picked by string codes:
 * typecontent chooses plain text, a text-input field, a link row, colour-highlighted text or text
 * with a toggle row, and typebutton chooses one or two buttons. Constructor arguments are only
 * stored, and initView applies them once the unified_dialog layout is inflated. Confirming goes
 * through setIsContent, which checks input for the text-input type, fills the DialogModelEntity
 * and passes it to CallBackData before dismissing. initAnimation and initAnimationTo chain scale
 * animations on the root layout and share scaleFrom, scaleTo and animStep between them.
 */
package com.vallavel.lida.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.DialogModelEntity;
import com.vallavel.lida.ui.widget.callback.CallBackData;
import com.vallavel.lida.ui.widget.callback.CancelBackData;
import com.vallavel.lida.ui.widget.callback.DialogButtonTwoBack;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.UrlRouter;

public class UnifiedDialog extends ThreeYDialog {
    private TextView tvButtonTwo;
    private LinearLayout llButtonTwo;
    private TextView tvContent;
    private LinearLayout llStyleOne;
    private LinearLayout laySearch;
    private EditText editSearch;
    private TextView tvContentNum;
    private LinearLayout layHite;
    private ImageView imgSelect;
    private TextView llStyleTwo;
    private LinearLayout llButtonOne;
    private TextView tvButLeft;
    private TextView tvButRight;
    /**
     * Set only by the first constructor; when present, setIsContent sends its result through
     * CallBackData.doCallBackto instead of doCallBack.
     */
    private DialogButtonTwoBack dialogButtonTwoBack;
    private Context context;
    private LinearLayout linearlayout;
    /**
     * Current start and end scale of the next animation; each animation's end callback rewrites
     * them before starting the next one.
     */
    float scaleFrom = 0.1f;
    float scaleTo = 1.0f;
    int animStep = 1;
    /**
     * "0" wires the buttons to setIsContent, and "1" (second constructor) wires them to
     * CancelBackData; initView reads it to choose the listeners.
     */
    private String status = "0";

    private String typecontent;
    private String typebutton;
    private String titlecontent;
    private String content;
    private DialogModelEntity parameter;
    private String url;
    private String butleftname;
    private String butreftname;


    /**
     * With a DialogButtonTwoBack: status "0", so confirming runs setIsContent and reports through
     * this callback.
     */
    public UnifiedDialog(Context context, String typecontent, String typebutton, String titlecontent, String content, DialogModelEntity parameter, String url, String butleftname, String butreftname, DialogButtonTwoBack dialogButtonTwoBack) {
        super(context);
        this.status = "0";
        this.context = context;
        this.typecontent = typecontent;
        this.typebutton = typebutton;
        this.titlecontent = titlecontent;
        this.content = content;
        this.parameter = parameter;
        this.url = url;
        this.butleftname = butleftname;
        this.butreftname = butreftname;
        this.dialogButtonTwoBack = dialogButtonTwoBack;
        setStyle(2);
    }


    /**
     * Without a callback: status "1", so the left and right buttons fire CancelBackData and
     * dismiss directly.
     */
    public UnifiedDialog(Context context, String typecontent, String typebutton, String titlecontent, String content, DialogModelEntity parameter, String url, String butleftname, String butreftname) {
        super(context);
        this.status = "1";//直接取消
        this.context = context;
        this.typecontent = typecontent;
        this.typebutton = typebutton;
        this.titlecontent = titlecontent;
        this.content = content;
        this.parameter = parameter;
        this.url = url;
        this.butleftname = butleftname;
        this.butreftname = butreftname;
        setStyle(2);
    }

    /**
     * When called, scales the root layout from scaleFrom to scaleTo in 100 ms around its centre,
     * then makes it visible and hands over to initAnimationTo. Traced from the initial values the
     * chain runs 0.1→1.0, 1.0→1.2, 1.2→0.9, 1.0→1.2, 0.9→1.0, 1.0→1.2 and then stops.
     */
    public void initAnimation() {
        ScaleAnimation animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scaleFrom = 1.0f;
                scaleTo = 1.2f;
                linearlayout.setVisibility(View.VISIBLE);
                initAnimationTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearlayout.startAnimation(animation);
    }

    /**
     * Second half of the ping-pong with initAnimation; animStep counts how many times it has
     * passed control back.
     */
    public void initAnimationTo() {
        ScaleAnimation animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // While animStep is 1 or 2 it sets the next range and restarts initAnimation, then
                // increments; at 3 the chain ends. initAnimation always resets the range to
                // 1.0→1.2 when it finishes.
                if (animStep < 3) {
                    if (animStep == 1) {
                        scaleFrom = 1.2f;
                        scaleTo = 0.9f;
                    }
                    if (animStep == 2) {
                        scaleFrom = 0.9f;
                        scaleTo = 1.0f;
                    }
                    initAnimation();
                    animStep++;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearlayout.startAnimation(animation);
    }

    /**
     * Binds the views, then applies the stored codes in order: body section, text, text
     * visibility, buttons, link click, toggle row, the character counter and the button listeners.
     * Because later steps overwrite earlier ones, the order matters.
     */
    @Override
    protected void initView(View view) {
        linearlayout = view.findViewById(R.id.linearlayout);
        tvContent = view.findViewById(R.id.tv_content);
        llStyleOne = view.findViewById(R.id.ll_style_one);
        laySearch = view.findViewById(R.id.lay_search);
        editSearch = view.findViewById(R.id.edit_search);
        tvContentNum = view.findViewById(R.id.tv_content_num);
        layHite = view.findViewById(R.id.lay_hite);
        imgSelect = view.findViewById(R.id.img_select);
        llStyleTwo = view.findViewById(R.id.ll_style_two);
        llButtonOne = view.findViewById(R.id.ll_button_one);
        llButtonTwo = view.findViewById(R.id.ll_button_two);
        tvButtonTwo = view.findViewById(R.id.tv_button_two);
        tvButLeft = view.findViewById(R.id.tv_but_left);
        tvButRight = view.findViewById(R.id.tv_but_right);


        // Types "0", "3" and "4" show the link row only when a url is given. Type "2" always shows
        // it.
        if (typecontent.equals("0") || typecontent.equals("3") || typecontent.equals("4")) {
            if (!TextUtils.isEmpty(url)) {
                llStyleTwo.setVisibility(View.VISIBLE);
            }
        } else if (typecontent.equals("1")) {//文本输入
            // Type "1" shows the input section. The tvContent visibility set here is replaced by
            // the content check further down.
            llStyleOne.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
        } else if (typecontent.equals("2")) {
            llStyleTwo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(content) && !typecontent.equals("3")) {
            tvContent.setText(content);
        }

        // Type "3" gets coloured spans from setTokenFontColor; every other type shows content as
        // plain text.
        if (typecontent.equals("3")) {
            setTokenFontColor(content, tvContent);
        } else {
            tvContent.setText(content);
        }

        // The final visibility of the message depends only on whether content is empty, whatever
        // the type chose above.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }

        // "1" shows the single-button row labelled with butleftname; "2" shows the left/right
        // pair. Any other code shows neither.
        if (typebutton.equals("1")) {//只有一个按钮
            llButtonTwo.setVisibility(View.VISIBLE);
            tvButtonTwo.setText(butleftname);
        } else if (typebutton.equals("2")) {//有两个按钮
            llButtonOne.setVisibility(View.VISIBLE);
            tvButLeft.setText(butleftname);
            tvButRight.setText(butreftname);
        }


        // The link row opens url through UrlRouter; a null context skips the navigation.
        llStyleTwo.setOnClickListener(v -> {
            if (context != null) {
                UrlRouter.startActivityByUrl(context, url);
            }
        });

        if (typecontent.equals("4")) {
            layHite.setVisibility(View.VISIBLE);
        } else {
            layHite.setVisibility(View.GONE);
        }

        // Seeds the counter as "0/max" only when a positive limit is given, for example contentNum
        // 50 gives "0/50".
        if (parameter != null) {
            if (parameter.contentNum > 0) {
                tvContentNum.setText("0/" + parameter.contentNum);
            }
        }

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String keyword = s.toString();
                if (parameter != null) {
                    // The counter shows the current length against contentNum. The warning toast
                    // and colour switch at a fixed 30 characters, for example 31 characters with
                    // contentNum 50 shows "31/50" in the warning colour. Nothing updates when
                    // parameter is null.
                    int length = keyword.length();
                    if (length > 30) {
                        ToastUtils.show(getContext(), "字数超过限制");
                        tvContentNum.setText(length + "/" + parameter.contentNum);
                        tvContentNum.setTextColor(Color.parseColor("#F75665"));
                    } else {
                        tvContentNum.setText(length + "/" + parameter.contentNum);
                        tvContentNum.setTextColor(Color.parseColor("#d1d1d1"));
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // With a callback, both the single button and the right button confirm through
        // setIsContent.
        if (status.equals("0")) {
            llButtonTwo.setOnClickListener(v -> {
                setIsContent();
            });

            tvButLeft.setOnClickListener(v -> {
                // If the message is the for_a_better_experience string, the left button also
                // stores "CLOSE" = "1" in SpUtils before dismissing.
                if (content.equals(context.getString(R.string.for_a_better_experience))) {
                    SpUtils.init();
                    SpUtils.put("CLOSE", "1");
                }

                dismiss();
            });

            tvButRight.setOnClickListener(v -> {
                setIsContent();
            });
        } else {
            // Without a callback, left and right map to CancelBackData.doCallBack and doSureBack.
            // In this branch the single-button row gets no click listener.
            tvButLeft.setOnClickListener(v -> {
                    Log.e("--777--", "--111--");
                    CancelBackData.doCallBack();
                    dismiss();
            });

            tvButRight.setOnClickListener(v -> {
                CancelBackData.doSureBack();
                dismiss();
            });
        }

        // Flips the stored "is_open_notification" flag on each tap and shows the matching check
        // icon.
        layHite.setOnClickListener(v -> {
            SpUtils.init();
            if (!SpUtils.getBoolean("is_open_notification", false)) {
                SpUtils.init();
                SpUtils.put("is_open_notification", true);
                imgSelect.setImageResource(R.drawable.ic_select_right);
            } else {
                SpUtils.init();
                SpUtils.put("is_open_notification", false);
                imgSelect.setImageResource(R.drawable.ic_select_normal);
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.unified_dialog;
    }

    /**
     * Confirms the dialog. For type "1" it checks input and returns without dismissing when the
     * input fails; otherwise it passes parameter to CallBackData and then dismisses.
     */
    public void setIsContent() {
        if (typecontent.equals("1")) {//输入内容不能为空
            if (TextUtils.isEmpty(editSearch.getText().toString())) {
                ToastUtils.show(getContext(), R.string.cotent_empty_not_permitted);
                return;
            }

            // Creates the entity on demand so the typed text always has somewhere to go.
            if (parameter == null) {
                parameter = new DialogModelEntity();
            }
            parameter.edContent = editSearch.getText().toString();
            // The length check runs after edContent has been written, so a rejected text stays in
            // parameter.
            if (parameter.contentNum > 0) {
                if (editSearch.getText().toString().length() > 30) {
                    ToastUtils.show(getContext(), "字数超过限制");
                    return;
                }
            }


            // With no callback the static doCallBack is used. Otherwise a CallBackData is
            // constructed with the callback right before the static doCallBackto call.
            if (dialogButtonTwoBack == null) {
                CallBackData.doCallBack(parameter);
            } else {
                new CallBackData(dialogButtonTwoBack);
                CallBackData.doCallBackto(parameter);
            }
        } else {
            // Types other than "1" skip all validation, and parameter is passed as given, possibly
            // null.
            if (dialogButtonTwoBack == null) {
                CallBackData.doCallBack(parameter);
            } else {
                new CallBackData(dialogButtonTwoBack);
                CallBackData.doCallBackto(parameter);
            }
        }
        dismiss();
    }

    /**
     * Colours parts of content: from the end of the first occurrence of parameter.type up to the
     * first comma, or to the end if there is none. When interest_rate is set, it also colours the
     * text after the first "得". Example: content "Stake USDT 100,more" with type "USDT" sets
     * lastlengt to 14 and colours indices 10–14 (" 100").
     */
    public void setTokenFontColor(String content, TextView textView) {
        try {
            int lastlengt = 0;
            if (content.contains(",")) {
                String aa[] = content.split(",");
                lastlengt = aa[0].length();
            } else {
                lastlengt = content.length();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            String tokentname = parameter.type;

            String corefee = parameter.dynam_id;
            String interest_rate = parameter.interest_rate;

            // indexOf returns the first match; a missing token gives -1, which shifts the span
            // start.
            int tokenstart = content.indexOf(tokentname);



            ForegroundColorSpan yellowSpan1 = new ForegroundColorSpan(Color.parseColor("#A79500"));
            ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(Color.parseColor("#262626"));
            ForegroundColorSpan redSpan3 = new ForegroundColorSpan(Color.BLUE);
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);

            builder.setSpan(CharacterStyle.wrap(yellowSpan1), tokenstart + tokentname.length(), lastlengt, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // An empty rate or exactly "0.00" skips the second span.
            if (!TextUtils.isEmpty(interest_rate)&&!interest_rate.equals("0.00")){
                int gotintokenstart = content.indexOf("得");
                // The span starts one character after "得" and covers the rate's length plus 2
                // characters, for example rate "5.00" colours 6 characters.
                int gotintokenEnd = gotintokenstart + String.valueOf(interest_rate).length() + 3;
                builder.setSpan(CharacterStyle.wrap(yellowSpan1), gotintokenstart+1, gotintokenEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(builder);

        } catch (Exception ex) {
            // Any exception, such as a null parameter or type, or a span range setSpan rejects,
            // falls back to the uncoloured content.
            textView.setText(content);
        }

    }


}
