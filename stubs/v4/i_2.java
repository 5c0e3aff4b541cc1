// Stand-in for a Google Mobile Ads overlay event reporter, named by app.multiplex.MultiplexAdapter's dead overlay role.
package v4;

import java.util.Map;

public final class i_2 {
    public boolean a;
    public String b;
    public String c;

    public void c(String event, Map params) {}
}
