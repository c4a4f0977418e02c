package kotlin.jvm.internal;

public final class goto__2 implements if__2 {

    public final Class<?> jClass;

    public goto__2(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class<?> do__5() {
        return this.jClass;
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
