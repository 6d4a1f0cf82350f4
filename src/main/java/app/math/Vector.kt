/*
 * Fixed-size, zero-filled float vector. Its dot product loops over its own length, so other must
 * be at least as long.
 */
package app.math

class Vector(size: Int) {
    val values = Array(size) { 0f }

    val size: Int
        get() = values.size

    fun dot(other: Vector): Float {
        var sum = 0f
        for (i in values.indices) {
            sum += values[i] * other.values[i]
        }
        return sum
    }
}
