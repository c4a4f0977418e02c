/*
 * Generic interface with no methods, implemented by SingletonHolder.Instance.
 */
package app.util;

public interface Factory<R> {

}
