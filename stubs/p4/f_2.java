// Stand-in for the Google Mobile Ads AdRequest (obfuscated SDK name, not available).
package p4;

public class f_2 {
    public f_2(Object builder) {
    }
}
