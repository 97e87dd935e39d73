/*
 * Shows a fixed list of 20 text rows inside a pull-to-refresh layout that has a game-style header
 * and a FalsifyFooter. Pulling down or loading more does not change the list; each listener only
 * shows a toast and ends the gesture at once.
 */
package com.valvatro.minisocodelibrary.activity.test;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.R;
import com.scwang.smartrefresh.header.FunGameBattleCityHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RefreshViewActivity extends Activity {

    private SmartRefreshLayout srl_view;
    private RecyclerView rcv_view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_view);
        srl_view = (SmartRefreshLayout) findViewById(R.id.srl_view);
        rcv_view = (RecyclerView) findViewById(R.id.rcv_view);

        // The adapter's item count is a constant, so this notifyDataSetChanged does not add or
        // remove rows.
        MyAdapter adapter = new MyAdapter();
        rcv_view.setAdapter(adapter);
        rcv_view.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        rcv_view.setItemAnimator(new DefaultItemAnimator());//设置动画
        adapter.notifyDataSetChanged();

        srl_view.setRefreshHeader(new FunGameBattleCityHeader(this));
        srl_view.setRefreshFooter(new FalsifyFooter(this));
        srl_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Toast.makeText(RefreshViewActivity.this, "加载更多完成", Toast.LENGTH_SHORT).show();
                // Finishing straight away closes the load-more state; without it the footer would
                // stay in loading mode.
                srl_view.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Toast.makeText(RefreshViewActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
                // Likewise closes the refresh state right away, because no work is waiting to
                // finish.
                srl_view.finishRefresh();
            }
        });
    }

    /**
     * Row count is fixed at 20 and each row shows its index, so the list looks the same after
     * every refresh.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passes the parent for layout params but attachToRoot false, because the RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(RefreshViewActivity.this).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Row text is built from the adapter position, so rows read from 0 to 19.
            holder.text1.setText("当前第" + position + "行");
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
            // Keeps the platform layout's text1 view so binding a row does not search the view
            // tree again.
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
        }

        TextView text1;

    }
}
