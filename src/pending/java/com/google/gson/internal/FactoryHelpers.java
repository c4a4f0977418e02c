/*
 * Bundles small callbacks for several libraries into one class: an object constructor yielding
 * LinkedTreeMap, a SQLite open-helper factory, a float reader scaled by a factor, and a resource
 * transform that passes its input through. The static side holds named Symbol markers, two shared
 * instances, a repeating-key XOR helper, a coroutine resume routine and a StateFlow builder.
 * dispatchResume either hands a dispatched continuation to its dispatcher, queues it on an active
 * unconfined event loop, or runs it on the current thread within that loop's use count. Instances
 * carry no fields, so SQLITE_FACTORY and MAP_CONSTRUCTOR behave alike and differ only in the role
 * a caller uses.
 */
package com.google.gson.internal;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.gms.internal.ads.IconLoader;

import coroutine.Continuation2;
import coroutine.ExecutionContext;

import dispatch.Dispatcher;
import dispatch.EventLoop;
import dispatch.EventLoopHolder;
import dispatch.Job;
import dispatch.SettingsStore;
import dispatch.SettingsStoreFactory;
import dispatch.UndispatchedCompletion;
import dispatch.UndispatchedSupport;

import functions.Function1;

import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import app.lazy.UnitValue;

import options.Options;

import parseerrors.ValueParseException;

import parser.JsonValueUtils;
import parser.ValueReader;

import resource.Resource;

import transcoding.ResultListener;

public class FactoryHelpers implements ObjectConstructor, ResultListener, ValueReader, SupportSQLiteOpenHelper.Factory {
    /**
     * Created once in the static block, so each marker is a single shared instance.
     */
    public static final Symbol REMOVED_TASK;
    public static final Symbol CLOSED_EMPTY;
    public static final Symbol NONE;
    public static final Symbol PENDING;
    public static final Symbol UNDEFINED;
    public static final Symbol REUSABLE_CLAIMED;
    /**
     * Two separate instances of this class; each can act in any of its implemented roles, and the
     * names only tell which role a caller takes.
     */
    public static final FactoryHelpers SQLITE_FACTORY;
    public static final FactoryHelpers MAP_CONSTRUCTOR;

    // XORs the data in place with the repeating key and decodes the result as UTF-8.
    public static String xorDecode(byte[] data, byte[] key) {
        // Mutates data in place, so afterwards the caller's array holds the decoded bytes; calling
        // again with the same key restores the original bytes.
        int length = data.length;
        int length2 = key.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            // Wraps the key index: with a 3-byte key and 5 data bytes, the key positions used are
            // 0, 1, 2, 0, 1. An empty key makes key[0] throw ArrayIndexOutOfBoundsException on the
            // first data byte. Empty data returns an empty string.
            if (i2 >= length2) {
                i2 = 0;
            }
            data[i] = (byte) (data[i] ^ key[i2]);
            i++;
            i2++;
        }
        Charset charset = StandardCharsets.UTF_8;
        // Bytes that are not valid UTF-8 become the replacement character instead of causing an
        // exception.
        String str = new String(data, charset);
        return str;
    }

    /**
     * Each call returns a new empty LinkedTreeMap, which iterates in insertion order.
     */
    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }

    /**
     * Builds a new FrameworkSQLiteOpenHelper on each call, copying in every Configuration field it
     * takes, including the no-backup and data-loss-recovery flags.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    /**
     * Reads one numeric value and multiplies it by f, so 0.5 read with f = 2 gives 1.0; the float
     * result is boxed as Object.
     */
    @Override
    public Object parse(JsonReader jsonReader, float f) throws ValueParseException {
        return JsonValueUtils.readFloat(jsonReader) * f;
    }

    /**
     * Returns the same resource untouched, ignoring options.
     */
    @Override
    public Resource transform(Resource resource, Options options) {
        return resource;
    }

    /**
     * Thread.interrupted clears the flag, so it is set again before throwing, and callers further
     * up still see the thread as interrupted.
     */
    public void throwIfInterrupted() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }

    static {
        // Runs in declaration order when the class initialises, before any static method or
        // instance use.
        REMOVED_TASK = new Symbol("REMOVED_TASK");
        CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
        NONE = new Symbol("NONE");
        PENDING = new Symbol("PENDING");
        UNDEFINED = new Symbol("UNDEFINED");
        REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
        SQLITE_FACTORY = new FactoryHelpers();
        MAP_CONSTRUCTOR = new FactoryHelpers();
    }

    // Resumes the continuation; a dispatched continuation is either dispatched or run on the current event loop.
    public static final void dispatchResume(Continuation2 continuation, Object result, Function1 onCancellation) {
        // Any other continuation is resumed directly on the calling thread by the outer else
        // branch.
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Throwable exception = Result.exceptionOrNull_impl(result);
            int resumed = 0;
            Object state;
            // Builds the state stored for a dispatch: the success paired with onCancellation when
            // one is given, the plain result otherwise, or a SettingsStore wrapping the failure.
            if (exception == null) {
                if (onCancellation != null) {
                    state = new SettingsStoreFactory(result, onCancellation);
                } else {
                    state = result;
                }
            } else {
                state = new SettingsStore(exception, false);
            }
            Continuation2 delegate = dispatched.continuation;
            ExecutionContext context = dispatched.getContext();
            Dispatcher dispatcher = dispatched.dispatcher;
            // When the dispatcher must run the work elsewhere, state and resumeMode 1 are stored
            // on the continuation first, so the continuation carries them when it is passed to
            // dispatch.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                EventLoop eventLoop = EventLoopHolder.getEventLoop();
                // If an unconfined loop is already active on this thread, the continuation is
                // queued on it instead of being run inline.
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatched._state = state;
                    dispatched.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatched);
                } else {
                    // The use count is raised before running and lowered on every exit path below,
                    // including when a fatal error is rethrown.
                    eventLoop.incrementUseCount(true);
                    try {
                        Job job = dispatched.getContext().get(Job.Key.INSTANCE);
                        // If the context holds a Job that is no longer active, the resume becomes
                        // a failure carrying that Job's cancellation cause, and resumed = 1 skips
                        // the normal resume.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            dispatched.cancelCompletedResult(state, cause);
                            dispatched.resumeWith(Result.constructor_impl(IconLoader.createFailure(cause)));
                            resumed = 1;
                        }
                        if (resumed == 0) {
                            Object countOrElement = dispatched.countOrElement;
                            ExecutionContext delegateContext = delegate.getContext();
                            // The delegate runs with the continuation's thread context installed.
                            // Restoring it in finally is skipped only when a completion exists and
                            // clearThreadContext returns false.
                            Object oldValue = ThreadContextKt.updateThreadContext(delegateContext, countOrElement);
                            UndispatchedCompletion completion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? UndispatchedSupport.updateUndispatchedCompletion(delegate, delegateContext, oldValue) : null;
                            try {
                                delegate.resumeWith(result);
                                UnitValue unitValue = UnitValue.INSTANCE;
                            } finally {
                                if (completion == null || completion.clearThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(delegateContext, oldValue);
                                }
                            }
                        }
                        // Drains events queued on the unconfined loop during the resume, before
                        // the use count is lowered.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable e) {
                        // Any throwable from the resume or the drain goes to handleFatalException.
                        // If that throws too, the count is lowered before rethrowing.
                        try {
                            dispatched.handleFatalException(e, null);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount(true);
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    public static final StateFlowImpl stateFlowOf(Object obj) {
        Object initial;
        // A null value is stored as IconLoader.NULL_MARKER, so the flow's initial value is never
        // null.
        if (obj == null) {
            initial = IconLoader.NULL_MARKER;
        } else {
            initial = obj;
        }
        return new StateFlowImpl(initial);
    }
}
