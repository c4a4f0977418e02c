package app.cooldown

import android.view.View
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.analytics.AppListHelper
import app.layout.binding.JunkFragmentBinding
import app.norroria.cleaner.R
import app.norroria.cleaner.ui.cpucooler.CpuCoolDownActivity
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import app.util.ImageLoader
import app.logging.CrashLogger

/**
 * Класс-задача: по очереди показывает иконки приложений из списка
 * CpuCoolDownActivity, затем выводит результат охлаждения.
 */
class CoolDownIconLoadTask(private val activity: CpuCoolDownActivity) {

    suspend fun run() {
        val startTime = TimeUtils.getNowMills()
        val packageNames = activity.extraNames
        val packageCount = packageNames.size
        
        // Итерируемся по списку имён пакетов
        for (i in 0 until packageCount) {
            val s = packageNames[i]
            
            // Пропускаем само текущее приложение
            if (s != activity.packageName) {
                val applicationIcon: Drawable = try {
                    // Пытаемся загрузить иконку приложения по имени пакета
                    activity.packageManager.getApplicationIcon(s)
                } catch (e: Exception) {
                    // Запасная иконка, если пакет недоступен
                    ResourceUtils.getDrawable(R.drawable.android_list)
                }
                
                try {
                    // Устанавливаем загруженную иконку в ImageView экрана охлаждения
                    ImageLoader.load(activity, applicationIcon, (activity.screenBinding.second as JunkFragmentBinding).second as ImageView)
                } catch (e2: Exception) {
                    // Если возникла проблема, логируем ошибку
                    CrashLogger.logException(e2)
                }
                
                // Делаем паузу между появлением иконок
                kotlinx.coroutines.delay(activity.delayMillis)
            }
        }
        
        // Дожидаемся, пока с начала показа пройдёт timeoutMillis
        val elapsed = TimeUtils.getNowMills() - startTime
        val remain = activity.TIME_OUT - elapsed
        kotlinx.coroutines.delay(if (remain <= 0) 0 else remain)
        
        // Формируем текст результата
        val cleanMode = AppListHelper.cleanMode
        val text = if (cleanMode <= 0) activity.getString(R.string.junkfiles) else "$cleanMode"
        
        // Останавливаем анимацию, скрываем её контейнер и показываем результат
        ((activity.screenBinding.second as JunkFragmentBinding).third as LottieAnimationView).cancelAnimation()
        (activity.screenBinding.second as JunkFragmentBinding).container.setVisibility(View.GONE)
        activity.binding?.labelText?.setTextSize(28.0f)
        
        AppListHelper.saveLastTime(System.currentTimeMillis())
        activity.showResultPage(text, null)
    }
}
