/*
 * Lets a ViewGroup's children be walked in index order, either as a lazy Sequence or through a
 * mutable iterator.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return this@children.iterator()
        }
    }

fun ViewGroup.iterator(): Iterator<View> {
    class ChildViewIterator : MutableIterator<View> {
        var index = 0

        override fun next(): View {
            return getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }

        override fun hasNext(): Boolean {
            return index < childCount
        }

        override fun remove() {
            // Decrementing before removal keeps the index on the next child, which shifts down
            // into the removed slot.
            removeViewAt(--index)
        }
    }

    return ChildViewIterator()
}
