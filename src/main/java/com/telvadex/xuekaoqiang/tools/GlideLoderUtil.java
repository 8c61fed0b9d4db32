package com.telvadex.xuekaoqiang.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 类说明：Glide 图片加载
 */
public class GlideLoderUtil {

    /**
     * Loads a URL or a local file path into the view, cropped to a circle, with placeholderRes while loading and on failure.
     */
    public static void loadUrlWithCircle(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}
