/*
 * Checked exception holding only a message, with no cause or extra fields.
 */
package xyz.brivodor.event.utils;

/**
 * The SDK was used before EventSdk.init.
 */
public class CrashReporterNotInitializedException extends Exception {

    public CrashReporterNotInitializedException(String message) {
        super(message);
    }
}
