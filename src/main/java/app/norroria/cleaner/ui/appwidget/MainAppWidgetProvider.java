/*
 * Home-screen widget provider whose options-changed, deleted, disabled and enabled callbacks only
 * run the platform defaults, while onUpdate pushes freshly built views to the widgets and logs an
 * event.
 */
package app.norroria.cleaner.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.internal.for__2;

import app.analytics.EventLogger;

import app.appwidget.AppWidgetUtil;

public final class MainAppWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        // A single RemoteViews tree from AppWidgetUtil is applied to every id in the array, so all
        // placed instances show the same content.
        appWidgetManager.updateAppWidget(iArr, AppWidgetUtil.buildWidgetViews(context));
        // Logged once per update broadcast, however many widget ids it carries.
        EventLogger.log(EventLogger.INSTANCE, for__2.new__4(new byte[]{}, new byte[]{}));
    }
}
