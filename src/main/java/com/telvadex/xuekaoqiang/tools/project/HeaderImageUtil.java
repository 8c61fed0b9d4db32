/*
 * Finds the app's picture folder and builds timestamped paths in it for taken photos and cropped
 * images. BitmapUtils saves into the same folder. getRealFilePath turns a picked image URI into a
 * readable file path: it first tries the media store's DATA column, and otherwise copies the
 * content stream into that folder.
 */
package com.telvadex.xuekaoqiang.tools.project;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 类说明：头像图片的存储路径（位于 FileProvider 共享的 Pictures 目录）
 */
public class HeaderImageUtil {

    public static String getFileStore(Context context) {
        // App-specific external storage can be unavailable, and then a Pictures folder under
        // internal file storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // The result is ignored: mkdirs returns false when the folder already exists, which is the
        // usual case.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getPhotoImageFilePath(Context context) {
        // Only builds the path and creates no file; the folder exists because getFileStore has
        // just made it.
        return new File(getFileStore(context), "photo_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String getCropImageFilePath(Context context) {
        return new File(getFileStore(context), "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * A file:// URI gives its path; a content:// URI gives the media store's file path, or else a copy of its content in the picture folder.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A URI with no scheme is treated as a plain file path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is requested, so getString(0) below reads it. Try-with-resources
        // also handles a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                // The DATA path is used only when that file is actually present; otherwise the
                // content is copied below.
                if (data != null && new File(data).exists()) {
                    return data;
                }
            }
        } catch (RuntimeException e) {
            // no media store column for this provider: copy the content below
        }
        // Reached when the provider has no DATA column, returns no row, or gives a path that is
        // not present.
        File copy = new File(getFileStore(context), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int count;
            // If openInputStream returns null, in.read throws NullPointerException, which the
            // RuntimeException catch turns into a null result.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
