/*
 * Coroutine body, launched with a splash activity, that fetches the Google advertising ID and only
 * logs it. create copies the captured activity into a fresh instance for a new continuation, and
 * invoke builds that instance and runs invokeSuspend once with Unit. The lookup is a blocking
 * call, so the launching scope decides which thread waits on it. Failures of the lookup are logged
 * and swallowed, and the body returns Unit either way.
 */
package app.detection;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.drarelor.supdownloader.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import app.download2.Failures;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;

import java.io.IOException;

public final class AdvertisingIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public AdvertisingIdLoader(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdvertisingIdLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdvertisingIdLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any work is done.
        Failures.throwOnFailure(obj);
        AdvertisingIdClient.Info info;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        // Each of the three catches logs under the getGAID tag and leaves info null, so a missing
        // Play services install or an I/O error does not escape the coroutine.
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(splashActivity);
        } catch (IOException e) {
            Logger.log("IOException", "getGAID");
            info = null;
        } catch (GooglePlayServicesNotAvailableException e) {
            Logger.log("GooglePlayServicesNotAvailableException", "getGAID");
            info = null;
        } catch (Exception e) {
            Logger.log("Exception:" + e, "getGAID");
            info = null;
        }
        // Only a successful lookup is logged; the ID is neither stored nor returned.
        if (info != null) {
            Logger.log("gaid:".concat(String.valueOf(info.getId())), "getGAID");
        }
        return Unit.INSTANCE;
    }
}
