/*
 * Interface that receives n0_2 results, with one method also given a LoadType.
 */
package androidx.paging;

public interface p0_2<Key, Value> {

    void do__5(LoadType loadType, n0_2<Key, Value> result);

    void if__4(n0_2<Key, Value> result);
}
