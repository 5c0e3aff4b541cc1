package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarelor.bean.DownloadAction;

/** Reads a DownloadAction back in its write order: the action code, then the url code. */
public final class DownloadActionCreator implements Parcelable.Creator<DownloadAction> {
    public DownloadActionCreator(int mode) {
    }

    @Override
    public DownloadAction createFromParcel(Parcel parcel) {
        int actionCode = parcel.readInt();
        return new DownloadAction(parcel.readString(), actionCode);
    }

    @Override
    public DownloadAction[] newArray(int size) {
        return new DownloadAction[size];
    }
}
