/*
 * Declares an empty final class with no members in the view package.
 */
package com.callevex.trac.camera.view;

public final class ViewStubHolderB {
}
