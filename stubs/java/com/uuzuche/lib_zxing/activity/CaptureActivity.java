// Stand-in for zxing-library (com.uuzuche.lib_zxing), which no registry serves: the default scanner
// screen, hosting a CaptureFragment. With no camera here it scans nothing and returns no code; back
// cancels it.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

public class CaptureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        getSupportFragmentManager().beginTransaction().replace(root.getId(), new CaptureFragment()).commit();
    }
}
