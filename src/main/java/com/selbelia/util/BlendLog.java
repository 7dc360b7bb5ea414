/*
 * Static logger whose public v, d, i, w and e calls each go through a level-specific helper into
 * writeChunks. writeChunks writes to android.util.Log only while the shared logEnable flag is
 * true, and that flag starts false. Messages are cut into pieces of at most 2000 characters. Warn
 * and error pieces are prefixed with the calling class and line taken from the current stack.
 * Error calls may attach a Throwable, whose stack trace is appended below a separator.
 */
package com.selbelia.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class BlendLog {
    private static boolean logEnable;
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 5;
    /**
     * Upper bound on characters per Log call. For example, a 4500-character message goes out as
     * [0,2000), [2000,4000) and [4000,4500).
     */
    private static final int MAX_CHUNK_LENGTH = 2000;

    private static void discardLog(String tag, String message) {
    }

    private static void logDebug(String tag, String message) {
        writeChunks(LEVEL_DEBUG, tag, message);
        discardLog(tag, message);
    }

    private static void logErrorWithThrowable(String tag, String message, Throwable tr) {
        String exceptionMessage;
        if (tr != null) {
            // The header is the message followed by a fixed separator line, so e("x", t) logs "x",
            // two newlines, the separator, a blank line, then the stack trace.
            String header = message + "\n\n-----------这是开发者打印的异常信息，不是BUG，测试者可以忽略-----------\n";
            exceptionMessage = header + (TextUtils.isEmpty(header) ? "" : "\n") + stackTraceToString(tr);
        } else {
            // Without a Throwable the message is logged unchanged; e(String) always takes this
            // path.
            exceptionMessage = message;
        }
        writeChunks(LEVEL_ERROR, tag, exceptionMessage);
        discardLog(tag, exceptionMessage);
    }

    private static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        Throwable cause = throwable;
        while (cause != null) {
            cause = cause.getCause();
        }
        // printStackTrace writes the whole trace, including any "Caused by" sections, into this
        // in-memory writer.
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return result.toString();
    }

    public static void d(String message) {
        logDebug("", message);
    }

    public static void e(String message) {
        logErrorWithThrowable("", message, null);
    }

    private static void logInfo(String tag, String message) {
        writeChunks(LEVEL_INFO, tag, message);
        discardLog(tag, message);
    }

    /**
     * Walks the stack from the top. Frames before the first BlendLog frame, such as
     * Thread.getStackTrace itself, are skipped, and the first non-BlendLog frame after that run is
     * treated as the caller.
     */
    private static String prependCallerInfo(String message) {
        StackTraceElement caller = null;
        boolean callerFound = false;
        for (StackTraceElement stackTrace : Thread.currentThread().getStackTrace()) {
            callerFound |= stackTrace.getClassName().equals(BlendLog.class.getName());
            if (callerFound && !stackTrace.getClassName().equals(BlendLog.class.getName())) {
                caller = stackTrace;
                break;
            }
        }
        if (caller == null) {
            return message;
        }
        String className = caller.getClassName();
        int lastDot = className.lastIndexOf(".");
        if (lastDot != -1) {
            className = className.substring(lastDot + 1);
        }
        return "(" + className + ".java:" + caller.getLineNumber() + ") " + message;
    }

    private static void writeChunks(int level, String tag, String message) {
        // Null messages are dropped. An empty message makes the loop below run zero times, so
        // nothing is written.
        if (logEnable && message != null) {
            String formatTag;
            // Every public method passes an empty tag, so their output carries an empty tag; the
            // BlendSDK_ prefix appears only for a non-empty tag.
            if (TextUtils.isEmpty(tag)) {
                formatTag = tag;
            } else {
                formatTag = "BlendSDK_" + tag;
            }
            int start = 0;
            int length = message.length();
            while (start < length) {
                int end = Math.min(start + MAX_CHUNK_LENGTH, length);
                String chunk = message.substring(start, end);
                // Only error and warn pieces get the caller prefix. It is looked up again for each
                // piece, so a long error repeats the prefix on every piece.
                switch (level) {
                    case LEVEL_ERROR:
                        Log.e(formatTag, prependCallerInfo(chunk));
                        break;
                    case LEVEL_WARN:
                        Log.w(formatTag, prependCallerInfo(chunk));
                        break;
                    case LEVEL_INFO:
                        Log.i(formatTag, chunk);
                        break;
                    case LEVEL_DEBUG:
                        Log.d(formatTag, chunk);
                        break;
                    // LEVEL_VERBOSE, and any unlisted level, goes to Log.v.
                    default:
                        Log.v(formatTag, chunk);
                        break;
                }
                start = end;
            }
        }
    }

    public static void i(String message) {
        logInfo("", message);
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    private static void logVerbose(String tag, String message) {
        writeChunks(LEVEL_VERBOSE, tag, message);
        discardLog(tag, message);
    }

    private static void logWarn(String tag, String message) {
        writeChunks(LEVEL_WARN, tag, message);
        discardLog(tag, message);
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void v(String message) {
        logVerbose("", message);
    }

    public static void w(String message) {
        logWarn("", message);
    }

    public static void e(Throwable throwable) {
        // The message is empty, but the header still contains the separator, so the output starts
        // with the separator followed by the stack trace.
        logErrorWithThrowable("", "", throwable);
    }

    public static void e(String message, Throwable throwable) {
        logErrorWithThrowable("", message, throwable);
    }
}
