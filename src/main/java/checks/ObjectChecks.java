/*
 * Static bridges from Java into Kotlin's runtime: the parameter and expression null checks
 * forward, under several names each, to Intrinsics, and lazy, areEqual and the
 * uninitialized-property throw forward to their Kotlin counterparts. launch rebuilds the default
 * arguments of CoroutineScope.launch from a bit mask before starting the coroutine, and
 * launchCoroutine passes straight through to it. formatSize stands apart and does only BigDecimal
 * arithmetic.
 */
package checks;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The null checks and launch helper every package calls: Kotlin's Intrinsics and launch. */
public final class ObjectChecks {
    private ObjectChecks() {}

    /**
     * These four all throw through Intrinsics when value is null, with name as the parameter named
     * in the message.
     */
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameterNotNull(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void requireParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    /**
     * These six all throw through Intrinsics when value is null, with expression naming the null
     * expression in the message.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkNotNullValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkExpressionNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void checkValueNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void requireValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }

    /**
     * CoroutineScope.launch as the compiler calls it with default arguments: mask bit 1 leaves the
     * context at its default, bit 2 the start mode (start is a CoroutineStart ordinal).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // A null context is treated like a set bit 1, so either gives EmptyCoroutineContext; with
        // mask 3 both context and start are ignored.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Without bit 2, start indexes CoroutineStart.values() in declaration order (0 DEFAULT, 1
        // LAZY, 2 ATOMIC, 3 UNDISPATCHED); an index outside that range throws
        // ArrayIndexOutOfBoundsException.
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, mode, block);
    }

    @SuppressWarnings("rawtypes")
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** A byte count as text with two decimals in the largest fitting unit, e.g. "1.50MB". */
    public static String formatSize(BigDecimal bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        BigDecimal k = BigDecimal.valueOf(1024);
        BigDecimal value = bytes;
        int unit = 0;
        // The unit stops at TB whatever the size, so 1024 to the fifth power bytes shows as
        // 1024.00TB; values under 1024, negatives included, skip the loop, so 1023 gives 1023.00B.
        while (value.compareTo(k) >= 0 && unit < units.length - 1) {
            // Ten decimals in each step keep rounding out of the intermediate values; only the
            // final setScale rounds to two, e.g. 2621440 becomes 2560, then 2.5, then 2.50MB.
            value = value.divide(k, 10, RoundingMode.HALF_UP);
            unit++;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
