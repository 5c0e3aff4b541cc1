/*
 * Component factory that wraps one of four qualified Executor instances from a ComponentContainer
 * in an ExecutorDispatcher. The static block creates one shared instance per kind: 0 default, 1
 * UI, 2 compute, 3 network. create delegates to createDispatcher, whose switch on kind picks the
 * qualifier annotation used as the lookup key. Any kind other than 0 to 2 resolves the network
 * executor.
 */
package app.executor;

import checks.ObjectChecks;

import components.ComponentFactory;
import components.Qualified;

import app.localvideo.ComponentContainer;

import dispatchers.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifiers.ComputeExecutor;
import qualifiers.DefaultExecutor;
import qualifiers.NetworkExecutor;
import qualifiers.UiExecutor;

public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider defaultExecutor;
    public static final ExecutorProvider uiExecutor;
    public static final ExecutorProvider computeExecutor;
    public static final ExecutorProvider networkExecutor;

    /**
     * Fixed at construction, and it selects the qualifier. Values outside 0 to 3 behave like 3
     * because both switches fall to default.
     */
    public final int kind;

    static {
        defaultExecutor = new ExecutorProvider(0);
        uiExecutor = new ExecutorProvider(1);
        computeExecutor = new ExecutorProvider(2);
        networkExecutor = new ExecutorProvider(3);
    }

    public ExecutorProvider(int num) {
        this.kind = num;
    }

    /**
     * Looks up the Executor registered under Qualified(qualifier, Executor.class). It fails
     * through checkExpressionNotNull if the container returns null, so a dispatcher never wraps a
     * null executor.
     */
    public final ExecutorDispatcher createDispatcher(ComponentContainer v) {
        switch (kind) {
            case 0: {
                Object obj = v.get(new Qualified(DefaultExecutor.class, Executor.class));
                ObjectChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor y = (Executor) obj;

                return new ExecutorDispatcher((Executor) y);

            }
            case 1: {
                Object obj = v.get(new Qualified(UiExecutor.class, Executor.class));
                ObjectChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor x = (Executor) obj;

                return new ExecutorDispatcher((Executor) x);

            }
            case 2: {
                Object obj = v.get(new Qualified(ComputeExecutor.class, Executor.class));
                ObjectChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor y = (Executor) obj;

                return new ExecutorDispatcher((Executor) y);

            }
            default: {
                Object obj = v.get(new Qualified(NetworkExecutor.class, Executor.class));
                ObjectChecks.checkExpressionNotNull(obj, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor x = (Executor) obj;

                return new ExecutorDispatcher((Executor) x);

            }
        }

    }

    @Override
    public final Object create(ComponentContainer v) {
        // Every branch calls createDispatcher, and the kind switch there is what chooses the
        // executor.
        switch (kind) {
            case 0: {
                return createDispatcher(v);

            }
            case 1: {
                return createDispatcher(v);

            }
            case 2: {
                return createDispatcher(v);

            }
            default: {
                return createDispatcher(v);

            }
        }

   }

}
