/*
 * Receives status strings through onMessage, plus a separate onFinish call that takes no
 * arguments.
 */
package app.callback;

public interface ResultCallback {
    void onMessage(String status);
    void onFinish();
}
