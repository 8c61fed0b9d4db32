/*
 * Draws a square cell per string in a list as a question-number grid for MockExamActivity. While
 * the exam is running, each cell shows current, answered or unanswered. Once the activity's
 * isExamFinish flag is set, answered cells are further split by their score. All state is read
 * from the activity at bind time, so cells only change when rebound, and taps are reported as
 * zero-based positions through OnItemClick.
 */
package com.telvadex.xuekaoqiang.adapter.examnavigation;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvadex.xuekaoqiang.R;
import com.telvadex.xuekaoqiang.activitys.exam.MockExamActivity;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.widgets.customview.CustomCircleView;

import java.util.List;

public class MockExamNavigationAdapter extends RecyclerView.Adapter<MockExamNavigationAdapter.NewLearnAdapterHolder> {
    private MockExamActivity mContext;
    private LayoutInflater mInflater;
    private List<String> mdatalist;
    /**
     * Width and height in pixels given to every cell.
     */
    private int mwidth;
    private MockExamNavigationAdapter.OnItemClick onItemClick;

    /**
     * The list is held by reference, so its size and labels follow the caller's list.
     */
    public MockExamNavigationAdapter(MockExamActivity context, int preWidth, List<String> datas, MockExamNavigationAdapter.OnItemClick onItemClick) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mdatalist = datas;
        mwidth = preWidth;
        this.onItemClick = onItemClick;
    }
    @Override
    public MockExamNavigationAdapter.NewLearnAdapterHolder onCreateViewHolder(ViewGroup parent,
                                                                          int viewType) {
        // Inflated against the parent for layout params, but left to RecyclerView to attach.
        View view = mInflater.inflate(R.layout.title_number_item_layout, parent,false);
        return new MockExamNavigationAdapter.NewLearnAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(MockExamNavigationAdapter.NewLearnAdapterHolder holder, final int position) {
        // Changes the existing params in place to make the cell square.
        ViewGroup.LayoutParams params=holder.num_layout.getLayoutParams();
        params.width=mwidth;
        params.height=mwidth;
        // The current page keeps its own style both during and after the exam.
        if(position==mContext.getCurrentPage()){
            holder.num_text.setBackColor(Color.parseColor("#0495e1"));
            holder.num_text.setBackColor2(Color.parseColor("#ffffff"));
            holder.num_text.setTitleColor(Color.parseColor("#0495e1"));
        }else {
            // isExamFinish is read directly from the activity, so switching it only affects cells
            // bound afterwards.
            if(!mContext.isExamFinish){
                // Keys are one-based: position 0 checks key 1, and the stored string must pass
                // Utils.isStrCanUse.
                if(mContext.getMapAnswer().containsKey(position+1)&&Utils.isStrCanUse(mContext.getMapAnswer().get(position+1))){
                    holder.num_text.setBackColor(Color.parseColor("#0495e1"));
                    holder.num_text.setBackColor2(Color.parseColor("#0495e1"));
                    holder.num_text.setTitleColor(Color.parseColor("#ffffff"));
                }else {
                    // Unanswered while the exam runs: grey on white.
                    holder.num_text.setBackColor(Color.parseColor("#999999"));
                    holder.num_text.setBackColor2(Color.parseColor("#ffffff"));
                    holder.num_text.setTitleColor(Color.parseColor("#999999"));
                }
            }else {
                // Same one-based answered test as before the exam finished; only answered cells
                // are then scored.
                if(mContext.getMapAnswer().containsKey(position+1)&&Utils.isStrCanUse(mContext.getMapAnswer().get(position+1))){
                    // The score map uses the same one-based key. A score above zero shows blue,
                    // and zero or below shows red, so for example a score of 0 at key 4 colors
                    // position 3 red.
                    if(mContext.getMapEveryItemScore().get(position+1)>0){
                        holder.num_text.setBackColor(Color.parseColor("#0495e1"));
                        holder.num_text.setBackColor2(Color.parseColor("#0495e1"));
                        holder.num_text.setTitleColor(Color.parseColor("#ffffff"));
                    }else {
                        holder.num_text.setBackColor(Color.parseColor("#F82D2D"));
                        holder.num_text.setBackColor2(Color.parseColor("#F82D2D"));
                        holder.num_text.setTitleColor(Color.parseColor("#ffffff"));
                    }
                }else {
                    // Questions left unanswered stay grey after the exam, with no red marking.
                    holder.num_text.setBackColor(Color.parseColor("#999999"));
                    holder.num_text.setBackColor2(Color.parseColor("#ffffff"));
                    holder.num_text.setTitleColor(Color.parseColor("#999999"));
                }
            }
        }
        // The label text comes from the list, not from the position.
        holder.num_text.setTitleText(mdatalist.get(position));
        holder.num_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends back the position captured when this cell was bound.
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
         * Gets the zero-based position of the tapped cell.
         */
        void onNumItemClick(int position);
    }

    /**
     * The item layout must contain num_layout as a RelativeLayout and num_text as a
     * CustomCircleView; both are looked up once per holder.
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
