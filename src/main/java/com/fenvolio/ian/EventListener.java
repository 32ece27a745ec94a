package com.fenvolio.ian;

/**
 * Single-method callback; an anonymous class can implement it.
 */
public interface EventListener {
  /**
   * Called whenever an event occurs of the type for which the
   * EventListener was registered.
   * 
   * @param evt  The <code>Event</code> that occurred.
   */
  public void handleEvent(Event evt);

}
