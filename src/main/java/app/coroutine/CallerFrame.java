/*
 * Lets a frame return the frame that called it, forming a chain.
 */
package app.coroutine;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
