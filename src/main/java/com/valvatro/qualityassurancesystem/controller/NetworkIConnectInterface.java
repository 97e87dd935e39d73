/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each annotated method into a request
 * builder that returns a Call whose response body is parsed into the declared bean type by the
 * converter set on the Retrofit instance. Most methods are POSTs with a caller-built RequestBody
 * and a header map, while the lookups are GETs that put an id into the URL through @Path. Calls
 * are independent and share no state here. Any required order, such as login before the header map
 * carries a token, comes from the callers and the server, not from this interface.
 */
package com.valvatro.qualityassurancesystem.controller;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.AduitFactoryApplyDetailBean;
import com.valvatro.qualityassurancesystem.bean.AssistPlanManListBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryApplyBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryItemBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryManagerPersonalCenterBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryRepoortDetailBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryReportBean;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryScheduleBean;
import com.valvatro.qualityassurancesystem.bean.AuditManPersonalMsgBean;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.AuditManTripBean;
import com.valvatro.qualityassurancesystem.bean.AuditManagerPlanBean;
import com.valvatro.qualityassurancesystem.bean.AuidtFactoryRecentlyRecordListBean;
import com.valvatro.qualityassurancesystem.bean.CategoryListBean;
import com.valvatro.qualityassurancesystem.bean.GeetestBean;
import com.valvatro.qualityassurancesystem.bean.ImgCodeBean;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionManSignTimeBean;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListInTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionUploadPicBean;
import com.valvatro.qualityassurancesystem.bean.MakeECOrderNoBean;
import com.valvatro.qualityassurancesystem.bean.NetworkTimeBean;
import com.valvatro.qualityassurancesystem.bean.QualityManagerCenterBean;
import com.valvatro.qualityassurancesystem.bean.QualityStandardBean;
import com.valvatro.qualityassurancesystem.bean.SpecialInspectionApplyBean;
import com.valvatro.qualityassurancesystem.bean.SupplierBean;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.UploadFileBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.bean.VersionBean;
import com.valvatro.qualityassurancesystem.bean.response.AssistPlanWorkRes;
import com.valvatro.qualityassurancesystem.bean.response.QrcodeGoodListRes;
import com.valvatro.qualityassurancesystem.bean.response.SignTypeRes;
import com.valvatro.qualityassurancesystem.bean.response.WorkPlanDetailRes;
import com.valvatro.qualityassurancesystem.bean.resquest.ApprovalFlowRes;
import com.valvatro.qualityassurancesystem.bean.resquest.GoodDetailRes;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface NetworkIConnectInterface {
    //登录
    @POST("authority/login")
    Call<UserBean> gotoLogin(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //切换角色
    @POST("/authority/switchMyRole")
    Call<UserBean> switchMyRole(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //登出
    @GET("authority/logoff")
    Call<ResponseBody> loginOut(@Header("token") String token);

    //获取验证码
    @POST("authority/getVerifyCode")
    Call<BaseBean> getVerifyCode(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * Because of the leading slash, this path ignores any path segment in the base URL. With a
     * base path of /api/, getVerifyCode goes to /api/authority/getVerifyCode while this goes to
     * /authority/getEmailVerifyCode. Only the shared BaseBean type is parsed from the reply.
     */
    @POST("/authority/getEmailVerifyCode")
    Call<BaseBean> getEmailVerifyCode(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //重置密码
    @POST("/authority/resetPwd")
    Call<BaseBean> resetPwd(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //采购质检申请列表
    @POST("goodsApp/getExamineOne")
    Call<InspectionApplyBean> getExamineOne(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //最近完成申请
    @POST("goodsApp/getGoodsHistory")
    Call<InspectionApplyBean> getInspectionRecentlyApplyTaskList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //抽样质检申请详情
    @GET("goodsApp/getApplyByApplyId/{applyId}")
    Call<InspectionApplyDetailBean> getInspectionApplyDetail(@Path("applyId") String applyId, @HeaderMap Map<String, Object> header);

    /**
     * 供应商验货申请处理
     */
    //查询采购验货申请
    @POST("goodsApp/SupplierGetGoodsApplyList")
    Call<InspectionApplyBean> supplierGetApplyList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //质检人员提交抽样申请
    @POST("goodsApp/followAudit")
    Call<BaseBean> submitInspectionApplyResult(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //上传文件
    @Multipart
    @POST("app/factory/uploadFile")
    Call<InspectionUploadPicBean> inspectionUploadPic(@Part("type") RequestBody description, @Part MultipartBody.Part file, @HeaderMap Map<String, Object> header);

    /**
     * 我的.个人设置
     */
    @POST("checkPlan/getTrip")
    Call<AuditManTripBean> getTripList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * The body is a raw RequestBody, so the caller picks both the serialisation and the media
     * type. The reply is parsed as SignTypeRes from the response package rather than a bean class.
     */
    @POST("checkPlan/getSignType")
    Call<SignTypeRes> getSignType(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //获取网络时间
    @GET("checkPlan/getServerTime")
    Call<NetworkTimeBean> getTime(@HeaderMap Map<String, Object> header);

    //计划申请变更
    @POST("checkPlan/addPlanMsg")
    Call<BaseBean> changeAuditTimeApply(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //供应商申请签到登记
    @POST("checkPlan/supplierSignApply")
    Call<BaseBean> sumitSupplierSign(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //供应商列表
    @POST("app/factory/getVendor")
    Call<SupplierBean> getSupplierList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * The path starts with "/", unlike getSupplierList. It also resolves from the host root, yet
     * both parse into SupplierBean, so the same list handling can read either reply.
     */
    @POST("/app/factory/getVendorList")
    Call<SupplierBean> getSupplierListBySomeCondition(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //工厂列表
    @POST("app/factory/getPlantOfVendor/{vendorId}")
    Call<AuditFactoryItemBean> getFactoryList(@Path("vendorId") String vendorId, @Body RequestBody params, @HeaderMap Map<String, Object> header);

    //提交审核报告信息,申请状态，供应商回复
    @POST("app/factory/applyAudit")
    Call<BaseBean> submitAuditReportApplyState(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //参与审核申请页面查询
    @POST("app/factory/getApplyListWithRole")
    Call<AuditFactoryApplyBean> getAuditFactoryApplyList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //根据申请单号查询参与审核申请详情
    @GET("app/factory/getApplyInfoByApplyId/{applyId}")
    Call<AduitFactoryApplyDetailBean> getAuditFactoryApplyDetail(@Path("applyId") String applyId, @HeaderMap Map<String, Object> header);

    //上传文件
    @Multipart
    @POST("app/factory/uploadFile")
    Call<UploadFileBean> uploadFile(@Part("type") RequestBody description, @Part MultipartBody.Part file, @HeaderMap Map<String, Object> header);

    //提交审核报告
    @POST("app/factory/auditReport")
    Call<BaseBean> FMsubmitAuditReport(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理工厂审核-获取列表数据
    @POST("app/factory/getReportInfoList")
    Call<AuditFactoryReportBean> getAuditFactoryReportList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理工厂审核-审核详情
    @POST("app/factory/getReportDetails")
    Call<AuditFactoryRepoortDetailBean> getAuditFactoryReportDetail(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理工厂审核-确认审核
    @POST("app/qm/audit/pass")
    Call<BaseBean> QMsubmitAuditReport(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理最近工作
    @POST("/app/factory/getLastRecord")
    Call<AuidtFactoryRecentlyRecordListBean> getAuditFactoryRecentlyRecordList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理工作计划
    @POST("checkPlan/getMyPlan")
    Call<AuditManSchedulBean> getAuditManShcedul(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理工作计划详情
    @GET("/checkPlan/getPlanById/{planId}")
    Call<WorkPlanDetailRes> getPlanDetailById(@Path("planId") String planId, @HeaderMap Map<String, Object> header);

    //审核经理工作计划签到
    @POST("checkPlan/signTask")
    Call<BaseBean> sginInOrSignOut(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理确认计划
    @POST("checkPlan/comfirmPlan")
    Call<BaseBean> auditManConfirmPlan(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This returns WorkPlanDetailRes, the same type as getPlanDetailById. The caller can therefore
     * read the plan detail straight from this reply with the same model. The leading slash
     * resolves from the host root.
     */
    @POST("/checkPlan/acceptPlan")
    Call<WorkPlanDetailRes> acceptPlan(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //审核经理个人中心
    @POST("app/factory/getManagerCenterInfo")
    Call<AuditFactoryManagerPersonalCenterBean> getAuditFactoryManagerCenterData(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //查找员工信息
    @GET("employee/getEmployee/{empId}")
    Call<AuditManPersonalMsgBean> getAuditManMessage(@Path("empId") String empId, @HeaderMap Map<String, Object> header);

    //上传快递单号
    @POST("goodsReportApp/updateExpress")
    Call<BaseBean> auditManUpdateDeliveryMsg(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //注册设备
    @POST("/goodsTask/updateAddAppPush")
    Call<BaseBean> registerUmgToServer(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 获取当前申请的计划系统操作列表
     */
    @GET("/goodsLog/getAuditLog/{applyId}/{kind}")
    Call<ApprovalFlowRes> getAuditLog(@Path("applyId") String applyId, @Path("kind") String kind, @HeaderMap Map<String, Object> header);

    /**
     * 计划修改
     */
    @POST("/checkPlan/empAuditPlanXz")
    Call<WorkPlanDetailRes> empAuditPlanXz(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 审核经理计划审核
     */
    @POST("checkPlan/getAllPlan")
    Call<AuditManagerPlanBean> auditManagerGetPlanList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This is one of several checkPlan POSTs that differ only in path and all parse into
     * WorkPlanDetailRes. The others are managerAuditPlanWq, managerAuditPlanXZ, managerAuditPlanNq
     * and empAuditPlanXz. Choosing the method chooses the endpoint, while the body shape is left
     * to the caller.
     */
    @POST("/checkPlan/managerAuditPlanQj")
    Call<WorkPlanDetailRes> managerAuditPlanQj(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * Same signature and reply type as managerAuditPlanQj. Only the path suffix differs, so
     * swapping one method for another changes the server action, not the parsing.
     */
    @POST("/checkPlan/managerAuditPlanWq")
    Call<WorkPlanDetailRes> managerAuditPlanWq(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * The path ends in "XZ" in capitals, while empAuditPlanXz uses "Xz". The path is sent exactly
     * as written. Both return WorkPlanDetailRes.
     */
    @POST("/checkPlan/managerAuditPlanXZ")
    Call<WorkPlanDetailRes> managerAuditPlanXZ(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This has no leading slash, so it resolves under the base URL's path. selectAssistPlan, which
     * also deals with assist plans, is rooted at the host instead.
     */
    @POST("checkPlan/getPlanWorkList")
    Call<AssistPlanWorkRes> getAssistPlanWorkList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This is the list form of employee lookup, with filters sent in the POST body and the reply
     * parsed as InspectionHelpManListBean. getAuditManMessage instead fetches one employee by
     * putting empId into the URL.
     */
    @POST("employee/getEmpList")
    Call<InspectionHelpManListBean> getInspectionManList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 审核经理检测项目监控
     */
    @POST("app/factory/getWaitingTaskDetails")
    Call<AuditFactoryScheduleBean> getAuditFacotrySchedul(@Body RequestBody params, @HeaderMap Map<String, Object> header);
/** ----------------实物审核经理----------------------*/

    /**
     * 协助计划人员列表
     */
    @POST("/checkPlan/selectAssistPlan")
    Call<AssistPlanManListBean> getAssistPlanManList(@Body RequestBody params, @HeaderMap Map<String, Object> header);
    /**
     * This joins the other managerAuditPlan variants with the same body, header map and
     * WorkPlanDetailRes reply. It sits after the section marker only by placement.
     */
    @POST("/checkPlan/managerAuditPlanNq")
    Call<WorkPlanDetailRes> managerAuditPlanNq(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 实物审核经理提交报告
     */
    @POST("/goodsReport/qualityAuditReport")
    Call<BaseBean> auditManagerConfirmReturnGood(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * The path is host-rooted and the reply is parsed only as BaseBean, so the caller gets a
     * status-level result with no report data back.
     */
    @POST("/goodsReport/examineManagerAuditReport")
    Call<BaseBean> auditManagerConfirmReport(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //供应商确认报告
    @POST("goodsReport/supplierConfirmReport")
    Call<BaseBean> supplierConfirmReport(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * ----------------采购质检经理----------------------
     */
    //员工提交报告给经理
    @POST("goodsReport/employeeConfirmToManager")
    Call<BaseBean> submitReport2Manager(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //获取EC回传数据任务
    @GET("goods/testDate/getReturnEcDataTask")
    Call<MakeECOrderNoBean> makeECOrderNo(@HeaderMap Map<String, Object> header);

    /**
     * This POST carries the caller's body to goods/testDate/returnEcData. makeECOrderNo, just
     * above, is a GET on the same goods/testDate prefix that sends no body and only the header
     * map.
     */
    @POST("goods/testDate/returnEcData")
    Call<BaseBean> submitReport2EC(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //上传审核文件信息
    @POST("goods/goodsApply/uploadAddFile")
    Call<BaseBean> uploadAuditFileMsg(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //商品部获取质检报告列表
    @POST("goodsReportApp/getCommodityReportList")
    Call<InspectionReportListBean> productDepartmentGetReportList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //采购质检经理：最近完成质检报告列表
    @POST("goodsApp/getGoodsHistory")
    Call<InspectionReportListBean> getInspectionRecentlyReportTaskList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //质检报告详情
    @GET("goodsReportApp/getApplyByApplyIds/{applyId}")
    Call<InsectionReportDetailBean> getInsepcitionReortDetail(@Path("applyId") String applyId, @HeaderMap Map<String, Object> header);

    //特签质检报告详情
    @GET("goodsReturnSpecial/getReturn/{id}")
    Call<InsectionReportDetailBean> getSpecialInsepcitionReortDetail(@Path("id") String id, @HeaderMap Map<String, Object> header);

    //普通质检退货单
    @POST("goodsReportApp/qualityAuditReport")
    Call<BaseBean> submitCommonRestock(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This has the same signature as submitCommonRestock, but goes under goodsReturnSpecial
     * instead of goodsReportApp. The method called decides which store gets the return record, and
     * both replies are read as BaseBean.
     */
    @POST("goodsReturnSpecial/qualityAuditReport")
    Call<BaseBean> submitSpecialRestock(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * ----------------检测员-处理质检报告----------------------
     */
    //检测员查看质检报告列表
    @POST("goodsReportApp/getReportList")
    Call<InspectionReportListBean> getInspectionReportList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //检测员查看合格/不合格质检报告列表
    @POST("goodsReportApp/getReportQualified")
    Call<InspectionReportListBean> getPassOrNoPassReportList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //获取单个SKU信息
    @POST("/goodsExamines/getOneSku")
    Call<GoodDetailRes> getOneSku(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //通过二维码获取SKU
    @POST("/goodsExamines/getOneSkuByTwoCode")
    Call<QrcodeGoodListRes> getOneSkuByTwoCode(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //查询特签申请列表
    @POST("goodsSpecial/qualityGetApply")
    Call<SpecialInspectionApplyBean> getSpecialApplyList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //查询特签申请详情
    @GET("goodsSpecial/getApplyByApplyId/{applyId}")
    Call<InspectionApplyDetailBean> getSpecialInspectionApplyDetail(@Path("applyId") String applyId, @HeaderMap Map<String, Object> header);

    //查询特签退货列表
    @POST("goodsReturnSpecial/qualityGetReturn")
    Call<InspectionReportListBean> getSpecialReturnList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //质检经理确认特签申请
    @POST("goodsSpecial/auditTApply")
    Call<BaseBean> qmConfirmSpecialInspectionApply(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //整合的新建检测任务
    //获取检测人签到列表
    @POST("goodsTask/getSign")
    Call<InspectionManSignTimeBean> getSiginTimeList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //获取检查申请单列表,根据条件
    @POST("goodsTask/getExamineOne")
    Call<InspectionTaskListInTaskDetailBean> getInspectionApplyInTask(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //删除已选申请单
    @POST("goodsTask/deleteOneTaskAndApplyList")
    Call<BaseBean> deleteApplyInTask(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //保存新建检测任务
    @POST("goodsTask/addGoodsTask")
    Call<InspectionTaskDetailBean> saveTask(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //删除检测任务
    @GET("goodsTask/deleteOneTask/{taskId}")
    Call<BaseBean> deleteTask(@Path("taskId") String taskId, @HeaderMap Map<String, Object> header);

    //获取任务检测状态
    @GET("goodsTask/getOneTask/{taskId}")
    Call<InspectionTaskDetailBean> getInspectionTaskDetail(@Path("taskId") String taskId, @HeaderMap Map<String, Object> header);

    //提交任务
    @POST("goodsTask/submitGoodsTask")
    Call<BaseBean> submitTaskToManager(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //检测人员获取任务
    @POST("goodsTask/getMyTask")
    Call<InspectionTaskListBean> inspectionManGetTaskList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //经理审核任务申请
    @POST("goodsTask/managerAuditsApply")
    Call<BaseBean> managerConfirmTask(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This is a POST under goodsTask whose reply is parsed only as BaseBean. The caller learns
     * success or failure but gets no created record back, unlike saveTask, which returns
     * InspectionTaskDetailBean.
     */
    @POST("goodsTask/addPaper")
    Call<BaseBean> submitQuestionData(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 检测员个人中心
     */
    @GET("app/quality/category/list")
    Call<CategoryListBean> getCategoryList(@HeaderMap Map<String, Object> header);

    /**
     * Retrofit fills the placeholder by the annotation value "qualityCategoryId", not by the Java
     * parameter name qualityItemCode. Renaming the parameter has no effect, while renaming the
     * annotation value without the path breaks the mapping.
     */
    @GET("app/quality/standard/list/{qualityCategoryId}")
    Call<QualityStandardBean> getQualityFileList(@Path("qualityCategoryId") String qualityItemCode, @HeaderMap Map<String, Object> header);

    /**
     * 质检经理个人中心
     */
    @POST("app/qm/qualityManagerCenter")
    Call<QualityManagerCenterBean> getQMCenterData(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * This overloads the POST getQMCenterData on the same path. Java picks the overload from the
     * first argument, so a String argument selects this GET and a RequestBody selects the POST.
     * The GET reply is parsed as BaseBean rather than QualityManagerCenterBean.
     */
    @GET("app/qm/qualityManagerCenter")
    Call<BaseBean> getQMCenterData(@Path("applyId") String applyId, @HeaderMap Map<String, Object> header);

    /**
     * 质检经理录单查询
     */
    //录单查询
    @POST("app/qm/list")
    Call<TestReportBean> getSupplierDectionReportOrSamplingApplyList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //录单查询-通过申请id获取测试报告
    @GET("app/qm/apply/get/{applyId}")
    Call<TestReportDetailBean> getTestReportDetail(@Path("applyId") String applyId, @HeaderMap Map<String, Object> header);

    /**
     * 质检经理测试报告审核
     */
    //质检经理：所有待办申请
    @POST("app/qm/listAll")
    Call<TestReportBean> getAllTestReportApproval(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //质检经理：最近完成申请
    @GET("app/qm/recentRecord/get")
    Call<TestReportBean> getRecentlyTaskDectionReportList(@HeaderMap Map<String, Object> header);

    //质检经理：最近待审核检测报告列表
    @POST("app/qm/pendingList")
    Call<TestReportBean> getNewTaskDectionReportList(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //退回测试报告
    @POST("app/qm/audit/failed")
    Call<BaseBean> returnTestReport(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 图形验证
     */
    @POST("/gt/init")
    Call<GeetestBean> getGeetestInfo(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    //获取版本信息
    @GET("/version/get/{source}")
    Call<VersionBean> getVersionInfo(@Path("source") String source);

    /**
     * APP版本升级
     */
    @POST("/version/update")
    Call<BaseBean> updateAppInfo(@Body RequestBody params, @HeaderMap Map<String, Object> header);

    /**
     * 获取图形验证码
     */
    @GET("/captcha/getCaptcha")
    Call<ImgCodeBean> getCaptcha();

    /**
     * 访客数据收集
     */
    @POST("/authority/userPVCollector")
    Call<BaseBean> userPVCollector(@Body RequestBody params, @HeaderMap Map<String, Object> header);
}
