package com.tellelia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.library.app.R;

/**
 * Base for layout dialogs that are built at once: the constructor inflates provideLayoutId into a
 * Dialog placed by style (1 bottom, full width; 2 centre, inset by getPaddingLeft dp on each side;
 * 3 top) and calls initView, so the views can be filled right after construction. A subclass
 * whose initView reads its own fields calls initView again once they are set. A subclass with a
 * result hands it to the ResultCallback given through setOnDialogClickListener.
 */
public abstract class YDialog {
    public static final int BOTTOM = 1;
    public static final int CENTER = 2;
    public static final int TOP = 3;

    protected Context _context;
    public Dialog _Dialog;
    public View _Layout;
    /** The inflated layout, as _Layout. */
    protected View view;
    public int style;
    /** Told the dialog's result, where the subclass has one. */
    protected ResultCallback listener;

    public YDialog(Context context) {
        this(context, BOTTOM);
    }

    public YDialog(Context context, int style) {
        this._context = context;
        this.style = style;
        init();
    }

    /**
     * 提供布局文件id
     */
    public abstract int provideLayoutId();

    /**
     * 当布局加载好了之后，回调此方法，供view的find用
     */
    protected abstract void initView(View view);

    public Context getContext() {
        return _context;
    }

    /**
     * Left and right inset of a centred dialog, in dp.
     */
    protected int getPaddingLeft() {
        return 20;
    }

    private void init() {
        _Layout = LayoutInflater.from(_context).inflate(provideLayoutId(), null);
        view = _Layout;
        int styleRes = style == CENTER ? R.style.dynamic_dialog_progress
                : style == TOP ? R.style.dialog_top : R.style.dialog;
        _Dialog = new Dialog(_context, styleRes);
        _Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _Dialog.setContentView(_Layout);
        Window window = _Dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (style == CENTER) {
                int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getPaddingLeft(),
                        _context.getResources().getDisplayMetrics());
                lp.width = _context.getResources().getDisplayMetrics().widthPixels - inset * 2;
                lp.gravity = Gravity.CENTER;
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = style == TOP ? Gravity.TOP : Gravity.BOTTOM;
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.DynaDialogOutAndInStyle;
            window.setAttributes(lp);
        }
        initView(_Layout);
    }

    public YDialog setOnDialogClickListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public YDialog show() {
        _Dialog.show();
        return this;
    }

    public void dismiss() {
        _Dialog.dismiss();
    }

    public boolean isShowing() {
        return _Dialog.isShowing();
    }
}
