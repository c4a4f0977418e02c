package app.cooldown

import app.analytics.AppListHelper

/** Возвращает true, если значение AppListHelper.cleanMode больше 37. */
object WarmTemperatureCheck : () -> Boolean {
    override fun invoke(): Boolean = AppListHelper.cleanMode > 37
}
