// Stand-in for material's ChipGroup relay of a chip's checked changes (R8-renamed), named only by the dead default branch of app/browser/jobs/CheckedChangeDispatcher.
package chips;

public class ChipGroupRelay implements com.google.android.material.internal.f_2 {
    public Object group;
}
