/*
 * Copies the four edge values of an android Rect when constructed, so later changes to that Rect
 * don't reach it, and compares and hashes by those edges; toRect builds a new Rect from them.
 */
package unnamed

import android.graphics.Rect

class BoundsRect(
    rect: Rect
) {
    val left = rect.left
    val top = rect.top
    val right = rect.right
    val bottom = rect.bottom


    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so an instance of any subclass never equals a BoundsRect.
        if (other?.javaClass != BoundsRect::class.java) return false
        other as BoundsRect

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the edges in order with factor 31, so edges (1,2,3,4) hash to 955331.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${BoundsRect::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }


}
