/*
 * A partial-shadow popup that lists help-person entries and lets the user toggle each entry's
 * selection, but only when canEdit is true. The constructor fills its own mList with the clone()
 * result of each given bean. Toggles act on those copies, and submit hands the same list back
 * through the callback. initPopupContent gives that list to the adapter, then wires row taps and
 * the submit button. setmCallback has to be called before submit is pressed.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.InspectionHelpManListAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;

import java.util.ArrayList;
import java.util.List;

public class InspectionHelpManListSelectPop extends PartShadowPopupView {
    private RecyclerView rv_view;
    private OnRecycleViewItemClickListener listener;
    private InspectionHelpManListAdapter adapter;
    private List<InspectionHelpManListBean.DataBean> mList = new ArrayList<>();
    private Context mContext;
    private Button btn_submit;
    private callback mCallback;
    /**
     * When false, row taps do nothing and the submit button is hidden, so the popup is read-only.
     */
    private boolean canEdit;

    public InspectionHelpManListSelectPop(@NonNull Context context, List<InspectionHelpManListBean.DataBean> list, boolean canEdit) {
        super(context);
        this.mContext = context;
        this.canEdit = canEdit;
        try {
            for (InspectionHelpManListBean.DataBean dataBean : list) {
                mList.add((InspectionHelpManListBean.DataBean) dataBean.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public InspectionHelpManListSelectPop setmCallback(callback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        rv_view = findViewById(R.id.rv_view);
        btn_submit = findViewById(R.id.btn_submit);
        // The adapter gets the same mList instance, so selection changes made in the click handler
        // show on the next rebind.
        adapter = new InspectionHelpManListAdapter(mContext, mList);
        adapter.setListener(new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!canEdit)
                    return;
                InspectionHelpManListBean.DataBean applyListBean = mList.get(position);
                // Flips the tapped row's flag in place. For example, a selected row becomes
                // unselected, then every row is rebound.
                applyListBean.setSelct(!applyListBean.isSelct());
                adapter.notifyDataSetChanged();
            }
        });
        rv_view.setAdapter(adapter);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        btn_submit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is passed, selected and unselected rows alike, so the receiver
                // has to check isSelct on each entry itself.
                mCallback.submitData(mList);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.inspection_help_man_list;
    }

    public interface callback {
        void submitData(List<InspectionHelpManListBean.DataBean> mList);
    }
}
