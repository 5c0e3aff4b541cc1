/*
 * A stateless marker for a parse in progress, shared through INSTANCE; it triggers the loading
 * dialog.
 */
package link;

public final class ParsingState implements LinkState {
    public static final ParsingState INSTANCE = new ParsingState();
}
