/*
 * Captures a full generic type, either from the type argument of an anonymous direct subclass or
 * from a given Type. The type is canonicalized through Gson's $Gson$Types, its raw class is
 * derived, and its hash is cached. Equality compares canonical types, so tokens built either way
 * for the same type are equal.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Class<? super T> rawType;

  public final Type type;

  /**
   * Hash code of the canonicalized type.
   */
  public final int typeHash;

  public TypeToken() {
    // For new TypeToken<List<String>>() {} this is TypeToken<List<String>>, so argument 0 is
    // List<String> and rawType becomes List.
    Type superClass = getClass().getGenericSuperclass();
    if (superClass instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) superClass;
      if (parameterized.getRawType() == TypeToken.class) {
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
      } else {
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
      }
    } else if (superClass == TypeToken.class) {
      throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; "
          + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
    } else {
      // Reached by a subclass of a subclass whose own superclass is not parameterized.
      throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    // Computed once, so hashCode stays consistent with equals, which also works on the canonical
    // type.
    this.typeHash = type.hashCode();
  }

  public TypeToken(Type type) {
    // A null type fails here with NullPointerException before any field is set.
    this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.typeHash = this.type.hashCode();
  }

  public final Type getType() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeToken<?> && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return typeHash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
