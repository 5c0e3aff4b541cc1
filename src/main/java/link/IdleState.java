/*
 * A stateless marker for no parse in progress, shared through INSTANCE.
 */
package link;

public final class IdleState implements LinkState {
    public static final IdleState INSTANCE = new IdleState();
}
