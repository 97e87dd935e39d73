/*
 * Shows share recipients, marking rows whose SharePersonBean has its select flag set. Tapping an
 * unselected row opens a confirmation dialog naming the row's person. Confirming sets the flag on
 * that bean, clears it on every other bean in the list and redraws the whole list. The constructor
 * keeps the caller's list object, so these flag changes appear in the list the caller passed in.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.SharePersonBean;

import java.util.List;

public class ShareInspectionPersonalAdapter extends RecyclerView.Adapter<ShareInspectionPersonalAdapter.MyHolder> {
    private Context mContext;
    private List<SharePersonBean> mList;

    public ShareInspectionPersonalAdapter(Context mContext, List<SharePersonBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_inspection_personal, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final SharePersonBean sharePersonBean= mList.get(position);
        // GONE removes the mark's space when a bean is unselected. Visibility is set on every bind
        // because holders are reused across beans.
        holder.iv_is_select.setVisibility(sharePersonBean.isSelect()?View.VISIBLE:View.GONE);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already selected does nothing.
                if (sharePersonBean.isSelect()){

                }else {
                    // The message joins the send_to string, a space and the current text of the
                    // tv_name view; the name is read from the view, not from the bean.
                    new AlertDialog(mContext).builder().setMsg(ContextResouceUils.getStringFromResource(mContext,R.string.send_to)+" "+holder.tv_name.getText().toString()).setPositiveButton(ContextResouceUils.getStringFromResource(mContext,R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: with three beans and position 1, beans 0 and 2 end up
                            // unselected and bean 1 selected, whatever they held before. Position
                            // is the index captured when this row was bound.
                            for (int i=0;i<mList.size();i++){
                                if (i==position){
                                    mList.get(i).setSelect(true);
                                }else {
                                    mList.get(i).setSelect(false);
                                }
                            }
                            // A full refresh is used rather than a single-item update, because the
                            // previously selected row elsewhere in the list must also lose its
                            // mark.
                            notifyDataSetChanged();
                        }
                    }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext,R.string.cancle), new View.OnClickListener() {
                        // The cancel listener changes no bean, so the selection stays as it was.
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_is_select;
        LinearLayout ll_item;
        public MyHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            iv_is_select=itemView.findViewById(R.id.iv_is_select);
            ll_item=itemView.findViewById(R.id.ll_item);
        }
    }
}
