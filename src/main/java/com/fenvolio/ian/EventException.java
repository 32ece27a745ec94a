package com.fenvolio.ian;

/**
 * Event operations may throw an EventException.
 */
public class EventException extends RuntimeException {
	public EventException(short code, String message) {
		super(message);
		this.code = code;
	}

	/**
	 * Public and mutable; it holds a code such as UNSPECIFIED_EVENT_TYPE_ERR.
	 */
	public short code;
	/**
	 * The event's type was not specified.
	 */
	public static final short UNSPECIFIED_EVENT_TYPE_ERR = 0;
}
