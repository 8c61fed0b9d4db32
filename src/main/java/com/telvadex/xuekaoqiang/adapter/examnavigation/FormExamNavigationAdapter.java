/*
 * Shows one square cell per string in a list, as a question-number grid for FormalExamActivity.
 * Each cell is colored by whether it is the activity's current page, already answered, or neither.
 * Colors are read from the activity on every bind, so a cell only changes when it is bound again,
 * and taps go back to the owner as the zero-based position through OnItemClick.
 */
package com.telvadex.xuekaoqiang.adapter.examnavigation;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.activitys.exam.FormalExamActivity;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.widgets.customview.CustomCircleView;

import java.util.List;

public class FormExamNavigationAdapter extends RecyclerView.Adapter<FormExamNavigationAdapter.NewLearnAdapterHolder> {
    private FormalExamActivity mContext;
    private LayoutInflater mInflater;
    private List<String> mdatalist;
    /**
     * Side length used for both width and height of every cell, in pixels as layout params take
     * it.
     */
    private int mwidth;
    private FormExamNavigationAdapter.OnItemClick onItemClick;

    /**
     * The list is stored as passed, not copied, so the caller's later edits show up once items are
     * rebound.
     */
    public FormExamNavigationAdapter(FormalExamActivity context, int preWidth, List<String> datas, FormExamNavigationAdapter.OnItemClick onItemClick) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mdatalist = datas;
        mwidth = preWidth;
        this.onItemClick = onItemClick;
    }
    @Override
    public FormExamNavigationAdapter.NewLearnAdapterHolder onCreateViewHolder(ViewGroup parent,
                                                                          int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is still
        // passed so the inflated layout params fit it.
        View view = mInflater.inflate(R.layout.title_number_item_layout, parent,false);
        return new FormExamNavigationAdapter.NewLearnAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(FormExamNavigationAdapter.NewLearnAdapterHolder holder, final int position) {
        // The params object is changed in place, making each cell an mwidth by mwidth square.
        ViewGroup.LayoutParams params=holder.num_layout.getLayoutParams();
        params.width=mwidth;
        params.height=mwidth;
        // The current page is checked first, so it keeps its look whether or not it has been
        // answered.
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
        // The label comes from the list entry, not from the position.
        holder.num_text.setTitleText(mdatalist.get(position));
        holder.num_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this cell was bound.
                onItemClick.onNumItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdatalist.size();
    }

    /**
     * Receives the zero-based position of the tapped cell.
     */
    public interface OnItemClick{
        void onNumItemClick(int position);
    }

    /**
     * title_number_item_layout must contain num_layout as a RelativeLayout and num_text as a
     * CustomCircleView.
     */
    static class NewLearnAdapterHolder extends RecyclerView.ViewHolder {
        public RelativeLayout num_layout;
        public CustomCircleView num_text;
        public NewLearnAdapterHolder(View itemView) {
            super(itemView);
            num_layout=itemView.findViewById(R.id.num_layout);
            num_text=itemView.findViewById(R.id.num_text);
        }
    }
}
