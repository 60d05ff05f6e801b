/*
 * Two static fields shared across threads; volatile makes each write visible to later reads on
 * other threads.
 */
package app.callback;

public final class SharedState {
    public static volatile boolean running = false;
    public static volatile String lastMessage = null;
}
