/*
 * Shows one square question-number cell per string in a list for IntegralExamActivty, coloring the
 * current page, answered questions and the rest differently. Each bind reads the activity's
 * current page and answer map, so colors only change when a cell is rebound. Taps are reported to
 * the owner as zero-based positions through OnItemClick.
 */
package com.telvadex.xuekaoqiang.adapter.examnavigation;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.activitys.integral.IntegralExamActivty;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.widgets.customview.CustomCircleView;

import java.util.List;

public class IntegralTitleNumberAdapter extends RecyclerView.Adapter<IntegralTitleNumberAdapter.NewLearnAdapterHolder> {
    private IntegralExamActivty mContext;
    private LayoutInflater mInflater;
    private List<String> mdatalist;
    /**
     * Pixel size applied to both sides of every cell.
     */
    private int mwidth;
    private IntegralTitleNumberAdapter.OnItemClick onItemClick;

    /**
     * Keeps the caller's list itself rather than a copy, so its size and labels are read live.
     */
    public IntegralTitleNumberAdapter(IntegralExamActivty context, int preWidth, List<String> datas, IntegralTitleNumberAdapter.OnItemClick onItemClick) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mdatalist = datas;
        mwidth = preWidth;
        this.onItemClick = onItemClick;
    }
    @Override
    public IntegralTitleNumberAdapter.NewLearnAdapterHolder onCreateViewHolder(ViewGroup parent,
                                                                              int viewType) {
        // The parent is passed for layout params only; RecyclerView does the attaching, hence
        // false.
        View view = mInflater.inflate(R.layout.title_number_item_layout, parent,false);
        return new IntegralTitleNumberAdapter.NewLearnAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(IntegralTitleNumberAdapter.NewLearnAdapterHolder holder, final int position) {
        // Mutates the existing params so each cell becomes a square of mwidth.
        ViewGroup.LayoutParams params=holder.num_layout.getLayoutParams();
        params.width=mwidth;
        params.height=mwidth;
        // The current-page style takes priority over the answered style.
        if(position==mContext.getCurrentPage()){
            holder.num_text.setBackColor(Color.parseColor("#0495e1"));
            holder.num_text.setBackColor2(Color.parseColor("#ffffff"));
            holder.num_text.setTitleColor(Color.parseColor("#0495e1"));
        }else if(mContext.getMapAnswer().containsKey(position+1)&& Utils.isStrCanUse(mContext.getMapAnswer().get(position+1))){
            holder.num_text.setBackColor(Color.parseColor("#0495e1"));
            holder.num_text.setBackColor2(Color.parseColor("#0495e1"));
            holder.num_text.setTitleColor(Color.parseColor("#ffffff"));
        }else {
            holder.num_text.setBackColor(Color.parseColor("#999999"));
            holder.num_text.setBackColor2(Color.parseColor("#ffffff"));
            holder.num_text.setTitleColor(Color.parseColor("#999999"));
        }
        // The shown text is whatever string the list holds at this position.
        holder.num_text.setTitleText(mdatalist.get(position));
        holder.num_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                onItemClick.onNumItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdatalist.size();
    }

    public interface OnItemClick{
        /**
         * position is zero-based, matching the list index.
         */
        void onNumItemClick(int position);
    }

    /**
     * Both views must exist in the item layout with these types.
     */
    static class NewLearnAdapterHolder extends RecyclerView.ViewHolder {
        /**
         * Both fields are found once per holder, so onBindViewHolder never repeats the lookup.
         */
        public RelativeLayout num_layout;
        public CustomCircleView num_text;
        public NewLearnAdapterHolder(View itemView) {
            super(itemView);
            num_layout=itemView.findViewById(R.id.num_layout);
            num_text=itemView.findViewById(R.id.num_text);
        }
    }
}
