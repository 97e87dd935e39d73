/*
 * Provides a vertical list widget that owns its data list and adapter, so a subclass only has to
 * supply a row holder. Every constructor runs initView, which creates the list and a CustomAdapter
 * and attaches a LinearLayoutManager. The adapter takes its item count from dataList, asks
 * getViewHolder for each new row, and leaves binding to the holder's setValue with the row
 * position. Callers replace the contents with refreshData, or append with addList and then call
 * refreshAll.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomRecycleView<T> extends RecyclerView {

    protected CustomAdapter adapter;

    protected List<T> dataList;

    public CustomRecycleView(Context context) {
        super(context);
        initView();
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * Runs from each constructor, so dataList and adapter exist as soon as the view does; an
     * override must still create both and attach the adapter.
     */
    protected void initView() {
        dataList = new ArrayList<>();
        adapter = new CustomAdapter();
        LayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * Clears first, so an empty input leaves the view with no rows; the held list is refilled in
     * place, not swapped for the argument.
     */
    public void refreshData(List<T> dataList) {
        this.dataList.clear();
        if (!ListUtils.isEmptyList(dataList)) {
            addList(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends without notifying the adapter, so new rows appear only after refreshAll or
     * refreshData.
     */
    public void addList(List<T> dataList) {
        if (!ListUtils.isEmptyList(dataList)) {
            this.dataList.addAll(dataList);
        }
    }

    public void refreshAll() {
        this.adapter.notifyDataSetChanged();
    }

    public abstract class CustomViewHolder extends ViewHolder {

        public CustomViewHolder(View view) {
            super(view);
            // Binds the subclass's annotated view fields to this row view.
            ButterKnife.bind(this,view);
        }

        public abstract void setValue(int position);
    }

    public interface ViewHandleListener {
        void itemClick(int position);
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root are not applied.
     */
    protected View getItemView(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * Called once for each row the adapter creates; the adapter ignores viewType, so one holder
     * kind serves every row.
     */
    protected abstract CustomViewHolder getViewHolder();


    protected class CustomAdapter extends RecyclerView.Adapter<CustomViewHolder> {

        @NonNull
        @Override
        public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CustomViewHolder viewHolder = getViewHolder();
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
            holder.setValue(position);
        }

        @Override
        public int getItemCount() {
            int size = 0;
            if (!ListUtils.isEmptyList(dataList)) {
                size = dataList.size();
            }
            return size;
        }
    }

    /**
     * Returns the held list itself, so edits made through it show after refreshAll.
     */
    public List<T> getDataList() {
        return dataList;
    }
}
