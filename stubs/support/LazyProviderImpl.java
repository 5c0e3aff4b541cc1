// Stand-in for a Play Core (asset packs) internal: a lazy provider, named only by the dead kinds of app/dispatch/TaskRunnable.
package support;

public class LazyProviderImpl implements LazyProvider {
    public Object get() { return new com.google.android.play.core.assetpacks.u1_2(); }
}
