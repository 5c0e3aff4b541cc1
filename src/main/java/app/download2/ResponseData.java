/*
 * Result record of a playlist request: a success flag, the response text and the headers attached
 * to it. Equality, hashing and the text form use all three fields. A new instance reports failure
 * with a null text and an empty header map, and that is what a caller gets when every attempt
 * fails.
 */
package app.download2;

import checks.ObjectChecks;

import java.util.Collections;

import java.util.Map;

public final class ResponseData {
    public boolean isSuccessful;
    public String response;
    public Map headers;

    public ResponseData() {
        Map emptyMap = Collections.emptyMap();
        this.isSuccessful = false;
        this.response = null;
        this.headers = emptyMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseData)) {
            return false;
        }
        ResponseData responseData = (ResponseData) obj;
        if (this.isSuccessful != responseData.isSuccessful) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.response, responseData.response)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.headers, responseData.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int z = this.isSuccessful ? 1 : 0;
        String str = this.response;
        // Combines the fields in declaration order with multiplier 31. For example, true, a null
        // text and an empty map give (1 * 31 + 0) * 31 + 0 = 961.
        return (((z * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "MyResponse(isSuccessful=" + this.isSuccessful + ", response=" + this.response + ", headers=" + this.headers + ")";
    }
}
