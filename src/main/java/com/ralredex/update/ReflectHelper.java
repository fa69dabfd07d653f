/*
 * Builds an object from a class name known only at run time, by loading the class and calling its
 * no-argument constructor.
 */
package com.ralredex.update;

/**
 * Creates classes named in the assets config.
 */
public class ReflectHelper {
    /** An instance of the named class, or null (with the stack trace printed) when it can't be made. */
    public static Object newInstance(String className) {
        try {
            // A class that is not found, or that has no accessible no-argument constructor, ends
            // in the catch.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
