// Stand-in for a Play Core (asset packs) internal: a lazy provider, named only by the dead kinds of app/dispatch/TaskRunnable.
package support;

public interface LazyProvider {
}
