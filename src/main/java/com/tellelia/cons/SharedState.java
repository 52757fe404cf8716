/*
 * Lazily creates one shared instance on the first getInstance call and reuses it afterwards.
 */
package com.tellelia.cons;

public class SharedState {
    public static SharedState instance;
    public static String defaultValue = "";//数据初始化

    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }



}
