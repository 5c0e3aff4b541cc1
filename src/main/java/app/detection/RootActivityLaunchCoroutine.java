/*
 * Coroutine body that wires the root activity to the download database. It takes the observed task
 * flow and media flow and hands each one to its own collector job, launched in the activity's
 * lifecycle scope. Both jobs receive the STARTED state along with the flow and the activity.
 * invokeSuspend starts them and returns Unit at once without waiting for any emission, and the
 * jobs are cancelled when the activity's lifecycle scope ends.
 */
package app.detection;

import androidx.lifecycle.Lifecycle;

import com.drarelor.supdownloader.SupRootActivity;

import kotlin.Unit;
import checks.ObjectChecks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import download.DownloadDatabaseHolder;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import app.lifecycle.LifecycleCallbacks;
import app.download2.Failures;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashMap;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RootActivityLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupRootActivity activity;

    public RootActivityLaunchCoroutine(SupRootActivity supRootActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = supRootActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RootActivityLaunchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RootActivityLaunchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Flow flow;
        Flow flow2;
        Failures.throwOnFailure(obj);
        // static read that makes sure the callbacks holder is initialized
        LinkedHashMap pendingCallbacks = LifecycleCallbacks.pendingCallbacks;
        flow = DownloadDatabaseHolder.getDatabase().taskDao().observeTasks();
        Lifecycle.State state = Lifecycle.State.STARTED;
        SupRootActivity supRootActivity = this.activity;
        // The activity is passed twice, once as the lifecycle owner and once as the collector
        // target.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(supRootActivity), null, 0, new OwnerFlowCollectorAltJob(supRootActivity, state, flow, null, supRootActivity), 3);
        // Media changes get a separate job, so both flows are collected side by side rather than
        // one after the other.
        flow2 = DownloadDatabaseHolder.getDatabase().mediaDao().observeMedia();
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(supRootActivity), null, 0, new ActivityUrlCollector(supRootActivity, state, flow2, null, supRootActivity), 3);
        return Unit.INSTANCE;
    }
}
