/*
 * Coroutine body that starts observing stored media for the media fragment. When it runs, it takes
 * the flow returned by the DAO's observeAll() and launches a second coroutine in the fragment's
 * lifecycle scope. That coroutine hands the fragment, the STARTED state and the flow to
 * CollectMediaUpdates. This body returns Unit right after the launch, so it never waits for the
 * collection to finish.
 */
package app.media;

import androidx.lifecycle.Lifecycle;

import com.drarelor.media.MediaFragment;

import checks.ObjectChecks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.Failures;
import kotlin.jvm.functions.Function2;
import app.lifecycle.LifecycleCallbacks;
import kotlinx.coroutines.CoroutineScope;

import download.DownloadDatabaseHolder;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.LifecycleOwnerKt;

public final class StartLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFragment fragment;

    public StartLoadingCoroutine(MediaFragment mediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to its own continuation, which the SuspendLambda
        // pattern expects.
        return new StartLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance and runs its body at once. Whatever invokeSuspend returns
        // is discarded, and Unit is always returned.
        StartLoadingCoroutine coroutine = (StartLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Collects the stored media updates while the fragment is at least started.
    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        LinkedHashMap events = LifecycleCallbacks.pendingCallbacks;
        Flow flow = DownloadDatabaseHolder.getDatabase().dao().observeAll();
        Lifecycle.State state = Lifecycle.State.STARTED;
        MediaFragment mediaFragment = this.fragment;
        // Collection is launched on the fragment's lifecycle scope, so its lifetime follows the
        // fragment's lifecycle rather than that of this coroutine.
        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(mediaFragment), null, 0, (s, c) -> CollectMediaUpdatesKt.CollectMediaUpdates(mediaFragment, state, flow, mediaFragment, (Continuation) c), 3);
        return Unit.INSTANCE;
    }
}
