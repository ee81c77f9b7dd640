/*
 * Name and sort-letters pair that Android can pass between components as a Parcelable, writing and
 * reading both strings through a Parcel.
 */
package com.melrivan.nisydgk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandSortBean implements Parcelable {
    private String brandName;
    private String sortLetters;

    /**
     * Leaves both fields null; writeString and readString carry null through a Parcel unchanged.
     */
    public BrandSortBean() {
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public String toString() {
        return "BrandSortBean{" +
                "brandName='" + brandName + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor below, brandName first
        // and then sortLetters; changing only one side swaps the values.
        dest.writeString(this.brandName);
        dest.writeString(this.sortLetters);
    }

    protected BrandSortBean(Parcel in) {
        this.brandName = in.readString();
        this.sortLetters = in.readString();
    }

    /**
     * Android looks up the static field named CREATOR to rebuild instances, so its name and its
     * public static form must stay.
     */
    public static final Parcelable.Creator<BrandSortBean> CREATOR = new Parcelable.Creator<BrandSortBean>() {
        @Override
        public BrandSortBean createFromParcel(Parcel source) {
            return new BrandSortBean(source);
        }

        @Override
        public BrandSortBean[] newArray(int size) {
            return new BrandSortBean[size];
        }
    };
}
