package unnamed;

/**
 * Generic pool interface; implementations decide how capacity and offer's boolean result behave.
 */
public interface ObjectPool<T> {
    void fill(T[] array, int capacity);
    
    // Acquire objects
    T obtain();
    
    // Return the object
    boolean offer(T object);
}
