/*
 * Extends p0_2 with a suspending initialization call and a state flow accessor.
 */
package androidx.paging;

public interface o0_2<Key, Value> extends p0_2<Key, Value> {

    Object for__4(t8.for__2<? super RemoteMediator$InitializeAction> continuation);

    kotlinx.coroutines.flow.t_2 getState();
}
