/*
 * Holds the message text of one response failure as an event.
 */
package event

class ResponseExceptionEvent(val message: String)
