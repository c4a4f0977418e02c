/*
 * Exposes one instance created when the class loads; the constructor is still public.
 */
package app.singleton;

public final class InstanceHolder {
  public static final InstanceHolder INSTANCE = new InstanceHolder();

  public InstanceHolder() {
  }
}
