/*
 * One shared instance whose text form is a fixed string.
 */
package app.lazy;

public final class UnitValue {
  public static final UnitValue INSTANCE = new UnitValue();

  @Override
  public final String toString() {
    return "kotlin.Unit";
  }
}
