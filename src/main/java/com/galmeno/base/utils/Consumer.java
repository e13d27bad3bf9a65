/*
 * Runs added tasks one at a time, in the order they were added, on a single thread named Consumer.
 */
package com.galmeno.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务队列：任务按加入顺序在一个后台线程里执行，已取消的跳过
 */
public class Consumer {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Consumer");
            // A daemon thread, so the idle queue does not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    public void add(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Cancellation is checked only when a task reaches the front, so a task cancelled
                // while queued is skipped, but a task already running is not stopped.
                if (!task.isCancel()) {
                    task.runTask();
                }
            }
        });
    }
}
