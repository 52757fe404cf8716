/*
 * Builds its four children in code inside a RelativeLayout: a back image at the left edge, a
 * centred one-line title, right text at the right edge and the right image placed just left of
 * that text. The constructor first lays these out, then points the back image's tap at an Activity
 * held in a field, and applies layout attributes last so the setters act on finished children.
 * setView swaps that Activity, and the getters give screens direct access to each child.
 */
package com.tellelia.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: a back image on the left, the title in the middle, and on the right a text
 * and an image. The right image stays hidden until it gets a picture or showImgRight is called.
 * In a layout the title is read from a "title" or "text" attribute, the right text from
 * "right_text" and the right image from "right_src", "img_right" or "img_right_src".
 */
public class TitleBar extends RelativeLayout {

    private final ImageView imgLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView imgRight;
    private Activity activity;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background from the layout, already applied by the super constructor, is kept; only a
        // missing one becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // 48 dp matches the side images, so they fit the bar's height.
        setMinimumHeight(dp(48));

        imgLeft = new ImageView(context);
        // CENTER draws the arrow at its intrinsic size, unscaled, in the middle of the 48 dp
        // square.
        imgLeft.setScaleType(ImageView.ScaleType.CENTER);
        // Stroke of 2 dp; the drawable derives its own size from it.
        imgLeft.setImageDrawable(new BackArrowDrawable(dp(2)));
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(imgLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // 56 dp on each side keeps the centred title clear of the 48 dp side images with 8 dp to
        // spare; longer titles end in an ellipsis.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(tvTitle, titleParams);

        tvRight = new TextView(context);
        // A resource id: generated ids are small numbers, which screens give their own rows
        // (DaiLiGetGoodsSecurityActivity finds its code rows by 1, 2, ...).
        tvRight.setId(com.vallavel.lida.R.id.title_bar_right);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        // Full 48 dp height and 12 dp side padding make the whole strip tappable, not just the
        // glyphs.
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);

        // Setting a picture by either call also shows the image; clearing it with null or id 0
        // does not hide it.
        imgRight = new ImageView(context) {
            @Override
            public void setImageDrawable(Drawable drawable) {
                super.setImageDrawable(drawable);
                // A picture makes the image show, as a picture in the layout does.
                if (drawable != null) {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void setImageResource(int resId) {
                super.setImageResource(resId);
                if (resId != 0) {
                    setVisibility(VISIBLE);
                }
            }
        };
        imgRight.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden after construction; the override above only ever shows it.
        imgRight.setVisibility(GONE);
        LayoutParams imgRightParams = new LayoutParams(dp(48), dp(48));
        // LEFT_OF needs the text's id, set above, so the image sits just left of the right text.
        imgRightParams.addRule(LEFT_OF, tvRight.getId());
        imgRightParams.addRule(CENTER_VERTICAL);
        addView(imgRight, imgRightParams);

        // Until setView names the screen, the back image closes the activity that holds the bar.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // The lambda reads the field at tap time, so a later setView changes which Activity
        // closes; with none the tap does nothing.
        imgLeft.setOnClickListener(v -> {
            if (activity != null) {
                activity.finish();
            }
        });

        if (attrs != null) {
            // Last, so the setters it calls act on the finished children and the right image's
            // override can show it.
            readAttributes(attrs);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Attributes are matched by name alone, in the order the set gives them.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("title".equals(name) || "text".equals(name)) {
                // A resource reference wins, otherwise the literal text is used: title="@string/x"
                // loads that string, title="Orders" shows Orders.
                int res = attrs.getAttributeResourceValue(i, 0);
                setTitle(res != 0 ? getContext().getString(res) : attrs.getAttributeValue(i));
            } else if ("right_text".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                setRightText(res != 0 ? getContext().getString(res) : attrs.getAttributeValue(i));
            } else if ("right_src".equals(name) || "img_right".equals(name) || "img_right_src".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                // Only resource references count for the right image; a plain value is skipped.
                if (res != 0) {
                    imgRight.setImageDrawable(getContext().getDrawable(res));
                }
            }
        }
    }

    /**
     * Names the screen that the back image closes.
     */
    public void setView(Activity activity) {
        // Replaces the Activity found from the context, or supplies one when the bar was built
        // with another kind of context.
        this.activity = activity;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Also shows the text again after hideRight.
        tvRight.setVisibility(VISIBLE);
    }

    public void showImgRight() {
        // Shows the image even with no picture set.
        imgRight.setVisibility(VISIBLE);
    }

    /**
     * Hides both right-hand items, the text and the image.
     */
    public void hideRight() {
        tvRight.setVisibility(GONE);
        imgRight.setVisibility(GONE);
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    /**
     * Truncating conversion: 48 dp at density 2.625 is 126 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The "<" arrow of the back image, drawn as a dark line.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrowDrawable(int strokeWidth) {
            paint.setColor(Color.parseColor("#333333"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Intrinsic size is ten strokes: 2 dp at density 3 gives a 6 px stroke and a 60 px
            // square.
            size = strokeWidth * 10;
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            Path path = new Path();
            // Corners sit at fixed fractions of the bounds: in 60 × 60 the open path runs (39,
            // 12), (18, 30), (39, 48).
            path.moveTo(w * 0.65f, h * 0.2f);
            path.lineTo(w * 0.3f, h * 0.5f);
            path.lineTo(w * 0.65f, h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            // ImageView's CENTER scaling uses this size, so the arrow keeps it inside the larger
            // square.
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the stroke is painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
