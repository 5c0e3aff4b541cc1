// Stand-in for material's R8-renamed password-toggle end-icon delegate (f its field, q() refreshes the icon), named only by the dead kinds of app/ui/DispatchClickListener.
package com.google.android.material.textfield;

import android.widget.EditText;

public class p_2 {
    public EditText f;

    public void q() {}
}
