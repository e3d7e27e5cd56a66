/*
 * One no-argument step; an implementation holds whatever it needs to act on.
 */
package callbacks;

/** The action a dialog's choice performs before the dialog is dismissed. */
public interface DialogAction {

    void perform();
}
