/*
 * One class with seven untyped fields, used in unrelated roles that are chosen by constructors. It
 * can be a Room DAO for the tab_browser_item table, a wiring step for the consent component, a
 * builder of an xt from an au, an InstallationEntry builder, a factory that assembles a b1_2 from
 * seven value sources, or a holder for a tooltip view. Methods cast the fields to what their role
 * expects, so each method works only on an instance built by the matching constructor. In the DAO
 * role, reads go through TabBrowserQuery, inserts through TabBrowserTransaction and the single-row
 * delete through the shared TabBrowserStatement, all via CoroutinesRoom on the database field.
 */
package adshow;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.v0_2;

import androidx.appcompat.R;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.bw;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.f21;
import com.google.android.gms.internal.ads.fl0;
import com.google.android.gms.internal.ads.if0;
import com.google.android.gms.internal.ads.ka_2;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.ny;
import com.google.android.gms.internal.ads.po0;
import com.google.android.gms.internal.ads.wb_2;
import com.google.android.gms.internal.ads.wl0;
import com.google.android.gms.internal.ads.x10;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.y30;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.play.core.assetpacks.b1_2;
import com.google.android.play.core.assetpacks.c1_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.drarelor.database.DownloadInfoDatabase;

import java.util.ArrayList;


import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import shared.ConsentComponent;
import shared.ConsentConfig;
import shared.DelegateProvider;
import shared.FormLoaderFactory;
import shared.FormLoaderProvider;
import shared.ProviderCache;
import shared.ScopedProvider;

import text.TextJoiner;

public final class TabBrowserDao implements ly, providers.ValueSource {
    public Object database;

    public Object insertionAdapter;

    public Object deleteAdapter;

    public Object updateAdapter;

    public Object deleteItemStatement;

    public Object deleteAllStatement;

    public Object updateFocusStatement;

    /**
     * Stores its arguments in the generic fields. The AdServices state is read once, when the
     * object is built, not later when the fields are used.
     */
    public TabBrowserDao(Context context, zzbzg adInfo, ka_2 adConfig, f21 adSource, String adUnit, po0 adListener) {
        this.insertionAdapter = context;
        this.updateAdapter = adInfo;
        this.database = adConfig;
        this.deleteAdapter = adSource;
        this.deleteItemStatement = adUnit;
        this.deleteAllStatement = adListener;
        this.updateFocusStatement = adservices.AdServices.instance.state.current();
    }

    /**
     * Binds tabWebPageId as the only parameter. The CancellationSignal lets CoroutinesRoom abort
     * the read when the calling coroutine is cancelled.
     */
    public final Object getItemById(long tabWebPageId, Continuation<? super TabBrowserItem> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tab_browser_item WHERE tabWebPageId=?", 1);
        query.bindLong(1, tabWebPageId);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, signal, new TabBrowserQuery(this, query, 2), continuation);
    }

    public final Object getAllItems(Continuation<? super java.util.List<TabBrowserItem>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tab_browser_item", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, signal, new TabBrowserQuery(this, query, 1), continuation);
    }

    /**
     * Returns a Flow that re-runs the same TabBrowserQuery each time Room reports a change to
     * tab_browser_item. The one-shot reads above instead run their query only once.
     */
    public final Flow<java.util.List<TabBrowserItem>> observeAllItems() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tab_browser_item", 0);
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"tab_browser_item"}, new TabBrowserQuery(this, query, 0));
    }

    /**
     * The true argument tells CoroutinesRoom to run the callable inside a transaction. The item is
     * passed on unchanged.
     */
    public final Object updateItem(TabBrowserItem item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new com.airbnb.lottie.f_2(this, 19, item), continuation);
    }

    /**
     * Wraps the single item in a one-element array because TabBrowserTransaction kind 0 inserts
     * whole arrays through the insertion adapter.
     */
    public final Object insertItems(TabBrowserItem item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new TabBrowserTransaction(this, new TabBrowserItem[]{item}, 0), continuation);
    }

    /**
     * Deletes the row of the tab's page (tabWebPageId) through deleteItemStatement.
     */
    public final Object removeItem(TabBrowserItem item, Continuation<? super Unit> continuation) {
        RoomDatabase db = (RoomDatabase) this.database;
        SharedSQLiteStatement statement = (SharedSQLiteStatement) this.deleteItemStatement;
        return CoroutinesRoom.execute(db, true, () -> {
            // acquire hands out the shared compiled statement. Releasing it in finally returns it
            // even when the delete throws, after endTransaction has committed or rolled back.
            SupportSQLiteStatement delete = statement.acquire();
            delete.bindLong(1, item.tabWebPageId);
            db.beginTransaction();
            try {
                delete.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
                statement.release(delete);
            }
        }, continuation);
    }

    /**
     * DAO constructor: all adapters and statements share the database. The statement kinds map to
     * the SQL in TabBrowserStatement: 0 deletes one tab, 1 deletes all tabs, 2 sets isFocus.
     */
    public TabBrowserDao(DownloadInfoDatabase db) {
        this.database = db;
        this.insertionAdapter = new adapters.InsertAdapter(this, db, 12);
        this.deleteAdapter = new TabBrowserItemAdapter(db, 0);
        this.updateAdapter = new TabBrowserItemAdapter(db, 1);
        this.deleteItemStatement = new TabBrowserStatement(db, 0);
        this.deleteAllStatement = new TabBrowserStatement(db, 1);
        this.updateFocusStatement = new TabBrowserStatement(db, 2);
    }

    /**
     * Consent constructor that wires a provider graph. The application provider is cached once and
     * shared by the form loader factory, its provider and the ConsentManager factory. The
     * DelegateProvider closes a cycle: FormLoaderFactory receives it before the manager provider
     * exists, and it is filled in at the end.
     */
    public TabBrowserDao(ConsentComponent component, ConsentConfig config) {
        this.insertionAdapter = this;
        this.database = component;
        ScopedProvider applicationProvider = (ScopedProvider) component.applicationProvider;
        this.deleteAdapter = ProviderCache.cached(new v0_2(applicationProvider, 13));
        ScopedProvider cachedProvider = (ScopedProvider) this.deleteAdapter;
        if (config == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.updateAdapter = new androidx.fragment.app.s_2(config);
        androidx.fragment.app.s_2 configFactory = (androidx.fragment.app.s_2) this.updateAdapter;
        DelegateProvider delegate = new DelegateProvider();
        this.deleteItemStatement = delegate;
        ConsentComponent module = (ConsentComponent) this.database;
        Object appSource = module.applicationProvider;
        FormLoaderFactory loaderFactory = new FormLoaderFactory(
                (ScopedProvider) appSource,
                cachedProvider,
                (ScopedProvider) module.formSourceProvider,
                (ScopedProvider) module.formStateProvider,
                delegate,
                (ScopedProvider) module.taskExecutorProvider
        );
        this.deleteAllStatement = loaderFactory;
        this.updateFocusStatement = new FormLoaderProvider(cachedProvider, loaderFactory);
        FormLoaderProvider loaderProvider = (FormLoaderProvider) this.updateFocusStatement;
        ScopedProvider managerProvider = ProviderCache.cached(
                new BrowserLayoutBinding(
                        (ScopedProvider) appSource,
                        (ScopedProvider) module.settingsStoreProvider,
                        cachedProvider,
                        (ScopedProvider) module.taskExecutorProvider,
                        configFactory,
                        loaderProvider
                )
        );
        // A delegate may be set only once. Finding it already filled means the graph was wired
        // twice, and the constructor throws IllegalStateException.
        if (delegate.delegate != null) {
            throw new IllegalStateException();
        }
        delegate.delegate = managerProvider;
    }

    /**
     * Each field is passed with the class it is cast to below into o0_2.L before the casts. if0
     * and el instances are created fresh on each call, while the other arguments come from the
     * fields.
     */
    public final xt buildComponent() {
        o0_2.L((x10) this.updateAdapter, x10.class);
        o0_2.L((ny) this.deleteItemStatement, ny.class);
        o0_2.L(this.deleteAllStatement, y30.class);
        o0_2.L(this.updateFocusStatement, bw.class);
        return new xt((au) this.database, (bw) this.updateFocusStatement, (y30) this.deleteAllStatement, new if0(3), new el(null), (x10) this.updateAdapter, (ny) this.deleteItemStatement, new if0(0), (wl0) this.insertionAdapter, (fl0) this.deleteAdapter);
    }

    /**
     * Only database is set here. The other fields stay null until they are assigned directly, and
     * buildComponent casts all of them.
     */
    public TabBrowserDao(au adComponent) {
        this.database = adComponent;
    }

    /**
     * Copies an existing entry field by field so that build can produce a changed copy. This field
     * mapping must match the argument order used in build.
     */
    public TabBrowserDao(installations.InstallationEntry entry) {
        this.database = entry.installationId;
        this.insertionAdapter = entry.registrationStatus;
        this.deleteAdapter = entry.authToken;
        this.updateAdapter = entry.refreshToken;
        this.deleteItemStatement = entry.expiresInSecs;
        this.deleteAllStatement = entry.tokenCreationEpochInSecs;
        this.updateFocusStatement = entry.errorText;
    }

    public TabBrowserDao(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, providers.ValueSource seventh) {
        this.database = first;
        this.insertionAdapter = second;
        this.deleteAdapter = third;
        this.updateAdapter = fourth;
        this.deleteItemStatement = fifth;
        this.deleteAllStatement = sixth;
        this.updateFocusStatement = seventh;
    }

    /**
     * Tooltip constructor: inflates the tooltip layout without a parent and fills a
     * WindowManager.LayoutParams for it. The window title is the class's simple name, and the
     * package name comes from the context.
     */
    public TabBrowserDao(Context context) {
        this.database = context;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        this.updateAdapter = layoutParams;
        this.deleteItemStatement = new Rect();

        this.deleteAllStatement = new int[2];

        this.updateFocusStatement = new int[2];

        View view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);

        this.insertionAdapter = view;

        // deleteAdapter holds the TextView found by R.id.message inside the inflated layout.
        // findViewById gives null if the layout has no such id.
        this.deleteAdapter = (TextView) view.findViewById(R.id.message);

        ((WindowManager.LayoutParams) this.updateAdapter).setTitle(TabBrowserDao.class.getSimpleName());

        ((WindowManager.LayoutParams) this.updateAdapter).packageName = ((Context) this.database).getPackageName();

        Object params = this.updateAdapter;

        ((WindowManager.LayoutParams) params).type = 1002;
        ((WindowManager.LayoutParams) params).width = -2;
        ((WindowManager.LayoutParams) params).height = -2;
        ((WindowManager.LayoutParams) params).format = -3;
        ((WindowManager.LayoutParams) params).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) params).flags = 24;
    }

    /**
     * Keeps the largest C() value among entries whose U() returns 2, starting from 0, so values of
     * 0 or below never win. Example: entries (U 2, C 50), (U 1, C 90) and (U 2, C 70) give 70.
     * When no entry qualifies, latest stays 0 and the table is left untouched.
     */
    public static void saveLastSuccessfulRequestTime(SQLiteDatabase database, ArrayList signals) {
        int size = signals.size();
        long latest = 0L;

        for (int i = 0; i < size; ++i) {
            wb_2 signal = (wb_2) signals.get(i);
            if (signal.U() == 2 && signal.C() > latest) {
                latest = signal.C();
            }
        }

        if (latest != 0L) {
            ContentValues values = new ContentValues();
            values.put("value", latest);
            // Changes only an existing statistic row. If the row is missing, update matches zero
            // rows and nothing is inserted.
            database.update("offline_signal_statistics", values, "statistic_name = 'last_successful_request_time'", (String[]) null);
        }

    }

    /**
     * Value-source role: resolves five of the sources now, and wraps the second and fourth in
     * LazyValue instead of resolving them before building the b1_2.
     */
    @Override
    public final Object get() {
        Object packSource = ((providers.ValueSource) this.database).get();
        providers.LazyValue lazySecond = providers.LazyValues.lazyOf((providers.ValueSource) this.insertionAdapter);
        Object third = ((providers.ValueSource) this.deleteAdapter).get();
        providers.LazyValue lazyFourth = providers.LazyValues.lazyOf((providers.ValueSource) this.updateAdapter);
        Object fifth = ((providers.ValueSource) this.deleteItemStatement).get();
        support.ServiceHandle handle = (support.ServiceHandle) ((providers.ValueSource) this.deleteAllStatement).get();
        Object seventh = ((providers.ValueSource) this.updateFocusStatement).get();
        return new b1_2((com.google.android.play.core.assetpacks.q_2) packSource, lazySecond, (t0_2) third, lazyFourth, (k0_2) fifth, handle, (c1_2) seventh);
    }

    /**
     * Collects the names of required fields that are null into one message; database,
     * deleteAdapter, updateAdapter and updateFocusStatement may be null. Example: with
     * registration status and expiry both null, the message is "Missing required properties:
     * registrationStatus expiresInSecs".
     */
    public final installations.InstallationEntry build() {
        String missing;
        if (this.insertionAdapter == null) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }

        if (this.deleteItemStatement == null) {
            missing = missing.concat(" expiresInSecs");
        }

        if (this.deleteAllStatement == null) {
            missing = TextJoiner.join(missing, " tokenCreationEpochInSecs");
        }

        if (missing.isEmpty()) {
            // The casts assume the builder-role constructors or setters filled the fields. A field
            // of another type throws ClassCastException here.
            return new installations.InstallationEntry((String) this.database, (installations.RegistrationStatus) this.insertionAdapter, (String) this.deleteAdapter, (String) this.updateAdapter, (Long) this.deleteItemStatement, (Long) this.deleteAllStatement, (String) this.updateFocusStatement);
        } else {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
    }

    /**
     * Rejects null right away, so build never receives a null status from this setter.
     */
    public final void setRegistrationStatus(installations.RegistrationStatus status) {
        if (status != null) {
            this.insertionAdapter = status;
        } else {
            throw new NullPointerException("Null registrationStatus");
        }
    }
}
