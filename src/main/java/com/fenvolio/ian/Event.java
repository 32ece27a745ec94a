package com.fenvolio.ian;

/**
 * An event passed to an EventListener or dispatched through an EventTarget.
 */
public interface Event {
}
