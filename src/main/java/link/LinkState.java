package link;

/**
 * The state of a tweet-link parse: IdleState, ParsingState, SuccessState or ErrorState.
 */
public interface LinkState {
}
