/*
 * Declares an empty final class with no members in the wifi package.
 */
package com.callevex.trac.camera.wifi;

public final class WifiStubHolderG {
}
