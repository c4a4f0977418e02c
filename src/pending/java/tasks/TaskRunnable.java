package tasks;

import android.content.Context;

import app.fensatix.FensaTix;
import app.layout.SingleRunner;
import app.norroria.cleaner.app.TaskUtil;

import com.facebook.appevents.AppEventsLogger$FlushBehavior;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.case__2;
import com.facebook.appevents.else__2;
import com.facebook.appevents.try__2;
import com.facebook.internal.interface_;

import billing.InAppBilling;
import billing.PurchaseRestorer;

import handle.TaskHandle;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import core.AppContext;

public final class TaskRunnable implements Runnable {
    // Selects which job run() performs.
    public final int taskType;

    public TaskRunnable(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        if (i != 0) {
            ArrayList<String> purchases = null;
            switch (i) {
                case 1:
                    String tag = try__2.do__5;
                    if (!FensaTix.isShielded(try__2.class)) {
                        try {
                            try__2.try__4 = null;
                            ScheduledThreadPoolExecutor executor = else__2.for__4;
                            if (else__2.do__2.if__4() != AppEventsLogger$FlushBehavior.EXPLICIT_ONLY) {
                                try__2.new__4(FlushReason.TIMER);
                            }
                            return;
                        } catch (Throwable e) {
                            FensaTix.reportCrash(try__2.class, e);
                            return;
                        }
                    }
                    return;
                case 2:
                    String tag2 = try__2.do__5;
                    if (!FensaTix.isShielded(try__2.class)) {
                        try {
                            int count = case__2.do__5;
                            case__2.if__4(try__2.for__4);
                            try__2.for__4 = new TaskHandle(1);
                            return;
                        } catch (Throwable e) {
                            FensaTix.reportCrash(try__2.class, e);
                            return;
                        }
                    }
                    return;
                case 3:

                    Context context = AppContext.getContext();
                    InAppBilling inAppBilling = InAppBilling.INSTANCE;
                    ArrayList<String> queryPurchases = InAppBilling.queryPurchases(context, PurchaseRestorer.serviceBinder);
                    if (queryPurchases.isEmpty()) {
                        Object obj = PurchaseRestorer.serviceBinder;
                        if (!FensaTix.isShielded(InAppBilling.class)) {
                            try {
                                ArrayList emptyList = new ArrayList();
                                if (obj != null) {
                                    InAppBilling inAppBilling2 = InAppBilling.INSTANCE;
                                    Class serviceClass = inAppBilling2.findServiceClass(context, "com.android.vending.billing.IInAppBillingService");
                                    if (serviceClass != null && inAppBilling2.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                        purchases = inAppBilling2.parseSkus(inAppBilling2.callPurchaseHistory(context, obj));
                                    } else {
                                        purchases = emptyList;
                                    }
                                } else {
                                    purchases = emptyList;
                                }

                            } catch (Throwable e) {
                                FensaTix.reportCrash(InAppBilling.class, e);
                            }
                        }
                    } else {
                        purchases = queryPurchases;
                    }

                    PurchaseRestorer.restore(PurchaseRestorer.INSTANCE, context, purchases, false);
                    return;
                case 4:
                    SingleRunner singleRunner = SingleRunner.INSTANCE;
                    if (!FensaTix.isShielded(SingleRunner.class)) {
                        try {
                            if (!SingleRunner.started.get()) {
                                SingleRunner.started.set(true);
                                SingleRunner.INSTANCE.execute();
                                return;
                            }
                            return;
                        } catch (Throwable e) {
                            FensaTix.reportCrash(SingleRunner.class, e);
                            return;
                        }
                    }
                    return;
                default:
                    AtomicBoolean running = interface_.new__4;
                    if (!FensaTix.isShielded(interface_.class)) {
                        try {
                            // The flag is cleared even when a callback fails.
                            try {
                                for (Object listener : interface_.if__4) {
                                    ((interface_.try__2) listener).do__5(true);
                                }
                            } finally {
                                running.set(false);
                            }
                            return;
                        } catch (Throwable e) {
                            FensaTix.reportCrash(interface_.class, e);
                            return;
                        }
                    }
                    return;
            }
        }

        TaskUtil.run();
    }
}
