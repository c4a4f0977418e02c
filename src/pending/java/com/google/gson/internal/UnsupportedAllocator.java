/*
 * Allocator for when no allocation route works: every allocateInstance call throws
 * UnsupportedOperationException naming the class.
 */
package com.google.gson.internal;

import app.barcode.BarcodeRenderer;

public final class UnsupportedAllocator extends BarcodeRenderer {
    public UnsupportedAllocator() {
    }

    @Override
    public final <T> T allocateInstance(Class<T> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
