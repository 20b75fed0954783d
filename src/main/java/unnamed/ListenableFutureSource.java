/*
 * Contract for objects that hand out a Guava ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableFutureSource {
    ListenableFuture getFuture();
}
