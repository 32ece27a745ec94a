package com.fenvolio.ian;

import org.w3c.dom.NodeList;

/**
 * An ElementTime that also exposes its timed children, either all of them or those active at a
 * time.
 */
public interface ElementTimeContainer extends ElementTime {
  /**
   *  The timed child nodes of this container.
   */
  public NodeList getTimeChildren();

  /**
   *  Returns the children of this element that are active at time
   * <code>t</code>.
   * @param t  The requested time. 
   * @return The active children at the requested time.
   */
  public NodeList getActiveChildrenAt(float t);

}
