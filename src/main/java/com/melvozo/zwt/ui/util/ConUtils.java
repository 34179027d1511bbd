/*
 * Writes a bitmap as a PNG into the app cache directory under the given name and returns its
 * absolute path; the companion method deletes such a file by path.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConUtils {

    /**
     * 把图片存为缓存目录下的临时文件（PNG），返回文件路径；失败时返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 is ignored; an existing file with the same
            // name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除 saveBitmap 生成的临时文件
     */
    public static void deleteTempFile(String path) {
        // A null path or a missing file does nothing, and the boolean result of delete is not
        // checked.
        if (path == null) return;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
