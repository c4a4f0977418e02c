/*
 * Wraps a Java Class as a Kotlin declaration container for use without full Kotlin reflection. It
 * exposes the wrapped class and refuses to list members. Its equality, hash code and string form
 * all come from the wrapped class alone, so two wrappers of the same class are equal.
 */
package kotlin.jvm.internal;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;

public final class goto__2 implements ClassBasedDeclarationContainer {

    public final Class<?> jClass;

    public goto__2(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        // Always throws, so no caller can enumerate members through this container.
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof goto__2) && Intrinsics.areEqual(this.jClass, ((goto__2) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
