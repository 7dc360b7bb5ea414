/*
 * Sends the crash report folder at start-up: each file is read as UTF-8 text and sent as a
 * fatal_crash event, and only reports that sendEvent accepts are deleted, so a failed one is tried
 * again on the next start.
 */
package xyz.brivodor.event.utils;

import android.content.Context;

import app.ads.support.DefaultEventSender;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import xyz.brivodor.event.EventTracker;

/**
 * Runs once the start-up events are queued: sends the crash reports that CrashHandler left as
 * fatal_crash events and deletes each one the server took.
 */
public final class StartupTasks {

    private StartupTasks() {
    }

    public static void run(Context context) {
        File[] reports = CrashHandler.reportDir(context).listFiles();
        // listFiles gives null when the folder doesn't exist yet, e.g. before any crash.
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            try {
                String content = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
                if (new DefaultEventSender().sendEvent("fatal_crash", content, null, EventTracker.callback)) {
                    report.delete();
                }
            } catch (IOException e) {
                // A report that can't be read is skipped and left in place.
                e.printStackTrace();
            }
        }
    }
}
