package app.media.list;

/** Row events of MediaAdapter go to the screen that lists them (MediaFragment). */
public interface ChunkTask {
    void updateCounter();
}
