/*
 * Declares how a source takes a ResultCallback and reports its readiness as a boolean.
 */
package app.callback;

public interface CallbackSource {
    void setCallback(ResultCallback callback);
    boolean isReady();
}
