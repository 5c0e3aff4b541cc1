// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.TabBrowserDao (Firebase Installations).
package installations;

public enum RegistrationStatus {
    NOT_GENERATED
}
