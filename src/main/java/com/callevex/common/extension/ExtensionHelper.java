/*
 * A final class declared with no fields or methods to call.
 */
package com.callevex.common.extension;

public final class ExtensionHelper {
}
