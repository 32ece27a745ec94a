package com.fenvolio.ian;

import org.w3c.dom.DOMException;

/**
 * Adds the endsync value and the implicit duration to a time container.
 */
public interface ElementParallelTimeContainer extends ElementTimeContainer {
  /**
   *  The 'endsync' attribute for this timing.
   */
  public String getEndSync();
  /**
   *  The 'endsync' attribute for this timing.
   */
  public void setEndSync(String endSync)
                                          throws DOMException;

  /**
   *  The effective implicit duration.
   */
  public float getImplicitDuration();

}
