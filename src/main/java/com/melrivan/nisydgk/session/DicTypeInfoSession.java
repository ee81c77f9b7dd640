/*
 * Keeps dictionary and lookup data in one eagerly created instance shared across the process. It
 * holds a reasons list with a parallel title list, the hand-hygiene person, moment and result
 * lists, doctor titles, job types, group data and a few flags. Every list starts empty, so readers
 * see an empty list rather than null until data is loaded. setBzxddyyList keeps the title list in
 * step with the reasons list. combinationWHType expands the result list into yes/no pairs. clear
 * empties the dictionary lists.
 */
package com.melrivan.nisydgk.session;

import com.melrivan.nisydgk.bean.Acgroup;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.bean.Grouoresult;
import com.melrivan.nisydgk.bean.HospDept;
import com.melrivan.nisydgk.bean.WashHandType;

import java.util.ArrayList;
import java.util.List;

public final class DicTypeInfoSession {
    private static final DicTypeInfoSession dicSession = new DicTypeInfoSession();
    private boolean isLoadDicTypeData; //是否加载了部庄下得地点
    private List<DicTypeInfo> bzxddyyList;//部庄选择静点原因
    private List<String> bzxddyyTitleList;//部庄选择静点原因标题
    public List<WashHandType> whTypeList;//人员
    public List<WashHandType> whMomentList;//时机
    public List<WashHandType> whModelList;//结果
    public ArrayList<DicTypeInfo> docPositionList;//得到医生职称
    public ArrayList<DicTypeInfo> jobTypeList;//得到兼职类型
    public String zixurl;//院感资讯地址
    public boolean isRecovery = false;// 是否恢复应用打开的页面
    public String type;
    public boolean isRefresh = false;// 是否刷新
    public boolean iskshi;
    public HospDept hospDept;
    public ArrayList<Acgroup> acgroups;
    public ArrayList<Grouoresult> Grouoresult;

    private DicTypeInfoSession() {
        bzxddyyList = new ArrayList<>();
        bzxddyyTitleList = new ArrayList<>();
        whTypeList = new ArrayList<>();
        whMomentList = new ArrayList<>();
        whModelList = new ArrayList<>();
        docPositionList = new ArrayList<>();
        jobTypeList = new ArrayList<>();
        acgroups = new ArrayList<>();
        Grouoresult = new ArrayList<>();
    }

    public static DicTypeInfoSession getInstance() {
        return dicSession;
    }

    public List<DicTypeInfo> getBzxddyyList() {
        return bzxddyyList;
    }

    /**
     * Both old lists are cleared, the new list is adopted, and titles are rebuilt from each
     * entry's dictName in order, so title i matches entry i. A null argument fails in the loop
     * after the clearing has already happened.
     */
    public void setBzxddyyList(List<DicTypeInfo> bzxddyyList) {
        if (this.bzxddyyList != null)
            this.bzxddyyList.clear();
        if (bzxddyyTitleList != null)
            bzxddyyTitleList.clear();
        this.bzxddyyList = bzxddyyList;
        for (DicTypeInfo bean : bzxddyyList) {
            bzxddyyTitleList.add(bean.getDictName());
        }
    }

    public List<String> getBzxddyyTitleList() {
        return bzxddyyTitleList;
    }

    public void setBzxddyyTitleList(List<String> bzxddyyTitleList) {
        this.bzxddyyTitleList = bzxddyyTitleList;
    }

    /**
     * Loaded status comes from the reasons list having at least one entry.
     */
    public boolean isLoadDicTypeData() {
        return bzxddyyList.size() > 0;
    }

    public void setLoadDicTypeData(boolean loadDicTypeData) {
        isLoadDicTypeData = loadDicTypeData;
    }

    /**
     * 组合手卫生类型问题
     */
    public final void combinationWHType() {
        List<WashHandType> tempList = new ArrayList<>();
        for (WashHandType bean : whModelList) {
            // "wh_no" entries are kept once, unchanged and unpaired.
            if (bean.getValue().equals("wh_no")) {
                tempList.add(bean);
            } else {
                WashHandType whYes = new WashHandType(bean);// 克隆一个对象出来
                whYes.setTitle("规范" + whYes.getTitle());
                whYes.setYesorno("1");
                whYes.setIcon_name(whYes.getExtParam1());
                WashHandType whNo = new WashHandType(bean);
                // This uses whYes's already prefixed title, which is why the result reads "不规范…"
                // rather than "不…".
                whNo.setTitle("不" + whYes.getTitle());
                whNo.setYesorno("0");
                whNo.setIcon_name(whYes.getExtParam2());
                tempList.add(whYes);
                tempList.add(whNo);
            }
        }
        // The field gets a new list object, so anyone still holding the old list keeps the
        // uncombined entries.
        whModelList = tempList;
    }

    /**
     * 清除所有
     */
    public void clear() {
        // Only the seven dictionary lists are emptied; acgroups, Grouoresult, hospDept and the
        // flags keep their values.
        bzxddyyList.clear();
        bzxddyyTitleList.clear();
        whTypeList.clear();
        whMomentList.clear();
        whModelList.clear();
        docPositionList.clear();
        jobTypeList.clear();
    }
}
