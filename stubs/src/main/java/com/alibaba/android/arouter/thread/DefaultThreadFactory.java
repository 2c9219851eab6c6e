// Stand-in for ARouter's thread.DefaultThreadFactory (com.alibaba:arouter-api): a ThreadFactory of
// numbered threads.
package com.alibaba.android.arouter.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultThreadFactory implements ThreadFactory {
    private static final AtomicInteger POOL = new AtomicInteger(1);
    private final AtomicInteger thread = new AtomicInteger(1);
    private final String prefix = "pool-" + POOL.getAndIncrement() + "-thread-";

    @Override
    public Thread newThread(Runnable runnable) {
        // Daemon flag and priority come from the caller, while ARouter's factory resets both.
        return new Thread(runnable, prefix + thread.getAndIncrement());
    }
}
