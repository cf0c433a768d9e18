/*
 * Delivers an uncaught coroutine exception to a fixed list of handlers, then to the current
 * thread's uncaught-exception handler. The static block builds the list once from a single
 * ExceptionHandler, and a failure there becomes a ServiceConfigurationError. Handlers run in list
 * order. If one throws, its failure goes to the thread handler, wrapped with the original
 * exception added as suppressed unless both are the same object, and the loop continues. A
 * StackFrameRecovery for the context is then attached as suppressed, ignoring any failure, and the
 * exception is passed to the thread handler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class CoroutineExceptionHandlers {
    public static final List handlers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.<ExceptionHandler>asList(new ExceptionHandler[]{
                    new ExceptionHandler()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        // Kind 3 makes KindIterable return this iterator directly, so the list holds just the one
        // handler.
        handlers = IterablesKt.toList(new IterableList(new KindIterable(iterator, (byte) 3)));
    }

    public static final void handleException(CoroutineContext context, Throwable exception) {
        Iterator iterator = handlers.iterator();
        while (iterator.hasNext()) {
            ExceptionHandler handler = (ExceptionHandler) iterator.next();
            try {
                handler.handleException(exception);
            } catch (Throwable handlerEx) {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();

                Throwable reported;
                if (exception == handlerEx) {
                    reported = exception;
                } else {
                    reported = new RuntimeException(
                            "Exception while trying to handle coroutine exception",
                            handlerEx
                    );
                    ScopeFactory.addSuppressed(reported, exception);
                }
                uncaughtExceptionHandler.uncaughtException(thread, reported);
            }
        }

        Thread currentThread = Thread.currentThread();

        try {
            ScopeFactory.addSuppressed(exception, new StackFrameRecovery(context));
        } catch (Throwable ignored) {
        }

        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(currentThread, exception);
    }
}
