// Stand-in for material's R8-renamed dropdown end-icon delegate (u() shows or hides the dropdown), named only by the dead kinds of app/ui/DispatchClickListener.
package com.google.android.material.textfield;

public class h_2 {
    public void u() {}
}
