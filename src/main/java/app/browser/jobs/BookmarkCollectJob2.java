/*
 * Runs once per launch as a coroutine body. It builds a Room flow over every row of the
 * bookmark_form table, then starts a second coroutine in the activity's lifecycle scope that hands
 * that flow and the bookmark layout to collectBookmarksWhenStarted with Lifecycle.State.STARTED.
 * create copies the captured activity and layout into a fresh instance, and invoke creates one and
 * runs it with Unit. invokeSuspend never suspends, so the caller gets Unit back as soon as the
 * collector is launched.
 */
package app.browser.jobs;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.drarelor.browser.widget.BookmarkCollectLayout;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import adshow.BookmarkDao;
import adshow.BookmarkQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.Failures;
import app.lifecycle.LifecycleCallbacks;
import checks.ObjectChecks;
import download.DownloadDatabaseHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;

public final class BookmarkCollectJob2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public BookmarkCollectJob2(FragmentActivity fragment, BookmarkCollectLayout layout, Continuation completion) {
        // Arity 2 matches the Function2 shape of a coroutine block: the scope plus the
        // continuation.
        super(2, completion);
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Each start gets its own instance bound to the given completion, so coroutine state is
        // never shared between runs.
        return new BookmarkCollectJob2(this.fragment, this.layout, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BookmarkCollectJob2) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure result handed to the coroutine is rethrown here, before any query is built.
        Failures.throwIfFailure(object);
        LinkedHashMap map = LifecycleCallbacks.pendingCallbacks;
        BookmarkDao dao = DownloadDatabaseHolder.getDatabase().bookmarkDao();
        // The 0 is the bind-argument count, because the SQL has no parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark_form", 0);
        // Room uses the table-name array to invalidate the flow, so it emits again whenever
        // bookmark_form changes. The false marks the query as not run in a transaction.
        Flow flow = CoroutinesRoom.createFlow((RoomDatabase) dao.database, false, new String[]{"bookmark_form"}, new BookmarkQuery(dao, query, 2));
        FragmentActivity fragment = this.fragment;
        BookmarkCollectLayout layout = this.layout;
        // The activity and layout are read into locals so the lambda captures them directly. The
        // collector belongs to the activity's lifecycleScope, so it ends when that scope is
        // cancelled.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, (scope, cont) -> BookmarkCollectLauncherKt.collectBookmarksWhenStarted(fragment, Lifecycle.State.STARTED, flow, layout, (kotlin.coroutines.Continuation) cont), 3);
        return Unit.INSTANCE;
    }

    public final FragmentActivity fragment;
    public final BookmarkCollectLayout layout;
}
