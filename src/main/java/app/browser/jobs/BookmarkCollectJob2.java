package app.browser.jobs;

import androidx.fragment.app.c0_2;

import com.google.android.play.core.assetpacks.o0_2;
import com.drarelor.browser.widget.BookmarkCollectLayout;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.e0_2;

import adshow.BookmarkDao;
import adshow.BookmarkQuery;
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
 * Coroutine body with two arguments, a scope and a completion. It loads the bookmark table as a
 * flow and hands that flow to a launcher tied to the fragment.
 */
public final class BookmarkCollectJob2 extends SuspendLambda implements TwoArgFunction {
    public BookmarkCollectJob2(c0_2 fragment, BookmarkCollectLayout layout, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final Completion create(Object object, Completion completion) {
        // Each start gets a fresh instance carrying the same fragment and layout, so runs never
        // share resume state.
        return new BookmarkCollectJob2(this.fragment, this.layout, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Binds a new instance to the given completion and runs it at once, resuming with Unit.
        return ((BookmarkCollectJob2) this.create((TaskScope) object, (Completion) object2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the resumed value carries a failure, it is rethrown before any query is built.
        Failures.throwIfFailure(object);
        LinkedHashMap map = LifecycleCallbacks.pendingCallbacks;
        BookmarkDao dao = DownloadDatabaseHolder.getDatabase().bookmarkDao();
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM bookmark_form");
        // The flow watches bookmark_form and re-runs the query whenever that table changes.
        e0_2 flow = QueryFlows.create((SqlDatabase) dao.database, new String[]{"bookmark_form"}, new BookmarkQuery(dao, query, 2));
        c0_2 fragment = this.fragment;
        BookmarkCollectLayout layout = this.layout;
        // Returns Unit right after launching. Collection continues in the launched job, with
        // STARTED passed along with the flow and layout.
        ObjectChecks.launch(o0_2.n(fragment), null, 0, new BookmarkCollectLauncher(fragment, androidx.lifecycle.s_2.STARTED, flow, null, layout), 3);
        return UnitValue.INSTANCE;
    }

    public final c0_2 fragment;
    public final BookmarkCollectLayout layout;
}
