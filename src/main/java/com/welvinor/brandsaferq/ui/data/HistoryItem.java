/*
 * One saved scan-history entry, carried between Android components as a Parcelable and also
 * declared Serializable. Its fields match, one for one, the columns that HistoryDBAdapter writes
 * and queries: result codes, image URL, three timestamps, product, company and retailer names, a
 * local image path, coordinates, an over-certification count and secret data. The Parcel
 * constructor and writeToParcel must keep the same field order and types, because a Parcel holds
 * values only by position.
 */
package com.welvinor.brandsaferq.ui.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.HistoryItemCreator;

public class HistoryItem implements Parcelable, Serializable {
    public long _row_id;

    public int result_code;

    public int result_detail_code;

    public String imageUrl;


    public long date;
    public long manufacture_date;
    public long expired_date;
    public String result_product_name;
    public String result_company_name;
    public String result_retailer_name;

    public String imagePath;

    public double lat;
    public double lng;

    /**
     * Stored through the over-certification count column, whose key constant in HistoryDBAdapter
     * is KEY_RESULT_OVER_CERT_CNT.
     */
    public int result_over_cert_cnt;

    public String result_secret_data;

    public HistoryItem () {

    }

    /**
     * rowId arrives as an int and is widened into the long _row_id. A row id beyond the int range
     * therefore cannot be passed through this constructor.
     */
    public HistoryItem (int rowId, int resultCode, int resultDetailCode, String cert_image_url, long _date
            , long _manufacture_date, long _expired_date, String product_name, String company_name
            , String retailer_name, String imgPath, double _lat, double _lng
            , int over_cert_cnt, String secret_data) {
        this._row_id = rowId;
        this.result_code = resultCode;
        this.result_detail_code = resultDetailCode;
        this.imageUrl = cert_image_url;

        this.date = _date;
        this.manufacture_date = _manufacture_date;
        this.expired_date = _expired_date;

        this.result_product_name = product_name;
        this.result_company_name = company_name;
        this.result_retailer_name = retailer_name;
        this.imagePath = imgPath;
        this.lat = _lat;
        this.lng = _lng;
        this.result_over_cert_cnt = over_cert_cnt;
        this.result_secret_data = secret_data;
    }

    /**
     * Mirrors writeToParcel step by step: long, two ints, string, three longs, four strings, two
     * doubles, int, string. Any change must be made on both sides.
     */
    public HistoryItem(Parcel parcel) {
        this._row_id = parcel.readLong();
        this.result_code = parcel.readInt();
        this.result_detail_code = parcel.readInt();
        this.imageUrl = parcel.readString();
        this.date = parcel.readLong();
        this.manufacture_date = parcel.readLong();
        this.expired_date = parcel.readLong();
        this.result_product_name = parcel.readString();
        this.result_company_name = parcel.readString();
        this.result_retailer_name = parcel.readString();
        this.imagePath = parcel.readString();
        this.lat = parcel.readDouble();
        this.lng = parcel.readDouble();
        this.result_over_cert_cnt = parcel.readInt();
        this.result_secret_data = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_row_id);
        dest.writeInt(result_code);
        dest.writeInt(result_detail_code);
        dest.writeString(imageUrl);
        dest.writeLong(date);
        dest.writeLong(manufacture_date);
        dest.writeLong(expired_date);
        dest.writeString(result_product_name);
        dest.writeString(result_company_name);
        dest.writeString(result_retailer_name);
        dest.writeString(imagePath);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(result_over_cert_cnt);
        dest.writeString(result_secret_data);
    }

    /**
     * Android looks up this static field by name when it rebuilds a HistoryItem from a Parcel. The
     * creation logic lives in the separate creator class.
     */
    public static final Parcelable.Creator<HistoryItem> CREATOR = new HistoryItemCreator();
}
