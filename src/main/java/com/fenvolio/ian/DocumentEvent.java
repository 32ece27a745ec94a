package com.fenvolio.ian;

import org.w3c.dom.DOMException;

/**
 * Creates Event objects by type name. Which type names are accepted depends on the implementation.
 */
public interface DocumentEvent {
  /**
   * Creates an event object of the specified type.
   * @param eventType  The type of <code>Event</code> interface to be created.
   * @return The newly created event object.
   * @exception DOMException
   */
  public Event createEvent(String eventType)
                            throws DOMException;

}
