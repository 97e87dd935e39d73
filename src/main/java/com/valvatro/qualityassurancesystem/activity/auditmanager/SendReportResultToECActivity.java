/*
 * Collects an EC order number, a vendor code and a list of item codes with quantities, and submits
 * them. onCreate binds the views and at once requests a new order number, whose reply fills et_no.
 * On submit, the three fields are checked in order, the item text is parsed into ReportDetail
 * entries, and a map with id, items and vendorCode is sent. Both requests report back through this
 * activity's NetworkConnectCallback methods, told apart by tag. Every callback hides the loading
 * indicator, and a failed order-number request shows nothing.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.bean.MakeECOrderNoBean;
import com.valvatro.qualityassurancesystem.bean.SendReport2ECBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.MakeECOrderNoImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitReport2ECImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SendReportResultToECActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    private Context mContext;
    /**
     * The tags are passed to the request objects and come back in each callback, so one handler
     * can route both replies.
     */
    private static final String GET_EC_ORDER_NO = "GET_EC_ORDER_NO";
    private static final String SUBMIT_DATA = "SUBMIT_DATA";

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.et_employee_no)
    EditText et_employee_no;
    @BindView(R.id.et_items)
    EditText et_items;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.view_line)
    View view_line;


    public static void startActivity(Context context){
        context.startActivity(new Intent(context,SendReportResultToECActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_report_to_ec);
        ButterKnife.bind(this);
        mContext = this;
        StatusTitleUtils.setStatuesColor(this,Color.WHITE,true);
        rl_title_root.setBackgroundColor(Color.WHITE);
        tv_middle.setText(getResources().getString(R.string.to_ec));
        view_line.setVisibility(View.VISIBLE);

        // Runs on every onCreate. When the reply arrives it replaces whatever is in et_no,
        // including text the user has already typed.
        getOrderNo();
    }

    /**
     * 获取ec的订单编号
     */
    private void getOrderNo() {
        // Each callback below dismisses this indicator, whatever the outcome.
        mLoadingController.show();
        MakeECOrderNoImpl impl = new MakeECOrderNoImpl(GET_EC_ORDER_NO);
        impl.getData(this);
    }


    @OnClick({R.id.ll_left, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_submit:
                // The checks stop at the first empty field, so at most one toast appears for each
                // tap.
                if(TextUtils.isEmpty(et_no.getText())){
                    makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.input_order_no));
                    return;
                }
                if(TextUtils.isEmpty(et_employee_no.getText())){
                    makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.input_employee_code));
                    return;
                }
                if(TextUtils.isEmpty(et_items.getText())){
                    makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.input_sku_and_return_num));
                    return;
                }
                // Passing these checks does not guarantee a send, because submitData can still
                // reject the item text.
                submitData();
                break;
        }
    }

    /**
     * 提交数据到EC
     */
    private void submitData() {
        // An empty list blocks the submit. A malformed entry anywhere also yields an empty list.
        List<SendReport2ECBean.ReportDetail> map = makeItemsValue(et_items.getText().toString().trim());
        if(map==null || map.size()==0){
            makeToast("数据格式不正确，请确保数据格式为'供应商编号,回货数量'");
            return;
        }

        mLoadingController.show();
        SubmitReport2ECImpl impl = new SubmitReport2ECImpl(SUBMIT_DATA);
        HashMap<String,Object> param = new HashMap<>();
        // The vendorCode value is taken from et_employee_no, and every value is trimmed.
        param.put("id",et_no.getText().toString().trim());
        param.put("items",map);
        param.put("vendorCode",et_employee_no.getText().toString().trim());
        // The outcome arrives in onSuceed with tag SUBMIT_DATA, or in one of the failure
        // callbacks.
        impl.submitData(param,this);
    }

    /**
     * 解析"编号,数量;编号,数量"格式的输入
     */
    private List<SendReport2ECBean.ReportDetail> makeItemsValue(String strs){
        List<SendReport2ECBean.ReportDetail> result = new ArrayList<>();
        // Text with no comma at all returns an empty list, which submitData reports as a format
        // error.
        if(!strs.contains(","))
            return result;
        if(!et_items.getText().toString().trim().endsWith(";")){
            strs.concat(";");
        }
        try {
            // Java's split drops trailing empty strings, so "A01,10;B02,5;" gives two entries,
            // [A01/10, B02/5], not three.
            String[] datas1 = strs.split(";");
            for (int i = 0; i < datas1.length; i++) {
                // An entry with no comma or a non-integer quantity throws at datas2[1] or
                // parseInt. The catch drops the entries already added, so "A01,10;B02" gives
                // [].
                String[] datas2 = datas1[i].split(",");
                // split never returns null or an empty array here. An empty middle entry such as
                // "A,1;;B,2" gives [""], and datas2[1] then throws. Fields past the second, as in
                // "A,1,9", are ignored.
                if(datas2!=null && datas2.length>0){
                    SendReport2ECBean.ReportDetail bean = new SendReport2ECBean.ReportDetail();
                    bean.setCode(datas2[0]);
                    // The quantity is not trimmed, so "A01, 10" fails in parseInt and clears the
                    // whole list.
                    bean.setQty(Integer.parseInt(datas2[1]));
                    result.add(bean);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            result.clear();
        }
        return result;
    }

    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        mLoadingController.dismiss();
        if(GET_EC_ORDER_NO.equals(tag)){
            // The cast relies on the GET_EC_ORDER_NO request always replying with a
            // MakeECOrderNoBean.
            MakeECOrderNoBean bean = (MakeECOrderNoBean) baseBean;
            et_no.setText(bean.getData().getId());
            // Puts the cursor after the filled-in number, so the user can keep typing at its end.
            et_no.setSelection(et_no.getText().length());
        }else if(SUBMIT_DATA.equals(tag)){
            makeToast(getResources().getString(R.string.send_to_ec_succeed));
            finish();
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable t) {
        mLoadingController.dismiss();
        // A failed order-number request is silent, so et_no stays empty for manual entry. Only
        // submit failures show a dialog.
        if(!GET_EC_ORDER_NO.equals(tag)){
            makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext,R.string.connect_fail),false,true);
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        if(!GET_EC_ORDER_NO.equals(tag)){
            makeSimpleShowMsgDialogShow(msg,false,false);
        }
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        // Handles token expiry for both requests alike.
        makeRefreshTokenDialog();
    }
}
