/*
 * Declares the app's server API as a Retrofit interface, where each method stands for one POST
 * endpoint, and its path is resolved against the base URL of whichever Retrofit instance builds
 * the implementation. The endpoints cover several areas: verification-code and password login,
 * user profiles, group accounts, multidrug-resistance reports, hand-hygiene checks, supervisor
 * assessment forms, medical-waste handover and recovery, and department lists. Every method
 * returns an RxJava 1 Observable of the LqtResponse envelope, so that Retrofit instance needs a
 * call adapter for rx.Observable, and the request goes out only when the Observable is subscribed.
 * Arguments reach the server in four ways: form-encoded fields, URL query parameters, a
 * converter-serialized body, or multipart parts. The interface itself holds no state, so calls do
 * not depend on one another at this level.
 */
package com.melrivan.nisydgk.api;

import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.Ads;
import com.melrivan.nisydgk.bean.Area;
import com.melrivan.nisydgk.bean.AsseSSmentCreate;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.bean.Grouoresult;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.bean.MasterList;
import com.melrivan.nisydgk.bean.Mwhandover;
import com.melrivan.nisydgk.bean.Patho;
import com.melrivan.nisydgk.bean.Share;
import com.melrivan.nisydgk.bean.Unit;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.bean.Userinfo;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.bean.WashHandSurvey;
import com.net.framework.help.httprequest.RequestParamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {


 @FormUrlEncoded
 @POST("app/a_json/getSmsVerifyCode_v2.shtml")
 public Observable<LqtResponse> Smsverify(@Field("mobile") String mobile);

 /**
  * Sends mobile, verifyid and verifycode together as form fields to the v2 code-check endpoint.
  * The response is declared as LqtResponse<User>, so a successful reply is converted into a User
  * payload. By contrast, Smsverify above returns the raw envelope, and callers have to read its
  * fields without a declared payload type.
  */
 @FormUrlEncoded
 @POST("app/a_json/checkVerifyCode_v2.shtml")
 public Observable<LqtResponse<User>> Chcverify(@Field("mobile") String mobile, @Field("verifyid") String verifyid, @Field("verifycode") String verifycode);

 /**
  * Takes exactly the same three form fields as Chcverify and also returns LqtResponse<User>, but
  * posts to the vcodeLogin path. The two calls can only be told apart by their endpoint. The
  * argument order is mobile, verifyid, verifycode, and every argument is a String.
  */
 @FormUrlEncoded
 @POST("app/a_json/vcodeLogin.shtml")
 public Observable<LqtResponse<User>> vlogin(@Field("mobile") String mobile, @Field("verifyid") String verifyid,
		                                     @Field("verifycode") String verifycode);

 //登录
 @FormUrlEncoded
 @POST("app/a_json/login_v2.shtml")
 public Observable<LqtResponse<User>> login(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("operation") String operation);

 //登录，参数放在请求体中
 @POST("app/a_json/login_v2.shtml")
 public Observable<LqtResponse> login2(@Body RequestParamBean requestParam);

 //修改密码
 @FormUrlEncoded
 @POST("app/a_json/modifypwd_v2.shtml")
 public Observable<LqtResponse> modifypwd(@Field("mobile") String mobile,
                                          @Field("password") String password,
                                          @Field("operation") String operation);
  //获取配置文件
 @POST("app/a_json/getDicTypeInfo.shtml")
 public Observable<LqtResponse> loadConfigInfo(@Query("dictTypeCode") String dictTypeCode,@Query("unitid") Long unitId);
  //获取系统参数
 @POST("app/a_json/sysparam/get.shtml")
 public Observable<LqtResponse> loadSysparam(@Query("unitId") Long unitId, @Query("paramCode") String paramCode);
 //获取IP地址
 @FormUrlEncoded
 @POST("app/a_json/getIPAddress_v2.shtml")
 public Observable<LqtResponse> address(@Field("username") String username, @Field("unitId") String unitId);

 //自动升级
 @FormUrlEncoded
 @POST("app/a_json/upgrade.shtml")
 public Observable<LqtResponse> upgrade(
		                               @Field("deviceType") String deviceType,
		                               @Field("appName") String appName);

 //注册
 @FormUrlEncoded
 @POST("app/a_json/register_v2.shtml")
 public Observable<LqtResponse<User>> register(@Field("username") String username,
                       @Field("password") String password,
                       @Field("name") String name,
                       @Field("unitId") String unitId,
                       @Field("unitName") String unitName,
                       @Field("areaId") String areaId,
                       @Field("areaPathName") String areaPathName,
                       @Field("signHospital") String signHospital);

 //修改用户资料
 @FormUrlEncoded
 @POST("app/a_json/updateUserInfo_v2.shtml")
 Observable<LqtResponse> updateuser(@Field("userId") String userid,
                                    @Field("username") String username,
                                    @Field("unitId") String unitId,
                                    @Field("unitName") String unitName,
                                    @Field("depName") String depName,
                                    @Field("depNo") String depNo,
                                    @Field("name") String name,
                                    @Field("headship") String headship,
                                    @Field("areaId") String areaId,
                                    @Field("areaPathName") String areaPathName,
                                    @Field("doctorStatus") String doctorStatus,
                                    @Field("sex") String sex,
                                    @Field("phone") String phone,
                                    @Field("email") String email,
                                    @Field("weixin") String weixin,
                                    @Field("jobType") String jobType,
                                    @Field("photopath") String photopath);


 /* 按名称模糊查询医院*/
 @FormUrlEncoded
 @POST("app/a_json/getfindlike.shtml")
 Observable<LqtResponse<ArrayList<Unit>>> getfindlike(@Field("name") String name);


 /**
  * 查询某地区的医院
  */
 @FormUrlEncoded
 @POST("app/a_json/getHospByArea.shtml")
 Observable<LqtResponse<ArrayList<Unit>>> Gethospbyarea(@Field("areaId") String areaId,@Field("baseUnitType") String baseUnitType);

 /**
  * 获取地区列表
  */
 @FormUrlEncoded
 @POST("app/a_json/getArea.shtml")
 Observable<LqtResponse<ArrayList<Area>>> GetArea(@Field("areaId") String areaId);


 /*创建群账户*/
 @FormUrlEncoded
 @POST("app/a_json/addAcGroup_v2.shtml")
 Observable<LqtResponse> addac(@Field("gname") String gname,
                               @Field("gunitid") String gunitid,
                               @Field("gdiscription") String gdiscription,
                               @Field("gcreateid") String gcreateid,
                               @Field("gnote") String gnote,
                               @Field("userids") String userids,
                               @Field("gimg") String gimg);
/*群成员邀请*/
 @FormUrlEncoded
 @POST("app/a_json/beatchaddUsertoGroup_v2.shtml")
 Observable<LqtResponse> addgroup(@Field("gid") String gid,
                                  @Field("userids") String userids);


 /*获取群账户*/
 @FormUrlEncoded
 @POST("app/a_json/getAcGroupAndUser_v2.shtml")
 Observable<LqtResponse<ArrayList<Grouoresult>>> getacgrup(@Field("userid") String userid,
                                                           @Field("page") String page ,
                                                           @Field("size") String size,
                                                           @Field("unitid") String unitid,
                                                           @Field("upd_time") String upd_time);

 /*获取本单位用户列表*/

 @FormUrlEncoded
 @POST("app/a_json/getUnitUserList_v2.shtml")
 Observable<LqtResponse<ArrayList<Acgroup>>> getunituser(@Field("page") String page,
                                                          @Field("size") String size,
                                                          @Field("unitId") String unitId,
                                                          @Field("userid") String userid,
                                                          @Field("updatetime") String updatetime);
 /*获取群账户成员*/

 @FormUrlEncoded
 @POST("app/a_json/getGroupUserInfo_v2.shtml")
 Observable<LqtResponse<Grouoresult>> getgroup(@Field("gid") String gid);

 /*更新群账号*/

 @FormUrlEncoded
 @POST("app/a_json/updateAcGroup_v2.shtml")
 Observable<LqtResponse> updateac(@Field("gid") String gid,
                                  @Field("gunitid") String gunitid,
                                  @Field("gname") String gname,
                                  @Field("gdiscription") String gdiscription,
                                  @Field("gstatu") String gstatu,
                                  @Field("gnote") String gnote,
                                  @Field("gimg") String gimg);

 /*返回一个融云token*/

 @FormUrlEncoded
 @POST("app/a_json/genSingleRongYunKey_v2.shtml")
 Observable<LqtResponse> getrong(@Field("userid") String userid);

 /*获取用户状态*/

 @FormUrlEncoded
 @POST("app/a_json/getUserStatus_v2.shtml")
 Observable<LqtResponse> getstatus(@Field("userid") String userid);

 /*退出群组*/

 @FormUrlEncoded
 @POST("app/a_json/quitAcGroup_v2.shtml")
 Observable<LqtResponse> deleteac(@Field("gid") String gid,
                                  @Field("userids") String userids);

 /*多重耐药数据查询*/
 @FormUrlEncoded
 @POST("app/a_json/MdrQueryDnjpgl.shtml")
 Observable<LqtResponse<ArrayList<Patho>>> mdrquery(@Field("unitId") String unitId, @Field("deptIds") String deptIds, @Field("queryStartDate") String queryStartDate, @Field("queryEndDate") String queryEndDate);

 /*多重耐药数据上报列表*/

 @POST("app/a_json/queryMdrMenu_v2.shtml")
 Observable<LqtResponse> queryMdrdata(@Query("unitId") Long unitId, @Query("userId") Long userId
     , @Query("status") Integer status, @Query("page") Integer page, @Query("size") Integer size);

 /*多重耐药数据上报*/

 @FormUrlEncoded
 @POST("app/a_json/submitMdrMenu_v2.shtml")
 public Observable<LqtResponse> submitMdrSupervise(
         @Field("amsmExcuId") Long amsmExcuId, @Field("unitId") Long unitId
         , @Field("amsmId") Long amsmId, @Field("deptId") String deptId
         , @Field("deptName") String deptName, @Field("bedNo") String bedNo
         , @Field("patientId") String patientId, @Field("zyid") String zyid
         , @Field("patientName") String patientName, @Field("pathoCode") String pathoCode
         , @Field("pathoName") String pathoName, @Field("amsmNote") String amsmNote
         , @Field("amsmPhoto") String amsmPhoto, @Field("parms") String parms
         , @Field("status") Integer status);

 /*多重耐药数据根据id查询详情*/

 @POST("app/a_json/queryMdrMenuById_v2.shtml")
 public Observable<LqtResponse> queryMdrDetailItem(@Query("amsmid") Long amsmid,
                                                   @Query("userId") Long userId);

 /*多重耐药数据无须上报*/

 @FormUrlEncoded
 @POST("app/a_json/mdr/notexecute.shtml")
 public Observable<LqtResponse> mdrNotExecuteByAmsmId(@Field("amsmId") Long amsmId
         , @Field("notexecuteType") String notexecuteType, @Field("zyid") String zyid
         , @Field("userId") Long userId, @Field("unitId") Long unitId);

 /*多重耐药重新上报*/

 @POST("app/a_json/mdr/recreate.shtml")
 public Observable<LqtResponse<HashMap<String, Long>>> reCreateMdrSupervise(@Query("amsmId") Long amsmId
         , @Query("userId") Long userId, @Query("unitId") Long unitId, @Query("status") Integer status);


 /*获取父账户和子账户信息*/

 @FormUrlEncoded
 @POST("app/a_json/getUserInfo.shtml")
 public Observable<LqtResponse<Userinfo>> getuser(@Field("userId") String userid);


 /*上传头像*/
 @Multipart
 @POST("app/a_json/UploadIcoImageServlet_v2.do")
 Observable<LqtResponse> uploadImage(@PartMap Map<String, RequestBody> params);


 /**
  * Posts to the same getDicTypeInfo path as loadConfigInfo, but they differ in three ways. This
  * method sends the query name unitId with a capital I, where loadConfigInfo sends unitid, and the
  * query string carries each name exactly as written. Its parameter order is unit first, then
  * dictTypeCode, the reverse of loadConfigInfo. It types the payload as ArrayList<DicTypeInfo>
  * instead of the raw envelope. Both values travel in the URL, not in a form body. A null unitId
  * or dictTypeCode is left out of the query string.
  */
 @POST("app/a_json/getDicTypeInfo.shtml")
 Observable<LqtResponse<ArrayList<DicTypeInfo>>> getDicTypeInfo(@Query("unitId") Long unitId
     , @Query("dictTypeCode") String dictTypeCode);


 /*保存手卫生检查表*/
 @FormUrlEncoded
 @POST("app/a_json/wh/save.shtml")
 Observable<LqtResponse> whSave(
				      @Field("userId") Long userId
				      ,@Field("unitId") Long unitId
				      ,@Field("depNo") String depNo
				      ,@Field("depName") String depName
					  ,@Field("status") String status
					  ,@Field("startTime") String startTime
					  ,@Field("id") String id
				      ,@Field("params") String paramsStr);


	//手卫生检查表删除
	@FormUrlEncoded
	@POST("app/a_json/wh/delete.shtml")
	Observable<LqtResponse> whDeleteById(
										 @Field("userId") Long userId
										,@Field("unitId") Long unitId
										,@Field("id") Long id);

	//手卫生检查列表
	@FormUrlEncoded
	@POST("app/a_json/hwRecordList.shtml")
	Observable<LqtResponse<LqtPage<WashHandRecord>>> hwRecordList(
																  @Field("userId") Long userId
																  ,@Field("unitId") Long unitId
																  ,@Field("status") String status
																  ,@Query("page") Integer page
																  ,@Query("size") Integer size
																  );


	/*获取下载地址*/
	@FormUrlEncoded
	@POST("app/a_json/download/url.shtml")
	Observable<LqtResponse<Share>> geturl(@Field("userId") String userId);

	/*上级提交评估表*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/submitEvaluate.shtml")
	Observable<LqtResponse> submiteval(@Field("acsmEvaluateId") String acsmEvaluateId,
												 @Field("acsmEvaluateName") String acsmEvaluateName,
												 @Field("acsmEvaluateText") String acsmEvaluateText,
												 @Field("acsmId") String acsmId);


	/*获取父主管详情*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/getMasterDetail.shtml")
	Observable<LqtResponse<MasterList>> getmaster(@Field("acsmId") String acsmId);

	/*子主管保存数据*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/saveSlaveData.shtml")
	Observable<LqtResponse> saveslav(@Field("acsmId") String acsmId,
											   @Field("unitId") String unitId,
											   @Field("jsonList") String jsonList,
											   @Field("status") String status,
											   @Field("zanCun") String zanCun);

	/*子主管提交整改表*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/submitRectify.shtml")
	Observable<LqtResponse> submit(@Field("acsmRectifyId") String acsmRectifyId,
										 @Field("acsmRectifyName") String acsmRectifyName,
										 @Field("acsmRectifyText") String acsmRectifyText,
										 @Field("acsmId") String acsmId);


	/*获取子表列表*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/getSlaveList.shtml")
	Observable<LqtResponse<ArrayList<ListSlave>>> getslavelist(@Field("acsmId") String acsmId, @Field("status") String status);

	/*获取主表数据*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/getMasterData.shtml")
	Observable<LqtResponse<ArrayList<Master>>> getmaster(@Field("acsmCreateTime") String data,
														 @Field("status") String status,
														 @Field("acsmCreateId") String id,
														 @Field("unitId") String unitId);

	/*创建抗菌药物评估表*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/create.shtml")
	Observable<LqtResponse<Master>> createassessment(@Field("unitId") String unitId,
													 @Field("deptId") String deptId,
													 @Field("deptName") String deptName,
													 @Field("realName") String realName,
													 @Field("userId") String userId,
													 @Field("acstId") String acstId);


	/*加载抗菌药物表*/

	@FormUrlEncoded
	@POST("app/a_json/supervisor/getFormList.shtml")
	Observable<LqtResponse<ArrayList<AsseSSmentCreate>>> getform(@Field("unitId") String unitId);

	/*删除主表*/

	@FormUrlEncoded
	@POST("appCommonSupervisorMaster/a_json/delete.shtml")
	Observable<LqtResponse> deleteMasterById(@Field("id") String id);


	/*签约演示医院*/
	@FormUrlEncoded
	@POST("app/a_json/signYanshiHospital.shtml")
	Observable<LqtResponse> sign(@Field("userId") String userId);

	/*申请签约医院*/
	@FormUrlEncoded
	@POST("app/a_json/applySignHospital.shtml")
	Observable<LqtResponse> applysign(@Field("userId") String userId);

	/**
	 * Sends one feedback entry as form fields. userId and unitId are boxed Longs, which Retrofit
	 * turns into their decimal text for the form body; for example, 42L is sent as userId=42.
	 * fbVersion and fbContent are ordinary strings and are URL-encoded in the body, so free text
	 * with spaces or non-ASCII characters is safe to pass as it stands. The raw LqtResponse result
	 * carries no typed payload.
	 */
	@FormUrlEncoded
	@POST("app/a_json/feedback.shtml")
	Observable<LqtResponse> feedback(@Field("userId") Long userId,
										   @Field("unitId") Long unitId,
										   @Field("username") String username,
										   @Field("fbVersion") String fbVersion,
										   @Field("fbContent") String fbContent
	);

	/**
	 * Posts userId and unitId to the wb/alert endpoint as form fields. Unlike feedback just above,
	 * both ids are declared as Strings here, so callers must convert numeric ids themselves before
	 * the call. The raw response type leaves the payload's shape to the converter.
	 */
	@FormUrlEncoded
	@POST("app/a_json/wb/alert.shtml")
	Observable<LqtResponse> alert(@Field("userId") String userId,
							@Field("unitId") String unitId);


	/*获取用户信息*/
	@POST("app/a_json/getUserInfo_jc.shtml")
	Observable<LqtResponse<User>> getUserInfo_jc(@Query("userId") String userId);

  /*更新手卫生检查记录*/
	@FormUrlEncoded
	@POST("app/a_json/updateWashHandRecord.shtml")
	Observable<LqtResponse> hwUpdateRecord(@Field("id") String id,
										   @Field("startTime") String startTime,
										   @Field("endTime") String endTime);





	/**
	 * Fetches the entries tied to one record, passing its id in the form field named rid. The
	 * payload is declared as List<WashHandSurvey>, while most other list endpoints in this
	 * interface use ArrayList, so callers receive it through the List interface. hwUpdateRecord
	 * just above posts to a different path. It sends id, startTime and endTime as Strings, so the
	 * times must already be formatted the way the server expects.
	 */
	@FormUrlEncoded
	@POST("app/a_json/hwResultList.shtml")
	Observable<LqtResponse<List<WashHandSurvey>>> hwResultList(@Field("rid") String rid);


	/**
	 * Posts userId and unitId as form fields and expects an ArrayList<Ads> payload. It is a plain
	 * form-encoded lookup with no paging parameters, so the server decides how many entries come
	 * back in a single response.
	 */
	@FormUrlEncoded
	@POST("app/a_json/ad/list.shtml")
	Observable<LqtResponse<ArrayList<Ads>>> ads(@Field("userId") String userId,
										  @Field("unitId") String unitId);


	@POST("app/a_json/upgrade.shtml")
	Observable<LqtResponse> getAppversion(@Query("deviceType") String deviceType,
										  @Query("appName") String appName);

	/*医疗废物交接*/

	/*创建跨科交接*/
	@FormUrlEncoded
	@POST("app/a_json/medicalwaste/mwHandoverSave.shtml")
	Observable<LqtResponse> addMwhandover(@Field("unitId") String unitId,
										  @Field("createUserId") String createUserId,
										  @Field("createUserName") String createUserName,
										  @Field("depId") String depId,
										  @Field("depName") String depName,
										  @Field("disposalwasteYear") String disposalwasteYear,
										  @Field("disposalwasteMonth") String disposalwasteMonth,
										  @Field("disposalwasteDay") String disposalwasteDay,
										  @Field("disposalwasteTime") String disposalwasteTime,
										  @Field("disposalwasteDate") String disposalwasteDate,
										  @Field("infectionsWaste") String infectionsWaste,
										  @Field("injurymedicalWaste") String injurymedicalWaste,
										  @Field("pathologicalWaste") String pathologicalWaste,
										  @Field("chemicalWaste") String chemicalWaste,
										  @Field("drugWaste") String drugWaste,
										  @Field("otherWaste") String otherWaste,
										  @Field("status") String status);

	/*查询列表*/
	@FormUrlEncoded
	@POST("app/a_json/medicalwaste/getMWHandoverList.shtml")
	Observable<LqtResponse<ArrayList<Mwhandover>>> getMWHandoverList(@Field("unitId") String unitId,
															   @Field("disposalwasteYear") String disposalwasteYear,
															   @Field("disposalwasteMonth") String disposalwasteMonth,
															   @Field("depId") String depId);


	/*交接确认*/
	@FormUrlEncoded
	@POST("app/a_json/medicalwaste/mwHandoverSure.shtml")
	Observable<LqtResponse> sureMwHandover(@Field("healthEmpId") String healthEmpId,
										   @Field("healthEmpName") String healthEmpName,
										   @Field("whereWaste") String whereWaste,
										   @Field("mwhandoverId") String mwhandoverId,
										   @Field("status") String status);


	/*保存回收记录*/
	@FormUrlEncoded
	@POST("app/a_json/medicalwaste/mwRecoverySave.shtml")
	Observable<LqtResponse> addRecovery(@Field("unitId") String unitId,
										  @Field("createUserId") String createUserId,
										  @Field("createUserName") String createUserName,
										  @Field("depId") String depId,
										  @Field("depName") String depName,
										  @Field("disposalwasteYear") String disposalwasteYear,
										  @Field("disposalwasteMonth") String disposalwasteMonth,
										  @Field("disposalwasteDay") String disposalwasteDay,
										  @Field("disposalwasteTime") String disposalwasteTime,
										  @Field("disposalwasteDate") String disposalwasteDate,
										  @Field("infectionsWaste") String infectionsWaste,
										  @Field("injurymedicalWaste") String injurymedicalWaste,
										  @Field("pathologicalWaste") String pathologicalWaste,
										  @Field("chemicalWaste") String chemicalWaste,
										  @Field("drugWaste") String drugWaste,
										  @Field("otherWaste") String otherWaste,
										  @Field("status") String status);



	/*查询列表*/
	@FormUrlEncoded
	@POST("app/a_json/medicalwaste/getMWRecoveryList.shtml")
	Observable<LqtResponse<ArrayList<Mwhandover>>> getMWRecoveryList(@Field("unitId") String unitId,
																	 @Field("disposalwasteYear") String disposalwasteYear,
																	 @Field("disposalwasteMonth") String disposalwasteMonth,
																	 @Field("depId") String depId);

 /*确认收件*/
	@FormUrlEncoded
	@POST("app/a_json/medicalwaste/healthEmpSureHS.shtml")
	Observable<LqtResponse> surewRecovery(@Field("healthEmpId") String healthEmpId,
										  @Field("healthEmpName") String healthEmpName,
										  @Field("mwrecoveryId") String mwrecoveryId,
										  @Field("status") String status);

	/**
	 * 获取科室列表
	 * @param depType 科室类型
	 */
	@FormUrlEncoded
	@POST("app/a_json/getDepList_v2.shtml")
	public Observable<LqtResponse<ArrayList<DicTypeInfo>>> getdeplist(
			  @Field("unitId") String unitId
			, @Field("userId") String userId
			, @Field("depType") String depType
	);

	/**
	 * 获取用户关注的科室列表
	 * @param depType 科室类型
	 */
	@FormUrlEncoded
	@POST("app/a_json/user/dep/get.shtml")
	public Observable<LqtResponse<List<HospDept>>> getYGZDepts(
															 @Field("userId") Long userId
															,@Field("unitId") Long unitId
															,@Field("depType") String depType
	);
	/**
	 * 保存用户关注的科室列表
	 */
	@FormUrlEncoded
	@POST("app/a_json/user/dep/set.shtml")
	Observable<LqtResponse> setGZDept(@Field("userId") Long userId
										,@Field("deptIds") String deptIds);

}
