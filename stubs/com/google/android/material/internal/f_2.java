// Stand-in for material's R8-renamed MaterialCheckable.OnCheckedChangeListener, named only by the dead default branch of app/browser/jobs/CheckedChangeDispatcher.
package com.google.android.material.internal;

public interface f_2 {
}
