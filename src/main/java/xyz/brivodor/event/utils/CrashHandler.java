/*
 * Crash reporter: once set as the default uncaught exception handler, it writes each crash as
 * crash_<millis>.txt into reportDir, then passes the crash to the handler that was the default
 * when this object was built. reportDir is package-private so StartupTasks reads the same folder
 * back.
 */
package xyz.brivodor.event.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import xyz.brivodor.event.EventSdk;

/**
 * Writes each uncaught exception as a report file into the crash report folder (StartupTasks sends
 * it on the next start), then hands the exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    /**
     * Read when the object is built, so it holds the handler that was the default before this one
     * was installed.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Context context) {
        this.context = context;
    }

    /**
     * EventSdk's crash report path, or the app's files/crash folder when none was given.
     */
    static File reportDir(Context context) {
        String path = EventSdk.getCrashReportPath();
        return path == null || path.isEmpty() ? new File(context.getFilesDir(), "crash") : new File(path);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File dir = reportDir(context);
        // The result of mkdirs is ignored; if the folder can't be made the writer fails and the
        // catch below only prints the error.
        dir.mkdirs();
        // The millisecond time in the name keeps apart crashes from different milliseconds; the
        // report holds the thread name, then the full stack trace.
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".txt")))) {
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
