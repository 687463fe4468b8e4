/*
 * Fixed-size LIFO pool that holds at most 256 objects. obtain returns the object offered most
 * recently, or null when the pool is empty, and offer returns false once the pool is full.
 */
package unnamed;

public final class SimplePool<T> implements ObjectPool<T> {
	private final Object[] mPool = new Object[256];
	private int mPos;

	@Override
	public final T obtain() {
		T other;
		if (mPos > 0) {
			other = (T) mPool[mPos - 1];
			// Clearing the slot means the pool keeps no reference to an object it has handed out.
			mPool[mPos - 1] = null;
			mPos -= 1;
			return other;
		} else {
			return null;
		}
	}

	@Override
	public final boolean offer(T other) {
		if (mPos < mPool.length) {
			mPool[mPos] = other;
			mPos += 1;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void fill(T[] other, int capacity) {
		// Copies at most min(capacity, other.length) items and drops any that don't fit; for
		// example, 300 items put into an empty pool keep only the first 256.
		final int l = (capacity > other.length) ? other.length : capacity;

		for (int i = 0; i < l; i++)
			if (mPos < mPool.length) {
				mPool[mPos] = other[i];
				mPos += 1;
			}
	}
}
