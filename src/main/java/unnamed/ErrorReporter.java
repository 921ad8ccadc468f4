/*
 * Builds error events that carry the package name, a duration, an optional id, a stack trace and
 * the exception class, then serializes them and logs them through a shared event logger. The
 * constructor queues a task on the app's executor. report blocks on the static condition variable
 * until it opens, then sends only when enabled is true and the static sink is set. Any Exception
 * raised while reporting is caught and dropped.
 */
package unnamed;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public final class ErrorReporter {

    public final AppEnvironment app;
    /**
     * Boxed and volatile. If it is still null when report runs, the unboxing throws and the catch
     * drops the report.
     */
    public volatile Boolean enabled;
    /**
     * Shared by every instance. Once opened, block returns at once for every later report.
     */
    public static final ConditionVariable initialized;
    public static volatile EventLogger eventSink;
    public static volatile Random random;

    static {
        initialized = new ConditionVariable();
        ErrorReporter.eventSink = null;
        ErrorReporter.random = null;
    }

    public ErrorReporter(AppEnvironment app) {
        super();
        this.app = app;
        app.executor.execute(new IndexedTask(22, this));
    }

    public final void report(int errorCategory, int bucket, long duration, String id, Exception error) {
        String detailedStackTrace;
        try {
            // Waits until the background initialization has finished.
            ErrorReporter.initialized.block();
            if(this.enabled.booleanValue() && ErrorReporter.eventSink != null) {
                BaseWrapper messageBuilder = ErrorEvent.newBuilder();
                String packageName = this.app.context.getPackageName();
                // copyOnWrite comes before each setter so that the builder's instance can be
                // changed.
                messageBuilder.copyOnWrite();
                ErrorEvent.setPackageName(((ErrorEvent)messageBuilder.instance), packageName);
                messageBuilder.copyOnWrite();
                ErrorEvent.setDuration(((ErrorEvent)messageBuilder.instance), duration);
                if(id != null) {
                    messageBuilder.copyOnWrite();
                    ErrorEvent.setId(((ErrorEvent)messageBuilder.instance), id);
                }

                if(error != null) {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    // The whole printed trace, including any causes, becomes one string.
                    error.printStackTrace(printWriter);
                    detailedStackTrace = stringWriter.toString();
                    messageBuilder.copyOnWrite();
                    ErrorEvent.setStackTrace(((ErrorEvent)messageBuilder.instance), detailedStackTrace);
                    String errorClassName = error.getClass().getName();
                    messageBuilder.copyOnWrite();
                    ErrorEvent.setExceptionName(((ErrorEvent)messageBuilder.instance), errorClassName);
                }

                EventLogger eventSink = ErrorReporter.eventSink;
                byte[] request = ((ErrorEvent)messageBuilder.build()).toByteArray();
                // Throws, and so drops the report through the catch, if the sink was cleared after
                // the check above.
                eventSink.getClass();
                LogEventBuilder requestBuilder = new LogEventBuilder(eventSink, request);
                requestBuilder.eventCode = errorCategory;
                // A bucket of -1 means no bucket, so the builder keeps its default.
                if(bucket != -1) {
                    requestBuilder.bucket = bucket;
                }

                requestBuilder.log();
            }

            return;
        }
        catch(Exception ignored) {
        }
    }
}
