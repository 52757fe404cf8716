/*
 * Class with no members; ActionDialog stores an instance as its callback.
 */
package com.tellelia.widget.unifeddialog;

public class DialogCallback {
}
