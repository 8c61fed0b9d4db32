/*
 * Builds five star TextViews in a row, colors the first N gold and the rest grey, and on a tap
 * recolors the stars and reports the new rating. The starting rating comes from the starRating XML
 * attribute and defaults to 0.
 */
package com.telvadex.xuekaoqiang.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvadex.xuekaoqiang.R;

/**
 * 类说明：五星评分控件，点第 N 颗星评 N 星并通知监听器
 */
public class CustomRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);
        // Nothing clamps this value: 5 or more colors every star, and 0 or less colors none.
        int rating = array.getInt(R.styleable.CustomRatingBar_starRating, 0);
        // The attribute array must be recycled once it has been read.
        array.recycle();
        for (int i = 0; i < STAR_COUNT; i++) {
            // A per-star final copy gives each click listener its own rating from 1 to 5.
            final int starRating = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(30);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recolors before notifying, so the listener already sees the updated stars.
                    setRating(starRating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(starRating);
                    }
                }
            });
            addView(star);
        }
        setRating(rating);
    }

    private void setRating(int rating) {
        // Reads the stars by child index, so they must stay the only children. Rating 3 makes
        // indexes 0, 1 and 2 gold and 3 and 4 grey.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * Only whole numbers from 1 to 5 arrive here, as int values widened to float.
         */
        void onRatingChange(float RatingCount);
    }
}
