/*
 * Writes SDK log lines to Android's Log, cut into pieces of at most 2000 characters, behind one
 * static switch that starts off. Each public level method passes its tag and message to
 * printChunks, which prefixes the tag with "Imp_", splits the message and picks the Log call by
 * level. Warn and error pieces also get the caller's class and line added by prefixWithCaller. The
 * throwable methods append a full stack trace and then log at error level. Verbose messages are
 * split but never printed.
 */
package xyz.brivodor.base;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 自定义Logger，按等级分段处理日志
 */
public class SdkLogger {
    /**
     * 打印总开关
     */
    private static boolean enabled = false;

    private static final int MAX_CHUNK_LENGTH = 2000;

    /**
     * 冗余信息，内容量较大
     */
    private static final int LEVEL_VERBOSE = 1;
    /**
     * 调试信息
     */
    private static final int LEVEL_DEBUG = 2;
    /**
     * 过程信息，一时打不定主意，暂时留个底。
     */
    private static final int LEVEL_INFO = 3;
    /**
     * 非期望的结果，非过程类的，一般发生这种信息，可能程序某些方面有BUG。
     */
    private static final int LEVEL_WARN = 4;
    /**
     * 发生了一件瞬间可以影响到用户的结果
     */
    private static final int LEVEL_ERROR = 5;

    /**
     * DEBUG详细信息输出，一般内容比较多
     *
     * @param tag     输出的标签
     * @param message 内容
     */
    public static void debug(String tag, String message) {
        printChunks(LEVEL_DEBUG, tag, message);
        output(tag, message);
    }

    /**
     * 错误输出，例如发生崩溃、弹窗出现异常等
     *
     * @param tag     输出的标签
     * @param message 内容
     */
    public static void error(String tag, String message) {
        printChunks(LEVEL_ERROR, tag, message);
        output(tag, message);
    }

    /**
     * 错误输出，例如发生崩溃、弹窗出现异常等
     *
     * @param tag       输出的标签
     * @param message   内容
     * @param throwable 异常类型
     */
    public static void errorWithMessage(String tag, String message, Throwable throwable) {
        message += "\n\n-----------这是开发者打印的异常信息，不是BUG，测试者可以忽略-----------\n";
        // Joins the message and the stack trace with a newline; a null throwable adds nothing,
        // because stackTraceOf returns an empty string for it.
        String output = message + (TextUtils.isEmpty(message) ? "" : "\n") + stackTraceOf(throwable);
        printChunks(LEVEL_ERROR, tag, output);
        output(tag, output);
    }

    /**
     * 错误输出，例如发生崩溃、弹窗出现异常等
     *
     * @param tag       输出的标签
     * @param throwable 异常类型
     */
    public static void errorWithThrowable(String tag, Throwable throwable) {
        // The message is empty, so the output starts with the separator line, followed by the
        // trace.
        errorWithMessage(tag, "", throwable);
    }

    /**
     * 获取错误堆栈信息
     *
     * @param throwable Throwable
     * @return StackTrace String
     */
    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        Throwable cause = throwable;
        while (cause != null) {
            cause = cause.getCause();
        }

        // printStackTrace writes the trace and its cause chain into the StringWriter, and the
        // flush makes sure all of it is there before toString.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * 警告输出，例如逻辑出现异常跳转，程序一定的情况发生了
     *
     * @param tag     输出的标签
     * @param message 内容
     */
    public static void warn(String tag, String message) {
        printChunks(LEVEL_WARN, tag, message);
        output(tag, message);
    }

    private static String prefixWithCaller(String message) {
        StackTraceElement caller = null;
        boolean seen = false;
        // Frames run from the innermost call outward, and the first ones belong to Thread and the
        // VM. The loop therefore waits until it has met a SdkLogger frame, then takes the first
        // frame outside SdkLogger, which is the code that called the logger.
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            seen |= stackTraceElement.getClassName().equals(SdkLogger.class.getName());
            // 看见过 logger，下一个不是 logger，即上一个是 logger 调用者，负责处理
            if (seen
                    && !stackTraceElement.getClassName().equals(SdkLogger.class.getName())) {
                caller = stackTraceElement;
                break;
            }
        }

        // Without such a frame the message is returned unchanged.
        if (caller == null) {
            return message;
        }
        // 默认为外部类
        String className = caller.getClassName();
        int lastIndex = className.lastIndexOf(".");
        if (lastIndex != -1) {
            className = className.substring(lastIndex + 1);
        }
        return "(" + className + ".java:" + caller.getLineNumber() + ") " + message;
    }

    /**
     * 信息输出，比如用户进行了某些操作时发生了某些消息，或者事件有反馈。
     *
     * @param tag     输出的标签
     * @param message 内容
     */
    public static void info(String tag, String message) {
        printChunks(LEVEL_INFO, tag, message);
        output(tag, message);
    }

    private static void printChunks(int level, String tag, String message) {
        if (!enabled) {
            //不打印
            return;
        }

        // A null message logs nothing at any level, and an empty one skips the loop below.
        if (message == null) {
            return;
        }
        tag = "Imp_" + tag;
        int i = 0;
        int offset = 0;
        int messageLength = message.length();
        while (offset < messageLength) {
            // i marks the end of the next piece: 4500 characters become 0–2000, 2000–4000 and
            // 4000–4500, with the last piece cut short by Math.min.
            i += MAX_CHUNK_LENGTH;
            int currentLength = Math.min(i, messageLength);
            String data = message.substring(offset, currentLength);
            offset = currentLength;
            switch (level) {
                case LEVEL_VERBOSE:
                    //不打印
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, data);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, data);
                    break;
                case LEVEL_WARN:
                    // The prefix is added to each piece, so every chunk of a long warning or error
                    // names the caller.
                    data = prefixWithCaller(data);
                    Log.w(tag, data);
                    break;
                case LEVEL_ERROR:
                    data = prefixWithCaller(data);
                    Log.e(tag, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Off by default; until this is set to true, every level method prints nothing.
     */
    public static void setEnabled(boolean enabled) {
        SdkLogger.enabled = enabled;
    }

    private static void output(final String tag, final String message) {
    }

    /**
     * Verbose输出，一般内容量较大的打印，慎用
     *
     * @param tag     输出的标签
     * @param message 内容
     */
    public static void verbose(String tag, String message) {
        printChunks(LEVEL_VERBOSE, tag, message);
        output(tag, message);
    }
}
