/*
 * Shows a dialog that lists the SKU name and code of each item from a test-report detail in a
 * vertical RecyclerView. builder() inflates the layout, creates the dialog and attaches the close
 * icon and the confirm button, and both of them only dismiss it. setList() copies items into an
 * internal list without refreshing; show() refreshes the adapter first, so a list set before or
 * after builder() appears once the dialog is shown.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试报告界面 查看更多SKU 列表
 */

public class TestReportGoodsListDialog implements View.OnClickListener {

    /**
     * The adapter reads this list directly; setList replaces its contents instead of swapping the
     * reference.
     */
    private List<TestReportDetailBean.DataBean.ApplySkuListBean> mList = new ArrayList<>();

    private Dialog dialog;

    private Context context;

    private ImageView iv_close;

    private RecyclerView rv_view;

    private Button btn_comfirm;

    private MyAdapter myAdapter;

    public TestReportGoodsListDialog(Context context) {
        this.context = context;
    }

    public TestReportGoodsListDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_test_report_goods_list_dialog, null);

        iv_close = view.findViewById(R.id.iv_close);
        rv_view = view.findViewById(R.id.rv_view);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);

        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // Back and outside taps do not close the dialog, so the close icon and the confirm button
        // are the only ways out.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        // Stretches the dialog window to the full width, with the height fitted to the list.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //创建自定义适配的适配器
        myAdapter = new MyAdapter();

        rv_view.setAdapter(myAdapter);
        rv_view.setLayoutManager(new LinearLayoutManager(context));

        setLisenter();

        return this;
    }

    public TestReportGoodsListDialog setList(List<TestReportDetailBean.DataBean.ApplySkuListBean> list) {
        // Copies the items, so later changes to the caller's list are not shown until setList is
        // called again; a null list makes addAll throw.
        mList.clear();
        mList.addAll(list);
        return this;
    }

    private void setLisenter() {
        btn_comfirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    public void show() {
        if (dialog != null) {
            // Needed because setList does not notify the adapter.
            myAdapter.notifyDataSetChanged();
            dialog.show();
        }
    }

    public TestReportGoodsListDialog setAllStateListener() {
        return this;
    }

    /**
     * Uses the dialog with no null check, so it must be called after builder().
     */
    public void dismiss() {
        dialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        // Both the confirm button and the close icon just dismiss; no result is reported.
        switch (view.getId()) {
            case R.id.btn_comfirm:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Binds each row from the outer dialog's mList, so the row count follows setList once the
     * adapter is refreshed.
     */
    class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_test_report_goods, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            TestReportDetailBean.DataBean.ApplySkuListBean skuBean = mList.get(position);

            // Each row shows the SKU name and its code.
            holder.tv_goods_name.setText(skuBean.getSkuName());
            holder.tv_goods_no.setText(skuBean.getTwoCode());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name, tv_goods_no;

        public MyHolder(View itemView) {
            super(itemView);

            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_no = itemView.findViewById(R.id.tv_goods_no);
        }
    }

}
