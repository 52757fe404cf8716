// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose served build is androidx-based
// and lacks the calls used here. The gallery is the system picker (ACTION_GET_CONTENT for the
// chosen kind of media); obtainMultipleResult turns the picker's answer into LocalMedia, each with
// a file path (content the picker hands over without one is copied into the cache directory).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                LocalMedia m = toMedia(clip.getItemAt(i).getUri());
                if (m != null) result.add(m);
            }
        } else {
            LocalMedia m = toMedia(data.getData());
            if (m != null) result.add(m);
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new LocalMedia(uri.getPath(), 0);
        }
        if (appContext == null) return new LocalMedia(uri.toString(), 0);
        ContentResolver cr = appContext.getContentResolver();
        String path = null;
        long duration = 0;
        try (Cursor c = cr.query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int d = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (d >= 0) path = c.getString(d);
                int du = c.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                if (du >= 0) duration = c.getLong(du);
            }
        } catch (RuntimeException ignored) {
            // The provider may refuse the projection; the content is copied below.
        }
        if (path == null || !new File(path).canRead()) {
            path = copyToCache(cr, uri);
        }
        // An item that yields no readable path and cannot be copied is dropped, so the list can be
        // shorter than what the user chose.
        return path == null ? null : new LocalMedia(path, duration);
    }

    private static String copyToCache(ContentResolver cr, Uri uri) {
        String name = uri.getLastPathSegment();
        File out = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_"
                + (name == null ? "media" : name.replaceAll("[^A-Za-z0-9._-]", "_")));
        try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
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
