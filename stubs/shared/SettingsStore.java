// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.BrowserLayoutBinding.
package shared;

public final class SettingsStore {
}
