package adapters;

/** Marks the screen that hosts the full history list. */
public interface HistoryListener {
}
