/*
 * One class used in three roles through six untyped fields: a view binding for the browser layout,
 * a Room DAO for the ad_show_form table, and a factory that builds a ConsentManager from six
 * providers. The constructor decides which role an instance plays. The fields are cast when used,
 * so calling a method that belongs to another role fails with a ClassCastException. In the DAO
 * role, insertAdShow and getAdShowForm run as Room coroutine calls on the database field.
 * TabBrowserDao wraps an instance of the factory role in ProviderCache.cached.
 */
package adshow;

import android.app.Application;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.drarelor.database.DownloadInfoDatabase;
import com.drarelor.supdownloader.R;

import java.util.ArrayList;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import shared.ConsentConfig;
import shared.ConsentManager;
import shared.RequestExecutor;
import shared.ScopedProvider;
import shared.SettingsStore;
import shared.TaskExecutor;
import shared.ValueFactory;
import androidx.viewbinding.ViewBindings;

public final class BrowserLayoutBinding implements ValueFactory {
    public final Object database;

    public final Object insertAdapter;

    public Object deleteAdapter;

    public final Object updateAdapter;

    public Object deleteStatement;

    public final Object deleteAllStatement;

    /**
     * MotionLayout constructor: the fields get two empty lists and a fixed string, and
     * deleteAdapter and deleteStatement stay null.
     */
    public BrowserLayoutBinding(MotionLayout layout) {
        this.insertAdapter = new ArrayList();
        this.updateAdapter = "ViewTransitionController";
        this.deleteAllStatement = new ArrayList();
        this.database = layout;
    }

    /**
     * DAO constructor: every adapter and statement is bound to the same database. The kind numbers
     * choose delete by id (0) or update (1) for the adapters, and single-row delete (0) or
     * delete-all (1) for the statements.
     */
    public BrowserLayoutBinding(DownloadInfoDatabase db) {
        this.database = db;
        this.insertAdapter = new adapters.InsertAdapter(this, db, 7);
        this.deleteAdapter = new AdShowUpdateAdapter(db, 0);
        this.updateAdapter = new AdShowUpdateAdapter(db, 1);
        this.deleteStatement = new AdShowStatement(db, 0);
        this.deleteAllStatement = new AdShowStatement(db, 1);
    }

    public BrowserLayoutBinding(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.database = first;
        this.insertAdapter = second;
        this.deleteAdapter = third;
        this.updateAdapter = fourth;
        this.deleteStatement = fifth;
        this.deleteAllStatement = sixth;
    }

    /**
     * Looks up the four required children in order. The id variable tracks the child currently
     * being searched, so the exception names the first view that is missing. The root is stored in
     * both the first and the last slot.
     */
    public static BrowserLayoutBinding bind(View view) {
        int id = R.id.browserFrame;

        FrameLayout browserFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.browserFrame);

        if (browserFrame != null) {
            id = R.id.drawerLayout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, R.id.drawerLayout);

            if (drawerLayout != null) {
                id = R.id.left_drawer;

                FrameLayout leftDrawer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.left_drawer);

                if (leftDrawer != null) {
                    id = R.id.right_drawer;

                    FrameLayout rightDrawer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.right_drawer);

                    if (rightDrawer != null) {

                        FrameLayout root = (FrameLayout) view;

                        return new BrowserLayoutBinding(root, browserFrame, drawerLayout, leftDrawer, rightDrawer, root);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Object insertAdShow(AdShow item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new com.airbnb.lottie.f_2(this, 12, item), continuation);
    }

    public final Object getAdShowForm(Continuation<? super AdShow> continuation) {
        // The id is fixed to 1, so only the row with id 1 is ever read. AdShowQuery kind 1
        // releases this pooled query after the read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ad_show_form WHERE id=?", 1);

        query.bindLong(1, 1L);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, signal, new AdShowQuery(this, query, 1), continuation);
    }

    @Override
    public final Object get() {

        // The first five providers are resolved on every get call. The sixth is handed to
        // ConsentManager unresolved, as a ScopedProvider.
        Application application = (Application) ((ScopedProvider) this.database).get();
        SettingsStore settings = (SettingsStore) ((ScopedProvider) this.insertAdapter).get();
        RequestExecutor requests = (RequestExecutor) ((ScopedProvider) this.deleteAdapter).get();
        TaskExecutor executor = (TaskExecutor) ((ScopedProvider) this.updateAdapter).get();
        ConsentConfig config = (ConsentConfig) ((ScopedProvider) this.deleteStatement).get();
        ScopedProvider loaderProvider = (ScopedProvider) this.deleteAllStatement;

        return new ConsentManager(application, requests, executor, config, loaderProvider);
    }
}
