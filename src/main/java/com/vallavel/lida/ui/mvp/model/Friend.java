/*
 * Declares an empty class with no fields or methods.
 */
package com.vallavel.lida.ui.mvp.model;

public class Friend {
}
