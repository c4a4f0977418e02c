/*
 * Orders InstrumentData values by delegating to their natural compareTo ordering.
 */
package p4

import com.facebook.internal.instrument.InstrumentData
import java.util.Comparator

class InstrumentDataComparator : Comparator<InstrumentData> {
    override fun compare(first: InstrumentData, second: InstrumentData) = first.compareTo(second)
}
