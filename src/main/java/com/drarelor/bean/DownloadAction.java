/*
 * Carries a download request, an int action code and a URL string, across Android parcels; equals
 * and hashCode both use the two fields, so instances holding the same pair match as keys.
 */
package com.drarelor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.DownloadActionCreator;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadAction implements Parcelable {

	public static final Creator<DownloadAction> CREATOR = new DownloadActionCreator(6);

	public final String urlCode;

	public final int actionCode;

	/**
	 * A null urlCode is rejected with an exception before either field is set.
	 */
	public DownloadAction(String urlCode, int actionCode) {
		Intrinsics.checkNotNullParameter(urlCode, "urlCode");
		this.actionCode = actionCode;
		this.urlCode = urlCode;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DownloadAction)) {
			return false;
		}
		DownloadAction otherAction = (DownloadAction) other;
		if (actionCode != otherAction.actionCode) {
			return false;
		}
		if (!Intrinsics.areEqual(urlCode, otherAction.urlCode)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Example: actionCode 2 and urlCode "a" give 2*31 + 97 = 159; both fields feed the hash,
		// in line with equals.
		int result = Integer.hashCode(actionCode) * 31;
		result = urlCode.hashCode() + result;
		return result;
	}

	@Override
	public final String toString() {
		return "DownloadAction(actionCode=" + actionCode + ", urlCode=" + urlCode + ")";
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		// The int goes in before the string, and anything reading this parcel has to take them
		// back in that same order.
		dest.writeInt(actionCode);
		dest.writeString(urlCode);
	}

}
