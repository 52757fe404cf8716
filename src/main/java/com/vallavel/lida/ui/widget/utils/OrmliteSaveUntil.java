package com.vallavel.lida.ui.widget.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns Serializable beans and lists into one string and back, so they can travel in an Intent
 * extra or a preference: Java serialisation, Base64 encoded.
 */
public class OrmliteSaveUntil {

    /**
     * Throws NotSerializableException (an IOException) for a bean that is not Serializable.
     */
    public static String SceneList2String(Object scene) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(scene);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    public static Object String2SceneObject(String text) throws IOException, ClassNotFoundException {
        if (text == null) {
            return null;
        }
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        }
    }

    /**
     * The list that SceneList2String wrote, as the caller's list type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T String2SceneList(String text) throws IOException, ClassNotFoundException {
        return (T) String2SceneObject(text);
    }
}
