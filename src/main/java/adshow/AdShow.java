/*
 * Holds one row of the ad_show_form table: two counters and an id, read by AdShowQuery and written
 * by AdShowUpdateAdapter. Equality and hashing use all three fields, so two instances with the
 * same counts but different ids are not equal.
 */
package adshow;

public final class AdShow {
    /**
     * Not final, unlike id, so a caller can change a count and write the same object back through
     * the update adapter, which finds the row by id.
     */
    public int interstitialAdShowCounts;

    public int rewardedAdCounts;

    public final int id;

    public AdShow(int interstitialAdShowCounts, int rewardedAdCounts, int id) {
        this.interstitialAdShowCounts = interstitialAdShowCounts;
        this.rewardedAdCounts = rewardedAdCounts;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdShow adShow)) {
            return false;
        }
        if (this.interstitialAdShowCounts != adShow.interstitialAdShowCounts) {
            return false;
        }
        if (this.rewardedAdCounts != adShow.rewardedAdCounts) {
            return false;
        }
        return this.id == adShow.id;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.interstitialAdShowCounts);
        result = result * 31 + Integer.hashCode(this.rewardedAdCounts);
        return result * 31 + Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "AdShow(interstitialAdShowCounts=" + this.interstitialAdShowCounts + ", rewardedAdCounts=" + this.rewardedAdCounts + ", id=" + this.id + ")";
    }
}
