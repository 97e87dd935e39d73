/*
 * Inflates one watch-history row for each entry of a caller-supplied list of beans. ButterKnife
 * fills the holder's annotated view fields when each holder is created. The row count always
 * follows the current size of that list, held by reference rather than copied.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.WatchHistroyBean;

import java.util.List;

public class WatchHistoryAdapter extends RecyclerView.Adapter<WatchHistoryAdapter.MyHolder> {
    /**
     * getItemCount reads this list's size on every layout pass, so it must stay non-null.
     */
    private List<WatchHistroyBean> mList;
    private Context mContext;

    public WatchHistoryAdapter(Context mContext, List<WatchHistroyBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the right layout params while
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watch_histroy, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The holder is a static nested class, so it keeps no reference to the adapter, and its view
     * fields stay package-private so the binding class in the same package can assign them
     * directly.
     */
    public static
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_watch_times)
        TextView tv_watch_times;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_least_time)
        TextView tv_least_time;
        @BindView(R.id.tv_most_time)
        TextView tv_most_time;

        public MyHolder(View view) {
            super(view);
            // Each field annotated with BindView is assigned its view by id here, and a missing
            // view makes construction fail.
            ButterKnife.bind(this, view);
        }
    }
}
