/*
 * Offers two image helpers: one clips a bitmap to rounded corners, and the other turns a TakePhoto
 * result into a list of files for upload.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    /**
     * 圆角图片，roundPx 为圆角半径(像素)
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx, Context context) {
        // The output is a same-size ARGB_8888 bitmap, because the alpha channel is what makes the
        // cut-off corners see-through.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // The canvas is cleared to transparent, and then the rounded rectangle is drawn as an
        // opaque mask.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        // The SRC_IN mode must be set after the mask is drawn and before the source bitmap, so
        // only source pixels inside the mask are kept.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 选取照片的文件，用于上传
     */
    public static List<File> getUploadFile(TResult result) {
        List<File> files = new ArrayList<>();
        for (TImage image : result.getImages()) {
            // Each file uses the image's original path rather than any other path the image
            // carries. The list has one file per image, in the result's order.
            files.add(new File(image.getOriginalPath()));
        }
        return files;
    }
}
