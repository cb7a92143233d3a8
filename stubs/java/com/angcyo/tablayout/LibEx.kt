// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves: its size() helper,
// the size of a collection that may be null (0 when null).
package com.angcyo.tablayout

fun Collection<*>?.size(): Int = this?.size ?: 0
