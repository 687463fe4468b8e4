/*
 * Thread subclass whose run() simply invokes the Runnable given to its constructor once the thread
 * is started.
 */
package unnamed;

public final class RunnableThread extends Thread
{
    final Runnable target;
    
    public RunnableThread(final Runnable target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        this.target.run();
    }
}
