package com.melvozo.zwt.ui.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A singleton that hands queued tasks to a pool one at a time, at most one every 150 ms.
 */
public class ExecutorManager {
    private final LinkedBlockingQueue<Runnable> queue;

    /**
     * Field initializers run before this body, so the pool and the dispatcher already exist here.
     * The dispatcher then holds one core thread for good.
     */
    private ExecutorManager() {
        queue = new LinkedBlockingQueue<>();
        threadPoolExecutor.execute(runnable);
    }

    public int getCount() {
        return queue == null ? 0 : queue.size();
    }

    public void add(Runnable runnable) {
        queue.add(runnable);
    }

    public void clear() {
        queue.clear();
    }

    public static ExecutorManager getInstance() {
        return ourInstance;
    }

    private static ExecutorManager ourInstance = new ExecutorManager();

    private BlockingQueue blockingQueue = new ArrayBlockingQueue(5);
    /**
     * With the dispatcher on one core thread, 4 more core threads take tasks, then 5 wait in the
     * queue, then up to 10 threads run. Beyond that the dispatcher runs the task itself, and takes
     * the next one once it is done.
     */
    private ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 10, 30, TimeUnit.SECONDS, blockingQueue, new ThreadPoolExecutor.CallerRunsPolicy());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                try {
                    Runnable runnable = queue.take();
                    if (runnable != null) {
                        Thread.sleep(150);
                        threadPoolExecutor.execute(runnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
