/*
 * Binds report goods rows into a RecyclerView where each row can be accepted or not and given a
 * return quantity. onBindViewHolder fills a row from its bean and attaches three click handlers.
 * Each handler writes straight into that same bean and then calls notifyDataSetChanged, so the
 * bean list is the only row state and the next bind redraws from it. Tapping the select area
 * toggles acceptance. Tapping the state label opens a quantity dialog whose confirmation sets
 * acceptance, the return number, the remark and the two report codes. The tip text in that dialog
 * depends on the value last passed to setResult.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.view.ResotckOrSpecialInspectionDialog;
import com.valvatro.qualityassurancesystem.view.SpecialResotckReportSelectDialog;

import java.util.List;

public class SpecialRestockAdapter extends RecyclerView.Adapter<SpecialRestockAdapter.MyHolder> {
    /**
     * Rows are read and edited in place: the adapter keeps the caller's list reference, so bean
     * changes made here are visible to whoever owns the list.
     */
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList;
    private Context mConetxt;
    /**
     * Labels indexed by reportCheckAcceptResult minus one: codes 1 to 3 pick these in order, and 0
     * or below falls back to the first.
     */
    private String arr_rc[] = {"不接受", "接受", "特裁接受"};
    /**
     * Same scheme for reportKeepRecord: code 1 picks the first label, 2 the second, 3 the third,
     * and 0 or below the first.
     */
    private String arr_kr[] = {"否", "是", "特裁接受"};

    /**
     * Stays 0 until setResult is called. It is read only when the state dialog opens, and compared
     * with 4 to pick the tip text.
     */
    private int result;

    public SpecialRestockAdapter(Context mConetxt, List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList) {
        this.mConetxt = mConetxt;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mConetxt).inflate(R.layout.item_special_resotck, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int i) {
        // getApplyGoods() is dereferenced without a check, so every row needs an apply-goods
        // object. Only the nested goods may be null, and a null goods blanks the three goods
        // fields.
        final InsectionReportDetailBean.DataBean.ReportGoodsListBean bean = mList.get(i);
        InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean.GoodsBean goods = bean.getApplyGoods().getGoods();
        // The Chinese name is used when it is non-null and non-empty; otherwise the English name
        // is shown.
        holder.tv_title.setText(goods == null ? "" : ((goods.getChineseName() != null && goods.getChineseName().length() != 0) ? goods.getChineseName() : goods.getEnglishName()));
        holder.tv_no.setText(goods == null ? "" : goods.getGoodsCode());
        holder.tv_type.setText(goods == null ? "" : goods.getThinName());
        // The examined count is followed by the unit string from resources, so 12 is shown as "12"
        // with that unit appended.
        holder.tv_num.setText(bean.getRealExamineNum() + ContextResouceUils.getStringFromResource(mConetxt,R.string.jian));
        // hasOperating becomes true once the state dialog is confirmed. That switches this label
        // from the special-return text to the change text.
        if (bean.isHasOperating()) {
            holder.tv_state.setText(ContextResouceUils.getStringFromResource(mConetxt, R.string.change));
        } else {
            holder.tv_state.setText(ContextResouceUils.getStringFromResource(mConetxt, R.string.special_return));
        }
        if (bean.isAccpet()) {
            // Accepted rows show the chosen return number, or the full examined count when none
            // has been chosen yet. For example, realExamineNum 12 with rgReturnNum null shows
            // "12".
            holder.tv_accpet_num.setText(bean.getRgReturnNum() == null ? "" + bean.getRealExamineNum() : bean.getRgReturnNum());
            holder.ll_num.setVisibility(View.VISIBLE);
            holder.tv_accept_or_not.setText(ContextResouceUils.getStringFromResource(mConetxt,R.string.accpet));
            holder.iv_select.setImageResource(R.drawable.ic_mo_select);
        } else {
            holder.iv_select.setImageResource(R.drawable.ic_mo_no_select);
            holder.ll_num.setVisibility(View.GONE);
            holder.tv_accept_or_not.setText(ContextResouceUils.getStringFromResource(mConetxt,R.string.no_accept));
        }

        // The remark row is shown only for a non-null, non-empty remark. It is hidden otherwise,
        // so a recycled holder doesn't keep an earlier row's remark.
        if (bean.getRemark() != null && bean.getRemark().length() > 0) {
            holder.ll_remark.setVisibility(View.VISIBLE);
            holder.tv_remark.setText(bean.getRemark());
        } else {
            holder.ll_remark.setVisibility(View.GONE);
        }

        // For example, reportCheckAcceptResult 2 shows arr_rc[1], and 0 shows arr_rc[0].
        holder.tv_report_check.setText(bean.getReportCheckAcceptResult() > 0 ? arr_rc[bean.getReportCheckAcceptResult() - 1] : arr_rc[0]);
        holder.tv_keep_record.setText(bean.getReportKeepRecord() > 0 ? arr_kr[bean.getReportKeepRecord() - 1] : arr_kr[0]);
        // The report-selection dialog's choice is only shown as a toast; it is not written to the
        // bean.
        holder.tv_check_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SpecialResotckReportSelectDialog(mConetxt).builder().setOnTakePicOnClickCallback(new SpecialResotckReportSelectDialog.DialogCallback() {
                    @Override
                    public void confirmValue(int checkResultPosition) {
                        Toast.makeText(mConetxt, "选择的是" + checkResultPosition, Toast.LENGTH_SHORT).show();
                    }
                }).show();
            }
        });

        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling off clears rgReturnNum, so toggling on again shows the full examined
                // count rather than the old number. notifyDataSetChanged then redraws every row
                // from the beans.
                bean.setAccpet(!bean.isAccpet());
                if (!bean.isAccpet()) {
                    bean.setRgReturnNum(null);
                }
                notifyDataSetChanged();
            }
        });

        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String acceptTip;
                // A result of 4 picks the first tip text and any other value the second. The
                // chosen text goes to setAcceptTip and to the second setTitle call.
                if (result == 4) {
                    acceptTip = "特裁回货";
                } else {
                    acceptTip = "免验回货";
                }
                // The dialog starts at the row's return number, or at the full examined count if
                // the row is accepted without one, or at "0" if it is not accepted. realExamineNum
                // is passed as the maximum, and both report codes are prefilled.
                new ResotckOrSpecialInspectionDialog(mConetxt).builder().setTitle(ContextResouceUils.getStringFromResource(mConetxt,R.string.special_return)).
                        setNumber(bean.isAccpet() ? (bean.getRgReturnNum() == null ? ("" + bean.getRealExamineNum()) : bean.getRgReturnNum()) : "0")
                        .setMaxNum(bean.getRealExamineNum())
                        .setReportCheckAcceptResult(bean.getReportCheckAcceptResult())
                        .setReportKeepRecord(bean.getReportKeepRecord())
                        .hideAcceptLinearLayout()
                        .setAcceptTip(acceptTip)
                        .setTitle(acceptTip)
                        .setCallback(new ResotckOrSpecialInspectionDialog.DialogCallback() {
                            @Override
                            public void confirmValue(boolean status, String number, String remark, int reportCheckResult, int reportKeepRecord) {
                                Log.d("msg", "accept: " + status + "  number:" + number + "   remarsk:" + remark);
                                // parseInt throws on empty or non-numeric text. Zero or less marks
                                // the row not accepted and clears rgReturnNum.
                                if (Integer.parseInt(number) > 0) {
                                    bean.setAccpet(true);
                                    bean.setRgReturnNum(number);
                                } else {
                                    bean.setAccpet(false);
                                    bean.setRgReturnNum(null);
                                }
                                bean.setRemark(remark);
                                // Marks the row as handled, so its state label shows the change
                                // text on the next bind.
                                bean.setHasOperating(true);
                                // These codes drive the arr_rc and arr_kr lookups on the next
                                // bind.
                                bean.setReportCheckAcceptResult(reportCheckResult);
                                bean.setReportKeepRecord(reportKeepRecord);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void confirmValue(boolean status, String number, String remark) {

                            }
                        }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The value is read on each state-label click, so it applies to every dialog opened after this
     * call.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Looks up each row view once at creation, so binding only sets text, visibility, images and
     * listeners.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_no;
        TextView tv_type;
        TextView tv_num;
        TextView tv_accept_or_not;
        TextView tv_check_report;
        TextView tv_state;
        TextView tv_accpet_num;
        ImageView iv_select;
        LinearLayout ll_select;
        LinearLayout ll_remark;
        LinearLayout ll_num;

        TextView tv_report_check;
        TextView tv_keep_record;
        TextView tv_remark;

        public MyHolder(View itemView) {
            super(itemView);
            iv_select = itemView.findViewById(R.id.iv_select);
            ll_select = itemView.findViewById(R.id.ll_select);
            ll_remark = itemView.findViewById(R.id.ll_remark);
            ll_num = itemView.findViewById(R.id.ll_num);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_accept_or_not = itemView.findViewById(R.id.tv_accept_or_not);
            tv_check_report = itemView.findViewById(R.id.tv_check_report);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_accpet_num = itemView.findViewById(R.id.tv_accpet_num);

            tv_report_check = itemView.findViewById(R.id.tv_report_check);
            tv_keep_record = itemView.findViewById(R.id.tv_keep_record);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
