/*
 * Downloads an image over HTTP, decodes it, stretches it to 150x150, then re-encodes it as JPEG at
 * falling quality until the bytes fit in 32 KB and decodes that back into a bitmap. compressBitmap
 * also works on its own for any bitmap, and both methods give null when decoding fails.
 */
package com.tellelia.utils.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BitmapUtils2 {

    public static Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            // The length is read before connect(), and the cast requires an http or https URL; any
            // other scheme throws ClassCastException, which the catch below swallows. The length
            // is -1 when the server sends none.
            int length = ((HttpURLConnection) connection).getContentLength();
            connection.connect();
            is = connection.getInputStream();
            // When the length is known the buffer is sized to the whole body; -1 or 0 falls back
            // to the default buffer size.
            bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            // Aspect ratio is not kept, so a 300x200 image becomes 150x150. If decoding gave null
            // this throws, and bm stays null.
            bm= Bitmap.createScaledBitmap(bm, 150, 150, true);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These closes repeat the ones above so that the streams are also closed when an
            // exception skips them.
            try { if (bis != null) bis.close(); } catch (Exception e) { e.printStackTrace(); }
            try { if (is != null) is.close(); } catch (Exception e) { e.printStackTrace(); }
        }
        return compressBitmap(bm);
    }
    public static Bitmap compressBitmap(Bitmap bitmap){
        Bitmap result = null;
        if(bitmap != null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The loop's first pass encodes at quality 100 again, so the qualities tried run 100,
            // 100, 90, 80 and so on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int quality = 100;
            // lower the JPEG quality until the data fits in 32 KB
            while (baos.toByteArray().length > 32*1024) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // The result is a new bitmap carrying the JPEG loss, and the input bitmap is not
            // recycled.
            result = BitmapFactory.decodeStream(bais, null, null);
        }
        return result;
    }
}
