/*
 * Lists quality category names for a standard's detail screen and passes row taps, by position, to
 * an OnRecycleViewItemClickListener supplied at construction. The list given to the constructor is
 * used directly, so the position the listener receives indexes into that same list.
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

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.CategoryListBean;

import java.util.ArrayList;
import java.util.List;

public class QualityStandardDetailTypeAdapter extends RecyclerView.Adapter<QualityStandardDetailTypeAdapter.MyHolader> {

    /**
     * Elements are the nested category beans from CategoryListBean; only their category name is
     * displayed.
     */
    private List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean> mList = new ArrayList<>();
    private Context mContext;
    private OnRecycleViewItemClickListener listener;

    /**
     * Caches the row container and its text view.
     */
    public static class MyHolader extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_value;

        public MyHolader(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    public QualityStandardDetailTypeAdapter(Context context,
                                            List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean> list,
                                            OnRecycleViewItemClickListener listener) {
        mContext = context;
        mList = list;
        this.listener = listener;
    }


    @NonNull
    @Override
    public MyHolader onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the XML layout parameters of the root are not applied and
        // RecyclerView uses its default parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qs_detail_type, null);

        return new MyHolader(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolader holader, final int position) {
        CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean bean = mList.get(position);
        holader.tv_value.setText(bean.getCategoryName());
        // The whole row is tappable. The listener gets the position captured at bind time but no
        // bean, so the caller must resolve the bean through its reference to the list.
        holader.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list, so items the caller adds appear once it
        // notifies the adapter.
        return mList.size();
    }
}
