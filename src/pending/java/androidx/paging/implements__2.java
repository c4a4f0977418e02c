/*
 * Immutable pair of a catch__2.new__2 value and a boolean flag, both set once in the constructor.
 */
package androidx.paging;

public final class implements__2 {

    public final androidx.recyclerview.widget.catch__2.new__2 do__5;

    public final boolean if__4;

    public implements__2(androidx.recyclerview.widget.catch__2.new__2 value, boolean flag) {
        this.do__5 = value;
        this.if__4 = flag;
    }
}
