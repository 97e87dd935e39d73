/*
 * RecyclerView adapter that lists factory audit applications. Each row shows the plant's name and
 * city, the third party's name, the shortened apply date, and a status text and icon. Both the
 * text and the icon come from CommonDataUtils using the numeric processStatus. Tapping a row opens
 * AuditFactoryApplyDetailsActivity with the entry's applyId, so the context passed in must be an
 * Activity. The list is kept by reference, and its size is the item count.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryApplyBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class AuditFactoryApplyAdapter extends RecyclerView.Adapter<AuditFactoryApplyAdapter.MyViewHolder>{
    private Context context;
    private List<AuditFactoryApplyBean.DataBean.ListBean> list;

    public AuditFactoryApplyAdapter(Context context, List<AuditFactoryApplyBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_audit_factory_apply, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AuditFactoryApplyBean.DataBean.ListBean listBean = list.get(position);
        // A null entry shows the response-error toast and returns before anything is bound, so
        // that row gets no text and no click listener in this pass.
        if (listBean ==  null){
            Toast.makeText(context, context.getResources().getString(R.string.response_data_error),Toast.LENGTH_SHORT).show();
            return;
        }

        String processStatus = listBean.getProcessStatus();

        // A null plant makes both the company name and the city empty, and a null third party
        // makes the factory name empty.
        holder.tv_company_name.setText(listBean.getPlant() == null ? "" : listBean.getPlant().getName());
        holder.tv_facotory.setText(listBean.getThird() == null ? "" : listBean.getThird().getName());
        holder.tv_city.setText(listBean.getPlant() == null ? "" : listBean.getPlant().getCity());
        holder.tv_time.setText( NumberAndTimeUtils.cutTime(listBean.getApplyDate()) );

        // 审核工厂申请审核状态
        int statecode = 0;
        // A null status becomes code 0; otherwise the string is parsed, e.g. "2" gives 2, and a
        // non-numeric string throws NumberFormatException.
        if (processStatus!=null){
            statecode = Integer.parseInt(listBean.getProcessStatus() );
        }
        
        // The same status code drives both the label and the icon, so the two always describe the
        // same state.
        holder.tv_state.setText(CommonDataUtils.getAuditFactoryStatusValue(context, statecode));
        holder.iv_state.setImageResource(CommonDataUtils.getAuditFactoryStatusImageViewResource(context, statecode));
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the adapter's context to be an Activity; any other Context type
                // throws ClassCastException on tap.
                AuditFactoryApplyDetailsActivity.startActivity((Activity) context, listBean.getApplyId());
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views, each found once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_state;
        TextView tv_company_name, tv_facotory, tv_city, tv_time , tv_state;
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_state            = itemView.findViewById(R.id.iv_state);
            tv_company_name     = itemView.findViewById(R.id.tv_company_name);
            tv_facotory         = itemView.findViewById(R.id.tv_facotory);
            tv_city             = itemView.findViewById(R.id.tv_city);
            tv_time             = itemView.findViewById(R.id.tv_time);
            tv_state            = itemView.findViewById(R.id.tv_state);
            ll_item             = itemView.findViewById(R.id.ll_item);
            
        }
    }
}
