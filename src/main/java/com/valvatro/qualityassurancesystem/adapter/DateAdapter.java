/*
 * Shows a month of DateScheduleBean days as a grid of calendar cells and reports taps on days of
 * the current month. onBindViewHolder sets each cell's text colour, its background view (view_bg)
 * and its dot (view_point) from the bean's month type, selection, work, confirmation and overdue
 * flags. A tap moves the selection flag onto the tapped bean across the whole list, redraws every
 * cell, and then may call the DateOnClickListener. The list is shared with the caller and changed
 * in place by both the refresh method and the tap handler.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.DateScheduleBean;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.MyHolder>{

    private Context mContext;
    private List<DateScheduleBean> mList;
    private int color_bb;
    private int color_dd;
    private int type;
    private DateOnClickListener listener;

    public static final int Audit_Man = 0;    //审核员
    public static final int Audit_Manager = 1;   //审核组长

    public DateAdapter(Context context, List<DateScheduleBean> list,int type,DateOnClickListener listener) {
        this.mContext = context;
        this.mList = list;
        // Both colours are read once here, so binding a cell does not look up resources again.
        // color_dd greys days outside the current month and color_bb marks the weekend columns.
        color_bb = context.getResources().getColor(R.color.color_bb);
        color_dd = context.getResources().getColor(R.color.color_dd);
        this.type = type;
        this.listener = listener;
    }

    /**
     * Replaces the contents of the list passed to the constructor in place rather than swapping
     * the reference, so anything else holding that list sees the new days too. It then redraws
     * every cell.
     */
    public void setmListAndRefreshValue(List<DateScheduleBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final DateScheduleBean dateScheduleBean = mList.get(position);

        // Today shows the character 今 in place of its day number.
        holder.tv_day.setText(dateScheduleBean.isToday() ? "今" : dateScheduleBean.getDay());
        // Month types 0 and 2 are drawn faded with no background and no dot, whatever their flags.
        // Only type 1 goes on to the detailed rules below.
        if (dateScheduleBean.getMonthType() == 0 || dateScheduleBean.getMonthType() == 2) {  //非当前月
            holder.tv_day.setTextColor(color_dd);
            holder.view_bg.setVisibility(View.INVISIBLE);
            holder.view_point.setVisibility(View.INVISIBLE);
        }else {   //当前月
            // The selected day always gets white text on the blue background. A white dot then
            // marks a work day that is confirmed or overdue. An unconfirmed work day that is not
            // overdue gets no dot.
            if (dateScheduleBean.isSelectDay()) {
                holder.tv_day.setTextColor(Color.WHITE);
                holder.view_bg.setVisibility(View.VISIBLE);
                holder.view_bg.setBackgroundResource(R.drawable.date_blue_with_gray_ground_bg);
                if (dateScheduleBean.isNeedWork()) {  //是否需要工作
                    if (dateScheduleBean.isHasConfirmWork()) { //是否已确认
                        holder.view_point.setVisibility(View.VISIBLE);
                        holder.view_point.setBackgroundResource(R.drawable.date_white_bg);
                    }else {
                       //（默认） 查看是否过期
                        if (dateScheduleBean.isOverdue()) {   //已过期
                            holder.view_point.setVisibility(View.VISIBLE);
                            holder.view_point.setBackgroundResource(R.drawable.date_white_bg);
                        }else {   //未过期
                            holder.view_point.setVisibility(View.INVISIBLE);
                        }
                    }
                }else {  //不需要工作
                    holder.view_point.setVisibility(View.INVISIBLE);
                }
            }else {
                // The weekday is taken from the position, so the grid must have seven cells per
                // row with a Sunday at index 0. For example, position 13 gives 13 % 7 = 6
                // (Saturday) and position 14 gives 0 (Sunday), and both get color_bb.
                if (position % 7 == 6 || position % 7 == 0) {   //周六 周日
                    holder.tv_day.setTextColor(color_bb);
                }else {  //周一到周五
                    holder.tv_day.setTextColor(Color.BLACK);
                }
                if (dateScheduleBean.isNeedWork()) {  //是否需要工作
                    if (dateScheduleBean.isHasConfirmWork()) { //是否已确认
                        holder.view_point.setVisibility(View.VISIBLE);
                        holder.view_point.setBackgroundResource(R.drawable.date_black_bg);
                        holder.view_bg.setVisibility(View.INVISIBLE);
                    }else {
                        //（默认） 查看是否过期
                        if (dateScheduleBean.isOverdue()) {   //已过期
                            holder.view_point.setVisibility(View.VISIBLE);
                            holder.view_point.setBackgroundResource(R.drawable.date_black_bg);
                            holder.view_bg.setVisibility(View.GONE);
                        }else {   //未过期
                            // An unconfirmed work day that is not overdue gets a grey background
                            // with white text. This overrides the weekday or weekend colour set
                            // above.
                            holder.view_point.setVisibility(View.INVISIBLE);
                            holder.view_bg.setVisibility(View.VISIBLE);
                            holder.view_bg.setBackgroundResource(R.drawable.date_gray_bg);
                            holder.tv_day.setTextColor(Color.WHITE);
                        }
                    }
                }else {  //不需要工作
                    holder.view_point.setVisibility(View.INVISIBLE);
                    holder.view_bg.setVisibility(View.INVISIBLE);
                }
            }
       }

        // A new listener is set on every bind, so it captures the position and bean of this bind.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one bean ends up selected, including when the tapped day is outside the
                // current month. notifyDataSetChanged then rebinds every cell, so the old
                // selection is redrawn too.
                for (int i = 0 ; i < mList.size(); i ++) {
                    DateScheduleBean bean = mList.get(i);
                    if (i == position) {
                        bean.setSelectDay(true);
                    }else {
                        bean.setSelectDay(false);
                    }
                }
                notifyDataSetChanged();
                // The listener only hears about days of the current month that have a day value.
                // It receives getArragmentPostion() rather than the adapter position.
                if (dateScheduleBean.getDay() != null && dateScheduleBean.getMonthType() == 1) {
                    listener.onDateClick(dateScheduleBean.getArragmentPostion(),dateScheduleBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.view_point)
        View view_point;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Must not be null, since the tap handler calls it without a check.
     */
    public interface DateOnClickListener {
        void onDateClick(int position, DateScheduleBean bean);
    }
}
