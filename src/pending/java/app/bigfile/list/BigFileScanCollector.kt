package app.bigfile.list

import app.norroria.cleaner.ui.bigfile.BigFileActivity
import kotlinx.coroutines.flow.x_2

class BigFileScanCollector(
    val progressFlow: x_2<Int>,
    val activity: BigFileActivity
) {

    suspend fun collectProgress() {
        progressFlow.do__5(ProgressCollector(activity))
    }
}
