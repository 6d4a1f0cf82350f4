package coroutines

/**
 * A sender or receiver suspended in a channel cell.
 */
interface Waiter
