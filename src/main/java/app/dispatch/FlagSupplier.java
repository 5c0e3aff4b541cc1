/*
 * Singleton supplier whose get() returns a long setting narrowed to int.
 */
package app.dispatch;

import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.w6_2;

import java.util.List;

public final class FlagSupplier implements HttpClient {
        public static final FlagSupplier INSTANCE = new FlagSupplier();

        @Override
        public final Object get() {
        List flags = FeatureFlags.all;
                ((w6_2) u6_2.b.a()).getClass();
                // The cast to int keeps only the low 32 bits, so a value beyond int range wraps
                // instead of failing.
                return (int) ((Long) w6_2.h.b()).longValue();
        }
        }
