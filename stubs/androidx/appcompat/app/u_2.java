// Stand-in for the Google Mobile Ads AdRequest.Builder, kept under the obfuscated name the code uses (SDK not available).
package androidx.appcompat.app;

public class u_2 {
    public u_2(int kind) {
    }
}
