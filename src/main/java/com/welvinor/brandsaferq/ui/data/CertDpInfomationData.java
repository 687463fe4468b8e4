/*
 * Holds one certificate check result for display: result codes, message, manufacture and expiry
 * dates, image URL, product and company details, OCR serial, a thumbnail bitmap, coordinates and a
 * list of history items. It can be passed between Android components as a Parcelable, and it also
 * declares Serializable. Both field-setting constructors copy their arguments straight into the
 * public fields. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them, because a Parcel stores values by position and not by name.
 */
package com.welvinor.brandsaferq.ui.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvinor.brandsaferq.https.response.CertHistoryListItem;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CertDpInfomationDataCreator;

public class CertDpInfomationData implements Parcelable, Serializable {
    public long m_db_row_id;
    public int m_cert_result;
    public int m_cert_resultDetail;
    public String m_cert_msg;
    public long m_cert_expiredDate;
    public long m_cert_manufactureDate;
    public String m_cert_image_url;

    public String m_product_name;
    public String m_company_url;
    public String m_company_name;
    public String m_company_retailer_name;
    public String m_ocr_serial;
    public Bitmap m_genuine_thumbnail;
    public double  m_lat;
    public double  m_lng;
    /**
     * Neither field-setting constructor assigns this list, so it stays null until a caller sets it
     * or the object is rebuilt from a Parcel.
     */
    public ArrayList<CertHistoryListItem> mCertHistoryList;

    public CertDpInfomationData() {

    }

    public CertDpInfomationData(long row_id, int cert_result, int cert_detail, String cert_msg
            , long expired_date, long manufacture_date, String image_url, String productName
            , String companyUrl, String companyName, String retailerName, String ocr_serial
            , Bitmap thumbnail, double lat, double lng) {
        this.m_db_row_id = row_id;
        this.m_cert_result = cert_result;
        this.m_cert_resultDetail = cert_detail;
        this.m_cert_msg = cert_msg;
        this.m_cert_expiredDate = expired_date;
        this.m_cert_manufactureDate = manufacture_date;
        this.m_cert_image_url = image_url;

        this.m_product_name = productName;
        this.m_company_url = companyUrl;
        this.m_company_name = companyName;
        this.m_company_retailer_name = retailerName;
        this.m_ocr_serial = ocr_serial;
        this.m_genuine_thumbnail = thumbnail;
        this.m_lat = lat;
        this.m_lng = lng;

    }

    /**
     * Unlike the longer constructor, this one takes no serial or thumbnail, so m_ocr_serial,
     * m_genuine_thumbnail and mCertHistoryList stay null.
     */
    public CertDpInfomationData(long row_id, int cert_result, int cert_detail, String cert_msg
            , long expired_date, long manufacture_date, String image_url, String productName
            , String companyUrl, String companyName, String retailerName
            , double lat, double lng) {
        this.m_db_row_id = row_id;
        this.m_cert_result = cert_result;
        this.m_cert_resultDetail = cert_detail;
        this.m_cert_msg = cert_msg;
        this.m_cert_expiredDate = expired_date;
        this.m_cert_manufactureDate = manufacture_date;
        this.m_cert_image_url = image_url;

        this.m_product_name = productName;
        this.m_company_url = companyUrl;
        this.m_company_name = companyName;
        this.m_company_retailer_name = retailerName;
        this.m_lat = lat;
        this.m_lng = lng;

    }

    /**
     * Reads the fields back in the same order and with the same types that writeToParcel uses.
     * Adding, removing or reordering a field on one side without the other would shift every later
     * value.
     */
    public CertDpInfomationData(Parcel parcel) {
        m_db_row_id = parcel.readLong();
        m_cert_result = parcel.readInt();
        m_cert_resultDetail = parcel.readInt();
        m_cert_msg = parcel.readString();
        m_cert_expiredDate = parcel.readLong();
        m_cert_manufactureDate = parcel.readLong();
        m_cert_image_url = parcel.readString();

        m_product_name = parcel.readString();
        m_company_url = parcel.readString();
        m_company_name = parcel.readString();
        m_company_retailer_name = parcel.readString();
        m_ocr_serial = parcel.readString();
        // writeParcelable stores the bitmap's class name before its data, and readParcelable uses
        // that name to rebuild it, so a null thumbnail comes back as null.
        m_genuine_thumbnail = parcel.readParcelable(Bitmap.class.getClassLoader());
        m_lat = parcel.readDouble();
        m_lng = parcel.readDouble();
        // A fresh list is created here because readTypedList fills an existing list and does not
        // allocate one.
        mCertHistoryList = new ArrayList<>();
        parcel.readTypedList(mCertHistoryList, CertHistoryListItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(m_db_row_id);
        dest.writeInt(m_cert_result);
        dest.writeInt(m_cert_resultDetail);
        dest.writeString(m_cert_msg);
        dest.writeLong(m_cert_expiredDate);
        dest.writeLong(m_cert_manufactureDate);
        dest.writeString(m_cert_image_url);

        dest.writeString(m_product_name);
        dest.writeString(m_company_url);
        dest.writeString(m_company_name);
        dest.writeString(m_company_retailer_name);
        dest.writeString(m_ocr_serial);
        // The incoming flags are passed through so the bitmap is written under the same conditions
        // as its parent.
        dest.writeParcelable(m_genuine_thumbnail, flags);
        dest.writeDouble(m_lat);
        dest.writeDouble(m_lng);
        // Must stay the last write, matching the readTypedList that ends the Parcel constructor.
        dest.writeTypedList(mCertHistoryList);
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel. The
     * creation logic lives in the separate creator class.
     */
    public static final Parcelable.Creator<CertDpInfomationData> CREATOR = new CertDpInfomationDataCreator();
}
