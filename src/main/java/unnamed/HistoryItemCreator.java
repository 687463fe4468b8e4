/*
 * Lets Android rebuild HistoryItem objects, and typed arrays of them, from a Parcel by handing the
 * Parcel to HistoryItem's constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvinor.brandsaferq.ui.data.HistoryItem;

public final class HistoryItemCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new HistoryItem[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new HistoryItem(in);
    }
}
