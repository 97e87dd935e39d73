/*
 * Shows the signed-in user's profile, read from the user bean held by
 * QualityAssuranceSystemApplication: avatar, email, phone and position, while the company and area
 * fields are cleared. Click handling is routed through onClick by view id. The phone row opens
 * ChangePhoneActivity, the back button finishes the screen, and the position row opens the
 * role-switch dialog from SwitchUserRoleComponent using the current user bean.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.component.SwitchUserRoleComponent;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

public class PersonalDataShowActivity extends QMBaseActivity {

    private static final String SWITCH_ROLE_TYPE = "switch_role";

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, PersonalDataShowActivity.class);
        mContext.startActivity(intent);
    }

    @BindView(R.id.riv_header)
    RoundedImageView riv_header;

    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_position)
    TextView tv_position;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // The color -1 is the ARGB value 0xFFFFFFFF, which is opaque white. The title bar below is
        // set to the same value.
        StatusTitleUtils.setStatuesColor(PersonalDataShowActivity.this , -1,true);
        ButterKnife.bind(this);
        mContext = this;
        rl_title_root.setBackgroundColor(-1);
        tv_middle.setText(getResources().getString(R.string.personal_date));


        // Requires a signed-in user. If the application's user bean or its data is null, this line
        // throws.
        UserBean.DataBean mDataBean = QualityAssuranceSystemApplication.getmUserBean().getData();

        new GlideController().load(this, mDataBean.getImgUrl() , riv_header);

        tv_email.setText(mDataBean.getEmail());
        tv_company.setText("");
        tv_area.setText("");
        tv_phone.setText(mDataBean.getTel());
        // TextUtils.isEmpty treats null as empty. A missing or blank role name therefore falls
        // back to the job name that CommonDataUtils derives from the user's numeric type.
        tv_position.setText(TextUtils.isEmpty(mDataBean.getRoleName()) ? CommonDataUtils.getJobNameByType(this, mDataBean.getType()) : mDataBean.getRoleName());
    }

    @OnClick({R.id.ll_phone , R.id.ll_left , R.id.ll_user_position})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_phone:
                ChangePhoneActivity.startActivity(mContext);
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_user_position:
                //打开切换用户身份
                new SwitchUserRoleComponent(this, mLoadingController).showSwitchUserPositionDialog(QualityAssuranceSystemApplication.getmUserBean());
                break;
        }
    }
}
