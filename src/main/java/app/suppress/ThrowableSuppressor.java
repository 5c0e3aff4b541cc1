/*
 * Attaches a suppressed exception to another through the reflected method, and supplies a
 * per-thread random source.
 */
package app.suppress;

import checks.ObjectChecks;

import java.lang.reflect.Method;

import random.PerThreadRandom;
import random.RandomSource;

public class ThrowableSuppressor {
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         ObjectChecks.checkNotNullParameter(cause, "cause");
         ObjectChecks.checkNotNullParameter(exception, "exception");
         Method method = SuppressReflection.addSuppressedMethod;
         // When the method was not found, the call does nothing.
         if (method != null) {
            method.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // Any failure, including null-argument errors and exceptions from invoke, is rethrown
         // unchanged without a checked declaration.
         throw sneakyThrow(thrown);
      }
   }

   public RandomSource createStrategy() {
      return new PerThreadRandom();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable propagates as it is; the caller's throw only
      // satisfies flow analysis.
      throw (T) thrown;
   }
}
