/*
 * Accessibility helper that exposes each value of the multi-value control c_2 as its own virtual
 * view, whose ID is that value's index in getValues(). Hit testing and node bounds both pass the
 * shared Rect r to q.t and then use r. Each node gets range info, the SeekBar class name and a
 * spoken description. Scroll-forward, scroll-backward and set-progress actions change one value
 * through q.r, then call q.u, redraw and report the change for that index.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.drarelor.supdownloader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfo;
import touchhelper.VirtualViewHelper;

public final class a_2 extends VirtualViewHelper {
    /**
     * Scratch Rect shared by findVirtualViewAt and populateVirtualViewNode; its contents are
     * meaningful only right after the q.t call that precedes each use.
     */
    public final Rect r = new Rect();
    public final c_2 q;

    public a_2(c_2 q) {
        super(q);
        this.q = q;
    }

    @Override
    public final int findVirtualViewAt(float x, float y) {
        // Indexes are tested in order, so where two rects overlap the lower index wins; -1 is
        // returned when no index matches.
        for (int index = 0; index < this.q.getValues().size(); index++) {
            this.q.t(index, this.r);
            if (this.r.contains((int) x, (int) y)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final void addVirtualViews(ArrayList arrayList) {
        // IDs are just 0 to size minus 1, the same indexes used by every other method here.
        for (int index = 0; index < this.q.getValues().size(); index++) {
            arrayList.add(Integer.valueOf(index));
        }
    }

    @Override
    public final boolean performVirtualViewAction(int virtualViewId, int action, Bundle bundle) {
        c_2 slider = this.q;
        // A disabled control rejects every action and returns false.
        if (!slider.isEnabled()) {
            return false;
        }
        // 4096 scrolls forward, 8192 scrolls backward
        if (action != 4096 && action != 8192) {
            if (action != android.R.id.accessibilityActionSetProgress) {
                return false;
            }
            // Set-progress needs the standard progress argument; a missing bundle or key returns
            // false without touching any value.
            if (bundle == null || !bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
                return false;
            }
            float progress = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
            // When q.r returns false, nothing is redrawn or announced.
            if (!slider.r(progress, virtualViewId)) {
                return false;
            }
            slider.u();
            slider.postInvalidate();
            notifyVirtualViewChanged(virtualViewId);
            return true;
        }
        float step = slider.o0;
        // An o0 of zero is replaced by 1, so the step is never zero and the division below is
        // defined.
        if (step == 0.0f) {
            step = 1.0f;
        }
        // Enlarge the step so that the whole range takes at most about 20 steps
        float stepCount = (slider.k0 - slider.j0) / step;
        // Example: if (k0 - j0) / step is 100, step is multiplied by round(100 / 20) = 5; at 30 it
        // is multiplied by round(1.5) = 2; at 20 or less it is unchanged.
        if (!(stepCount <= 20)) {
            step *= (float) Math.round(stepCount / 20);
        }
        if (action == 8192) {
            step = -step;
        }
        // This sign flip applies on top of the backward flip, so when i() is true, forward and
        // backward swap.
        if (slider.i()) {
            step = -step;
        }
        float floatValue = ((Float) slider.getValues().get(virtualViewId)).floatValue();
        float newValue = floatValue + step;
        float valueFrom = slider.getValueFrom();
        float valueTo = slider.getValueTo();
        // Example: with a range of 0 to 10, a value of 9.5 and a step of 1, scrolling forward
        // gives 10.5, which is clamped to 10.
        if (newValue < valueFrom) {
            newValue = valueFrom;
        } else if (newValue > valueTo) {
            newValue = valueTo;
        }
        if (slider.r(newValue, virtualViewId)) {
            slider.u();
            slider.postInvalidate();
            notifyVirtualViewChanged(virtualViewId);
            return true;
        }
        return false;
    }

    @Override
    public final void populateVirtualViewNode(int virtualViewId, NodeInfo node) {
        String format;
        // Set-progress is always offered; the scroll actions are added only when enabled and only
        // while the value is not already at that end of the range.
        node.addAction(NodeAction.SET_PROGRESS);
        c_2 slider = this.q;
        List<Float> values = slider.getValues();
        float floatValue = values.get(virtualViewId).floatValue();
        float valueFrom = slider.getValueFrom();
        float valueTo = slider.getValueTo();
        if (slider.isEnabled()) {
            if (floatValue > valueFrom) {
                node.addAction(8192);
            }
            if (floatValue < valueTo) {
                node.addAction(4096);
            }
        }
        // Range type 1 is RANGE_TYPE_FLOAT, matching the float values.
        AccessibilityNodeInfo.RangeInfo obtain = AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, floatValue);
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        accessibilityNodeInfo.setRangeInfo(obtain);
        node.setClassName(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (slider.getContentDescription() != null) {
            sb.append(slider.getContentDescription());
            sb.append(",");
        }
        // Whole values print with no decimals and others with two, so 3.0 reads "3" and 2.5 reads
        // "2.50".
        int whole = (int) floatValue;
        if (whole == floatValue) {
            format = String.format("%.0f", Float.valueOf(floatValue));
        } else {
            format = String.format("%.2f", Float.valueOf(floatValue));
        }
        String string = slider.getContext().getString(R.string.material_slider_value);
        // With more than one value, the last index is labelled range end and index 0 range start,
        // and middle indexes get an empty label; with a single value, the generic value label
        // stays.
        if (values.size() > 1) {
            string = virtualViewId == slider.getValues().size() - 1 ? slider.getContext().getString(R.string.material_slider_range_end) : virtualViewId == 0 ? slider.getContext().getString(R.string.material_slider_range_start) : "";
        }
        sb.append(String.format(Locale.US, "%s, %s", string, format));
        node.setContentDescription(sb.toString());
        Rect rect = this.r;
        // The node's bounds come from the same q.t call used for hit testing, so touch and focus
        // areas match.
        slider.t(virtualViewId, rect);
        accessibilityNodeInfo.setBoundsInParent(rect);
    }
}
