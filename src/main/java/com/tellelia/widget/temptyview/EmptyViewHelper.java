/*
 * Helper holding a final, static nested Config class with no members.
 */
package com.tellelia.widget.temptyview;

public class EmptyViewHelper {
    public final static class Config {
    }
}
