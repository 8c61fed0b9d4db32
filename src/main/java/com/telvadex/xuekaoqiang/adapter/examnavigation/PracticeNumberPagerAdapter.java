/*
 * Splits the question numbers of an OrderPracticeActivity into pages, each a five-column
 * RecyclerView grid with its own adapter. Cell colours are read from the activity at bind time:
 * getCurrentPage picks the highlighted cell, getMapAnswer tells whether a number has an answer,
 * and isRight tells right from wrong. pageAdapters holds the adapters of the pages the pager
 * currently keeps, so refresh can redraw them after the activity's state changes. Clicks report
 * the 0-based index through OnItemClick.
 */
package com.telvadex.xuekaoqiang.adapter.examnavigation;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.activitys.exam.OrderPracticeActivity;
import com.telvadex.xuekaoqiang.widgets.customview.CustomCircleView;

/**
 * 类说明：练习的题号格子，每页 40 个题号。当前题蓝圈，答对蓝底，答错红底，未做灰圈。
 */
public class PracticeNumberPagerAdapter extends PagerAdapter {
    public static final int PAGE_SIZE = 40;
    private final OrderPracticeActivity mContext;
    private final int mwidth;
    private final int total;
    private final OnItemClick onItemClick;
    /**
     * Keyed by page index. Entries are added in instantiateItem and removed in destroyItem, so
     * refresh only touches live pages.
     */
    private final SparseArray<RecyclerView.Adapter<?>> pageAdapters = new SparseArray<>();

    public PracticeNumberPagerAdapter(OrderPracticeActivity context, int preWidth, int total, OnItemClick onItemClick) {
        mContext = context;
        mwidth = preWidth;
        this.total = total;
        this.onItemClick = onItemClick;
    }

    /**
     * Redraws the cells of the pages that exist.
     */
    public void refresh() {
        for (int i = 0; i < pageAdapters.size(); i++) {
            pageAdapters.valueAt(i).notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Ceiling division: 85 questions give (85 + 39) / 40 = 3 pages, 80 give 2, and 0 give
        // none.
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int page) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        RecyclerView.Adapter<NumberHolder> adapter = new RecyclerView.Adapter<NumberHolder>() {
            @Override
            public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new NumberHolder(LayoutInflater.from(mContext).inflate(R.layout.title_number_item_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(NumberHolder holder, int position) {
                // 0-based index across pages; for example page 2, cell 5 is index 85 and shows
                // number 86.
                final int index = page * PAGE_SIZE + position;
                // Cells are square, with the side length passed in as preWidth.
                holder.num_layout.getLayoutParams().width = mwidth;
                holder.num_layout.getLayoutParams().height = mwidth;
                // getMapAnswer is keyed by the 1-based number, while getCurrentPage is compared
                // with the 0-based index.
                String answer = mContext.getMapAnswer().get(index + 1);
                // The current question is checked first, so it stays highlighted even after it has
                // been answered.
                if (index == mContext.getCurrentPage()) {
                    holder.setColors("#0495e1", "#ffffff", "#0495e1");
                } else if (answer == null) {
                    holder.setColors("#999999", "#ffffff", "#999999");
                } else if (mContext.isRight(index + 1)) {
                    holder.setColors("#0495e1", "#0495e1", "#ffffff");
                } else {
                    holder.setColors("#F82D2D", "#F82D2D", "#ffffff");
                }
                holder.num_text.setTitleText(String.valueOf(index + 1));
                holder.num_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.onNumItemClick(index);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The last page holds only the remainder: with 85 questions, page 2 has 85 - 80 =
                // 5 cells.
                return Math.min(PAGE_SIZE, total - page * PAGE_SIZE);
            }
        };
        recyclerView.setAdapter(adapter);
        pageAdapters.put(page, adapter);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        pageAdapters.remove(page);
        container.removeView((View) object);
    }

    public interface OnItemClick {
        void onNumItemClick(int position);
    }

    static class NumberHolder extends RecyclerView.ViewHolder {
        RelativeLayout num_layout;
        CustomCircleView num_text;

        NumberHolder(View itemView) {
            super(itemView);
            num_layout = itemView.findViewById(R.id.num_layout);
            num_text = itemView.findViewById(R.id.num_text);
        }

        /**
         * Each string goes through Color.parseColor, which throws on a malformed colour.
         */
        void setColors(String backColor, String backColor2, String titleColor) {
            num_text.setBackColor(Color.parseColor(backColor));
            num_text.setBackColor2(Color.parseColor(backColor2));
            num_text.setTitleColor(Color.parseColor(titleColor));
        }
    }
}
