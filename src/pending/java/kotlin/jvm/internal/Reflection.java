/*
 * Chooses a reflection factory once, when the class loads. It uses the full implementation if it
 * can be loaded, created and cast, and otherwise a plain ReflectionFactory.
 */
package kotlin.jvm.internal;

import reflect.ClassHandle;

public final class Reflection {

    public static final ReflectionFactory factory;

    public static final ClassHandle[] if__4;

    static {
        ReflectionFactory reflectionFactory = null;
        // Uses the full reflection implementation when it is on the classpath.
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
        if__4 = new ClassHandle[0];
    }

    public static for__2 getOrCreateKotlinClass(Class cls) {
        // getOrCreateKotlinClass returns a new for__2 for the class on every call, whichever
        // factory was chosen.
        factory.getClass();
        return new for__2(cls);
    }
}
