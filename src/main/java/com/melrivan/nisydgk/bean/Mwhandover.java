/*
 * Records one medical-waste handover. It holds the staff member and creator, the department, the
 * place, an entry for each of six waste categories, and the handover date both whole and split
 * into year, month, day and time. Every field is a public String with a matching getter and
 * setter, so code can read or write fields directly as well as through the accessors. The class is
 * Serializable so an instance can be passed or stored as a whole. isFilled is the one method with
 * logic: it reports whether all six waste entries are present.
 */
package com.melrivan.nisydgk.bean;

import com.net.framework.help.utils.StringUtil;

import java.io.Serializable;

public class Mwhandover implements Serializable{
    /**
     * Because the fields are public, assignments can bypass the setters. No setter does more than
     * store the value, so both paths leave the same state.
     */
    public String status;           //状态

    public String mwrecoveryId;     //交接记录id

    public String healthEmpId;      //医务人员Id

    public String healthEmpName;    //医务人员Name

    public String mwhandoverId;

    public String type;

    public String unitId;//机构编码

    public String createUserId;//创建人id

    public String createUserName;//创建人name

    public String depId;//交接时科室id

    public String depName;//交接时科室name

    /**
     * The four date parts and disposalwasteDate are independent fields; nothing here derives one
     * from the others, so callers must set them consistently.
     */
    public String disposalwasteYear;//交接时间年

    public String disposalwasteMonth;//交接时间月

    public String disposalwasteDay;//交接时间日

    public String disposalwasteTime;//交接时间时分

    public String disposalwasteDate;//交接时间

    /**
     * The waste amounts are strings, not numbers; isFilled only checks that each one is non-blank
     * and does not parse or range-check them.
     */
    public String infectionsWaste;//感染性废物

    public String injurymedicalWaste;//损伤性废物

    public String pathologicalWaste;//病理性废物

    public String chemicalWaste;//化学性废物

    public String drugWaste;//药物性废物

    public String otherWaste;//其他性废物

    public String whereWaste;//交接地点

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMwrecoveryId(){return mwrecoveryId;}

    public void setMwrecoveryId(String mwrecoveryId) {this.mwrecoveryId = mwrecoveryId;}

    public String getHealthEmpId() {
        return healthEmpId;
    }

    public void setHealthEmpId(String healthEmpId) {
        this.healthEmpId = healthEmpId;
    }

    public String getHealthEmpName() { return healthEmpName;}

    public void setHealthEmpName(String healthEmpName) { this.healthEmpName = healthEmpName;}

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMwhandoverId() {
        return mwhandoverId;
    }

    public void setMwhandoverId(String mwhandoverId) {
        this.mwhandoverId = mwhandoverId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDisposalwasteYear() {
        return disposalwasteYear;
    }

    public void setDisposalwasteYear(String disposalwasteYear) {
        this.disposalwasteYear = disposalwasteYear;
    }

    public String getDisposalwasteMonth() {
        return disposalwasteMonth;
    }

    public void setDisposalwasteMonth(String disposalwasteMonth) {
        this.disposalwasteMonth = disposalwasteMonth;
    }

    public String getDisposalwasteDay() {
        return disposalwasteDay;
    }

    public void setDisposalwasteDay(String disposalwasteDay) {
        this.disposalwasteDay = disposalwasteDay;
    }

    public String getDisposalwasteTime() {
        return disposalwasteTime;
    }

    public void setDisposalwasteTime(String disposalwasteTime) {
        this.disposalwasteTime = disposalwasteTime;
    }

    public String getDisposalwasteDate() {
        return disposalwasteDate;
    }

    public void setDisposalwasteDate(String disposalwasteDate) {
        this.disposalwasteDate = disposalwasteDate;
    }

    public String getInfectionsWaste() {
        return infectionsWaste;
    }

    public void setInfectionsWaste(String infectionsWaste) {
        this.infectionsWaste = infectionsWaste;
    }

    public String getInjurymedicalWaste() {
        return injurymedicalWaste;
    }

    public void setInjurymedicalWaste(String injurymedicalWaste) {
        this.injurymedicalWaste = injurymedicalWaste;
    }

    public String getPathologicalWaste() {
        return pathologicalWaste;
    }

    public void setPathologicalWaste(String pathologicalWaste) {
        this.pathologicalWaste = pathologicalWaste;
    }

    public String getChemicalWaste() {
        return chemicalWaste;
    }

    public void setChemicalWaste(String chemicalWaste) {
        this.chemicalWaste = chemicalWaste;
    }

    public String getDrugWaste() {
        return drugWaste;
    }

    public void setDrugWaste(String drugWaste) {
        this.drugWaste = drugWaste;
    }

    public String getOtherWaste() {
        return otherWaste;
    }

    public void setOtherWaste(String otherWaste) {
        this.otherWaste = otherWaste;
    }

    public String getWhereWaste() {
        return whereWaste;
    }

    public void setWhereWaste(String whereWaste) {
        this.whereWaste = whereWaste;
    }
    /**
     * Returns true only when all six waste fields, infectionsWaste through otherWaste, are
     * non-blank by StringUtil.isBlank; the status, place, staff and date fields are not checked.
     * Example: five categories filled and otherWaste null gives false, while a category entered as
     * "0" counts as filled.
     */
    public boolean isFilled(){
        // The && chain stops at the first blank field, so the later fields are not examined once
        // one fails.
        if(!StringUtil.isBlank(infectionsWaste)&&!StringUtil.isBlank(injurymedicalWaste)&&!StringUtil.isBlank(pathologicalWaste)
                &&!StringUtil.isBlank(chemicalWaste)&&!StringUtil.isBlank(drugWaste)&&!StringUtil.isBlank(otherWaste)){
            return true;
        }
        return false;
    }
}
