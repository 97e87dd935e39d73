/*
 * Shows one person's profile for the employee id passed in the starting intent, with links to that
 * person's task list and footprint screens. onCreate binds the views, styles the title bar, reads
 * the id and calls getMessage. getMessage shows the loading indicator and requests the details
 * under the tag GET_DETAIL. onSuceed stores the bean, and initData fills the text views and loads
 * the photo. The failure callbacks show the error in a dialog. onClikc forwards the same id read
 * in onCreate to the linked screens.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.bean.AuditManPersonalMsgBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManPersonalMessageImpl;

import retrofit2.Response;

public class AuditManPersonalMessageActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    /**
     * Intent extra key written by startActivity and read back in onCreate; both sides must use
     * this constant.
     */
    private static final String EMPLOY_ID = "EMPLOY_ID";
    private static final String GET_DETAIL = "GET_DETAIL";

    @BindView(R.id.riv_header)
    RoundedImageView riv_header;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    //title
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_entry_time)
    TextView tv_entry_time;
    @BindView(R.id.tv_turn_time)
    TextView tv_turn_time;

    @BindView(R.id.ll_inspection_task)
    LinearLayout ll_inspection_task;
    @BindView(R.id.ll_inspection_foot_print)
    LinearLayout ll_inspection_foot_print;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.view_line)
    View view_line;

    private Context mContext;
    private AuditManPersonalMsgBean auditManPersonalMsgBean;
    /**
     * Null if the activity was started without the EMPLOY_ID extra, because getStringExtra returns
     * null for a missing key.
     */
    private String mEmployId;

    @BindString(R.string.audit_manager_show_audit_man_info_title)
    String audit_manager_show_audit_man_info_title;


    public static void startActivity(Context context, String empId){
        Intent intent = new Intent(context, AuditManPersonalMessageActivity.class);
        intent.putExtra(EMPLOY_ID, empId);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_left, R.id.ll_inspection_task, R.id.ll_inspection_foot_print})
    public void onClikc(View view){
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_inspection_task:
                InspectionApplyListActivity.startActivityForFindAuditManTask(mContext, mEmployId);
                break;
            case R.id.ll_inspection_foot_print:
                // Name and work number are read from the text views, so they hold whatever
                // initData last set, or the layout's own text if the details have not loaded yet.
                AuditManFootprintActivity.startActivityFromAuditManager(mContext, mEmployId, tv_name.getText().toString(), tv_no.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_audit_man_personal_message);
        ButterKnife.bind(this);

        // The BindString field is filled by ButterKnife.bind above, so this line must come after
        // it.
        tv_middle.setText(audit_manager_show_audit_man_info_title);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        rl_title_root.setBackgroundColor(Color.WHITE);
        view_line.setVisibility(View.VISIBLE);

        // Read after binding and before getMessage, which sends this value with the detail
        // request.
        mEmployId = getIntent().getStringExtra(EMPLOY_ID);
        getMessage();

    }

    private void getMessage(){
        mLoadingController.show();
        new AuditManPersonalMessageImpl(GET_DETAIL).getData(mEmployId, this);
    }

    @Override
    public void onSuceed(String from, BaseBean result, Response response) {
        mLoadingController.dismiss();
        // Results carrying any other tag are ignored; only GET_DETAIL fills the screen.
        if (GET_DETAIL.equals(from)){
            auditManPersonalMsgBean = (AuditManPersonalMsgBean) result;
            initData();
        }
    }

    private void initData(){
        AuditManPersonalMsgBean.DataBean dataBean = auditManPersonalMsgBean.getData();
        // A response with no data body shows a dialog and leaves every field as the layout set it.
        if (dataBean == null){
            makeSimpleShowMsgDialogShow("network no callback", false, true);
            return;
        }

        tv_name.setText(dataBean.getEmpName());
        tv_no.setText(dataBean.getWorkNo());
        tv_position.setText(dataBean.getPositionName());
        tv_phone.setText(dataBean.getEmpPhone());

        // Province and city are joined with no separator; for example, province "X" and city "Y"
        // display as "XY".
        tv_address.setText(dataBean.getProvince() + dataBean.getCity());
        tv_entry_time.setText(NumberAndTimeUtils.cutTime(dataBean.getEntryDate()));
        tv_turn_time.setText(NumberAndTimeUtils.cutTime(dataBean.getFormalDate()));

        new GlideController().load(mContext, dataBean.getImgUrl(), riv_header);
    }

    @Override
    public void onConnectFail(String from, Throwable e) {
        mLoadingController.dismiss();
        if (GET_DETAIL.equals(from)){
            // Shows the throwable's own message. Every error dialog on this screen passes true as
            // the third argument, whereas the name list passes false.
            makeSimpleShowMsgDialogShow(e.getMessage(), false, true);
        }
    }

    @Override
    public void onGetDataFail(String from, String msg, String code) {
        mLoadingController.dismiss();
        if (GET_DETAIL.equals(from)){
            makeSimpleShowMsgDialogShow(msg, false, true);
        }
    }

    @Override
    public void onTokenOverdue() {
        // Token expiry is handled the same way whichever request triggered it.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }


}
