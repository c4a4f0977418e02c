package androidx.paging;

public interface instanceof__2<T> {

    /**
     * Item count between the placeholder runs, as a_2 reads it for its end position.
     */
    int if__4();

    int do__5();

    T try__4(int index);

    // placeholder count before the items
    int for__4();

    // placeholder count after the items
    int new__4();
}
