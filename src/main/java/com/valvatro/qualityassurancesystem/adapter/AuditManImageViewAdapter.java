/*
 * Shows one cell per URL in urlList for previewing inspection schedule images. Only the first cell
 * shows the ll_show_num overlay, which holds the total number of URLs; all later cells hide it.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;

import java.util.List;

/**
 * 验货排期图片预览的适配器
 */

public class AuditManImageViewAdapter extends RecyclerView.Adapter<AuditManImageViewAdapter.MyHolder> {

    private List<String> urlList;
    private Context mContext;

    public AuditManImageViewAdapter(List<String> urlList, Context mContext) {
        this.urlList = urlList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell is inflated from item_imageview, and its holder finds the image and count
        // views once.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, null);
        MyHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The overlay visibility is set for every position because holders are recycled; a holder
        // reused from position 0 would otherwise still show the count.
        if(position == 0){
            holder.ll_show_num.setVisibility(View.VISIBLE);
        }else{
            holder.ll_show_num.setVisibility(View.GONE);
        }

        if(position == 0){
            // The count is the size of the whole list, so five URLs show "5" on the first cell.
            holder.tv_total_num.setText(urlList.size() + "");
        }
    }

    @Override
    public int getItemCount() {
        // One cell per URL; an empty list shows no cells and therefore no count.
        return urlList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        RoundedImageView iv_view;
        LinearLayout ll_show_num;
        TextView tv_total_num;

        public MyHolder(View itemView) {
            super(itemView);
            iv_view = (RoundedImageView) itemView.findViewById(R.id.iv_view);
            ll_show_num = (LinearLayout) itemView.findViewById(R.id.ll_show_num);
            tv_total_num = (TextView) itemView.findViewById(R.id.tv_total_num);
        }
    }

}
