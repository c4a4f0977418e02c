/*
 * Final class implementing flow case__2 for c_2 values that adds no members.
 */
package androidx.paging;

public final class k0_2 implements kotlinx.coroutines.flow.case__2<c_2<Object>> {
}
