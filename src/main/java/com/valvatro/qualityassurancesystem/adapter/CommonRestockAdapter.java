/*
 * Lists report goods rows for a restock order, each with an accept toggle and an editable restock
 * quantity and remark. onBindViewHolder fills each row from its ReportGoodsListBean and from the
 * report-wide result code. Tapping the selector flips the bean's accept flag, and tapping the
 * state label opens ResotckOrSpecialInspectionDialog, whose callback writes quantity, remark and
 * an operated flag back into the bean. Both actions change the caller's list in place and then
 * redraw the whole list, so the beans hold the user's choices for whoever reads the list
 * afterwards.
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

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.ResotckOrSpecialInspectionDialog;

import java.util.List;

/**
 * 普通补货单
 */
public class CommonRestockAdapter extends RecyclerView.Adapter<CommonRestockAdapter.MyHolder>{
    /**
     * Used for inflating rows, reading string resources and building the dialog.
     */
    private Context mConetxt;
    /**
     * The caller's own list; the click handlers change its beans in place.
     */
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList;
    /**
     * Report result code shared by every row; it picks which of the pass and no-pass labels
     * carries the result text.
     */
    private int result ;
    public CommonRestockAdapter(Context context,List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> list , int codeResult) {
        mConetxt = context;
        mList = list;
        this.result = codeResult;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mConetxt).inflate(R.layout.item_common_resotck, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        int position = i;
        final InsectionReportDetailBean.DataBean.ReportGoodsListBean bean = mList.get(position);
        // getApplyGoods() is dereferenced directly, so each row bean must carry apply goods; only
        // the goods level below it may be null.
        InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean.GoodsBean goods = bean.getApplyGoods().getGoods();
        //中文名为空时显示英文名
        String goodsName = "";
        // Example: a Chinese name of "" with English name "X" shows "X", and null goods shows "".
        if (goods == null) {
            goodsName = "";
        } else if (goods.getChineseName() != null && goods.getChineseName().length() != 0) {
            goodsName = goods.getChineseName();
        } else {
            goodsName = goods.getEnglishName();
        }
        myHolder.tv_title.setText(goodsName);

        myHolder.tv_no.setText(goods == null ? "" : goods.getGoodsCode());
        myHolder.tv_type.setText(goods == null ? "" : goods.getThinName());
        // The examined quantity is followed by the jian string resource.
        myHolder.tv_num.setText(bean.getRealExamineNum() + ContextResouceUils.getStringFromResource(mConetxt, R.string.jian));
        // The label switches to the change string once the dialog has been confirmed for this row,
        // since the callback sets hasOperating; before that it shows the restock string.
        if (bean.isHasOperating()) {
            myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mConetxt, R.string.change));
        } else {
            myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mConetxt, R.string.restock));
        }

        // A null or empty remark hides the remark block; both branches set visibility because rows
        // are recycled.
        if (bean.getRemark() != null &&  bean.getRemark().length() > 0 ){
            myHolder.ll_remark.setVisibility(View.VISIBLE);
            myHolder.tv_remark.setText(bean.getRemark());
        }else {
            myHolder.ll_remark.setVisibility(View.GONE);
        }

        if (bean.isAccpet()){
            // Accepted rows show the entered return quantity, or realExamineNum when none has been
            // entered; for example, realExamineNum 10 with no rgReturnNum shows "10".
            myHolder.tv_accpet_num.setText(bean.getRgReturnNum() == null? bean.getRealExamineNum() + "" : bean.getRgReturnNum());
            myHolder.ll_accpet_num.setVisibility(View.VISIBLE);
            myHolder.tv_accept_or_not.setText(ContextResouceUils.getStringFromResource(mConetxt, R.string.accpet));
            myHolder.iv_select.setImageResource(R.drawable.ic_mo_select);
        }else {
            myHolder.iv_select.setImageResource(R.drawable.ic_mo_no_select);
            myHolder.ll_accpet_num.setVisibility(View.GONE);
            myHolder.tv_accept_or_not.setText(ContextResouceUils.getStringFromResource(mConetxt, R.string.no_accept));
        }


        // The label text comes from the shared result once per bind; the switch only chooses which
        // of the two views shows it.
        String inspectionReportResult = CommonDataUtils.getInspectionReportResult(mConetxt, result);
        // Codes 0 and 1 use the no-pass view, codes 2 to 4 the pass view, and any other code hides
        // both.
        switch (result) {
            case 0:
                myHolder.tv_pass.setVisibility(View.GONE);
                myHolder.tv_no_pass.setText(inspectionReportResult);
                myHolder.tv_no_pass.setVisibility(View.VISIBLE);
                break;
            case 1:
                myHolder.tv_no_pass.setText(inspectionReportResult);
                myHolder.tv_pass.setVisibility(View.GONE);
                myHolder.tv_no_pass.setVisibility(View.VISIBLE);
                break;
            case 2:
                myHolder.tv_pass.setText(inspectionReportResult);
                myHolder.tv_pass.setVisibility(View.VISIBLE);
                myHolder.tv_no_pass.setVisibility(View.GONE);
                break;
            case 3:
                myHolder.tv_pass.setText(inspectionReportResult);
                myHolder.tv_pass.setVisibility(View.VISIBLE);
                myHolder.tv_no_pass.setVisibility(View.GONE);
                break;
            case 4:
                myHolder.tv_pass.setText(inspectionReportResult);
                myHolder.tv_pass.setVisibility(View.VISIBLE);
                myHolder.tv_no_pass.setVisibility(View.GONE);
                break;
            default:
                myHolder.tv_pass.setVisibility(View.GONE);
                myHolder.tv_no_pass.setVisibility(View.GONE);
                break;
        }

        myHolder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning acceptance off clears rgReturnNum, so turning it on again shows
                // realExamineNum rather than the old entry.
                bean.setAccpet(!bean.isAccpet());
                if (!bean.isAccpet()) {
                    bean.setRgReturnNum(null);
                }
                // The whole list is redrawn, so this row's icon, accept text and quantity block
                // are rebound from the changed bean.
                notifyDataSetChanged();
            }
        });
        myHolder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the current accepted quantity, or "0" when the row is not
                // accepted, capped at realExamineNum, with its accept section hidden and the
                // current remark filled in.
                new ResotckOrSpecialInspectionDialog(mConetxt).builder()
                        .setTitle(ContextResouceUils.getStringFromResource(mConetxt, R.string.restock))
                        .setNumber(bean.isAccpet() ? (bean.getRgReturnNum() == null? bean.getRealExamineNum() + "" : bean.getRgReturnNum()) : "0")
                        .hideAcceptLinearLayout()
                        .setMaxNum(bean.getRealExamineNum())
                        .setRemark(bean.getRemark())
                        .setCallback(new ResotckOrSpecialInspectionDialog.DialogCallback() {
                            @Override
                            public void confirmValue(boolean accept, String number, String remarsk) {
                                Log.d("msg", "accept: " + accept + "  number:" + number + "   remarsk:" + remarsk);
                                // Empty or non-numeric input counts as zero. A value above zero
                                // accepts and stores the number. Zero or below marks the row not
                                // accepted and clears rgReturnNum.
                                int parsedNumber;
                                try {
                                    parsedNumber = Integer.parseInt(number);
                                } catch (NumberFormatException e) {
                                    parsedNumber = 0;
                                }
                                if (parsedNumber > 0 ){
                                    bean.setAccpet(true);
                                    // The raw string is stored, not the parsed number, so an entry
                                    // of "03" is kept as "03".
                                    bean.setRgReturnNum(number);
                                } else {
                                    bean.setAccpet(false);
                                    bean.setRgReturnNum(null);
                                }
                                // Remark and the operated flag are written in every case, so even
                                // confirming zero switches the label to the change string.
                                bean.setRemark(remarsk);
                                bean.setHasOperating(true);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void confirmValue(boolean accept, String number, String remarsk, int remarkPosition, int rePackPosition) {

                            }
                        })
                        .show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly; an empty list shows no rows.
        return mList.size();
    }

    /**
     * Looks up every row view once by ID in item_common_resotck for reuse on each bind.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_select;
        ImageView iv_select;
        LinearLayout ll_accpet_num;
        LinearLayout ll_remark;
        TextView tv_title;
        TextView tv_no;
        TextView tv_type;
        TextView tv_num;
        TextView tv_accept_or_not;
        TextView tv_pass;
        TextView tv_no_pass;
        TextView tv_state;
        TextView tv_accpet_num;
        TextView tv_remark;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
            ll_accpet_num = itemView.findViewById(R.id.ll_accpet_num);
            ll_remark = itemView.findViewById(R.id.ll_remark);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_accept_or_not = itemView.findViewById(R.id.tv_accept_or_not);
            tv_pass = itemView.findViewById(R.id.tv_pass);
            tv_no_pass = itemView.findViewById(R.id.tv_no_pass);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_accpet_num = itemView.findViewById(R.id.tv_accpet_num);
            tv_remark = itemView.findViewById(R.id.tv_remark);


        }
    }
}
