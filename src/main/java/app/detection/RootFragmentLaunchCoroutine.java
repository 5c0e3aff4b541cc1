/*
 * Coroutine body that connects the root fragment to the download database's task and media flows.
 * For each flow it takes the result of the fragment's p() and launches a job in that result's
 * lifecycle scope. Each job carries the p() result, the STARTED state, the flow and the fragment.
 * p() is called separately before each launch. The two jobs then run side by side, and
 * invokeSuspend returns Unit without waiting on either.
 */
package app.detection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h1_2;
import androidx.lifecycle.Lifecycle;

import com.drarelor.supdownloader.SupRootFragment;

import base.Unit;
import checks.ObjectChecks;
import continuation.Continuation;
import app.coroutine.SuspendLambda;
import download.DownloadDatabaseHolder;
import functions.Function2;
import kotlinx.coroutines.flow.e0_2;
import app.lifecycle.LifecycleCallbacks;
import app.download2.Failures;
import scope.CoroutineScope;

import java.util.LinkedHashMap;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RootFragmentLaunchCoroutine extends SuspendLambda implements Function2 {
    public final SupRootFragment fragment;

    public RootFragmentLaunchCoroutine(SupRootFragment supRootFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = supRootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RootFragmentLaunchCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RootFragmentLaunchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e0_2 flow;
        e0_2 flow2;
        Failures.throwOnFailure(obj);
        // static read that makes sure the callbacks holder is initialized
        LinkedHashMap pendingCallbacks = LifecycleCallbacks.pendingCallbacks;
        flow = DownloadDatabaseHolder.getDatabase().taskDao().observeTasks();
        Fragment fragment = this.fragment;
        h1_2 viewOwner = fragment.p();
        SupRootFragment supRootFragment = this.fragment;
        Lifecycle.State state = Lifecycle.State.STARTED;
        // The fragment goes in as the collector target, while the lifecycle scope comes from the
        // p() result rather than from the fragment itself.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(viewOwner), null, 0, new FragmentLifecycleCollector(viewOwner, state, flow, null, supRootFragment), 3);
        flow2 = DownloadDatabaseHolder.getDatabase().mediaDao().observeMedia();
        // The media job gets its own p() result taken at this point, instead of reusing viewOwner.
        h1_2 viewOwner2 = fragment.p();
        SupRootFragment supRootFragment2 = this.fragment;
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(viewOwner2), null, 0, new FragmentLifecycleWatcher(viewOwner2, state, flow2, null, supRootFragment2), 3);
        return Unit.INSTANCE;
    }
}
