package com.fenvolio.ian;

import org.w3c.dom.DOMException;

/**
 * Layout attributes of an element: background color and title as strings, and media area width and
 * height as ints. Setters may throw DOMException.
 */
public interface ElementLayout {
  /**
   *  The background color of this element.
   */
  public String getBackgroundColor();
  /**
   *  Sets the background color of this element.
   */
  public void setBackgroundColor(String backgroundColor)
                                          throws DOMException;

  /**
   *  The height of the containing media area.
   */
  public int getHeight();
  /**
   *  Sets the height of the containing media area.
   */
  public void setHeight(int height)
                                          throws DOMException;

  /**
   *  The title element within the layout section.
   */
  public String getTitle();
  /**
   *  Sets the title element within the layout section.
   */
  public void setTitle(String title)
                                          throws DOMException;

  /**
   *  The width of the containing media area.
   */
  public int getWidth();
  /**
   *  Sets the width of the containing media area.
   */
  public void setWidth(int width)
                                          throws DOMException;

}
