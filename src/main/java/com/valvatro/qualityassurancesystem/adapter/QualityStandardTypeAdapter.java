/*
 * Renders the category tabs of a RecyclerView: each row shows a category name, coloured and
 * underlined when its select flag is set. A click only reports the row position to the listener;
 * the adapter never changes the select flags itself. For the highlight to move, the caller must
 * update the flags in the shared list and then notify. Both colours are resolved once in the
 * constructor and reused on every bind.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.CategoryListBean;

import java.util.List;

/**
 * 质量体系顶部的大类标签：选中的大类蓝字加下划线，点击按位置回调，选中状态由调用方修改
 */
public class QualityStandardTypeAdapter extends RecyclerView.Adapter<QualityStandardTypeAdapter.MyHolder> {

    private Context mContext;
    private List<CategoryListBean.DataBean.ListBean> mList;
    private OnRecycleViewItemClickListener listener;
    /**
     * Colour ints resolved from resources at construction: R.color.blue for the selected tab and
     * R.color.color_deep_gray for the rest.
     */
    private int selectColor;
    private int noSelectColor;

    public QualityStandardTypeAdapter(Context context, List<CategoryListBean.DataBean.ListBean> list,
                                      OnRecycleViewItemClickListener listener) {
        this.mContext = context;
        // Kept by reference: the activity refills this list and flips the select flags itself.
        this.mList = list;
        this.listener = listener;
        selectColor = ContextResouceUils.getColorFromResource(context, R.color.blue);
        noSelectColor = ContextResouceUils.getColorFromResource(context, R.color.color_deep_gray);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quality_standard_type, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        CategoryListBean.DataBean.ListBean bean = mList.get(position);
        holder.tv_value.setText(bean.getCategoryName());
        // Both branches set colour and line, because holders are recycled.
        if (bean.isSelect()) {
            holder.tv_value.setTextColor(selectColor);
            // INVISIBLE rather than GONE keeps the line's space in the layout, so a row has the
            // same size whether selected or not.
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_value.setTextColor(noSelectColor);
            holder.view_line.setVisibility(View.INVISIBLE);
        }
        // A new click listener is set on every bind, replacing the one left from the row's
        // previous position; it reports the position captured at bind time.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null listener.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_value;
        View view_line;

        public MyHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
