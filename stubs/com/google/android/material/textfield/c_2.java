// Stand-in for material's R8-renamed clear-text end-icon delegate (i its field, q() refreshes the icon), named only by the dead kinds of app/ui/DispatchClickListener.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    public void q() {}
}
