/*
 * Numbers each new thread from an atomic counter starting at 1, so names end in #1, #2 and so on
 * in creation order.
 */
package com.yy.android.yyedu.common.app;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "YYEDUTV thread #" + threadNumber.getAndIncrement());
    }
}
