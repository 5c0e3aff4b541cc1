package player;

/** Host of a CoreSystemPlayerView (SupPlayerActivity): the view calls back into it for back, rotate and completion. */
public interface PlayListener {
}
