/*
 * Shows memorandum entries grouped by day and lets the user mark and delete them. onCreate fills
 * mList with generated sample days and passes it to MemorandumAdapter. Every later change edits
 * mList and then calls notifyDataSetChanged, so the adapter redraws from that data. Delete mode is
 * held in isOpenDeleteState and in per-entry open and selected flags. The toggle button sets those
 * flags, the select-all button flips the selected flags, and the delete button reads them to
 * remove entries and end delete mode. Clicks reach onClick through the generated view binding.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.MemorandumAdapter;
import com.valvatro.qualityassurancesystem.bean.MemorandumListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MemorandumListActivity extends BaseActivity {
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_delete_all)
    LinearLayout ll_delete_all;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_open_delete_state)
    ImageView iv_open_delete_state;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    private Context mContext;
    /**
     * Passed to the adapter in onCreate; each edit below is made on this list and followed by
     * notifyDataSetChanged.
     */
    private List<MemorandumListBean> mList = new ArrayList<>();
    private Handler mHandler = new Handler();
    private MemorandumAdapter memorandumAdapter;
    /**
     * True while the delete panel is shown; flipped by the toggle button and reset to false after
     * a delete that removes at least one entry.
     */
    private boolean isOpenDeleteState;

    /**
     * Opens this screen from any Context, with no extras.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,MemorandumListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorandum_list);
        ButterKnife.bind(this);

        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg),true);
        mContext = this;
        // nextInt(6) yields 0..5, so the day count is 1..6, and day i gets i+1 entries; for
        // example, 3 days give 1+2+3 = 6 entries.
        int days = new Random().nextInt(6)+1;
        Log.d("msg", "随机生成: "+days+"天数据");
        for(int i=0;i<days;i++){
            List<MemorandumListBean.MemorandumEachDayDataBean> memorandumEachDayDataBeans = new ArrayList<>();
            for (int j = 0; j < i+1; j++) {
                MemorandumListBean.MemorandumEachDayDataBean  memorandumEachDayDataBean = new MemorandumListBean.MemorandumEachDayDataBean();
                memorandumEachDayDataBeans.add(memorandumEachDayDataBean);
            }
            mList.add(new MemorandumListBean(memorandumEachDayDataBeans));
        }
        Log.d("msg", "一共: "+mList.size()+"天数据");
        for(int i=0;i<mList.size();i++){
            Log.d("msg", "第: "+i+"天有"+mList.get(i).getmEachDayList().size()+"条备忘录数据");
        }

        // The adapter is built over mList and attached before the listeners are set up.
        memorandumAdapter = new MemorandumAdapter(mContext, mList);
        rv_view.setAdapter(memorandumAdapter);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));

        setListener();
    }

    private void setListener() {
        ll_left.setFocusable(true);
        ll_left.setFocusableInTouchMode(true);
        // Gives the back area focus as soon as the screen opens.
        ll_left.requestFocus();

        srl_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick({R.id.ll_left, R.id.iv_add, R.id.iv_open_delete_state, R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_add:
                MemorandumDetailsActivity.startActivity(mContext);
                break;
            // Each tap flips delete mode and gives every entry the new open flag while clearing
            // its selection, so entering or leaving the mode starts with nothing selected.
            case R.id.iv_open_delete_state:
                isOpenDeleteState = !isOpenDeleteState;
                ll_delete_all.setVisibility(isOpenDeleteState ? View.VISIBLE : View.GONE);
                for (MemorandumListBean memorandumListBean : mList) {
                    for (MemorandumListBean.MemorandumEachDayDataBean beans : memorandumListBean.getmEachDayList()) {
                        beans.setOpenDeleteState(isOpenDeleteState);
                        beans.setSelectDeleteState(false);
                    }
                }
                memorandumAdapter.notifyDataSetChanged();
                break;
            // Inverts each entry's selection on its own instead of setting them all; with 2 of 5
            // entries selected, a tap leaves the other 3 selected.
            case R.id.tv_select_all:
                for (MemorandumListBean memorandumListBean : mList) {
                    for (MemorandumListBean.MemorandumEachDayDataBean beans : memorandumListBean.getmEachDayList()) {
                        beans.setSelectDeleteState(!beans.isSelectDeleteState());
                    }
                }
                memorandumAdapter.notifyDataSetChanged();
                break;
            // Counts all entries and the selected ones. With none selected it shows a hint and
            // returns early, which leaves delete mode and the panel open.
            case R.id.tv_delete:

                int totalMemorandum = 0;//全部备忘录条数
                int selectDeleteList = 0;//选中删除的条数
                for (MemorandumListBean bean : mList) {
                    totalMemorandum = totalMemorandum + bean.getmEachDayList().size();
                    for (MemorandumListBean.MemorandumEachDayDataBean beans : bean.getmEachDayList()) {
                        if(beans.isSelectDeleteState()){
                            selectDeleteList++;
                        }
                    }
                }
                if(selectDeleteList==0){
                    Toast.makeText(mContext,getResources().getString(R.string.delete_hint),Toast.LENGTH_SHORT).show();
                    return;
                }

                // When every entry is selected, the whole list is cleared at once instead of being
                // filtered day by day.
                if(selectDeleteList==totalMemorandum){//全选--删除全部备忘录
                    mList.clear();
                    memorandumAdapter.notifyDataSetChanged();
                }else{//非全选--删除选中的
                    // Removes the selected entries from each day, clears the open flag on every
                    // entry it visits, and drops any day left empty. Example: with days of 1, 2
                    // and 3 entries and only day 0's entry selected, day 0 empties and is removed,
                    // and the index step back makes the former day 1 the next one checked.
                    for (int i = 0; i < mList.size(); i++) {
                        MemorandumListBean memorandumListBean = mList.get(i);//每天
                        List<MemorandumListBean.MemorandumEachDayDataBean> list = memorandumListBean.getmEachDayList();
                        // Selected entries are collected first and removed after the inner loop,
                        // so the day's list is not changed while it is being indexed.
                        List<MemorandumListBean.MemorandumEachDayDataBean> deleteList = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            MemorandumListBean.MemorandumEachDayDataBean memorandumEachDayDataBean = list.get(j);
                            memorandumEachDayDataBean.setOpenDeleteState(false);
                            if(memorandumEachDayDataBean.isSelectDeleteState()){
                                deleteList.add(memorandumEachDayDataBean);
                            }
                        }
                        list.removeAll(deleteList);
                        if(list.size()==0){
                            mList.remove(memorandumListBean);
                            // the next day has shifted into this index
                            i--;
                        }
                    }
                    memorandumAdapter.notifyDataSetChanged();
                }

                // Logs the open flag of every remaining entry.
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getmEachDayList().size(); j++) {
                        Log.d("msg", "第"+i+"天第"+j+"条备忘录是否处于开启状态："+mList.get(i).getmEachDayList().get(j).isOpenDeleteState());
                    }
                }
                // The panel is hidden after either branch and delete mode ends, so the next tap
                // on the toggle opens it again.
                ll_delete_all.setVisibility(View.GONE);
                isOpenDeleteState = false;

                break;
        }

    }

}
