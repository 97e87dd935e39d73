package com.valvatro.qualityassurancesystem.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;

/**
 * 功       能：公共数据工具类
 * Keys of the outside services, file addresses, and the texts, icons and colours shown for the
 * role types and the state codes the server sends.
 */

public class CommonDataUtils {

    /**
     * 友盟 keys. Placeholders, like the other service keys of the app.
     */
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * 任务区域 codes, as picked on the inspection task screen.
     */
    private static final String REGION_COUNTRY_OUTSIDE = "1000";
    private static final String REGION_COUNTRY_INSIDE = "2000";
    private static final String REGION_COUNTRY_INSIDE_NOME = "3000";
    private static final String REGION_COUNTRY_INSIDE_E_COMMERCE = "4000";

    /**
     * 图片地址: a key returned by an upload is a path under the file server; a full address is kept
     * as it is. Null stays null.
     */
    public static String getPicUrl(String fkey) {
        if (fkey == null || fkey.startsWith("http://") || fkey.startsWith("https://")) {
            return fkey;
        }
        String path = fkey.startsWith("/") ? fkey.substring(1) : fkey;
        return QualityAssuranceSystemApplication.FILE_AND_PIC_BASE_URL + path;
    }

    /**
     * 文件下载地址: files are stored beside the pictures, under the same base address.
     */
    public static String getFileDownloadUrl(String fkey) {
        return getPicUrl(fkey);
    }

    /**
     * 供应商: role types 1 to 3.
     */
    public static boolean isSupplier(int type) {
        return type == 1 || type == 2 || type == 3;
    }

    /**
     * 验货部主管 (34) or 总监 (35).
     */
    public static boolean isInspctionLeader(int type) {
        return type == 34 || type == 35;
    }

    /**
     * 职位名称 of a role type; "" for a type the app does not know.
     */
    public static String getJobNameByType(Context context, int type) {
        int resId;
        switch (type) {
            case 1:
            case 2:
            case 3:
                resId = R.string.job_supplier;
                break;
            case 4:
                resId = R.string.job_product_department;
                break;
            case 5:
                resId = R.string.job_audit_factory_manager;
                break;
            case 10:
                resId = R.string.job_quality_manager;
                break;
            case 30:
                resId = R.string.job_follow_man;
                break;
            case 31:
                resId = R.string.job_follow_manager;
                break;
            case 32:
                resId = R.string.job_inspector;
                break;
            case 34:
                resId = R.string.job_inspection_supervisor;
                break;
            case 35:
                resId = R.string.job_inspection_director;
                break;
            default:
                return "";
        }
        return context.getResources().getString(resId);
    }

    /**
     * 行业: the index of the industry, in the order the apply dialog shows them (textile, light
     * industry, food, cosmetic, digital); "" for any other index.
     */
    public static String getCategory(Context context, int index) {
        int resId;
        switch (index) {
            case 0:
                resId = R.string.textile;
                break;
            case 1:
                resId = R.string.light_industry;
                break;
            case 2:
                resId = R.string.food;
                break;
            case 3:
                resId = R.string.cosmetic;
                break;
            case 4:
                resId = R.string.digital;
                break;
            default:
                return "";
        }
        return context.getResources().getString(resId);
    }

    /**
     * Label of a tab of the quality standard screen: tab 1 lists the domestic standards, tab 2 the
     * foreign ones. Every category has the same two tabs.
     */
    public static String getCategoryName(Context context, int categoryIndex, int tab) {
        return context.getResources().getString(tab == 1 ? R.string.country_inside : R.string.country_outside);
    }

    /**
     * 组织/区域 name of a task region code; an unknown code is shown as it is.
     */
    public static String getOrganizationName(Context context, String region) {
        if (region == null) {
            return "";
        }
        switch (region.trim()) {
            case REGION_COUNTRY_OUTSIDE:
                return context.getResources().getString(R.string.country_outside);
            case REGION_COUNTRY_INSIDE:
                return context.getResources().getString(R.string.country_inside);
            case REGION_COUNTRY_INSIDE_NOME:
                return context.getResources().getString(R.string.country_inside_nome);
            case REGION_COUNTRY_INSIDE_E_COMMERCE:
                return context.getResources().getString(R.string.country_inside_e_commerce);
            default:
                return region;
        }
    }

    /**
     * 销售区域: ranges holds region codes joined by ",", e.g. "1000,2000"; each is shown by its
     * name and the names are joined by "/". Null gives "".
     */
    public static String getAreaString(Context context, String ranges) {
        if (ranges == null || ranges.trim().length() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String code : ranges.split(",")) {
            if (code.trim().length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("/");
            }
            builder.append(getOrganizationName(context, code.trim()));
        }
        return builder.toString();
    }

    /**
     * 验货申请状态: 0 returned, 1 waiting for the quality manager, 2 to 4 the three reviews of the
     * follow-up staff, 5 waiting to be arranged, 6 given to an inspector, 7 accepted, 8 signed in,
     * 9 report submitted, 10 finished, -1 overdue.
     */
    public static String getInspectionApplyStat(Context context, int applyState) {
        int resId;
        switch (applyState) {
            case 0:
                resId = R.string.apply_state_returned;
                break;
            case 1:
                resId = R.string.apply_state_wait_confirm;
                break;
            case 2:
                resId = R.string.apply_state_wait_first_trial;
                break;
            case 3:
                resId = R.string.apply_state_wait_review;
                break;
            case 4:
                resId = R.string.apply_state_wait_final;
                break;
            case 5:
                resId = R.string.apply_state_wait_arrange;
                break;
            case 6:
                resId = R.string.no_accept_task;
                break;
            case 7:
                resId = R.string.has_accept_task;
                break;
            case 8:
                resId = R.string.has_sigin;
                break;
            case 9:
                resId = R.string.has_submit_report;
                break;
            case 10:
                resId = R.string.has_finish_task;
                break;
            case -1:
                resId = R.string.overdue_task;
                break;
            default:
                resId = R.string.other_state;
                break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * 检测任务状态: 0 returned, 2 saved but not submitted, 4 waiting for the inspection leader,
     * 6 approved, 8 a change waiting for the leader, 10 finished, 12 the change approved, 14 closed.
     */
    public static String getTaskString(Context context, int taskStatus) {
        int resId;
        switch (taskStatus) {
            case 0:
                resId = R.string.task_state_returned;
                break;
            case 2:
                resId = R.string.task_state_not_submit;
                break;
            case 4:
                resId = R.string.task_state_wait_audit;
                break;
            case 6:
                resId = R.string.task_state_passed;
                break;
            case 8:
                resId = R.string.task_state_change_wait_audit;
                break;
            case 10:
                resId = R.string.task_state_finished;
                break;
            case 12:
                resId = R.string.task_state_change_passed;
                break;
            case 14:
                resId = R.string.task_state_closed;
                break;
            default:
                resId = R.string.other_state;
                break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * 质检报告状态: 0 not submitted, 1 waiting for the supplier, 2 and 3 with quality control,
     * 4 and 6 waiting for the inspection leader, 8 and 14 finished, 10 a special release and 12 an
     * exemption waiting for the leader.
     */
    public static String getInspectionReportStateByType(Context context, int reportState) {
        int resId;
        switch (reportState) {
            case 0:
                resId = R.string.report_state_not_submit;
                break;
            case 1:
                resId = R.string.report_state_wait_supplier;
                break;
            case 2:
            case 3:
                resId = R.string.report_state_wait_quality;
                break;
            case 4:
            case 6:
                resId = R.string.report_state_wait_manager;
                break;
            case 8:
            case 14:
                resId = R.string.report_state_finished;
                break;
            case 10:
                resId = R.string.report_state_special_wait;
                break;
            case 12:
                resId = R.string.report_state_no_check_wait;
                break;
            default:
                resId = R.string.other_state;
                break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * 质检结果: 0 failed, 1 failed but fit to load, 2 passed, 3 no check needed, 4 special release;
     * any other code shows "none".
     */
    public static String getInspectionReportResult(Context context, int result) {
        int resId;
        switch (result) {
            case 0:
                resId = R.string.unQualified;
                break;
            case 1:
                resId = R.string.no_fit;
                break;
            case 2:
                resId = R.string.qualified;
                break;
            case 3:
                resId = R.string.no_need_check;
                break;
            case 4:
                resId = R.string.special_pass;
                break;
            default:
                resId = R.string.none;
                break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * 测试报告申请状态: 1 waiting for the test, 2 testing, 3 waiting for the quality manager's audit,
     * 4 passed, 5 returned.
     */
    public static String getTestReportState(Context context, int applyStatus) {
        int resId;
        switch (applyStatus) {
            case 1:
                resId = R.string.test_state_wait_test;
                break;
            case 2:
                resId = R.string.test_state_testing;
                break;
            case 3:
                resId = R.string.test_state_wait_audit;
                break;
            case 4:
                resId = R.string.test_state_passed;
                break;
            case 5:
                resId = R.string.test_state_returned;
                break;
            default:
                resId = R.string.other_state;
                break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * 测试结果: 1 passed, 0 failed, anything else "none".
     */
    public static String getPassValue(Context context, int isPass) {
        int resId = isPass == 1 ? R.string.qualified : (isPass == 0 ? R.string.unQualified : R.string.none);
        return context.getResources().getString(resId);
    }

    /**
     * 审厂申请/报告状态, one code list for applies and reports: 0 waiting for the product
     * department, 1 waiting for the factory audit manager, 2 approved and waiting for the audit,
     * 5 and 7 report waiting for confirmation, 8 base items to be changed, 9 primary items to be
     * changed, 10 changes done and waiting for confirmation, 12 and 18 finished, 20 returned by the
     * product department, 23 returned by the factory audit manager.
     */
    public static String getAuditFactoryStatusValue(Context context, int status) {
        int resId;
        switch (status) {
            case 0:
                resId = R.string.af_state_wait_product;
                break;
            case 1:
                resId = R.string.af_state_wait_manager;
                break;
            case 2:
                resId = R.string.af_state_wait_audit;
                break;
            case 5:
            case 7:
                resId = R.string.af_state_wait_confirm_report;
                break;
            case 8:
                resId = R.string.applicationReportNeedChangeBaseNoFit;
                break;
            case 9:
                resId = R.string.applicationReportNeedChangePrimaryNoFit;
                break;
            case 10:
                resId = R.string.applicationFactoryManagerSureModify;
                break;
            case 12:
            case 18:
                resId = R.string.af_state_finished;
                break;
            case 20:
                resId = R.string.af_state_returned_by_product;
                break;
            case 23:
                resId = R.string.af_state_returned_by_manager;
                break;
            default:
                resId = R.string.other_state;
                break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * Icon of an audit factory state: passed for approved and finished, a purple mark while
     * changes are due, waiting for every other state.
     */
    public static int getAuditFactoryStatusImageViewResource(Context context, int status) {
        switch (status) {
            case 2:
            case 12:
            case 18:
                return R.mipmap.ic_pass_state;
            case 8:
            case 9:
                return R.mipmap.ic_no_finish_change_purple;
            default:
                return R.mipmap.ic_wait_pass_state;
        }
    }

    /**
     * Text colour of an audit factory state: blue when approved or finished, pink while changes are
     * due, purple while waiting, gray when returned or unknown.
     */
    public static int getAuditFactoryStatusColor(Context context, int status) {
        int colorId;
        switch (status) {
            case 2:
            case 12:
            case 18:
                colorId = R.color.blue;
                break;
            case 8:
            case 9:
                colorId = R.color.color_fen;
                break;
            case 0:
            case 1:
            case 5:
            case 7:
            case 10:
                colorId = R.color.color_puple;
                break;
            default:
                colorId = R.color.color_deep_gray;
                break;
        }
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Same colours as getAuditFactoryStatusColor, for the state text of the main page rows.
     */
    public static int getAuditFactoryStatusTextViewColor(Context context, int status) {
        return getAuditFactoryStatusColor(context, status);
    }
}
