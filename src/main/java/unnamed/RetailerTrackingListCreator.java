/*
 * Parcelable creator for RetailerTrackingList. createFromParcel passes the Parcel to the class's
 * Parcel constructor, and newArray allocates an empty typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvinor.brandsaferq.https.response.RetailerTrackingList;

public final class RetailerTrackingListCreator implements Parcelable.Creator<RetailerTrackingList> {
    @Override
    public RetailerTrackingList[] newArray(int size) {
        return new RetailerTrackingList[size];
    }

    @Override
    public RetailerTrackingList createFromParcel(Parcel source) {
        return new RetailerTrackingList(source);
    }
}
