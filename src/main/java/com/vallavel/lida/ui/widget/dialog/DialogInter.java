/*
 * A two-method contract for dialogs: dismiss, and show returning a DialogInter.
 */
package com.vallavel.lida.ui.widget.dialog;

public abstract interface DialogInter {
  public abstract void dismiss();
  
  public abstract DialogInter show();
}
