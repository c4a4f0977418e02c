/*
 * Builds an empty EnumMap for a Gson map type by reading its key class from the first type
 * argument. For EnumMap<Color, String> the key is Color.class. A raw type, or a key that is not a
 * plain Class such as a type variable, ends in JsonIOException naming the type.
 */
package com.google.gson.internal;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapConstructor implements ObjectConstructor<Object> {
    public final Type type;

    public EnumMapConstructor(Type type) {
        this.type = type;
    }

    @Override
    public final Object construct() {
        Type mapType = this.type;
        if (mapType instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) mapType).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
            throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
    }
}
