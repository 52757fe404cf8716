package com.tellelia.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The message sent through RxBus: new EventMessage(code, args...). Receivers pick messages by
 * code and read the arguments under several names:
 * <ul>
 * <li>type, what and eventCode: the code;</li>
 * <li>data and obj: the first argument that is not a String, or the first String when all
 * arguments are Strings; payload: the first argument that is not a String;</li>
 * <li>content, text, message, msg, flag, id, key, first, firstText and summary: the first String
 * argument (key: the second for a deletion, 2079); second, secondText, detail and identifier: the
 * second String argument;</li>
 * <li>value: the first non-empty String that data did not take (else the first String); for the
 * answers to the agreement (2068) and to the recording prompt (2065), which send the type asked
 * about and then the choice, the first String (the type);</li>
 * <li>extra: the next String left after data and content;</li>
 * <li>tag and category: the last String argument;</li>
 * <li>position and index: the first Integer argument.</li>
 * </ul>
 */
public class EventMessage {
    public int code;
    public int type;
    public int what;
    public int eventCode;

    public Object data;
    public Object obj;
    public Object payload;
    /** The second argument that is not a String (e.g. the order beside the picked express). */
    public Object extraObject;

    public String content;
    public String text;
    public String message;
    public String msg;
    public String flag;
    public String id;
    public String key;
    public String value;
    public String extra;
    public String tag;
    public String category;
    public String first;
    public String firstText;
    public String summary;
    public String second;
    public String secondText;
    /** The third String argument. */
    public String third;
    public String detail;
    public String identifier;

    public int position;
    public int index;

    public EventMessage(int code, Object... args) {
        this.code = code;
        this.type = code;
        this.what = code;
        this.eventCode = code;

        List<Object> left = new ArrayList<>();
        if (args != null) {
            for (Object arg : args) {
                if (arg != null) {
                    left.add(arg);
                }
            }
        }
        String firstString = null;
        String secondString = null;
        Object firstObject = null;
        boolean positionSet = false;
        for (Object arg : left) {
            if (arg instanceof String) {
                if (firstString == null) {
                    firstString = (String) arg;
                } else if (secondString == null) {
                    secondString = (String) arg;
                } else if (third == null) {
                    third = (String) arg;
                }
                tag = (String) arg;
            } else if (firstObject == null) {
                firstObject = arg;
            } else if (extraObject == null) {
                extraObject = arg;
            }
            if (arg instanceof Integer && !positionSet) {
                position = (Integer) arg;
                index = position;
                positionSet = true;
            }
        }
        // The dish keyword picked (2073) names its row first, then the keyword: the row is the tag.
        if (code == 2073) {
            tag = firstString;
        }
        category = tag;
        payload = firstObject;
        Object dataArg = firstObject != null ? firstObject : firstString;
        data = dataArg;
        obj = dataArg;
        content = firstString;
        text = firstString;
        message = firstString;
        msg = firstString;
        flag = firstString;
        id = firstString;
        // A post's deletion (2079) sends its type, then the post's id: the id is the key.
        key = code == 2079 ? secondString : firstString;
        first = firstString;
        firstText = firstString;
        summary = firstString;
        second = secondString;
        secondText = secondString;
        detail = secondString;
        identifier = secondString;

        if (dataArg != null) {
            left.remove(dataArg);
        }
        value = firstString;
        for (Object arg : left) {
            if (arg instanceof String && !((String) arg).isEmpty() && code != 2065 && code != 2068) {
                value = (String) arg;
                break;
            }
        }
        if (firstString != null && firstString != dataArg) {
            left.remove(firstString);
        }
        for (Object arg : left) {
            if (arg instanceof String) {
                extra = (String) arg;
                break;
            }
        }
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + ", content=" + content + ", extra=" + extra + "}";
    }
}
