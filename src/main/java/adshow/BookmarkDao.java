/*
 * Gives five untyped slots and a mode a meaning that depends on which constructor filled them. The
 * DownloadInfoDatabase constructor fills them with Room objects for bookmark_form, and
 * BookmarkQuery later reads the database slot as a RoomDatabase. Other constructors and the public
 * fields supply values for buildEvent and buildFrame, or providers for a_6 and get. Every method
 * casts the slots it reads, so it only works on an instance filled for that purpose; other content
 * fails the cast with ClassCastException.
 */
package adshow;

import android.accounts.Account;
import android.content.ComponentName;
import android.widget.LinearLayout;

import com.google.android.play.core.assetpacks.i1_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.drarelor.database.DownloadInfoDatabase;

import adapters.InsertAdapter;
import android.view.View;
import app.ads.e0_2;
import app.ads.h1_2;
import app.ads.j1_2;
import app.ads.l0_2;

public final class BookmarkDao implements h4.b_2, g7.u_2 {

    /**
     * Each constructor sets the mode: 0 for the Room constructor, 1 for the ComponentName one, 7
     * for both e0_2 ones, and the passed value otherwise. getLayout switches on it but returns the
     * same slot in every case.
     */
    public int mode = 0;
    /**
     * In the Room constructor this slot is the DownloadInfoDatabase itself, which BookmarkQuery
     * casts to RoomDatabase to run its reads.
     */
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object deleteByCodeStatement;
    public Object deleteAllStatement;
    /** As SupRootActivity's binding (mode 13): the bottom navigation view; database holds the root. */
    public Object navView;

    /**
     * Only i == 5 fills a slot, putting a6.a_2.a into deleteAllStatement; any other value leaves
     * every slot null, to be set later through the public fields.
     */
    public BookmarkDao(int i) {
        this.mode = i;
        if (i != 5) {
            return;
        }
        this.deleteAllStatement = a6.a_2.a;
    }

    public BookmarkDao(Object database, Object insertAdapter, Object deleteAdapter, Object deleteByCodeStatement, Object deleteAllStatement, int i) {
        this.mode = i;
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.deleteAdapter = deleteAdapter;
        this.deleteByCodeStatement = deleteByCodeStatement;
        this.deleteAllStatement = deleteAllStatement;
        this.navView = deleteAllStatement;
    }

    public BookmarkDao(DownloadInfoDatabase downloadInfoDatabase) {
        this.mode = 0;
        this.database = downloadInfoDatabase;
        // All four Room objects share the one database passed in. The two BookmarkDeleteStatement
        // instances differ only by mode: 0 deletes rows with a matching code and 1 deletes every
        // row.
        this.insertAdapter = new InsertAdapter(this, downloadInfoDatabase, 8);
        this.deleteAdapter = new BookmarkDeleteAdapter(this, downloadInfoDatabase, 0);
        this.deleteByCodeStatement = new BookmarkDeleteStatement(downloadInfoDatabase, 0);
        this.deleteAllStatement = new BookmarkDeleteStatement(downloadInfoDatabase, 1);
    }

    public BookmarkDao(a.e_2 service, m.a_2 callback, ComponentName componentName) {
        this.mode = 1;
        this.database = new Object();
        this.insertAdapter = service;
        this.deleteAdapter = callback;
        this.deleteByCodeStatement = componentName;
        this.deleteAllStatement = null;
    }

    public BookmarkDao(e0_2 event) {
        // Passes 0, which the two-argument constructor ignores: mode is always 7 there, and the
        // slots copy e0_2's fields a to e in order.
        this(event, 0);
    }

    public BookmarkDao(e0_2 event, int i) {
        this.mode = 7;
        this.database = event.a;
        this.insertAdapter = event.b;
        this.deleteAdapter = event.c;
        this.deleteByCodeStatement = event.d;
        this.deleteAllStatement = event.e;
    }

    /**
     * Calls a_6() right away on database, deleteAdapter and deleteAllStatement. insertAdapter and
     * deleteByCodeStatement instead go through g7.t_2.b, and the resulting g7.s_2 values reach
     * i1_2 without a_6() being called on them. If database, deleteAdapter or deleteAllStatement is
     * null, the call throws NullPointerException.
     */
    @Override
    public final Object a_6() {
        Object databaseValue = ((g7.u_2) this.database).a_6();
        g7.s_2 insertAdapterLazy = g7.t_2.b((g7.u_2) this.insertAdapter);
        Object deleteAdapterValue = ((g7.u_2) this.deleteAdapter).a_6();
        g7.s_2 deleteByCodeLazy = g7.t_2.b((g7.u_2) this.deleteByCodeStatement);
        Object deleteAllValue = ((g7.u_2) this.deleteAllStatement).a_6();
        return new i1_2((com.google.android.play.core.assetpacks.q_2) databaseValue, insertAdapterLazy, (t0_2) deleteAdapterValue, deleteByCodeLazy, (k0_2) deleteAllValue);
    }

    /**
     * Collects the name of every missing required slot, and deleteAllStatement may stay null. With
     * database and insertAdapter both null, the message is "Missing required properties: timestamp
     * type".
     */
    public final e0_2 buildEvent() {
        String missing = "";
        if (this.database == null) {
            missing = missing + " timestamp";
        }
        if (this.insertAdapter == null) {
            missing = missing + " type";
        }
        if (this.deleteAdapter == null) {
            missing = a1.b_2.h(missing, " app");
        }
        if (this.deleteByCodeStatement == null) {
            missing = a1.b_2.h(missing, " device");
        }
        if (missing.isEmpty()) {
            return new e0_2((Long) this.database, (String) this.insertAdapter, (h1_2) this.deleteAdapter, (d8.i1_2) this.deleteByCodeStatement, (j1_2) this.deleteAllStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Runs the same check for a frame, but here deleteAdapter is the optional slot. With only
     * insertAdapter null, the message is "Missing required properties: symbol".
     */
    public final l0_2 buildFrame() {
        String missing = "";
        if (this.database == null) {
            missing = missing + " pc";
        }
        if (this.insertAdapter == null) {
            missing = missing + " symbol";
        }
        if (this.deleteByCodeStatement == null) {
            missing = a1.b_2.h(missing, " offset");
        }
        if (this.deleteAllStatement == null) {
            missing = a1.b_2.h(missing, " importance");
        }
        if (missing.isEmpty()) {
            return new l0_2((Long) this.database, (String) this.insertAdapter, (String) this.deleteAdapter, (Long) this.deleteByCodeStatement, (Integer) this.deleteAllStatement);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final i5.f_2 buildClientSettings() {
        return new i5.f_2((Account) this.database, (p.c_2) this.insertAdapter, (String) this.deleteAdapter, (String) this.deleteByCodeStatement, (a6.a_2) this.deleteAllStatement);
    }

    public final View getRoot() {
        return (View) this.database;
    }

    public final LinearLayout getLayout() {
        switch (this.mode) {
            case 10:
                return (LinearLayout) this.database;
            case 12:
                return (LinearLayout) this.database;
            default:
                return (LinearLayout) this.database;
        }
    }

    /**
     * Calls get() on each slot, cast to lb.a_2, in field order and passes the five results to
     * f4.o_2. This method keeps nothing, so every call asks each provider again.
     */
    @Override
    public final Object get() {
        return new f4.o_2((n4.a_2) ((lb.a_2) this.database).get(), (n4.a_2) ((lb.a_2) this.insertAdapter).get(), (j4.c_2) ((lb.a_2) this.deleteAdapter).get(), (k4.h_2) ((lb.a_2) this.deleteByCodeStatement).get(), (k4.i_2) ((lb.a_2) this.deleteAllStatement).get());
    }
}
