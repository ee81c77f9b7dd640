/*
 * Holds the hand-hygiene statistics filter in one shared instance and builds the report URL from
 * it. The filter covers a department list with selection flags, a date range and a report type.
 * The date presets and custom setters write the hc dates, and setRealDate copies them to startDate
 * and endDate. geturl combines the user's unit id, the selected department ids from Mosaic, the hc
 * dates, type and the encoded department names. Mosaic also records each department's selection in
 * ints, and claerk later copies those flags back onto kshiList.
 */
package com.melrivan.nisydgk.session;

import android.net.Uri;

import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.constant.Constant;
import com.net.framework.help.utils.DateUtil;
import com.umeng.socialize.net.utils.Base64;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 手卫生统计Session
 */
public class StatisticsWHSession {
    /**
     * Created eagerly; all filter fields live on this one object.
     */
    private static final StatisticsWHSession session = new StatisticsWHSession();
    public ArrayList<DicTypeInfo> kshiList = new ArrayList<>();//得到科室
    public int statisticsWHDateType;//统计时间范围
    public int statisticsWHDeptType;//统计部门范围
    public int statisticsWHURLType;//统计类型 一览表
    public int type;
    public Date startDate;
    public Date endDate;

    private StatisticsWHSession() {
    }

    /**
     * Every call swaps in new empty maps, so nothing put into mapDeptId or mapDeptName survives
     * the next getInstance call, including the two calls geturl makes.
     */
    public static StatisticsWHSession getInstance() {
        session.mapDeptId = new HashMap<>();
        session.mapDeptName = new HashMap<>();
        return session;
    }

    public Date hcStartDate;
    public Date hcEndDate;
    public static final int STATISTICS_TYPE_SJGW = 0;//手卫生 时机缺陷时机统计
    public static final int STATISTICS_TYPE_SJKS = 1;//手卫生 时机缺陷科室统计
    public static final int STATISTICS_TYPE_SJZZ = 2;//手卫生 时机缺陷组织统计
    public static final int STATISTICS_TYPE_SJRW = 3;//手卫生 时机缺陷任务统计

    /**
     * 统计类型对应的接口类型参数
     *
     * @return
     */
    public String getStatisticsWHURLType() {
        // Maps the statistics type to the server's code: SJGW gives "2", SJKS gives "3", SJZZ
        // gives "1" and SJRW gives "4". Any other value also gives "1".
        switch (statisticsWHURLType) {
            case STATISTICS_TYPE_SJGW:
                return "2";
            case STATISTICS_TYPE_SJKS:
                return "3";
            case STATISTICS_TYPE_SJZZ:
                return "1";
            case STATISTICS_TYPE_SJRW:
                return "4";
            default:
                return "1";
        }
    }


    public static final int DATE_STATISTICS_TYPE_YEAR = 0;// 本年
    public static final int DATE_STATISTICS_TYPE_CURMONTH = 1;//本月
    public static final int DATE_STATISTICS_TYPE_CURSEASON = 2;//本季
    public static final int DATE_STATISTICS_TYPE_CUS = 3;// 自定义

    /**
     * 设置本月日期
     */
    public final void setCurMonth() {
        statisticsWHDateType = DATE_STATISTICS_TYPE_CURMONTH;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        // The end date is the last day of the current month, for example day 28 in a non-leap
        // February. The time of day is taken from now.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        hcEndDate = calendar.getTime();
        // The year and month are captured before moving the day, so the start is day 1 of that
        // same month.
        calendar.set(curYear, curMonth, 1);
        hcStartDate = calendar.getTime();
        setRealDate();
    }

    /**
     * 设置本季日期
     */
    public final void setCurSeason() {
        statisticsWHDateType = DATE_STATISTICS_TYPE_CURSEASON;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        int startMonth = 0;
        int endMonth = 0;
        int endDay = 0;
        // Month indexes are zero-based. Index 4 falls in the second branch, giving day 1 of index
        // 3 through day 30 of index 5. A month index outside 0 to 11 would leave every value at 0.
        if (curMonth <= 2) {
            //1  2 3  1号 31号
            startMonth = 0;
            endMonth = 2;
            endDay = 31;
        } else if (curMonth <= 5) {
            //4 5 6
            startMonth = 3;
            endMonth = 5;
            endDay = 30;
        } else if (curMonth <= 8) {
            //7 8 9
            startMonth = 6;
            endMonth = 8;
            endDay = 30;
        } else if (curMonth <= 11) {
            startMonth = 9;
            endMonth = 11;
            endDay = 31;
        }
        // Calendar.set keeps the current hour, minute and second, so both ends carry the time of
        // the call.
        calendar.set(curYear, startMonth, 1);
        hcStartDate = calendar.getTime();
        calendar.set(curYear, endMonth, endDay);
        hcEndDate = calendar.getTime();
        setRealDate();
    }

    /**
     * 设置本年日期
     */
    public final void setCurYear() {
        statisticsWHDateType = DATE_STATISTICS_TYPE_YEAR;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        int curYear = calendar.get(Calendar.YEAR);
        // Month index 0 day 1 through month index 11 day 31 spans the whole current year.
        calendar.set(curYear, 0, 1);
        hcStartDate = calendar.getTime();
        calendar.set(curYear, 11, 31);
        hcEndDate = calendar.getTime();
        setRealDate();
    }


    /**
     * 设置默认筛选条件
     */
    public final void restDate() {
        // The default filter is the current month.
        setCurMonth();
    }

    /**
     * 设置开始时间
     */
    public final void setStartCustomDate(int year, int month, int day) {
        statisticsWHDateType = DATE_STATISTICS_TYPE_CUS;
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based as Calendar expects, so 0 is January. The time of day comes from
        // now.
        calendar.set(year, month, day);
        hcStartDate = calendar.getTime();

    }

    /**
     * 设置结束时间
     */
    public final void setEndCustomDate(int year, int month, int day) {
        statisticsWHDateType = DATE_STATISTICS_TYPE_CUS;
        Calendar calendar = Calendar.getInstance();
        // Like the start setter, this leaves startDate and endDate unchanged.
        calendar.set(year, month, day);
        hcEndDate = calendar.getTime();
    }

    /**
     * 拼接手卫生统计报表地址
     *
     * @return
     */
    public final String geturl() {
        User user = Session.getInstance().getUser();
        // Example: selected depIds 12 and 35 give depNo=12,35. deptNames is the one-line Base64 of
        // the names' bytes in the platform default charset, or of "全院" when nothing is selected,
        // URL-encoded.
        // Mosaic() also rewrites ints.
        String url = Constant.WH() + "?unitId=" + user.getUnitid() + "&depNo=" + Mosaic() + "&startDate=" +
                DateUtil.getFormatDateTime(StatisticsWHSession.getInstance().hcStartDate, "yyyy-MM-dd") + "&endDate=" +
                DateUtil.getFormatDateTime(StatisticsWHSession.getInstance().hcEndDate, "yyyy-MM-dd") + "&type=" + type + "" +
                "&deptNames=" + base64Encode(MosaicDepNametow().getBytes());
        // The result has the form WH()?unitId=…&depNo=…&startDate=…&endDate=…&type=…&deptNames=…,
        // with a null user failing at getUnitid.
        return url;
    }

    public static String base64Encode(byte[] input) {
        // Uri.encode escapes characters such as '+', '/' and '=', so the Base64 text can sit in a
        // query value.
        return Uri.encode(new String((Base64.encodeBase64(input, false))));
    }


    /**
     * One flag per kshiList index (1 selected, 0 not), so Mosaic and claerk need the list to have
     * at most 500 entries.
     */
    public final int[] ints = new int[500];

    public final void claerkshi() {
        // Clears every department's selection; ints keeps the last snapshot.
        for (int i = 0; i < kshiList.size(); i++) {
            kshiList.get(i).setSelected(false);

        }
    }

    public final void claerk() {
        for (int i = 0; i < kshiList.size(); i++) {
            // Restores the selection recorded by the last Mosaic call; slots holding neither 0 nor
            // 1 are left as they are.
            if (ints[i] == 1) {
                kshiList.get(i).setSelected(true);
            } else if (ints[i] == 0) {
                kshiList.get(i).setSelected(false);
            }

        }

    }

    /**
     * 拼接抽查科室ID
     *
     * @return
     */
    public final String Mosaic() {
        // Each selected id is prefixed with a comma, for example ",12,35", and the leading comma
        // is cut at the end.
        StringBuffer depcode = new StringBuffer("");
        for (int i = 0; i < kshiList.size(); i++) {
            if (kshiList.get(i).getSelected()) {
                depcode.append("," + kshiList.get(i).getDepId());
                ints[i] = 1;
            } else {
                ints[i] = 0;
            }

        }

        // With nothing selected, the single comma lets substring(1) return an empty string instead
        // of throwing on an empty buffer.
        if (depcode == null || depcode.toString().equals("")) {
            depcode.append(",");
        }

        return depcode.toString().substring(1);
    }

    /**
     * 拼接抽查科室
     *
     * @return
     */
    public final String MosaicDepName() {
        // The leading comma is kept, so two picks give ",A,B"; with nothing selected the result is
        // "全部".
        StringBuffer depname = new StringBuffer("");
        for (int i = 0; i < kshiList.size(); i++) {
            if (kshiList.get(i).getSelected()) {
                depname.append("," + kshiList.get(i).getDepName());
            }
        }
        if (depname == null || depname.toString().equals("")) {
            depname.append("全部");
        }
        return depname.toString();
    }

    /**
     * Same as MosaicDepName, but "全院" is the empty-selection text; geturl encodes this version.
     */
    public final String MosaicDepNametow() {
        StringBuffer depname = new StringBuffer("");
        for (int i = 0; i < kshiList.size(); i++) {
            if (kshiList.get(i).getSelected()) {
                depname.append("," + kshiList.get(i).getDepName());
            }
        }
        if (depname == null || depname.toString().equals("")) {
            depname.append("全院");
        }
        return depname.toString();
    }

    /**
     * 判断科室是否被选择
     *
     * @return
     */
    public final boolean iskshi() {
        // True only when no department is selected.
        boolean iskshi = true;
        for (int i = 0; i < kshiList.size(); i++) {
            if (kshiList.get(i).getSelected()) {
                iskshi = false;
            }
        }

        return iskshi;


    }

    Map<String, String> mapDeptId;
    Map<String, String> mapDeptName;

    /**
     * 获取筛选后的基本信息
     *
     * @return
     */
    public final String getDateTitle() {
        // Presets return fixed labels. A custom range joins the two yyyy-MM-dd dates with "-". An
        // unknown type returns "".
        switch (statisticsWHDateType) {
            case DATE_STATISTICS_TYPE_YEAR:// 本年
                return "本年";
            case DATE_STATISTICS_TYPE_CURMONTH:// 本月
                return "本月";
            case DATE_STATISTICS_TYPE_CURSEASON:// 本季
                return "本季";
            case DATE_STATISTICS_TYPE_CUS:
                String temphcStartDate = DateUtil.getFormatDateTime(hcStartDate, "yyyy-MM-dd");
                String temphcEndDate = DateUtil.getFormatDateTime(hcEndDate, "yyyy-MM-dd");
                // 自定义显示时间
                return temphcStartDate + "-" + temphcEndDate;
        }
        return "";
    }

    /**
     * Department scope codes for statisticsWHDeptType: 0 for a department, 1 for the whole
     * hospital and 2 for custom.
     */
    public static final int DEPT_STATISTICS_TYPE_CURDEPT = 0;// 科室
    public static final int DEPT_STATISTICS_TYPE_ALL = 1; // 全院
    public static final int DEPT_STATISTICS_TYPE_CUS = 2;

    public void clear() {
        // Only the department list is emptied; ints, the dates and the type fields keep their
        // values.
        kshiList.clear();
    }

    /**
     * 设置 回调真实时间
     */
    public final void setRealDate() {
        // The custom-date setters change only the hc dates; startDate and endDate take them here.
        startDate = hcStartDate;
        endDate = hcEndDate;
    }
}
