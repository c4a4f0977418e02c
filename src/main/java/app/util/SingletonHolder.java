/*
 * Exposes one shared Instance, a Factory with no behaviour of its own, through the static INSTANCE
 * field.
 */
package app.util;

public final class SingletonHolder<R> {

    public static final SingletonHolder.Instance INSTANCE = new SingletonHolder.Instance();

    public static final class Instance<R> implements Factory<R> {
        public Instance() {
        }
    }
}
