/*
 * Runs tasks through a two-stage queue. addTask puts work on an unbounded queue, and a dispatcher
 * loop occupying one pool thread takes each task and hands it to a ThreadPoolExecutor. Tasks the
 * pool rejects go back onto the same queue. clear stops the dispatcher for good, so any task added
 * afterwards is queued but never run.
 */
package com.melvozo.student.common.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {
    private final static Singleton<ExecutorUtils> SINGLETON = new Singleton<ExecutorUtils>() {
        @Override
        protected ExecutorUtils create() {
            return new ExecutorUtils();
        }
    };

    public static ExecutorUtils getInstance() {
        return SINGLETON.get();
    }

    private volatile boolean flag = true;

    private final LinkedBlockingQueue<Runnable> taskQueue;

    private final ThreadPoolExecutor threadPoolExecutor;

    private ExecutorUtils() {
        RejectedExecutionHandler rejectedExecutionHandler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                try {
                    // Rejection happens once all 30 threads are busy and the 4-slot queue is full.
                    // With the dispatcher holding one thread, the 34th outstanding task is the
                    // first one to be put back here.
                    taskQueue.put(r);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        threadPoolExecutor = new ThreadPoolExecutor(6, 30, 30, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(4), rejectedExecutionHandler);
        // The handler reads this field only when a rejection occurs, and the dispatcher starts
        // only after this assignment, so both see a non-null queue.
        taskQueue = new LinkedBlockingQueue<>();
        // 不断从任务队列取出任务交给线程池执行
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                while (flag) {
                    try {
                        Runnable r = taskQueue.take();
                        if (r != null) {
                            threadPoolExecutor.execute(r);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void addTask(Runnable runnable) {
        try {
            taskQueue.put(runnable);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void remove(Runnable runnable) {
        // Only reaches tasks still waiting in taskQueue. Tasks already passed to the pool are
        // unaffected.
        taskQueue.remove(runnable);
    }


    public void clear() {
        taskQueue.clear();
        flag = false;
        // Wakes the dispatcher blocked in take(), so it sees the flag and ends.
        taskQueue.offer(() -> { });
    }
}
