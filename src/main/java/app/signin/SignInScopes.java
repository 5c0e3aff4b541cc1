/*
 * Exposes the shared sign-in client key, which is created once when the class loads.
 */
package app.signin;

import app.keys.ClientKey;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ClientKey CLIENT_KEY = new ClientKey(2);

    static {
        new ClientKey(3);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
