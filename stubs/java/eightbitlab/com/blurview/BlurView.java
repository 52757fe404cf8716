// Stand-in for BlurView (com.eightbitlab:blurview), which no registry serves: a FrameLayout whose
// background is the blurred picture of the root view behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;

    private ViewGroup root;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean rendering;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Facade setupWith(ViewGroup rootView) {
        this.root = rootView;
        if (algorithm == null) algorithm = new RenderScriptBlur(getContext());
        // The blur is refreshed only when this view is invalidated; the library redraws it before
        // each frame of the root through a pre-draw listener.
        invalidate();
        return new Facade();
    }

    @Override
    public void draw(Canvas canvas) {
        if (rendering) return;
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (getWidth() / SCALE)),
                    Math.max(1, (int) (getHeight() / SCALE)), Bitmap.Config.ARGB_8888);
            Canvas internal = new Canvas(bitmap);
            int[] mine = new int[2];
            int[] theirs = new int[2];
            getLocationInWindow(mine);
            root.getLocationInWindow(theirs);
            internal.scale(1 / SCALE, 1 / SCALE);
            internal.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
            if (frameClearDrawable != null) {
                frameClearDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
                frameClearDrawable.draw(internal);
            }
            rendering = true;
            try {
                root.draw(internal);
            } finally {
                rendering = false;
            }
            Bitmap blurred = algorithm.blur(bitmap, radius / SCALE * 2);
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        super.draw(canvas);
    }

    public class Facade {
        public Facade setFrameClearDrawable(Drawable frameClearDrawable) {
            BlurView.this.frameClearDrawable = frameClearDrawable;
            invalidate();
            return this;
        }

        public Facade setBlurAlgorithm(BlurAlgorithm algorithm) {
            if (algorithm != null) BlurView.this.algorithm = algorithm;
            invalidate();
            return this;
        }

        public Facade setBlurRadius(float radius) {
            BlurView.this.radius = radius;
            invalidate();
            return this;
        }

        /** The view does not move against its root, so nothing more to follow. */
        public Facade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            // The flag is ignored: draw reads both views' window positions on every frame whatever
            // is passed.
            return this;
        }
    }
}
