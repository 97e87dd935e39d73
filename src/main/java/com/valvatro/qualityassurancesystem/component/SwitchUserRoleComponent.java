/*
 * Lets a user with several roles pick one and switches the app to it. showSwitchUserPositionDialog
 * lists the roles whose type is in supportTypes; a tap sends a switch request with this object as
 * the callback, and onSuceed hands the returned UserBean to switchSuccess. That stores the bean in
 * the application and in preferences, starts the main screen for its type, handles any
 * inspection-task push in the activity's extras and finishes the activity. The failure callbacks
 * hide the loading dialog and show a message through the host activity.
 */
package com.valvatro.qualityassurancesystem.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.view.LoadingDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.followman.FollowMainActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.SwitchMyRoleModel;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.SwitchMyRoleImpl;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SwitchUserRoleComponent implements NetworkConnectCallback {

    /**
     * Host activity: builds the dialogs, shows error messages, supplies the intent extras read
     * after a switch and is finished on success.
     */
    private QMBaseActivity mActivity;
    /**
     * The open role list dialog; it is dismissed before a new one is built and when a role is
     * tapped.
     */
    AlertDialog mDialog;
    private LoadingDialog mLoadingController;
    // 本应用支持的用户角色类型
    public static int[] supportTypes = new int[]{1, 2, 3, 4, 30, 31, 5, 10, 32, 34, 35};

    private static final String SWITCH_ROLE_TYPE = "switch_role";
    /**
     * Roles of the open dialog in the same order as its items, so a tapped index maps straight
     * back to a role; cleared and refilled on each show.
     */
    List<UserBean.DataBean.UserListDTO> mUserRoles = new ArrayList<>();

    public SwitchUserRoleComponent(QMBaseActivity activity, LoadingDialog loadingDialog) {
        this.mActivity = activity;
        this.mLoadingController = loadingDialog;
    }

    public void showSwitchUserPositionDialog(UserBean userBean) {
        showSwitchUserPositionDialog(false, userBean);
    }

    public void showSwitchUserPositionDialog(boolean isFromLogin, UserBean userBean) {
        // No user or no role list: nothing is shown.
        if (userBean == null || userBean.getData() == null || userBean.getData().getUserList() == null || userBean.getData().getUserList().isEmpty()) {
            return;
        }

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        mUserRoles.clear();

        for (int i = 0; i < userBean.getData().getUserList().size(); i++) {
            UserBean.DataBean.UserListDTO userListDTO = userBean.getData().getUserList().get(i);
            // Entries with no role name or an unsupported type are dropped; e.g. named roles of
            // types 10, 99 and 32 give two items.
            if (!TextUtils.isEmpty(userListDTO.getRoleName())) {
                if (isSupportType(userListDTO.getType())) {
                    mUserRoles.add(userListDTO);
                }
            }
        }
        // If every role was dropped, no dialog appears.
        if (mUserRoles.size() == 0) return;

        String[] items = new String[mUserRoles.size()];
        for (int i = 0; i < mUserRoles.size(); i++) {
            if (isSupportType(mUserRoles.get(i).getType())) {
                items[i] = mUserRoles.get(i).getRoleName();
            }
        }
        AlertDialog.Builder dialog;
        // The title depends on the caller: the login path uses the not-supported text.
        if (isFromLogin) {
            dialog = new AlertDialog.Builder(mActivity).setTitle(R.string.default_not_support);
        } else {
            dialog = new AlertDialog.Builder(mActivity).setTitle(R.string.select_switch_user_role);
        }
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                // Picking the role already active skips the request; a missing current type
                // becomes -9999, which is not in supportTypes, so it never matches and the switch
                // goes ahead.
                if (!isFromLogin) {//from login no need check
                    UserBean userBean = QualityAssuranceSystemApplication.getmUserBean();
                    int type = userBean.getData().getType() == null ? -9999 : userBean.getData().getType();
                    if (type == mUserRoles.get(item).getType()) return;
                }

                // item indexes mUserRoles, which still holds the list this dialog was built from.
                switchRole(mUserRoles.get(item));
            }
        });
        mDialog = dialog.create();
        mDialog.show();
    }



    private void switchRole(UserBean.DataBean.UserListDTO data) {
        // The loading dialog stays up until one of the callbacks dismisses it.
        mLoadingController.show();
        SwitchMyRoleModel model = new SwitchMyRoleImpl(SWITCH_ROLE_TYPE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", data.getUserId());
        // Only the chosen entry's user id and a fixed client type are sent; the reply returns to
        // onSuceed under SWITCH_ROLE_TYPE.
        params.put("clientType", "native");
        model.switchMyRole(params, this);
    }

    /**
     * True if the current type or any listed role's type is supported; e.g. type 99 with roles of
     * types 99 and 10 passes through 10. A null bean or data, or an empty list with an unsupported
     * type, gives false.
     */
    public static boolean isSupportUser(UserBean userBean) {
        if (userBean != null && userBean.getData() != null) {
            if (SwitchUserRoleComponent.isSupportType(userBean.getData().getType())) {
                return true;
            }
            if (userBean.getData().getUserList() != null && !userBean.getData().getUserList().isEmpty()) {
                for (int i = 0; i < userBean.getData().getUserList().size(); i++) {
                    if (isSupportType(userBean.getData().getUserList().get(i).getType())) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Linear scan of supportTypes; e.g. 32 returns true, 6 false. Each listed type has a case in
     * switchSuccess.
     */
    public static boolean isSupportType(int type) {
        for (int i = 0; i < supportTypes.length; i++) {
            if (supportTypes[i] == type) {
                return true;
            }
        }
        return false;
    }

    private void switchSuccess(UserBean userBean) {
        // The previous bean is kept so the default branch can restore it.
        UserBean chagne = QualityAssuranceSystemApplication.getmUserBean();
        // The new bean is stored in the application and in preferences before its type is checked.
        QualityAssuranceSystemApplication.SetUserBean(userBean);
        Gson gson = QualityAssuranceSystemApplication.getmGson();
        SharepreferenceUtils.switchUserRole(gson.toJson(userBean));

        // Covers the same types as supportTypes; types that share a main screen fall through to
        // one case.
        switch (userBean.getData().getType()) {
            case 1:
            case 2:
            case 3: {
                SupplierMainActivity.startActivity(mActivity);
                break;
            }
            case 4: {
                ProductDepartmentMainActivity.startActivity(mActivity);
                break;
            }
            case 5: {
                AuditFactoryManagerMainActivity.startActivity(mActivity);
                break;
            }
            case 10: {
                QualityManagerMainActivity.startActivity(mActivity);
                break;
            }
            case 30:
            case 31: {
                FollowMainActivity.startActivity(mActivity);
                break;
            }
            case 32: {
                AuditManMainActivity.startActivity(mActivity);
                break;
            }
            case 34:
            case 35: {
                AuditManagerMainActivity.startActivity(mActivity);
                break;
            }
            // Reached only for a type outside that set; it returns before the push handling and
            // finish, so the user stays on the current screen with the old role.
            default:
                // 不支持的角色：恢复原用户信息并提示
                QualityAssuranceSystemApplication.SetUserBean(chagne);
                SharepreferenceUtils.switchUserRole(gson.toJson(chagne));
                new com.valvatro.minisocodelibrary.view.AlertDialog(mActivity).builder()
                        .setTitle(mActivity.getResources().getString(R.string.tip))
                        .setCancelable(false)
                        .setMsg(mActivity.getResources().getString(R.string.invalid_user))
                        .setPositiveButton(mActivity.getResources().getString(R.string.confirm), null)
                        .show();
                return;
        }

        // A task push that came with the launch intent is handled for the new role before the
        // activity closes.
        PushComponent pushComponent = new PushComponent(mActivity);
        pushComponent.handleInspectionTaskPush(mActivity, userBean.getData(), mActivity.getIntent().getExtras());
        mActivity.finish();
    }

    @Override
    public void onSuceed(String tag, Object baseBean, Response response) {
        // Only the switch reply is handled; the cast relies on that request returning a UserBean.
        if (SWITCH_ROLE_TYPE.equals(tag)) {
            mLoadingController.dismiss();
            switchSuccess((UserBean) baseBean);
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        // The failure handlers do not check the tag; each hides the loading dialog before showing
        // its message.
        mLoadingController.dismiss();
        String show = ContextResouceUils.getStringFromResource(mActivity, R.string.connect_fail);
        mActivity.makeSimpleShowMsgDialogShow(show, true, false);
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        // The server's message is shown as it came.
        mActivity.makeSimpleShowMsgDialogShow(msg, false, true);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        // Expired token: the host's refresh-token dialog takes over.
        mActivity.makeRefreshTokenDialog();
    }
}
