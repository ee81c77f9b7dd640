/*
 * Holds the result of a wheel time picker: the selected time, its display text, and the selected
 * indices for date, hour, minute, year, month and day. It is Parcelable, so it can be put in an
 * Intent or Bundle and rebuilt through CREATOR. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, two strings then six ints, or values land in the wrong
 * fields.
 */
package com.melrivan.nisydgk.ui.widget.wheelview;

import android.os.Parcel;
import android.os.Parcelable;

public class WheelSelectTime implements Parcelable {
    /**
     * 选中的时间
     */
    private String selectTime;
    /**
     * 显示用的字符串
     */
    private String selectTimeString;
    /**
     * 选中的日期索引
     */
    private int selectDateIndex;
    /**
     * 选中的小时索引
     */
    private int selectHourIndex;
    /**
     * 选中的分钟索引
     */
    private int selectMinuteIndex;
    /**
     * 选中的是具体的年份
     */
    private int selectYearsIndex;
    /**
     * 选中的是具体的月份
     */
    private int selectMonthIndex;
    /**
     * 选中的是具体的日
     */
    private int selectDayIndex;

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public String getSelectTimeString() {
        return selectTimeString;
    }

    public void setSelectTimeString(String selectTimeString) {
        this.selectTimeString = selectTimeString;
    }

    public int getSelectDateIndex() {
        return selectDateIndex;
    }

    public void setSelectDateIndex(int selectDateIndex) {
        this.selectDateIndex = selectDateIndex;
    }

    public int getSelectHourIndex() {
        return selectHourIndex;
    }

    public void setSelectHourIndex(int selectHourIndex) {
        this.selectHourIndex = selectHourIndex;
    }

    public int getSelectMinuteIndex() {
        return selectMinuteIndex;
    }

    public void setSelectMinuteIndex(int selectMinuteIndex) {
        this.selectMinuteIndex = selectMinuteIndex;
    }

    public int getSelectYearsIndex() {
        return selectYearsIndex;
    }

    public void setSelectYearsIndex(int selectYearsIndex) {
        this.selectYearsIndex = selectYearsIndex;
    }

    public int getSelectMonthIndex() {
        return selectMonthIndex;
    }

    public void setSelectMonthIndex(int selectMonthIndex) {
        this.selectMonthIndex = selectMonthIndex;
    }


    public int getSelectDayIndex() {
        return selectDayIndex;
    }

    public void setSelectDayIndex(int selectDayIndex) {
        this.selectDayIndex = selectDayIndex;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; a new field must be appended at
        // the same point in both.
        dest.writeString(this.selectTime);
        dest.writeString(this.selectTimeString);
        dest.writeInt(this.selectDateIndex);
        dest.writeInt(this.selectHourIndex);
        dest.writeInt(this.selectMinuteIndex);
        // The year, month and day indices follow the minute index.
        dest.writeInt(this.selectYearsIndex);
        dest.writeInt(this.selectMonthIndex);
        dest.writeInt(this.selectDayIndex);
    }

    /**
     * Strings start as null and every index as 0 until the setters fill them.
     */
    public WheelSelectTime() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; an int read in place of a string, or
     * the reverse, corrupts the rest.
     */
    protected WheelSelectTime(Parcel in) {
        this.selectTime = in.readString();
        this.selectTimeString = in.readString();
        this.selectDateIndex = in.readInt();
        this.selectHourIndex = in.readInt();
        this.selectMinuteIndex = in.readInt();
        this.selectYearsIndex = in.readInt();
        this.selectMonthIndex = in.readInt();
        this.selectDayIndex = in.readInt();
    }

    /**
     * Parcel looks up a public static field named CREATOR to rebuild instances, so it must keep
     * this name and these modifiers.
     */
    public static final Parcelable.Creator<WheelSelectTime> CREATOR = new Parcelable.Creator<WheelSelectTime>() {
        @Override
        public WheelSelectTime createFromParcel(Parcel source) {
            return new WheelSelectTime(source);
        }

        @Override
        public WheelSelectTime[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new WheelSelectTime[size];
        }
    };
}
