/*
 * Lists two consent categories, each holding the string key that names it.
 */
package app.dispatch;

public enum ConsentType {
    AD_STORAGE ("ad_storage"),

    ANALYTICS_STORAGE ("analytics_storage");

    public static final ConsentType[] ALL_TYPES = values();
    public final String key;

    ConsentType(String key) {
        this.key = key;
    }

}
