/*
 * Callbacks for a video transform job: progress updates, then success or failure.
 */
package com.drarelor.nativehls.listener;

public interface IVideoTransformListener {
    void onTransformProgress(float progress);

    void onTransformFinished();

    void onTransformFailed(Exception e);
}
