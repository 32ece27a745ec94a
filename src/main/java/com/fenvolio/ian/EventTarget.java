package com.fenvolio.ian;

/**
 * Listeners are registered by type, listener and useCapture. Removal must pass the same three
 * values, because a capturing registration is separate from a non-capturing one.
 */
public interface EventTarget {

	/**
	 * Registers an event listener on this event target.
	 * 
	 * @param type
	 *            The event type for which the listener is registered
	 * @param listener
	 *            The listener to be called when the event occurs
	 * @param useCapture
	 *            Whether the listener is registered for the capture phase
	 */
	public void addEventListener(String type, EventListener listener,
			boolean useCapture);

	/**
	 * Removes an event listener from this event target.
	 * 
	 * @param type
	 *            The event type of the listener being removed
	 * @param listener
	 *            The listener to be removed
	 * @param useCapture
	 *            Whether the listener being removed was registered as a
	 *            capturing listener
	 */
	public void removeEventListener(String type, EventListener listener,
			boolean useCapture);

	/**
	 * Dispatches an event to this event target.
	 * 
	 * @param evt  The event to be dispatched.
	 * @return Whether the event was dispatched.
	 * @exception EventException
	 */
	public boolean dispatchEvent(Event evt) throws EventException;

}
