// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.TabBrowserDao (Firebase Installations).
package installations;

/**
 * Holds an installation's id, status and tokens and accepts null for every field, unlike
 * Firebase's builder, which requires a status.
 */
public final class InstallationEntry {
    public final String installationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String errorText;

    public InstallationEntry(String installationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String errorText) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.errorText = errorText;
    }
}
