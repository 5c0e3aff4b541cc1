/*
 * Abstract activity base joining the dialog activity base with the MAX ad listener callbacks.
 */
package app.detection;

import com.applovin.mediation.MaxAdListener;

import app.dialog.BaseActivity;

public abstract class AdListenerBase extends BaseActivity implements MaxAdListener {
}
