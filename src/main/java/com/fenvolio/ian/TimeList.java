/*
 * Read-only view of Time items: a count and lookup by index.
 */
package com.fenvolio.ian;

public interface TimeList
{
	int getLength();
	Time item(int index);
}
