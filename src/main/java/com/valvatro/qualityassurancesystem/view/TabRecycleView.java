/*
 * Shows strings as a single row of tabs and marks one of them by showing its view_line.
 * refreshData sets the grid's span count to the item count so all tabs share one row. changeTab or
 * a tap stores the chosen position in selectPosition and has the adapter rebind every row, and
 * each row's setValue shows the line only where its position equals that field. Taps are passed on
 * through the listener given to setViewHandleListener.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.utils.ListUtils;

import java.util.List;

/**
 * Tab样式的recycleview
 */
public class TabRecycleView extends CustomRecycleView<String> {

    /**
     * Starts at 0, so the first tab is marked until changeTab or a tap sets another; it is not
     * checked against the list size.
     */
    private int selectPosition;
    private CustomRecycleView.ViewHandleListener viewHandleListener;
    private GridLayoutManager gridLayoutManager;

    public TabRecycleView(Context context) {
        super(context);
    }

    public TabRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public void refreshData(List<String> data) {
        // An empty list keeps the earlier span count (1 from initView), because GridLayoutManager
        // rejects a span count below one.
        if (!ListUtils.isEmptyList(data)) {
            gridLayoutManager.setSpanCount(data.size());
        }
        super.refreshData(data);
    }

    @Override
    protected CustomRecycleView<String>.CustomViewHolder getViewHolder() {
        return new MViewHolder(getItemView(R.layout.item_tab_view));
    }

    /**
     * 设置当前选中的tab
     */
    public void changeTab(int pos){
        // Unlike a tap, this does not call the listener.
        selectPosition = pos;
        adapter.notifyDataSetChanged();
    }

    public void setViewHandleListener(CustomRecycleView.ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    protected class MViewHolder extends CustomRecycleView<String>.CustomViewHolder {

        @BindView(R.id.tvw_tab_name)
        TextView tvw_tab_name;
        @BindView(R.id.view_line)
        View view_line;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(final int pos) {
            String item = dataList.get(pos);
            tvw_tab_name.setText(item);
            if (selectPosition == pos) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap changes nothing, not even the selection.
                    if (viewHandleListener != null) {
                        selectPosition = pos;
                        viewHandleListener.itemClick(pos);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
