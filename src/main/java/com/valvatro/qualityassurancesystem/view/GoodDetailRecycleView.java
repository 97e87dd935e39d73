/*
 * Shows goods details as a vertical list of name/value rows that does not scroll on its own. All
 * three constructors run the same setup, which sets a linear layout and one inner adapter for the
 * whole life of the view. Callers pass rows through initData, which refills the view's own list
 * and asks for a full rebind. The adapter counts that list and each ViewHolder reads its row from
 * it by position, so it is the only state they share.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.ItemGoodDetailBean;
import com.valvatro.qualityassurancesystem.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailRecycleView extends RecyclerView {
    /**
     * The view owns this list. initData copies references into it, so later adds or removes on the
     * caller's list don't show until initData is called again.
     */
    private List<ItemGoodDetailBean> list;
    private CustomAdapter adapter;

    public GoodDetailRecycleView(Context context) {
        super(context);
        initView();
    }

    public GoodDetailRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodDetailRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        setLayoutManager(linearLayoutManager);
        // With nested scrolling off, a parent scroll container moves this list along with its own
        // content instead of the list scrolling separately.
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
        adapter = new CustomAdapter();
        setAdapter(adapter);
    }

    public void initData(List<ItemGoodDetailBean> list) {
        this.list.clear();
        // If ListUtils reports the input as empty, the list stays cleared and the view shows no
        // rows.
        if (!ListUtils.isEmptyList(list))
            this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private class CustomAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item layout's root layout params are not
            // applied.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_good_detail, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setValue(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvw_name)
        TextView tvw_name;
        @BindView(R.id.tvw_value)
        TextView tvw_value;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setValue(int position) {
            // The position comes from onBindViewHolder, so it is below list.size() as reported by
            // getItemCount.
            ItemGoodDetailBean bean = list.get(position);
            tvw_name.setText(bean.name);
            tvw_value.setText(bean.value);
        }
    }
}
