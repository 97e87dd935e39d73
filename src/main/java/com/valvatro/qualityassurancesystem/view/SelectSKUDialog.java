/*
 * Shows a non-cancelable dialog listing SKU entries, lets the user toggle a selection flag on each
 * one, and reports back through GetDataCallback. Call builder first: it inflates the layout,
 * creates the dialog and attaches the adapter. setList and setCallback then fill the shared mList
 * and set the listener, and show refreshes the adapter before displaying. Row taps flip the flag
 * on the bean itself, so the caller's bean objects carry the selection. The close icon clears
 * every flag before notifying; the confirm button keeps them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectSKUDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private ImageView iv_close;
    private RecyclerView rv_view;
    private Button btn_comfirm;
    /**
     * Backing list of the adapter. setList copies the elements into it, but the bean objects stay
     * shared with the caller.
     */
    private List<TestReportDetailBean.DataBean.ApplySkuListBean> mList = new ArrayList<>();
    private GetDataCallback callback;
    private MyAdapter myAdapter;

    public SelectSKUDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before show or dismiss. show skips the dialog while it is null, but dismiss has no
     * such check.
     */
    public SelectSKUDialog builder() {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_select_sku_list_dialog, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        rv_view = (RecyclerView) view.findViewById(R.id.rv_view);
        btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // With cancelable off, the back key does not close the dialog, so only the two buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myAdapter = new MyAdapter();
        rv_view.setAdapter(myAdapter);
        rv_view.setLayoutManager(new LinearLayoutManager(context));
        setLisenter();
        return this;
    }

    /**
     * The list must be non-null because addAll reads it. The adapter is not notified here; show
     * does that.
     */
    public SelectSKUDialog setList(List<TestReportDetailBean.DataBean.ApplySkuListBean> list) {
        mList.clear();
        mList.addAll(list);
        return this;
    }

    public SelectSKUDialog setCallback(GetDataCallback callback) {
        this.callback = callback;
        return this;
    }

    private void setLisenter() {
        btn_comfirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    public void show() {
        if (dialog != null) {
            // Refreshes the rows because setList changes mList without telling the adapter.
            myAdapter.notifyDataSetChanged();
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Flags are cleared first, so the callback reached through the fall-through sees
                // no SKU selected. Both paths call the callback, so setCallback must run before
                // either button is tapped.
                for (TestReportDetailBean.DataBean.ApplySkuListBean bean : mList) {
                    bean.setSelect(false);
                }
                dismiss();
                // falls through: closing also notifies the callback with the cleared selection
            case R.id.btn_comfirm:
                callback.GetSkuCallback();
                dismiss();
                break;
        }
    }



    class MyAdapter extends RecyclerView.Adapter<SelectSKUDialog.MyHolder> {

        @NonNull
        @Override
        public SelectSKUDialog.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sku_list, parent, false);
            SelectSKUDialog.MyHolder holder = new SelectSKUDialog.MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SelectSKUDialog.MyHolder holder, int position) {
            TestReportDetailBean.DataBean.ApplySkuListBean bean = mList.get(position);
            holder.tv_goods_name.setText(bean.getSkuName());
            holder.tv_goods_no.setText(bean.getTwoCode());
            holder.iv_select.setSelected(bean.isSelect());
            // The listener captures this row's bean and toggles it in place. notifyDataSetChanged
            // then rebinds every row, so iv_select follows the new flag.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelect(!bean.isSelect());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

    }

    /**
     * The four fields are filled by ButterKnife.bind from the item view through the matching
     * ViewBinding class.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_no)
        TextView tv_goods_no;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Carries no data; the receiver reads the selection from the beans it passed to setList.
     */
    public interface GetDataCallback {
        void GetSkuCallback();
    }
}
