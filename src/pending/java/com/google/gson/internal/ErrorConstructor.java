/*
 * Defers a construction failure: construct never builds an object and always throws
 * JsonIOException carrying the stored message.
 */
package com.google.gson.internal;

import com.google.gson.JsonIOException;

public final class ErrorConstructor implements ObjectConstructor<Object> {
    public final String constructorName;

    public ErrorConstructor(String constructorName) {
        this.constructorName = constructorName;
    }

    @Override
    public final Object construct() {
        throw new JsonIOException(this.constructorName);
    }
}
