// Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: the selector
// screen. It opens the system picker for pictures (several when the config allows, up to its
// maximum), copies what is picked under the config's file path (in the cache when there is no
// external storage) and finishes with RESULT_OK and the paths under "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.yancy.imageselector.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    private static final int PICK = 1;

    static ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config != null && config.multiSelect && config.maxSize > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Picks beyond the maximum are dropped after the system picker returns, while the
        // library's own picture grid stops the user at the maximum.
        int max = config == null ? uris.size() : (config.multiSelect ? config.maxSize : 1);
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= max) break;
            String path = copy(uri);
            if (path != null) paths.add(path);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * A content pick is copied into a new file and that file's path is returned, while the library
     * returns the paths of pictures already stored on the device.
     */
    private String copy(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = Utils.existSDCard() && config != null && config.filePath != null
                ? new File(Environment.getExternalStorageDirectory() + config.filePath) : getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) dir = getCacheDir();
        File out = new File(dir, Utils.getImageName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
