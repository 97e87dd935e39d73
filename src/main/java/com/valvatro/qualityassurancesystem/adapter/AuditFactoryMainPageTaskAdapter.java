/*
 * RecyclerView adapter for the audit-factory schedule tasks shown on the main page. Each row shows
 * the plant name, third-party name, plant city, created time and a status icon, text and text
 * colour, all mapped from the parsed processStatus. A tap opens the apply details screen when
 * businessType is 1 or the report details screen when it is 2, passing the bean's businessId each
 * time. Both businessType and processStatus are parsed with Integer.parseInt for every bind.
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

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryScheduleBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class AuditFactoryMainPageTaskAdapter  extends RecyclerView.Adapter<AuditFactoryMainPageTaskAdapter.MyHolder>{

    /**
     * The empty ArrayList is replaced by the constructor argument, so the list in use is always
     * the caller's own list.
     */
    private List<AuditFactoryScheduleBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public AuditFactoryMainPageTaskAdapter(Context mContext, List<AuditFactoryScheduleBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public AuditFactoryMainPageTaskAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout parameters from
        // the RecyclerView while leaving the RecyclerView to add the view itself.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audit_manager_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AuditFactoryMainPageTaskAdapter.MyHolder holder, int position) {
        // The bean is final so the click handler can read its businessId. The local businessId
        // below holds the parsed business type, not bean.getBusinessId().
        final AuditFactoryScheduleBean.DataBean.ListBean bean = mList.get(position);

        // 1-申请 2-报告
        final int businessId = Integer.parseInt(bean.getBusinessType());
        // 公司名称
        holder.tv_company_name.setText(bean.getPlantName());
        // 工厂名称
        holder.tv_facotory.setText(bean.getThirdName());
        // 城市
        holder.tv_city.setText(bean.getPlantCity());
        // 时间
        holder.tv_time.setText(NumberAndTimeUtils.cutTime(bean.getCreatedDate()));

        // The status string is parsed once and the value is reused for the icon, label and colour;
        // for example, "3" gives 3 for all three lookups.
        int stateCode= Integer.parseInt(bean.getProcessStatus());

        holder.iv_state.setImageResource(CommonDataUtils.getAuditFactoryStatusImageViewResource(mContext, stateCode));
        holder.tv_state.setText(CommonDataUtils.getAuditFactoryStatusValue(mContext, stateCode));
        holder.tv_state.setTextColor(CommonDataUtils.getAuditFactoryStatusTextViewColor(mContext, stateCode));

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1 and 2 open a screen; any other value, such as 0 or 3, makes the tap
                // do nothing.
                if (1 == businessId){
                    // The apply screen's starter needs an Activity, so the adapter's context must
                    // be one; the report screen's starter accepts the plain Context.
                    AuditFactoryApplyDetailsActivity.startActivity( (Activity) mContext, bean.getBusinessId());
                }
                else if (2 == businessId){
                    AuditFactoryReportDetailsActivity.startActivity(mContext, bean.getBusinessId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row views of item_audit_manager_task, looked up once per holder.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        TextView tv_company_name, tv_facotory, tv_city, tv_state, tv_time;
        ImageView  iv_state;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);

            tv_company_name         = itemView.findViewById(R.id.tv_company_name);
            tv_facotory             = itemView.findViewById(R.id.tv_facotory);
            tv_city                 = itemView.findViewById(R.id.tv_city);
            tv_state                = itemView.findViewById(R.id.tv_state);
            tv_time                 = itemView.findViewById(R.id.tv_time);
            iv_state                = itemView.findViewById(R.id.iv_state);
            ll_item                 = itemView.findViewById(R.id.ll_item);
        }
    }
}
