package app.paging

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.AdJunksLoader
import app.media.ApkJunkCollector
import app.media.PhoneCacheJunkCollector
import app.media.uninstallJunk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Quick junk scan of the home screen and the first-run guide: the same collectors as the junk scan
 * ([MireRiaScanViewModel]), summed up; [junkSizeLive] gets the total size in bytes.
 */
class RefreshViewModel : ViewModel() {

    val junkSizeLive: MutableLiveData<Long> = MutableLiveData()

    fun refresh(context: Context, owner: LifecycleOwner, scope: CoroutineScope?) {
        scope?.launch {
            val size = withContext(Dispatchers.IO) {
                PhoneCacheJunkCollector(context).getPhoneCacheJunk().size +
                    context.uninstallJunk().size +
                    ApkJunkCollector(context, false).getApkJunks().size +
                    AdJunksLoader(context).load().size
            }
            junkSizeLive.postValue(size)
        }
    }
}
