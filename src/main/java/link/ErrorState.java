/*
 * A stateless marker for a failed parse, shared through INSTANCE.
 */
package link;

public final class ErrorState implements LinkState {
    public static final ErrorState INSTANCE = new ErrorState();
}
