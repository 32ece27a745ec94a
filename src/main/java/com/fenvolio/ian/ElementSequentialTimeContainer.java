/*
 * Marks a subtype of ElementTimeContainer that adds no members of its own.
 */
package com.fenvolio.ian;

public interface ElementSequentialTimeContainer extends ElementTimeContainer {
}
