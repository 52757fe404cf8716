/*
 * A compound question widget that shows a title, an optional image and up to six answer rows, A to
 * F, each with a check image, a title text and a secondary text. init inflates the layout once and
 * collects the rows into four parallel arrays, where index 0 is row A and index 5 is row F. Each
 * of setTextData and setTextTopData first calls initVisibility to hide every row and clear every
 * mark, then shows one row per item of question.content. Each then attaches click listeners that
 * mark only the clicked row and post an EventMessage on RxBus. The message carries that row's
 * x_value and x_type and the key parsed as an integer. setTextTopData also always loads the image
 * and pre-marks the rows whose value equals the given truth string.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.glide.ImageLoader;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class NeedTextTView extends LinearLayout {

    /**
     * tvA to tvF hold each row's x_title, and tvAF to tvFF hold each row's x_value text, either
     * shown as is or wrapped in string resources.
     */
    private TextView tvTitle,tvA,tvB,tvC,tvD,tvE,tvF,tvAF,tvBF,tvCF,tvDF,tvEF,tvFF;
    private ImageView imageView,imageA,imageB,imageC,imageD,imageE,imageF;
    private LinearLayout linearA,linearB,linearC,linearD,linearE,linearF;
    /**
     * Parallel arrays filled at the end of init in letter order, so element i of each array
     * belongs to the same row and to content item i in the binding loops.
     */
    private TextView[] textViews,textViewsF;
    private LinearLayout[] linearLayouts;
    private ImageView[] imageViews;

    public NeedTextTView(Context context) {
        this(context, null);
    }

    public NeedTextTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stays null unless the inflating context is a BaseActivity; it is read only to fetch string
     * resources when a row has x_type "3".
     */
    private BaseActivity view;

    /**
     * Both shorter constructors delegate here, so init runs exactly once on every construction
     * path, including inflation from XML.
     */
    public NeedTextTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Passing this as the root attaches the inflated children to this widget, which is why the
        // findViewById calls below can locate them.
        inflate(context, R.layout.widget_need_text, this);
        tvTitle=findViewById(R.id.tv_title);
        imageView=findViewById(R.id.image);

        imageA=findViewById(R.id.image_a);
        tvA=findViewById(R.id.tv_a);
        imageB=findViewById(R.id.image_b);
        tvB=findViewById(R.id.tv_b);
        imageC=findViewById(R.id.image_c);
        tvC=findViewById(R.id.tv_c);
        imageD=findViewById(R.id.image_d);
        tvD=findViewById(R.id.tv_d);
        imageE=findViewById(R.id.image_e);
        tvE=findViewById(R.id.tv_e);
        imageF=findViewById(R.id.image_f);
        tvF=findViewById(R.id.tv_f);
        tvAF=findViewById(R.id.tv_a_f);
        tvBF=findViewById(R.id.tv_b_f);
        tvCF=findViewById(R.id.tv_c_f);
        tvDF=findViewById(R.id.tv_d_f);
        tvEF=findViewById(R.id.tv_e_f);
        tvFF=findViewById(R.id.tv_f_f);

        linearA=findViewById(R.id.linear_a);
        linearB=findViewById(R.id.linear_b);
        linearC=findViewById(R.id.linear_c);
        linearD=findViewById(R.id.linear_d);
        linearE=findViewById(R.id.linear_e);
        linearF=findViewById(R.id.linear_f);
        // The order A to F here must match the letter order of the other three arrays, because the
        // setters address rows only by index.
        linearLayouts=new LinearLayout[]{linearA,linearB,linearC,linearD,linearE,linearF};
        imageViews=new ImageView[]{imageA,imageB,imageC,imageD,imageE,imageF};
        textViews=new TextView[]{tvA,tvB,tvC,tvD,tvE,tvF};
        textViewsF=new TextView[]{tvAF,tvBF,tvCF,tvDF,tvEF,tvFF};

    }


    /**
     * Resets the widget so a previously bound question cannot leak into the next one. For example,
     * after a five-option question, binding a three-option question leaves rows D and E hidden,
     * because only rows 0 to 2 are made visible again.
     */
    private void initVisibility(){

        linearA.setVisibility(GONE);
        linearB.setVisibility(GONE);
        linearC.setVisibility(GONE);
        linearD.setVisibility(GONE);
        linearE.setVisibility(GONE);
        linearF.setVisibility(GONE);
        imageA.setBackgroundResource(R.drawable.ic_select_normal);
        imageB.setBackgroundResource(R.drawable.ic_select_normal);
        imageC.setBackgroundResource(R.drawable.ic_select_normal);
        imageD.setBackgroundResource(R.drawable.ic_select_normal);
        imageE.setBackgroundResource(R.drawable.ic_select_normal);
        imageF.setBackgroundResource(R.drawable.ic_select_normal);
        tvTitle.setText("");
        tvA.setText("");
        tvB.setText("");
        tvC.setText("");
        tvD.setText("");
        tvE.setText("");
        tvF.setText("");
    }
    /**
     * Binds a question for answering, with no row pre-marked.
     */
    public void setTextData(NeedTextDemo mTextDemo) {
        initVisibility();
        tvTitle.setText(mTextDemo.question.title);
        // TextUtils.isEmpty is true for both null and "", so the image is hidden for either and
        // loaded through ImageLoader otherwise.
        if (mTextDemo.question.image == null || TextUtils.isEmpty(mTextDemo.question.image)) {
            imageView.setVisibility(GONE);
        }else {
            imageView.setVisibility(VISIBLE);
            ImageLoader.load(getContext(),mTextDemo.question.image,imageView,true);
        }

        // Content item i fills row i and makes it visible, so the number of visible rows equals
        // content.size().
        for (int i=0;i<mTextDemo.question.content.size();i++){
            textViews[i].setText(mTextDemo.question.content.get(i).x_title);
            linearLayouts[i].setVisibility(VISIBLE);
            String x_value= mTextDemo.question.content.get(i).x_value;
            String x_type= mTextDemo.question.content.get(i).x_type;
            // Types "1" and "2" show x_value unchanged; type "3" places it between the add and
            // points strings, so a value "5" shows as add + "5" + points. Any other type leaves
            // the secondary text untouched.
            if ("2".equals(x_type)){
                textViewsF[i].setText(mTextDemo.question.content.get(i).x_value);
            }else if ("3".equals(x_type)){
                textViewsF[i].setText(view.getContext().getString(R.string.add)+mTextDemo.question.content.get(i).x_value+view.getContext().getString(R.string.points));
            }else if ("1".equals(x_type)) {
                textViewsF[i].setText(mTextDemo.question.content.get(i).x_value);
            }
        }
        // Listeners are attached only when there is at least one item. Each listener reads its
        // fixed index from content at click time, not at bind time.
        if (mTextDemo.question.content.size()>0){
                // Each row listener sets ic_select_right on its own image and ic_select_normal on
                // the other five, so at most one row appears chosen after a click.
                linearA.setOnClickListener(v->{
                    imageA.setBackgroundResource(R.drawable.ic_select_right);
                    imageB.setBackgroundResource(R.drawable.ic_select_normal);
                    imageC.setBackgroundResource(R.drawable.ic_select_normal);
                    imageD.setBackgroundResource(R.drawable.ic_select_normal);
                    imageE.setBackgroundResource(R.drawable.ic_select_normal);
                    imageF.setBackgroundResource(R.drawable.ic_select_normal);
                    // The event carries the code 23, the chosen item's value and type, and
                    // mTextDemo.key converted with Integer.valueOf. A key that is not a decimal
                    // integer throws NumberFormatException when the row is clicked.
                    RxBus.getInstance().post(new EventMessage(23, mTextDemo.question.content.get(0).x_value,mTextDemo.question.content.get(0).x_type, Integer.valueOf(mTextDemo.key)));

                });
                linearB.setOnClickListener(v->{
                    imageA.setBackgroundResource(R.drawable.ic_select_normal);
                    imageB.setBackgroundResource(R.drawable.ic_select_right);
                    imageC.setBackgroundResource(R.drawable.ic_select_normal);
                    imageD.setBackgroundResource(R.drawable.ic_select_normal);
                    imageE.setBackgroundResource(R.drawable.ic_select_normal);
                    imageF.setBackgroundResource(R.drawable.ic_select_normal);
                    // Row B reports content item 1.
                    RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(1).x_value,mTextDemo.question.content.get(1).x_type, Integer.valueOf(mTextDemo.key)));
                });
                linearC.setOnClickListener(v->{
                    imageA.setBackgroundResource(R.drawable.ic_select_normal);
                    imageB.setBackgroundResource(R.drawable.ic_select_normal);
                    imageC.setBackgroundResource(R.drawable.ic_select_right);
                    imageD.setBackgroundResource(R.drawable.ic_select_normal);
                    imageE.setBackgroundResource(R.drawable.ic_select_normal);
                    imageF.setBackgroundResource(R.drawable.ic_select_normal);
                    // Row C reports content item 2.
                    RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(2).x_value,mTextDemo.question.content.get(2).x_type, Integer.valueOf(mTextDemo.key)));

                });
                linearD.setOnClickListener(v->{
                    imageA.setBackgroundResource(R.drawable.ic_select_normal);
                    imageB.setBackgroundResource(R.drawable.ic_select_normal);
                    imageC.setBackgroundResource(R.drawable.ic_select_normal);
                    imageD.setBackgroundResource(R.drawable.ic_select_right);
                    imageE.setBackgroundResource(R.drawable.ic_select_normal);
                    imageF.setBackgroundResource(R.drawable.ic_select_normal);
                    // Row D reports content item 3.
                    RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(3).x_value,mTextDemo.question.content.get(3).x_type, Integer.valueOf(mTextDemo.key)));

                });
                linearE.setOnClickListener(v->{
                    imageA.setBackgroundResource(R.drawable.ic_select_normal);
                    imageB.setBackgroundResource(R.drawable.ic_select_normal);
                    imageC.setBackgroundResource(R.drawable.ic_select_normal);
                    imageD.setBackgroundResource(R.drawable.ic_select_normal);
                    imageE.setBackgroundResource(R.drawable.ic_select_right);
                    imageF.setBackgroundResource(R.drawable.ic_select_normal);
                    // Row E reports content item 4.
                    RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(4).x_value,mTextDemo.question.content.get(4).x_type, Integer.valueOf(mTextDemo.key)));

                });
                linearF.setOnClickListener(v->{
                    imageA.setBackgroundResource(R.drawable.ic_select_normal);
                    imageB.setBackgroundResource(R.drawable.ic_select_normal);
                    imageC.setBackgroundResource(R.drawable.ic_select_normal);
                    imageD.setBackgroundResource(R.drawable.ic_select_normal);
                    imageE.setBackgroundResource(R.drawable.ic_select_normal);
                    imageF.setBackgroundResource(R.drawable.ic_select_right);
                    // Row F reports content item 5, the sixth item.
                    RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(5).x_value,mTextDemo.question.content.get(5).x_type, Integer.valueOf(mTextDemo.key)));

                });
            }

    }

    /**
     * Binds a question that shows the correct answer. It is like setTextData, except that truth is
     * compared against each row's value, so truth must be non-null.
     */
    public void setTextTopData(NeedTextDemo mTextDemo, String truth) {
        initVisibility();
        tvTitle.setText(mTextDemo.question.title);
        // Unlike setTextData, there is no empty check here, so the image view is always visible
        // and is always handed to ImageLoader.
        imageView.setVisibility(VISIBLE);
        ImageLoader.load(getContext(),mTextDemo.question.image,imageView,true);
        for (int i=0;i<mTextDemo.question.content.size();i++){
            textViews[i].setText(mTextDemo.question.content.get(i).x_title);
            linearLayouts[i].setVisibility(VISIBLE);
            String x_value= mTextDemo.question.content.get(i).x_value;
            String x_type= mTextDemo.question.content.get(i).x_type;
            // Type "2" rows are never compared with truth, so they are never pre-marked.
            if ("2".equals(x_type)){
                textViewsF[i].setText(mTextDemo.question.content.get(i).x_value);
            }else if ("3".equals(x_type)){
                // The local is named x_title but holds x_value. The match and the displayed text
                // both use the value: truth "10" with a type "3" item whose value is "10" marks
                // that row and shows add + "10" + points.
                String x_title = mTextDemo.question.content.get(i).x_value;
                if(truth.equals(x_title)){
                    imageViews[i].setBackgroundResource(R.drawable.ic_select_right);
                }
                textViewsF[i].setText(view.getContext().getString(R.string.add)+x_title+view.getContext().getString(R.string.points));
            }else if ("1".equals(x_type)) {
                // Type "1" rows are pre-marked on an exact, case-sensitive match of x_value with
                // truth, and then show the value unchanged.
                if(truth.equals(mTextDemo.question.content.get(i).x_value)){
                    imageViews[i].setBackgroundResource(R.drawable.ic_select_right);
                }
                textViewsF[i].setText(mTextDemo.question.content.get(i).x_value);
            }
        }
            // These listeners are attached regardless of content size. A click moves the single
            // mark to the clicked row, replacing any truth marks set above.
            linearA.setOnClickListener(v->{
                imageA.setBackgroundResource(R.drawable.ic_select_right);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                // Posts the same message shape as setTextData, with the code 23, value, type and
                // integer key for content item 0.
                RxBus.getInstance().post(new EventMessage(23, mTextDemo.question.content.get(0).x_value,mTextDemo.question.content.get(0).x_type, Integer.valueOf(mTextDemo.key)));
            });
            linearB.setOnClickListener(v->{
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_right);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                // Row B again reports content item 1, keeping the row letter to content index
                // mapping used by the loop above.
                RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(1).x_value,mTextDemo.question.content.get(1).x_type, Integer.valueOf(mTextDemo.key)));
            });
            linearC.setOnClickListener(v->{
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_right);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(2).x_value,mTextDemo.question.content.get(2).x_type, Integer.valueOf(mTextDemo.key)));
            });
            linearD.setOnClickListener(v->{
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_right);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(3).x_value,mTextDemo.question.content.get(3).x_type, Integer.valueOf(mTextDemo.key)));
            });
            linearE.setOnClickListener(v->{
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_right);
                imageF.setBackgroundResource(R.drawable.ic_select_normal);
                RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(4).x_value,mTextDemo.question.content.get(4).x_type, Integer.valueOf(mTextDemo.key)));
            });
            linearF.setOnClickListener(v->{
                imageA.setBackgroundResource(R.drawable.ic_select_normal);
                imageB.setBackgroundResource(R.drawable.ic_select_normal);
                imageC.setBackgroundResource(R.drawable.ic_select_normal);
                imageD.setBackgroundResource(R.drawable.ic_select_normal);
                imageE.setBackgroundResource(R.drawable.ic_select_normal);
                imageF.setBackgroundResource(R.drawable.ic_select_right);
                // Row F reports content item 5, the last index covered by the six-element arrays.
                RxBus.getInstance().post(new EventMessage(23,mTextDemo.question.content.get(5).x_value,mTextDemo.question.content.get(5).x_type, Integer.valueOf(mTextDemo.key)));
            });

    }
}
