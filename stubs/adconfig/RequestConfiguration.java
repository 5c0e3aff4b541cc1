// Stand-in for an AdMob (play-services-ads) internal, renamed in the app's code; AdMob is not available.
// Request configuration with no tag set (-1).
package adconfig;

public final class RequestConfiguration {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
