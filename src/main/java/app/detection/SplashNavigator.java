/*
 * Coroutine body that ends the splash stage: it releases the system splash screen, opens the root
 * activity and finishes the splash activity. The splash activity's splashScreen field must already
 * be set. If it is not, the uninitialized-property check throws and no navigation happens.
 */
package app.detection;

import android.content.Intent;

import com.drarelor.supdownloader.SplashActivity;
import com.drarelor.supdownloader.SupRootActivity;

import kotlin.Unit;
import checks.ObjectChecks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.download2.Failures;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.splashscreen.SplashScreen;

public final class SplashNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashNavigator(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashNavigator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        SplashScreen splashScreenHolder = splashActivity.splashScreen;
        if (splashScreenHolder != null) {
            // A condition that always returns false lets the splash screen be dismissed on its
            // next check instead of staying up.
            splashScreenHolder.setKeepOnScreenCondition(() -> false);
            splashActivity.startActivity(new Intent(splashActivity, SupRootActivity.class));
            // Finishing after the start removes the splash from the back stack, so Back from the
            // root activity does not return to it.
            splashActivity.finish();
            return Unit.INSTANCE;
        }
        ObjectChecks.throwUninitialized("splashScreen");
        throw null;
    }
}
