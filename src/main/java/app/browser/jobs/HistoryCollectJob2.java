package app.browser.jobs;

import androidx.fragment.app.c0_2;

import com.google.android.play.core.assetpacks.o0_2;
import com.drarelor.browser.widget.HistoryLayout;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.e0_2;

import adshow.LoadHistoryDao;
import adshow.LoadHistoryQuery;
import app.coroutine.SuspendLambda;
import app.download2.Failures;
import app.lifecycle.LifecycleCallbacks;
import app.room.coroutines.SqlDatabase;
import app.room.coroutines.SqlQuery;
import checks.ObjectChecks;
import dbflow.QueryFlows;
import download.DownloadDatabaseHolder;
import functions.TwoArgFunction;
import scopes.TaskScope;
import suspension.Completion;
import unit.UnitValue;

/**
 * Coroutine body with two arguments, a scope and a completion. It loads the load-history table as
 * a flow for the history layout.
 */
public final class HistoryCollectJob2 extends SuspendLambda implements TwoArgFunction {
    public HistoryCollectJob2(c0_2 fragment, HistoryLayout layout, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final Completion create(Object object, Completion completion) {
        // Each start gets a fresh instance carrying the same fragment and layout, so runs never
        // share resume state.
        return new HistoryCollectJob2(this.fragment, this.layout, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Binds a new instance to the given completion and runs it immediately, resuming with
        // Unit.
        return ((HistoryCollectJob2) this.create((TaskScope) object, (Completion) object2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure passed in as the resume value is rethrown before any query is built.
        Failures.throwIfFailure(object);
        LinkedHashMap map = LifecycleCallbacks.pendingCallbacks;
        LoadHistoryDao dao = DownloadDatabaseHolder.getDatabase().loadHistoryDao();
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM load_history_form");
        // The flow watches load_history_form and re-runs the query whenever that table changes.
        e0_2 flow = QueryFlows.create((SqlDatabase) dao.database, new String[]{"load_history_form"}, new LoadHistoryQuery(dao, query, 1));
        c0_2 fragment = this.fragment;
        final HistoryLayout layout = this.layout;
        // Returns Unit right after launching. Collection continues in the launched job, with
        // STARTED passed along with the flow and layout.
        ObjectChecks.launch(o0_2.n(fragment), null, 0, new HistoryCollectLauncher(fragment, androidx.lifecycle.s_2.STARTED, flow, null, layout), 3);
        return UnitValue.INSTANCE;
    }

    public final c0_2 fragment;
    public final HistoryLayout layout;
}
