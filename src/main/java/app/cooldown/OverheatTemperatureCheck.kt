package app.cooldown

import app.analytics.AppListHelper

/** Возвращает true, если значение AppListHelper.cleanMode не меньше 40. */
object OverheatTemperatureCheck : () -> Boolean {
    override fun invoke(): Boolean = AppListHelper.cleanMode >= 40
}
