// Stand-in for the Google Mobile Ads AdListener (obfuscated SDK name, not available).
package p4;

public abstract class c_2 {
    public void a() {
    }

    public void b(j_2 error) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void z() {
    }
}
