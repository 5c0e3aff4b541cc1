// Stand-in for material's CheckableGroup (R8-renamed), named only by the dead default branch of app/browser/jobs/CheckedChangeDispatcher.
package checkable;

public class CheckGroup {
    public boolean selectionRequired;

    public boolean check(Object child) { return false; }

    public boolean uncheck(Object child, boolean selectionRequired) { return false; }

    public void notifyCheckedChanged() {}
}
