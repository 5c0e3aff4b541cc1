package app.download;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The empty subclass fixes ConcurrentHashMap<String, Long> in its superclass signature, where
 * reflection can read it.
 */
public final class LongMapType extends g9.a_2<ConcurrentHashMap<String, Long>> {}
