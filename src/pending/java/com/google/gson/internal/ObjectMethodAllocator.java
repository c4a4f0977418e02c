/*
 * Creates instances by calling the stored static method with a null receiver, passing the
 * requested class and Object.class, after ensureInstantiable. IllegalAccessException and
 * InvocationTargetException from the call reach the caller.
 */
package com.google.gson.internal;

import app.barcode.BarcodeRenderer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectMethodAllocator extends BarcodeRenderer {
    public final Method method;

    public ObjectMethodAllocator(Method method) {
        this.method = method;
    }

    @Override
    public final <T> T allocateInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        ensureInstantiable(cls);
        return (T) this.method.invoke(null, new Object[] {cls, Object.class});
    }
}
