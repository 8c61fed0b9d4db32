/*
 * Writes bitmaps into the picture folder that HeaderImageUtil.getFileStore provides, and reads
 * image files back as Base64 text. Both methods return null instead of throwing when an I/O error
 * occurs.
 */
package com.telvadex.xuekaoqiang.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.telvadex.xuekaoqiang.tools.project.HeaderImageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 类说明：图片保存与 Base64 转换
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as a JPEG in the app's picture folder and returns its absolute path, or null when it cannot be written.
     */
    public static String saveToSystemGallery(Bitmap bitmap, Context context) {
        // Each file is named with a header_ prefix and the current millisecond, in the same folder
        // that the photo, crop and pick files use.
        File file = new File(HeaderImageUtil.getFileStore(context), "header_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream before
            // the path is handed back.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String imageToBase64(String path) {
        // Null, blank input and the literal text "null" all return null here, as decided by
        // Utils.isStrCanUse.
        if (!Utils.isStrCanUse(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // NO_WRAP keeps the whole encoding on one line with no newline characters inserted.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
