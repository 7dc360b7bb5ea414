/*
 * Process-wide thread pool, created lazily, to which blur-score tasks are handed through execute.
 */
package com.ralrobex.app.security.tool.storages.duplicate_photo.blurry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads that compute blur scores, one per processor core; the threads are
 * daemons, so a pending scan does not keep the process alive.
 */
public class BlurryTaskExecutor {

    private static BlurryTaskExecutor instance;

    private final ExecutorService executor;

    private BlurryTaskExecutor() {
        // The pool size is the core count, at least 1, and extra tasks wait in the pool's queue.
        // Every thread is named blurry-scan.
        executor = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()), runnable -> {
            Thread thread = new Thread(runnable, "blurry-scan");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Synchronized so that two first callers cannot build two pools.
     */
    public static synchronized BlurryTaskExecutor getInstance() {
        if (instance == null) {
            instance = new BlurryTaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
