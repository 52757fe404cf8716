/*
 * Takes a single frame from a video file and optionally resizes it according to kind. Kind 1
 * shrinks the frame so its longer side is at most 512 pixels, kind 3 passes it through
 * ThumbnailUtils at its own size, and any other value returns the frame unchanged. The method
 * returns null when no frame can be read.
 */
package com.vallavel.lida.ui.helper;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

public class VideoThumbnailUtil {

    /**
     * 得到视频的缩略图
     */
    public static Bitmap extractVideoFrame(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // A negative time lets the retriever return any frame it treats as representative.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (RuntimeException e) {
            // No frame could be read
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }

        if (bitmap == null) return null;

        if (kind == 1) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                // A 1920x1080 frame gives a scale of 0.2667 and a result of 512x288; frames at 512
                // or below are left as is.
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == 3) {
            // The target size equals the source size, and OPTIONS_RECYCLE_INPUT lets the source
            // bitmap be recycled.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight(), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

}
