/*
 * A partial-shadow popup that lists inspection applications for a task and lets the user toggle
 * which ones are bound, but only when canEdit is true. The constructor fills its own mList with
 * each bean's clone() result, and the adapter, tap handler and submit button all work on that one
 * list. A tap toggles only applications whose apply state is below 9. Submit needs at least one
 * selected row, and it then passes the whole list to the callback set by setmCallback, which has
 * to be set before submit is pressed.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.InspectionTaskListAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

public class InspectionTaskListSelectPop extends PartShadowPopupView {
    private RecyclerView rv_view;
    private OnRecycleViewItemClickListener listener;
    private InspectionTaskListAdapter adapter;
    private List<InspectionTaskDetailBean.DataBean.ApplyListBean> mList = new ArrayList<>();
    private Context mContext;
    private Button btn_submit;
    private callback mCallback;
    /**
     * When false, taps are ignored and the submit button is hidden, so the popup only displays the
     * list.
     */
    private boolean canEdit;

    public InspectionTaskListSelectPop(@NonNull Context context, List<InspectionTaskDetailBean.DataBean.ApplyListBean> list, boolean canEdit) {
        super(context);
        this.mContext = context;
        this.canEdit = canEdit;
        try {
            for (InspectionTaskDetailBean.DataBean.ApplyListBean dataBean : list) {
                mList.add((InspectionTaskDetailBean.DataBean.ApplyListBean) dataBean.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public InspectionTaskListSelectPop setmCallback(callback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        rv_view = findViewById(R.id.rv_view);
        btn_submit = findViewById(R.id.btn_submit);
        // The adapter gets this same mList, so a toggle in the click handler shows after
        // notifyDataSetChanged.
        adapter = new InspectionTaskListAdapter(mContext, mList);
        adapter.setListener(new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!canEdit)
                    return;
                InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean = mList.get(position);
                // applications at state 9 or above already have a submitted report
                if (9 > applyListBean.getApplyState()) {
                    // For example, a row in state 8 flips its flag and every row rebinds, while a
                    // row in state 9 or 10 keeps its flag and shows a toast.
                    applyListBean.setSelect(!applyListBean.isSelect());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "该验货申请已经提交过报告，无法再更改状态", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rv_view.setAdapter(adapter);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        btn_submit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts selected rows before submitting. For example, five rows with two selected
                // give num 2 and the list goes out, while zero selected shows a toast and stops.
                int num = 0;
                for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mList) {
                    if (applyListBean.isSelect()) {
                        num++;
                    }
                }
                if (num == 0) {
                    Toast.makeText(mContext, "至少需要绑定一个验货申请", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The full list goes out, unselected rows included, so the receiver has to filter
                // by isSelect itself.
                mCallback.submitData(mList);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.inspection_task_list;
    }

    public interface callback {
        void submitData(List<InspectionTaskDetailBean.DataBean.ApplyListBean> mList);
    }
}
