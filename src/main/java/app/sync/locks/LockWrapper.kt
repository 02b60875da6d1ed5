/*
 * Wraps a Lock, which defaults to a new ReentrantLock; subclasses may override locking, but unlock
 * is final and always delegates.
 */
package app.sync.locks

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(val lock: Lock = ReentrantLock()) : SyncLock {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
