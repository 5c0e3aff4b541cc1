// Stand-in for a Google Play services internal named by a dead role of adshow.BookmarkDao (client settings).
package i5;

import android.accounts.Account;

public final class f_2 {
    public f_2(Account account, p.c_2 scopes, String realClientPackage, String realClientClassName, a6.a_2 signInOptions) {
    }
}
