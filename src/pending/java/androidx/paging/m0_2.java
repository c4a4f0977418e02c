/*
 * At class load, builds an array indexed by LoadType ordinal that maps REFRESH, PREPEND and APPEND
 * to 1, 2 and 3; any other ordinal stays 0.
 */
package androidx.paging;

/**
 * Switch case indices for {@link LoadType}.
 */
public final class m0_2 {
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        int[] indices = new int[LoadType.values().length];
        indices[LoadType.REFRESH.ordinal()] = 1;
        indices[LoadType.PREPEND.ordinal()] = 2;
        indices[LoadType.APPEND.ordinal()] = 3;
        $SwitchMap$androidx$paging$LoadType = indices;
    }
}
