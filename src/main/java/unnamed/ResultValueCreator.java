/*
 * Parcelable creator that rebuilds ResultValue objects through their Parcel constructor and
 * allocates ResultValue arrays of a requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvinor.brandsaferq.https.response.ResultValue;

public final class ResultValueCreator implements Parcelable.Creator<ResultValue> {
    @Override
    public ResultValue[] newArray(int size) {
        return new ResultValue[size];
    }

    @Override
    public ResultValue createFromParcel(Parcel source) {
        return new ResultValue(source);
    }
}
