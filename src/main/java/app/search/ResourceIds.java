package app.search;

// Resource id arrays
public abstract class ResourceIds {
    /**
     * Arrays are public and mutable, so every caller shares and can alter one instance.
     */
    public static final int[] sectionIds = {2130968678, 2130968731, 2130969610};
    public static final int[] itemIds = {2130969784, 2130969785, 2130969786, 2130969787};
}
