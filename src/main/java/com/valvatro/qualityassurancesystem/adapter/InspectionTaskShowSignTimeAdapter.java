/*
 * Supplies RecyclerView rows inflated from the sign-time item layout, using the parent's own
 * context for inflation. The row count is the size of the list field, and a null list counts as
 * zero rows.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.qualityassurancesystem.R;

import java.util.List;

public class InspectionTaskShowSignTimeAdapter extends RecyclerView.Adapter<InspectionTaskShowSignTimeAdapter.MyHolder> {

    private Context context;
    private List list;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspcetion_task_sign_time, parent, false);
        return new MyHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder{

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
