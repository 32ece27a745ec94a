package com.fenvolio.ian;

/**
 * One time value, the item type of TimeList.
 */
public interface Time {
}
