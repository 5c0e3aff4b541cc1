/*
 * Callback that receives only progress updates from a video transform.
 */
package com.drarelor.nativehls.listener;

public interface IVideoTransformProgressListener {
    void onTransformProgress(float progress);
}
