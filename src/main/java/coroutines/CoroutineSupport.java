/*
 * Static wrappers over kotlinx scope, job and builder calls, so Java code passes plain arguments
 * instead of using Kotlin extension and default-parameter forms.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** The kotlinx calls DownloadService makes, each a delegate (launch takes launch$default's mask). */
public final class CoroutineSupport {
    public static CoroutineScope newScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CompletableJob newSupervisorJob() {
        // A supervisor job with no parent: a failing child does not cancel its siblings or the job
        // itself.
        return SupervisorKt.SupervisorJob(null);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null context or start falls back to the library defaults, as a Kotlin launch call that
        // omits them would.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static Object runBlocking(Function2 block) {
        // runBlocking holds the calling thread until block ends; an interrupt while waiting comes
        // out unchecked.
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void cancelScope(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
