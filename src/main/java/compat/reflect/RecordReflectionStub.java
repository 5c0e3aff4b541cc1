/*
 * Record-reflection strategy for runtimes without records. isRecord answers false for every class,
 * and the three record lookups throw UnsupportedOperationException. Callers must check isRecord
 * first and only reach the lookups for records.
 */
package compat.reflect;

import util.ReflectionFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecordReflectionStub extends ReflectionFactory {

    public RecordReflectionStub() {
        super(0);
    }

    @Override
    public final Method findAccessor(Class type, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor findCanonicalConstructor(Class type) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getComponentNames(Class type) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    /**
     * Answering false for every class means no caller that checks first ever reaches the throwing
     * lookups.
     */
    @Override
    public final boolean isRecord(Class type) {
        return false;
    }
}
