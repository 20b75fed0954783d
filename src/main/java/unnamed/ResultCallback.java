/*
 * Reports an outcome: either success with no data, or failure with a message.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess();

    void onError(String msg);
}
