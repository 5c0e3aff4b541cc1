/*
 * Looks up Throwable's public addSuppressed(Throwable) once, when the class initializes, and
 * exposes it for reflective calls.
 */
package app.suppress;

import checks.ObjectChecks;

import java.lang.reflect.Method;

public abstract class SuppressReflection {
   /**
    * Null when Throwable has no public method by that name taking exactly one Throwable parameter;
    * callers must check before invoking it.
    */
   public static final Method addSuppressedMethod;

   static {
      Method[] throwableMethods = Throwable.class.getMethods();
      Method found = null;

      // First public addSuppressed(Throwable), or null.
      for (Method method : throwableMethods) {
         if (ObjectChecks.areEqual(method.getName(), "addSuppressed")) {
            Class[] parameterTypes = method.getParameterTypes();
            ObjectChecks.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
            Object singleType;
            // Methods with any other parameter count are skipped, so only the single-argument form
            // can match.
            if (parameterTypes.length == 1) {
               singleType = parameterTypes[0];
            } else {
               singleType = null;
            }

            if (ObjectChecks.areEqual(singleType, Throwable.class)) {
               found = method;
               break;
            }
         }
      }

      addSuppressedMethod = found;
      // getSuppressed is looked up as well, but the result is not kept.
      int index = 0;
      while (index < throwableMethods.length && !ObjectChecks.areEqual(throwableMethods[index].getName(), "getSuppressed")) {
         index++;
      }
   }
}
