package event

/**
 * Posted on the EventBus after a sign-in.
 */
class UserLoginEvent
