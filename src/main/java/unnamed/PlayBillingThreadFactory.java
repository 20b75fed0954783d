/*
 * Names each thread made by the default thread factory PlayBillingLibrary-1, PlayBillingLibrary-2
 * and so on. The AtomicInteger gives concurrent calls distinct numbers.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final AtomicInteger threadCount;

    /**
     * The client argument is not stored; only the delegate and the counter are set.
     */
    public PlayBillingThreadFactory(com.android.billingclient.api.a client) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        Thread result = this.delegate.newThread(r);
        result.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
        return result;
    }
}
