/*
 * Runs once per launch as a coroutine body. It builds a Room flow over every row of the
 * load_history_form table, then starts a second coroutine in the activity's lifecycle scope that
 * hands the flow and the history layout to collectHistoryWhenStarted with Lifecycle.State.STARTED.
 * create copies the captured activity and layout into a fresh instance, and invoke creates one and
 * runs it with Unit. invokeSuspend never suspends and returns Unit once the collector is launched.
 */
package app.browser.jobs;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.drarelor.browser.widget.HistoryLayout;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import adshow.LoadHistoryDao;
import adshow.LoadHistoryQuery;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.Failures;
import app.lifecycle.LifecycleCallbacks;
import checks.ObjectChecks;
import download.DownloadDatabaseHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleOwnerKt;

public final class HistoryCollectJob2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public HistoryCollectJob2(FragmentActivity fragment, HistoryLayout layout, Continuation completion) {
        // Arity 2 matches the coroutine block signature: the scope and the continuation.
        super(2, completion);
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new HistoryCollectJob2(this.fragment, this.layout, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((HistoryCollectJob2) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure result passed in is rethrown before the query is built.
        Failures.throwIfFailure(object);
        LinkedHashMap map = LifecycleCallbacks.pendingCallbacks;
        LoadHistoryDao dao = DownloadDatabaseHolder.getDatabase().loadHistoryDao();
        // No bind arguments, because the SQL has no parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM load_history_form", 0);
        // Listing load_history_form makes Room re-run the query and emit again each time that
        // table changes. The false means no transaction.
        Flow flow = CoroutinesRoom.createFlow((RoomDatabase) dao.database, false, new String[]{"load_history_form"}, new LoadHistoryQuery(dao, query, 1));
        FragmentActivity fragment = this.fragment;
        final HistoryLayout layout = this.layout;
        // The collector lives in the activity's lifecycleScope, so it stops when that scope is
        // cancelled.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, (scope, cont) -> HistoryCollectLauncherKt.collectHistoryWhenStarted(fragment, Lifecycle.State.STARTED, flow, layout, (kotlin.coroutines.Continuation) cont), 3);
        return Unit.INSTANCE;
    }

    public final FragmentActivity fragment;
    public final HistoryLayout layout;
}
