/*
 * Creates instances by calling the stored instance method on the stored receiver with the
 * requested class as its only argument, after ensureInstantiable runs on that class. The result is
 * cast to T unchecked.
 */
package com.google.gson.internal;

import app.barcode.BarcodeRenderer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodAllocator extends BarcodeRenderer {
    public final Method method;
    public final Object object;

    public InstanceMethodAllocator(Method method, Object obj) {
        this.method = method;
        this.object = obj;
    }

    @Override
    public final <T> T allocateInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        ensureInstantiable(cls);
        return (T) this.method.invoke(this.object, new Object[] {cls});
    }
}
