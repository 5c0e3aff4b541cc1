// Stand-in for the Google Mobile Ads LoadAdError (obfuscated SDK name, not available).
package p4;

public class j_2 {
    public Object c;
}
