/*
 * Holds signing data as a Parcelable: coordinates, address, supplier, type, apply id, note, image
 * key and kind. The public constructor sets the location, type and supplier fields, and the
 * remaining fields are filled later through setters. writeToParcel and the Parcel constructor move
 * the same ten fields in one fixed order, and Android rebuilds instances through CREATOR.
 */
package com.valvatro.qualityassurancesystem.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SiginDataBean implements Parcelable {
    private double latitude;
    private double longitude;
    private String sgAddress;
    private String sgApplyId;
    private String sgNote;
    private String sgImgKey;
    private String supplierCode;
    private String supplierName;
    private int sgType;
    /**
     * signKind is written last and read last. A new field must go at the same position in both
     * writeToParcel and the Parcel constructor.
     */
    private int  signKind;

    public int getSignKind() {
        return signKind;
    }

    public void setSignKind(int signKind) {
        this.signKind = signKind;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getSgType() {
        return sgType;
    }

    public void setSgType(int sgType) {
        this.sgType = sgType;
    }

    /**
     * Leaves sgApplyId, sgImgKey and sgNote null and signKind 0 until their setters run.
     * supplierCode and supplierName are adjacent String parameters, so swapping them by mistake
     * still compiles.
     */
    public SiginDataBean(double latitude, double longitude, String sgAddress, int sgType, String supplierCode, String supplierName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.sgAddress = sgAddress;
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
        this.sgType = sgType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSgAddress() {
        return sgAddress;
    }

    public void setSgAddress(String sgAddress) {
        this.sgAddress = sgAddress;
    }

    public String getSgApplyId() {
        return sgApplyId;
    }

    public void setSgApplyId(String sgApplyId) {
        this.sgApplyId = sgApplyId;
    }

    public String getSgImgKey() {
        return sgImgKey;
    }

    public void setSgImgKey(String sgImgKey) {
        this.sgImgKey = sgImgKey;
    }

    public String getSgNote() {
        return sgNote;
    }

    public void setSgNote(String sgNote) {
        this.sgNote = sgNote;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: two doubles, four strings, one int, two strings, then one int. The Parcel
        // constructor reads in this same sequence.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.sgAddress);
        dest.writeString(this.sgApplyId);
        dest.writeString(this.sgImgKey);
        dest.writeString(this.sgNote);
        dest.writeInt(this.sgType);
        dest.writeString(this.supplierCode);
        dest.writeString(this.supplierName);
        dest.writeInt(this.signKind);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A Parcel stores no field names, so any
     * mismatch shifts every later value into the wrong field, or reads it as the wrong type.
     */
    protected SiginDataBean(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.sgAddress = in.readString();
        this.sgApplyId = in.readString();
        this.sgImgKey = in.readString();
        this.sgNote = in.readString();
        this.sgType = in.readInt();
        this.supplierCode = in.readString();
        this.supplierName = in.readString();
        this.signKind = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling, and newArray supplies typed
     * arrays for parceled arrays of this class.
     */
    public static final Parcelable.Creator<SiginDataBean> CREATOR = new Parcelable.Creator<SiginDataBean>() {
        @Override
        public SiginDataBean createFromParcel(Parcel source) {
            return new SiginDataBean(source);
        }

        @Override
        public SiginDataBean[] newArray(int size) {
            return new SiginDataBean[size];
        }
    };
}
