package com.fenvolio.ian;

/**
 * A timed element; ElementTimeContainer extends it.
 */
public interface ElementTime {
}
