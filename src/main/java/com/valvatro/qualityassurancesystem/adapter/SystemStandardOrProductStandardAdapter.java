package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.PDFFileShowActivity;
import com.valvatro.qualityassurancesystem.bean.SystemStandardOrProductStandardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists system or product standards. The holder looks up the name, number, time and publishing
 * organization views, and each row is clickable.
 */
public class SystemStandardOrProductStandardAdapter extends RecyclerView.Adapter<SystemStandardOrProductStandardAdapter.MyHolder> {
    private Context mContext;
    /**
     * The constructor replaces this initial list with the caller's list. The row count follows
     * that list's size.
     */
    private List<SystemStandardOrProductStandardBean> mList = new ArrayList<>();

    public SystemStandardOrProductStandardAdapter(Context mContext, List<SystemStandardOrProductStandardBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root, the layout_* attributes on the item's root view are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_product_standard, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking any row opens PDFFileShowActivity with the context given to the
                // constructor.
                PDFFileShowActivity.startActivity(mContext, "","");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The holder is static, so it holds no reference to the adapter.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_standard_name;
        TextView tv_time;
        TextView tv_standard_no;
        LinearLayout ll_item;
        TextView tv_publish_organization;

        public MyHolder(View itemView) {
            super(itemView);
            tv_standard_name = itemView.findViewById(R.id.tv_standard_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_standard_no = itemView.findViewById(R.id.tv_standard_no);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_publish_organization = itemView.findViewById(R.id.tv_publish_organization);
        }
    }
}
