package app.norroria.cleaner.service;

import android.app.IntentService;
import android.content.Intent;

import app.analytics.NoticeManager;

import com.google.gson.internal.for__2;

/**
 * Target of the reminder notices' remove button and delete intent (NoticeManager.showNotice): takes the
 * notice off the bar and out of the list of shown notices.
 */
public final class NoticeIntentService extends IntentService {
    public NoticeIntentService() {
        super(for__2.new__4(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int id = intent.getIntExtra(for__2.new__4(new byte[]{}, new byte[]{}), -1);
        if (id != -1) {
            NoticeManager.INSTANCE.cancelNotice(id, this);
            NoticeManager.INSTANCE.removeNotice(id);
        }
    }
}
