/*
 * Creates instances through the stored static method, after ensureInstantiable, passing the
 * requested class and the stored int boxed to Integer. The int is fixed at construction, so each
 * allocator always passes the same value.
 */
package com.google.gson.internal;

import app.barcode.BarcodeRenderer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ParameterizedMethodAllocator extends BarcodeRenderer {
    public final Method method;
    public final int scopeContext;

    public ParameterizedMethodAllocator(int i, Method method) {
        this.method = method;
        this.scopeContext = i;
    }

    @Override
    public final <T> T allocateInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        ensureInstantiable(cls);
        return (T) this.method.invoke(null, new Object[] {cls, this.scopeContext});
    }
}
