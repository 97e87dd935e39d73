/*
 * Lists nearby map points of interest by name and address, and turns a tap into the result of the
 * hosting screen. A tap builds a location string from the city set through setCity and the point's
 * name, returns it with RESULT_OK in an Intent extra, and finishes the Activity. The context
 * passed in must therefore be an Activity. If setCity has not been called before a tap, the city
 * part of the string stays empty.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.tencent.map.geolocation.TencentPoi;

import java.util.List;

public class POIAdapter extends RecyclerView.Adapter<POIAdapter.MyHolder> {

    private List<TencentPoi> mList;
    private Context mContext;
    /**
     * Starts empty, so without setCity the returned value begins with the hyphen, for example
     * "-Park" instead of "Town-Park".
     */
    private String city = "";

    public POIAdapter(Context mContext, List<TencentPoi> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    /**
     * The city is read when a row is tapped, not when it is bound, so a later setCity also applies
     * to rows already on screen.
     */
    public void setCity(String city) {
        this.city = city;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_poi, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final TencentPoi bean = mList.get(position);
        holder.tv_poi_name.setText(bean.getName());
        holder.tv_address.setText(bean.getAddress());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The caller reads the "location" extra; with city "Town" and point "Park" it
                // holds "Town-Park".
                data.putExtra("location", city + "-" + bean.getName());
                ((Activity) mContext).setResult(Activity.RESULT_OK, data);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_address;
        TextView tv_poi_name;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            tv_poi_name = (TextView) itemView.findViewById(R.id.tv_poi_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
