/*
 * Lists check items with their name and a result label, colouring the label by state.
 * CommonDataUtils turns the state code into text, and the adapter chooses between the two colours
 * itself.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class TestItemsAdapter extends RecyclerView.Adapter<TestItemsAdapter.MyHolder> {
    private Context mContext;
    private List<InsectionReportDetailBean.DataBean.CheckListBean> mList;

    public TestItemsAdapter(Context mContext, List<InsectionReportDetailBean.DataBean.CheckListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_test_items, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        InsectionReportDetailBean.DataBean.CheckListBean bean = mList.get(position);
        holder.tv_item.setText(bean.getChName());

        // State 0 or 1 gets #f35e5b, and every other state gets #999999, so chState 2 shows
        // #999999. Both branches set a colour because a recycled holder would otherwise keep the
        // colour from its previous row.
        int chState = bean.getChState();
        holder.tv_is_pass.setText(CommonDataUtils.getInspectionReportResult(mContext,chState));
        if (chState != 0 && chState != 1) {
            holder.tv_is_pass.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.tv_is_pass.setTextColor(Color.parseColor("#f35e5b"));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_item;
        TextView tv_is_pass;

        public MyHolder(View itemView) {
            super(itemView);
            tv_is_pass = itemView.findViewById(R.id.tv_is_pass);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }
}
