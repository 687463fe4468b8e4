/*
 * Parcelable creator that rebuilds each CertHistoryListItem through its Parcel constructor and
 * allocates typed arrays of the requested size for bulk unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvinor.brandsaferq.https.response.CertHistoryListItem;

public final class CertHistoryListItemCreator implements Parcelable.Creator<CertHistoryListItem> {
    @Override
    public CertHistoryListItem[] newArray(int size) {
        return new CertHistoryListItem[size];
    }

    @Override
    public CertHistoryListItem createFromParcel(Parcel source) {
        return new CertHistoryListItem(source);
    }
}
