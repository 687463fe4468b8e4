/*
 * Lets Android rebuild CertDpInfomationData objects, and typed arrays of them, from a Parcel when
 * they are passed between components.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvinor.brandsaferq.ui.data.CertDpInfomationData;

public final class CertDpInfomationDataCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new CertDpInfomationData[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return new CertDpInfomationData(in);
    }
}
