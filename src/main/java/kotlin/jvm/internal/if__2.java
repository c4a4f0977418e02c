package kotlin.jvm.internal;

/** A class-backed declaration container: do__5() gives its Java class (the role of ClassBasedDeclarationContainer.getJClass). */
public interface if__2 {
    Class<?> do__5();
}
