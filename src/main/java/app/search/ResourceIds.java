package app.search;

import com.drarelor.supdownloader.R;

// Resource id arrays
public abstract class ResourceIds {
    /**
     * Arrays are public and mutable, so every caller shares and can alter one instance.
     */
    public static final int[] sectionIds = {2130968678, 2130968731, 2130969610};
    // TabCountView's attributes; aapt numbers the app's attrs 0x7f01xxxx, so the ids come from R.
    public static final int[] itemIds = R.styleable.TabCountView;
}
