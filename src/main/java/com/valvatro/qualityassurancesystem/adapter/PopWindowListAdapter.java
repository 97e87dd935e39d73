/*
 * RecyclerView form of the pop-up option list: each row shows a bean's display value and is styled
 * as selected or not from the bean's flag. A tap anywhere on the row reports both the position and
 * the bean to the callback. The styling matches the grid adapter's, so both pop-up forms look the
 * same. As with the grid adapter, the select flags are never changed here, so the callback owner
 * must update them and refresh the list.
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

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;

import java.util.List;

public class PopWindowListAdapter extends RecyclerView.Adapter<PopWindowListAdapter.MyHolder> {


    private Context context;
    private List<PopWindowBean> list;
    private popItemClickCallback listener;


    public PopWindowListAdapter(Context context, List<PopWindowBean> list, popItemClickCallback listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Receives both the index and the bean, so the caller needs no lookup of its own.
     */
    public interface popItemClickCallback {
        void onClick(int position, PopWindowBean popWindowBean);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML layout parameters of the item's root are dropped
        // and RecyclerView falls back to its layout manager's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_popwindow, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final PopWindowBean popWindowBean = list.get(position);
        holder.tv_value.setText(popWindowBean.getShowValue());
        // Every style attribute is set in both branches, because holders are reused across
        // positions and would otherwise keep the previous row's look.
        if (popWindowBean.isSelect()) {
            holder.tv_value.setBackgroundResource(R.drawable.tv_pop_select_bg);
            holder.tv_value.getPaint().setFakeBoldText(true);
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.text_pop_select_color));
        } else {
            holder.tv_value.getPaint().setFakeBoldText(false);
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.app_text_33));
            holder.tv_value.setBackgroundResource(R.drawable.tv_pop_no_select_bg);
        }

        // The listener is on the whole row container rather than just the text, so a tap anywhere
        // in the row counts.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and bean are the ones captured when this holder was last bound.
                listener.onClick(position, popWindowBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_value;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
