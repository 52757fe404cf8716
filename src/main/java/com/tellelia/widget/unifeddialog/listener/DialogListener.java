/*
 * Interface with no methods; ActionDialog keeps an implementation as its listener.
 */
package com.tellelia.widget.unifeddialog.listener;

public interface DialogListener {
}
