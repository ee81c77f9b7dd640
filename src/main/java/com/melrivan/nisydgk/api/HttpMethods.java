/*
 * Groups the app's server calls behind one shared instance of this class, with the service object
 * created by getRetrofit().create(HttpService.class). Each public method collects its arguments
 * and fills in the current user's ids or name from Session where the call needs them. It adds any
 * fixed literal values, asks httpService for an Observable, and passes that Observable with the
 * caller's Subscriber to setSubscribe, which is inherited from HttpBase. The httpService field is
 * shared state: six methods replace it before their own call, and every later call on the
 * singleton uses the replacement. Subscribers are typed by LqtResponse around the payload each
 * call expects.
 */
package com.melrivan.nisydgk.api;

import android.content.Context;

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
import com.melrivan.nisydgk.bean.MultipleResistantBean;
import com.melrivan.nisydgk.bean.Mwhandover;
import com.melrivan.nisydgk.bean.Patho;
import com.melrivan.nisydgk.bean.Share;
import com.melrivan.nisydgk.bean.Unit;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.bean.Userinfo;
import com.melrivan.nisydgk.bean.WashHandRecord;
import com.melrivan.nisydgk.bean.WashHandSurvey;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.util.FileMapHelper;
import com.net.framework.help.httprequest.RequestParamBean;
import com.net.framework.help.manager.SharedPreferencesHelp;
import com.net.framework.help.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 请求数据统一交给这个类管理
 */
public class HttpMethods extends HttpBase {
    /**
     * Shared by every request method. login, Smsverify, register, updateuser, address and vlogin
     * replace it with a fresh instance from getRetrofit() before their own call, and all later
     * calls keep using that replacement.
     */
    private HttpService httpService = getRetrofit().create(HttpService.class);

    /**
     * Private, so the only instance is the one SingletonHolder creates. The field initializer
     * above runs as part of construction, so building the instance already calls getRetrofit().
     */
    private HttpMethods() {

    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this nested class only on the first getInstance() call, so the
         * instance and its service are built lazily and only once. Class initialization keeps two
         * threads from each creating one.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Request ids are written in hex: 0x64 is 100, then 0x66 (102) through 0x7b (123) rise by one
     * each, so all twenty-three values are distinct.
     */
    public static final int REQUEST_ID_LONGIN = 0x64;
    public static final int REQUEST_ID_LOADCONFIGINFO = 0x66;
    public static final int REQUEST_ID_LOADSYSPARAM = 0x67;
    public static final int REQUEST_ID_QUERYMDRDATA = 0x68;
    public static final int REQUEST_ID_QUERYMDRDETAILITEM = 0x69;
    public static final int REQUEST_ID_GETAPPVERSION = 0x6a;
    public static final int REQUEST_ID_SUBMITMDRSUPEVISE = 0x6b;//提交会诊
    public static final int REQUEST_ID_RECREATEMDRSUPERVISE = 0x6c;//重新发起
    public static final int REQUEST_ID_GETDICTYPEINFO = 0x6d;
    public static final int REQUEST_ID_NOTEXECUTEMDR = 0x6e;
    public static final int REQUEST_ID_GETDEPTLIST = 0x6f;
    public static final int REQUEST_ID_SETGZDEPT = 0x70;
    public static final int REQUEST_ID_WHRECORDLIST = 0x71; //洗手记录单
    public static final int REQUEST_ID_WHRECORDDELETE = 0x72; //洗手记录删除
    public static final int REQUEST_ID_WHSAVE = 0x73; //保存洗手记录
    public static final int REQUEST_ID_UNIT = 0x74;
    public static final int REQUEST_ID_UPDATEUSER = 0x75;
    public static final int REQUEST_ID_FILE = 0x76;

    public static final int REQUEST_ID_SIGN = 0x77;
    public static final int REQUEST_ID_MULTIIMAGEUPLOAD = 0x78; //上传图片
    public static final int REQUEST_ID_REGISTER = 0x79; // 注册
    public static final int REQUEST_ID_UPDATEAPP = 0x7a; // 升级
    public static final int REQUEST_ID_CREATE = 0x7b;


    public void login(Subscriber<LqtResponse<User>> subscriber, String mobile, String password, String operation) {
        // Rebuilds the shared service before sending the credentials, so this call and every later
        // one run on an instance fresh from getRetrofit().
        httpService = getRetrofit().create(HttpService.class);
        Observable observable = httpService.login(mobile, password, operation);
        setSubscribe(observable, subscriber);

    }

    /**
     * Passes the dictionary type code and unit id through unchanged; the caller picks the unit
     * rather than Session.
     */
    public void loadConfigInfo(Subscriber<LqtResponse> subscriber, String dictTypeCode, Long unitid) {
        Observable observable = httpService.loadConfigInfo(dictTypeCode, unitid);
        setSubscribe(observable, subscriber);
    }

    public void loadSysparam(Subscriber<LqtResponse> subscriber, Long unitid) {
        // Only the unit varies between calls; the parameter key sent with it is a fixed literal.
        Observable observable = httpService.loadSysparam(unitid, "nis.system.unit.open.module");
        setSubscribe(observable, subscriber);
    }

    public void queryMdrdata(Subscriber<LqtResponse> subscriber, Integer amsmStatus, Integer pageIndex, Integer pageSize) {
        // Takes the unit and user ids from the logged-in Session user. getUser() must return a
        // non-null user here, as in every Session-based method, or the getter call throws
        // NullPointerException before any request is made. The status and paging arguments go
        // through as given.
        Observable observable = httpService.queryMdrdata(Session.getInstance().getUser().getUnitIdToLong()
                , Session.getInstance().getUser().getUserIdToLong(), amsmStatus, pageIndex, pageSize);
        setSubscribe(observable, subscriber);
    }

    public void queryMdrDetailItem(Subscriber<LqtResponse> subscriber, Long amsmId) {
        // Scopes the detail lookup to the record id and the current Session user's id.
        Observable observable = httpService.queryMdrDetailItem(amsmId, Session.getInstance().getUser().getUserIdToLong());
        setSubscribe(observable, subscriber);
    }

    public void getAppversion(Subscriber<LqtResponse> subscriber) {
        // Platform and app code are fixed literals; upgrade() below sends the same platform string
        // with a different app code.
        Observable observable = httpService.getAppversion("android", "NISBASIC");
        setSubscribe(observable, subscriber);
    }

    public void getUserInfo(Subscriber<LqtResponse<User>> subscriber) {
        // Sends the Session user's getUserid() value; the subscriber expects a User payload back.
        Observable observable = httpService.getUserInfo_jc(Session.getInstance().getUser().getUserid());
        setSubscribe(observable, subscriber);
    }

    public void login2(Subscriber<LqtResponse> subscriber, RequestParamBean paramBean) {
        // Sends the caller's RequestParamBean whole, adds no Session fields, and does not rebuild
        // httpService the way login does.
        Observable observable = httpService.login2(paramBean);
        setSubscribe(observable, subscriber);
    }

    //重新发起会诊
    public void reCreateMdrSupervise(Subscriber<LqtResponse<HashMap<String, Long>>> subscriber, Long amsmId) {
        // Sends the record id, then the Session user and unit ids, then a fixed 2. The subscriber
        // expects a map of String to Long back.
        Observable observable = httpService.reCreateMdrSupervise(amsmId,
                Session.getInstance().getUser().getUserIdToLong(),
                Session.getInstance().getUser().getUnitIdToLong(),
                2);
        setSubscribe(observable, subscriber);
    }

    //提交会诊
    public void submitMdrSupervise(Subscriber<LqtResponse> subscriber, MultipleResistantBean item, Integer status) {
        // Only the slave list is serialized to a JSON string with GsonUtil. Every other bean field
        // goes as its own argument, followed by the caller's status.
        String json = GsonUtil.toJson(item.getSalverList());
        Observable observable = httpService.submitMdrSupervise(Session.getInstance().getUser().getUserIdToLong()
                , Session.getInstance().getUser().getUnitIdToLong()
                , item.getAmsmId()
                , item.getDeptId()
                , item.getDeptName()
                , item.getBedNo()
                , item.getPatientId()
                , item.getZyid()
                , item.getPatientName()
                , item.getPathoCode()
                , item.getPathoName()
                , item.getAmsmNote()
                , item.getAmsmPhoto()
                , json
                , status);
        setSubscribe(observable, subscriber);
    }


    public void getDicTypeInfo(Subscriber<LqtResponse<ArrayList<DicTypeInfo>>> subscriber) {
        // All seven dictionary type codes travel as one comma-separated string, so asking for
        // another type means extending this literal.
        Observable observable = httpService.getDicTypeInfo(Session.getInstance().getUser().getUnitIdToLong(), "wash_model,wh_moment,work_type,mdr_notexecute_type,doc_position,job_type,sys_param");
        setSubscribe(observable, subscriber);
    }

    public void mdrNotExecuteByAmsmId(Subscriber<LqtResponse> subscriber, Long amsmId, String notexecuteType, String zyid) {

        // Sends the record id, reason type and zyid as given, then the Session user and unit ids.
        Observable observable = httpService.mdrNotExecuteByAmsmId(amsmId, notexecuteType, zyid,
                Session.getInstance().getUser().getUserIdToLong(),
                Session.getInstance().getUser().getUnitIdToLong());
        setSubscribe(observable, subscriber);
    }


    public void getDeptList(Subscriber<LqtResponse<List<HospDept>>> subscriber, String depType) {

        // Calls getYGZDepts with the Session user and unit ids plus the caller's department type.
        Observable observable = httpService.getYGZDepts(Session.getInstance().getUser().getUserIdToLong(), Session.getInstance().getUser().getUnitIdToLong(), depType);
        setSubscribe(observable, subscriber);
    }

    public void setGZDept(Subscriber<LqtResponse> subscriber, String deptIds) {


        // deptIds goes through as a single String; any joining of several ids has to happen in the
        // caller.
        Observable observable = httpService.setGZDept(Session.getInstance().getUser().getUserIdToLong(), deptIds);
        setSubscribe(observable, subscriber);
    }

    public void hwRecordList(Subscriber<LqtResponse<LqtPage<WashHandRecord>>> subscriber, String status) {
        // The Session ids and the caller's status are followed by the fixed values 1 and 50, which
        // callers cannot change through this method.
        Observable observable = httpService.hwRecordList(Session.getInstance().getUser().getUserIdToLong(),
                Session.getInstance().getUser().getUnitIdToLong(), status, 1, 50);
        setSubscribe(observable, subscriber);
    }

    public void whDeleteById(Subscriber<LqtResponse> subscriber, Long id) {
        // Deletes by the given id, with the Session user and unit ids sent along.
        Observable observable = httpService.whDeleteById(Session.getInstance().getUser().getUserIdToLong(),
                Session.getInstance().getUser().getUnitIdToLong(), id);
        setSubscribe(observable, subscriber);
    }

    public void hwUpdateRecord(Subscriber<LqtResponse> subscriber, String executeId, String startTime, String endTime) {
        // Needs no Session user: the execute id and both times are passed exactly as given.
        Observable observable = httpService.hwUpdateRecord(executeId, startTime, endTime);
        setSubscribe(observable, subscriber);
    }


    public void whSave(Subscriber<LqtResponse> subscriber, String depNo, String depName, String status, String startTime, String id, String params) {
        // The Session user and unit ids lead, then the caller's six strings in parameter order.
        // params is passed as one already-built string.
        Observable observable = httpService.whSave(Session.getInstance().getUser().getUserIdToLong(),
                Session.getInstance().getUser().getUnitIdToLong(),
                depNo,
                depName,
                status,
                startTime,
                id,
                params);
        setSubscribe(observable, subscriber);
    }


    public void feedback(Subscriber<LqtResponse> subscriber, String feedback) {
        // Puts the Session user's ids, the username and the fixed string "2.0" ahead of the
        // feedback text.
        Observable observable = httpService.feedback(Session.getInstance().getUser().getUserIdToLong(),
                Session.getInstance().getUser().getUnitIdToLong(),
                Session.getInstance().getUser().getUsername(),
                "2.0", feedback);
        setSubscribe(observable, subscriber);
    }

    public void hwResultListById(Subscriber<LqtResponse<List<WashHandSurvey>>> subscriber, String executeId) {
        // Forwards the execute id to hwResultList; the response is a list of WashHandSurvey.
        Observable observable = httpService.hwResultList(executeId);
        setSubscribe(observable, subscriber);
    }

    public void Smsverify(Subscriber<LqtResponse> subscriber, String phone) {
        // Rebuilds the shared service first, as login does, and sends only the phone number.
        httpService = getRetrofit().create(HttpService.class);
        Observable observable = httpService.Smsverify(phone);
        setSubscribe(observable, subscriber);
    }


    public void Chcverify(Subscriber<LqtResponse<User>> subscriber, String phone, String verifyid, String verifycode) {

        // Uses the current httpService without rebuilding it; the phone, verifyid and verifycode
        // are passed as given.
        Observable observable = httpService.Chcverify(phone, verifyid, verifycode);
        setSubscribe(observable, subscriber);
    }

    public void modifypwd(Subscriber<LqtResponse> subscriber, String phone, String password, String operation) {

        // Reads nothing from Session, so it does not depend on a logged-in user.
        Observable observable = httpService.modifypwd(phone, password, operation);
        setSubscribe(observable, subscriber);
    }

    public void register(Subscriber<LqtResponse<User>> subscriber,
                         String username,
                         String password,
                         String name,
                         String unitId,
                         String unitName,
                         String areaId,
                         String areaPathName,
                         String signHospital
    ) {
        // Rebuilds the shared service, then sends the eight registration strings in the same order
        // as the parameters.
        httpService = getRetrofit().create(HttpService.class);
        Observable observable = httpService.register(username, password, name, unitId, unitName, areaId, areaPathName, signHospital);
        setSubscribe(observable, subscriber);
    }

    public void GetArea(Subscriber<LqtResponse<ArrayList<Area>>> subscriber, String areaId) {

        // Passes the area id as given; the subscriber expects a list of Area.
        Observable observable = httpService.GetArea(areaId);
        setSubscribe(observable, subscriber);
    }

    public void Gethospbyarea(Subscriber<LqtResponse<ArrayList<Unit>>> subscriber, String areaid) {
        // Appends the fixed string "2" after the area id.
        Observable observable = httpService.Gethospbyarea(areaid, "2");
        setSubscribe(observable, subscriber);
    }

    public void getuser(Subscriber<LqtResponse<Userinfo>> subscriber, String userid) {
        // Fetches by an explicit user id rather than the Session user.
        Observable observable = httpService.getuser(userid);
        setSubscribe(observable, subscriber);
    }

    public void updateuser(Subscriber<LqtResponse> subscriber, final User user) {
        // Rebuilds the shared service, then sends seventeen fields read from the given User, not
        // from Session. The caller's copy is therefore what goes out.
        httpService = getRetrofit().create(HttpService.class);

        Observable observable = httpService.updateuser(user.getUserid(), user.getUsername(),
                user.getUnitid(), user.getUnitname(),
                user.getDepname(), user.getDepno(), user.getName(), user.getHeadship(),
                user.getAreaid(), user.getAreapathname(),
                user.getDoctorstatus(), user.getSex(), user.getPhone(), user.getEmail(), user.getWeixin(), user.getJobtype()
                , user.getPhotopath());
        setSubscribe(observable, subscriber);
    }

    public void getdeplist(Subscriber<LqtResponse<ArrayList<DicTypeInfo>>> subscriber, String type) {
        // Sends the Session user's getUnitid() and getUserid() values along with the caller's
        // type.
        Observable observable = httpService.getdeplist(Session.getInstance().getUser().getUnitid(), Session.getInstance().getUser().getUserid(), type);
        setSubscribe(observable, subscriber);
    }


    public void geturl(Subscriber<LqtResponse<Share>> subscriber) {
        // Needs only the Session user's id; the response is typed as Share, as in upgrade.
        Observable observable = httpService.geturl(Session.getInstance().getUser().getUserid());
        setSubscribe(observable, subscriber);
    }


    public void upgrade(Subscriber<LqtResponse<Share>> subscriber) {
        // Uses the same platform string as getAppversion but a different app code, and the payload
        // is typed as Share.
        Observable observable = httpService.upgrade("android", "NISAPP");
        setSubscribe(observable, subscriber);
    }


    public void mdrquery(Subscriber<LqtResponse<ArrayList<Patho>>> subscriber, String unitId, String deptIds, String queryStartDate, String queryEndDate) {
        // All four filters are passed as the caller's strings, so any date format is the caller's
        // responsibility.
        Observable observable = httpService.mdrquery(unitId, deptIds, queryStartDate, queryEndDate);
        setSubscribe(observable, subscriber);
    }

    public void uploadImage(Subscriber<LqtResponse> subscriber, String path, String tag) {

        // The File is built from path with no existence check here. tag is the key given to
        // putSinglePic for the one picture, and the resulting map is the only argument to
        // uploadImage.
        FileMapHelper mapHelper = new FileMapHelper();
        mapHelper.putSinglePic(tag, new File(path));
        Observable observable = httpService.uploadImage(mapHelper.getMap());
        setSubscribe(observable, subscriber);
    }

    public void alert(Subscriber<LqtResponse> subscriber, String userId, String unitId) {
        // The user and unit ids come from the caller, not from Session.
        Observable observable = httpService.alert(userId, unitId);
        setSubscribe(observable, subscriber);
    }


    public void ads(Subscriber<LqtResponse<ArrayList<Ads>>> subscriber, String userId, String unitId) {
        // Same caller-supplied ids as alert, but the response is a list of Ads.
        Observable observable = httpService.ads(userId, unitId);
        setSubscribe(observable, subscriber);
    }


    public void address(Subscriber<LqtResponse> subscriber, String username, String unitId, Context context) {
        // Writes the "url" preference through the given Context before rebuilding the shared
        // service, so the new instance is created only after that stored value has changed. Later
        // calls on the singleton use the rebuilt service.
        SharedPreferencesHelp.getInstance(context).setValue("url", "http://app.example/api/");
        httpService = getRetrofit().create(HttpService.class);
        Observable observable = httpService.address(username, unitId);


        setSubscribe(observable, subscriber);
    }

    public void vlogin(Subscriber<LqtResponse<User>> subscriber, String mobile, String verifyid, String verifycode) {
        // Rebuilds the shared service like login, then sends the mobile number and verification
        // pair; the subscriber expects a User.
        httpService = getRetrofit().create(HttpService.class);
        Observable observable = httpService.vlogin(mobile, verifyid, verifycode);
        setSubscribe(observable, subscriber);
    }

    public void sign(Subscriber<LqtResponse> subscriber, String userid) {


        // sign, applysign and getrong all take the user id from the caller rather than Session and
        // add nothing to it.
        Observable observable = httpService.sign(userid);
        setSubscribe(observable, subscriber);
    }


    public void applysign(Subscriber<LqtResponse> subscriber, String userid) {


        Observable observable = httpService.applysign(userid);
        setSubscribe(observable, subscriber);
    }


    public void getrong(Subscriber<LqtResponse> subscriber, String userid) {


        Observable observable = httpService.getrong(userid);
        setSubscribe(observable, subscriber);
    }

    public void getunituser(Subscriber<LqtResponse<ArrayList<Acgroup>>> subscriber, String unitid, String userid) {
        // Sends two fixed strings, the caller's unit and user ids, and a fixed date-time string;
        // getacgrup below sends the same three literals.
        Observable observable = httpService.getunituser("1", "1000000", unitid, userid, "1970-01-02 00:00:00");
        setSubscribe(observable, subscriber);
    }

    public void updateac(Subscriber<LqtResponse> subscriber, String gid, String gunitid, String gname, String gdiscription, String gstatu, String gnote, String gimg) {
        // All seven group fields pass through as strings in parameter order.
        Observable observable = httpService.updateac(gid, gunitid, gname, gdiscription, gstatu, gnote, gimg);
        setSubscribe(observable, subscriber);
    }

    public void addac(Subscriber<LqtResponse> subscriber, String gname, String gunitid, String gdiscription, String gcreateid, String gnote, String userids, String gimg) {
        // The argument order differs from updateac: gname comes first, and gcreateid and userids
        // take the places of gid and gstatu.
        Observable observable = httpService.addac(gname, gunitid, gdiscription, gcreateid, gnote, userids, gimg);
        setSubscribe(observable, subscriber);
    }

    public void getacgrup(Subscriber<LqtResponse<ArrayList<Grouoresult>>> subscriber) {
        // Reads the Session user once into a local and reuses it for both ids; a null user throws
        // NullPointerException at getUserid().
        User user = Session.getInstance().getUser();
        Observable observable = httpService.getacgrup(user.getUserid(), "1", "1000000", user.getUnitid(), "1970-01-02 00:00:00");
        setSubscribe(observable, subscriber);
    }

    public void getgidacgrup(Subscriber<LqtResponse<Grouoresult>> subscriber, String id) {

        // Calls getgroup with the given id; the result is a single Grouoresult, not a list.
        Observable observable = httpService.getgroup(id);
        setSubscribe(observable, subscriber);
    }

    public void addgroup(Subscriber<LqtResponse> subscriber, String id, String userids) {
        // Passes id and userids as given; deletegroup below takes the same two arguments.
        Observable observable = httpService.addgroup(id, userids);
        setSubscribe(observable, subscriber);
    }

    public void deletegroup(Subscriber<LqtResponse> subscriber, String id, String userids) {
        // Maps to deleteac on the service.
        Observable observable = httpService.deleteac(id, userids);
        setSubscribe(observable, subscriber);
    }


    public void getMWHandoverList(Subscriber<LqtResponse<ArrayList<Mwhandover>>> subscriber, String unitid, String year, String month, String depId) {
        // Passes the year, month and department filters as the caller's strings, with no Session
        // lookup.
        Observable observable = httpService.getMWHandoverList(unitid, year, month, depId);
        setSubscribe(observable, subscriber);
    }


    public void sureMwHandover(Subscriber<LqtResponse> subscriber, String healthEmpId, String healthEmpName, String whereWaste, String mwhandoverId) {
        // A fixed "2" follows the handover id; surewRecovery sends the same trailing value.
        Observable observable = httpService.sureMwHandover(healthEmpId, healthEmpName, whereWaste, mwhandoverId, "2");
        setSubscribe(observable, subscriber);
    }

    //废物管理-医废交接-医废接收提交
    public void addMwhandover(Subscriber<LqtResponse> subscriber, Mwhandover item) {
        // Copies sixteen fields from the given Mwhandover in a fixed order and appends "1".
        Observable observable = httpService.addMwhandover(item.getUnitId(),
                item.getCreateUserId(),
                item.getCreateUserName(),
                item.getDepId(),
                item.getDepName(),
                item.getDisposalwasteYear(),
                item.getDisposalwasteMonth(),
                item.getDisposalwasteDay(),
                item.getDisposalwasteTime(),
                item.getDisposalwasteDate(),
                item.getInfectionsWaste(),
                item.getInjurymedicalWaste(),
                item.getPathologicalWaste(),
                item.getChemicalWaste(),
                item.getDrugWaste(),
                item.getOtherWaste(),
                "1");
        setSubscribe(observable, subscriber);
    }


    //废物管理-医废回收-医废回收医废接提交
    public void addRecovery(Subscriber<LqtResponse> subscriber, Mwhandover item) {
        // Sends the same sixteen fields and trailing "1" as addMwhandover; only the service method
        // differs.
        Observable observable = httpService.addRecovery(item.getUnitId(),
                item.getCreateUserId(),
                item.getCreateUserName(),
                item.getDepId(),
                item.getDepName(),
                item.getDisposalwasteYear(),
                item.getDisposalwasteMonth(),
                item.getDisposalwasteDay(),
                item.getDisposalwasteTime(),
                item.getDisposalwasteDate(),
                item.getInfectionsWaste(),
                item.getInjurymedicalWaste(),
                item.getPathologicalWaste(),
                item.getChemicalWaste(),
                item.getDrugWaste(),
                item.getOtherWaste(),
                "1");
        setSubscribe(observable, subscriber);
    }

    //废物管理-医废交接-医废回收确认提交
    public void surewRecovery(Subscriber<LqtResponse> subscriber, String healthEmpId, String healthEmpName, String mwhandoverId) {
        // Like sureMwHandover but without the waste-location argument; the trailing "2" matches.
        Observable observable = httpService.surewRecovery(healthEmpId,
                healthEmpName,
                mwhandoverId,
                "2");
        setSubscribe(observable, subscriber);
    }

    //废物管理-医废回收
    public void getMWRecoveryList(Subscriber<LqtResponse<ArrayList<Mwhandover>>> subscriber, String unitid, String year, String month, String depId) {
        // Sends the same four filters as getMWHandoverList to the recovery list call.
        Observable observable = httpService.getMWRecoveryList(unitid, year, month, depId);
        setSubscribe(observable, subscriber);
    }

    public void getstatus(Subscriber<LqtResponse> subscriber) {

        // Needs only the Session user's id.
        Observable observable = httpService.getstatus(Session.getInstance().getUser().getUserid());
        setSubscribe(observable, subscriber);
    }

    //评估表
    public void getform(Subscriber<LqtResponse<ArrayList<AsseSSmentCreate>>> subscriber) {


        // Only the Session unit id scopes the list of forms returned.
        Observable observable = httpService.getform(Session.getInstance().getUser().getUnitid());
        setSubscribe(observable, subscriber);
    }

    //创建评估表
    public void createassessment(Subscriber<LqtResponse<Master>> subscriber, String depid, String depname, String asctid) {


        // Places the Session unit id, user name and user id around the caller's department and
        // form ids; the response carries a Master.
        Observable observable = httpService.createassessment(Session.getInstance().getUser().getUnitid(), depid, depname, Session.getInstance().getUser().getName(), Session.getInstance().getUser().getUserid(), asctid);
        setSubscribe(observable, subscriber);
    }

    //评估表主列表
    public void getmaster(Subscriber<LqtResponse<ArrayList<Master>>> subscriber, String time, String statue) {


        // Puts the caller's time and status before the Session user and unit ids.
        Observable observable = httpService.getmaster(time, statue, Session.getInstance().getUser().getUserid(), Session.getInstance().getUser().getUnitid());
        setSubscribe(observable, subscriber);
    }
    //评估表主删除

    public void deleteMasterById(Subscriber<LqtResponse> subscriber, String id) {


        // Deletes by id alone, with no Session ids sent.
        Observable observable = httpService.deleteMasterById(id);
        setSubscribe(observable, subscriber);
    }


    //添加评估表从
    public void saveslav(Subscriber<LqtResponse> subscriber, String acsmid, String tojson, String status, String zanc) {
        // tojson must already be a serialized string. The Session unit id is inserted right after
        // acsmid.
        Observable observable = httpService.saveslav(acsmid, Session.getInstance().getUser().getUnitid(), tojson, status, zanc);
        setSubscribe(observable, subscriber);
    }

    public void submit(Subscriber<LqtResponse> subscriber, String count, String acsmid) {
        // submit and submiteval send identical arguments (Session user id and name, count, acsmid)
        // to different service methods.
        Observable observable = httpService.submit(Session.getInstance().getUser().getUserid(), Session.getInstance().getUser().getName(), count, acsmid);
        setSubscribe(observable, subscriber);
    }


    //提交评估申请表
    public void submiteval(Subscriber<LqtResponse> subscriber, String count, String acsmid) {
        Observable observable = httpService.submiteval(Session.getInstance().getUser().getUserid(), Session.getInstance().getUser().getName(), count, acsmid);
        setSubscribe(observable, subscriber);
    }

    //获取申请单单个结果
    public void getmast(Subscriber<LqtResponse<MasterList>> subscriber, String id) {


        // Uses the one-argument getmaster overload, separate from the four-argument call in
        // getmaster above, and expects a MasterList back.
        Observable observable = httpService.getmaster(id);
        setSubscribe(observable, subscriber);
    }


    //获取申请单中的评估表列表
    public void getslavelist(Subscriber<LqtResponse<ArrayList<ListSlave>>> subscriber, String asmid, String status) {
        // Passes asmid and status as given; the response is a list of ListSlave.
        Observable observable = httpService.getslavelist(asmid, status);
        setSubscribe(observable, subscriber);
    }

    //按名称搜索单位
    public void getfindlike(Subscriber<LqtResponse<ArrayList<Unit>>> subscriber, String key) {
        // The search key goes out unchanged; this method does no filtering of its own.
        Observable observable = httpService.getfindlike(key);
        setSubscribe(observable, subscriber);
    }

}
