package app.cooldown

import app.storage.KeyValueStore
import android.app.ActivityManager
import android.content.Intent
import app.analytics.AppListHelper
import app.model.LinkPreview
import app.norroria.cleaner.ui.cpucooler.CpuCoolDownActivity
import app.norroria.cleaner.ui.cpucooler.CpuScanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.internal.for__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Класс-задача для запуска экрана охлаждения (CpuCoolDownActivity).
 * Завершает фоновые процессы отмеченных приложений, запускает CpuCoolDownActivity
 * и закрывает сканер.
 */
class CoolDownLaunchTask(private val activity: CpuScanActivity) {

    suspend fun run() {
        // Собираем список отмеченных элементов
        val list = ArrayList<LinkPreview>()
        for (item in activity.scanItems) {
            if (item.enabled) list.add(item)
        }

        // Готовим Intent для запуска активити остывания
        val intent = Intent(activity, CpuCoolDownActivity::class.java)
        val packageNames = ArrayList<String>()

        // Завершаем фоновые процессы в фоновом потоке (IO)
        withContext(Dispatchers.IO) {
            for (item in list) {
                try {
                    // Завершаем фоновые процессы выбранного приложения
                    val manager = activity.getSystemService(for__2.new__4(byteArrayOf(), byteArrayOf())) as ActivityManager
                    KeyValueStore.saveScanHistory(activity, item.title)
                    manager.killBackgroundProcesses(item.title)
                    packageNames.add(item.title!!)
                } catch (_: Exception) { }
            }
            
            // Запоминаем текущее время
            val cleanMode = AppListHelper.cleanMode
            AppListHelper.saveLastTime(System.currentTimeMillis())
        }

        // Передаём флаг и список пакетов в Intent активити остывания
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), true)
        intent.putExtra(for__2.new__4(byteArrayOf(), byteArrayOf()), packageNames.toTypedArray())
        
        // Запускаем активити остывания и завершаем текущую активити сканера
        ActivityUtils.startActivity(intent)
        activity.finish()
    }
}
