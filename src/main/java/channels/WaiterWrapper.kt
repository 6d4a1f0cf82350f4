package channels

import coroutines.Waiter

/**
 * A waiter stored in a cell while the buffer expands.
 */
internal class WaiterWrapper(@JvmField val waiter: Waiter)
