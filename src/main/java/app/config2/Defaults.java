/*
 * Declares an interface constant initialised from a static method that returns zero.
 */
package app.config2;

public interface Defaults {

    int defaultValue = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }
}
