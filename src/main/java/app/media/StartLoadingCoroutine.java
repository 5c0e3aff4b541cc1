package app.media;

import androidx.lifecycle.Lifecycle;

import com.google.android.play.core.assetpacks.o0_2;
import com.drarelor.media.MediaFragment;

import app.checks.ObjectChecks;
import app.continuations.Continuation;
import app.core.VoidResult;
import app.coroutine.SuspendLambda;
import app.download2.Failures;
import app.functions.BinaryFunction;
import app.lifecycle.LifecycleCallbacks;
import app.scope.CoroutineScope;

import download.DownloadDatabaseHolder;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.e0_2;

public final class StartLoadingCoroutine extends SuspendLambda implements BinaryFunction {
    public final MediaFragment fragment;

    public StartLoadingCoroutine(MediaFragment mediaFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mediaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartLoadingCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once, straight away. Whatever it returns is dropped and VoidResult comes
        // back instead.
        StartLoadingCoroutine coroutine = (StartLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Collects the stored media updates while the fragment is at least started.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        Failures.throwOnFailure(obj);
        LinkedHashMap events = LifecycleCallbacks.events;
        // A flow of all stored records. Nothing is read until the launched collector starts
        // collecting.
        e0_2 flow = DownloadDatabaseHolder.getDatabase().dao().observeAll();
        Lifecycle.State state = Lifecycle.State.STARTED;
        MediaFragment mediaFragment = this.fragment;
        // Returns right after launching. The collector runs on its own, gated by the STARTED state
        // passed in.
        ObjectChecks.launch(o0_2.n(mediaFragment), null, 0, new CollectMediaUpdates(mediaFragment, state, flow, null, mediaFragment), 3);
        return VoidResult.INSTANCE;
    }
}
