/*
 * Converts objects to JSON and JSON to objects, handling only fields marked @Expose. Each call
 * builds a fresh Gson and passes it to GsonInstrumentation's toJson or fromJson. Any exception is
 * caught and turned into a null return, so a null result can mean bad input or a failed
 * conversion.
 */
package com.mivabex.android.common.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;

/**
 * Uses GSON to transform objects into strings, and strings into objects.
 */
public class GsonTransducer {
    public static final String TAG = "GsonTransducer";

    private GsonTransducer() {

    }

    /**
     * Returns null if any exception is thrown
     */
    public static String getJsonString(Object homeJunkYardAppearance) {
        // Fields without @Expose are neither written nor read, so an object with no @Expose fields
        // serializes to {}.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        try {
            String json = null;
            if (!(gson instanceof Gson)) {
                json = gson.toJson(homeJunkYardAppearance);
            } else {
                json = GsonInstrumentation.toJson(gson, homeJunkYardAppearance);
            }
            return json;
        } catch (Exception oops) {
            return null;
        }
    }

    /**
     * Returns null if any exception is thrown
     */
    public static <T> T materializeElement(Class<T> clazz, String jsonString) {
        T jojo = null;

        try {
            // Nothing is cached between calls; every call configures a new Gson.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

            if (!(gson instanceof Gson)) {
                jojo = gson.fromJson(jsonString, clazz);
            } else {
                jojo = GsonInstrumentation.fromJson(gson, jsonString, clazz);
            }
        } catch (Exception oops) {
            jojo = null;
        }

        return jojo;
    }

    /**
     * Takes a reflect Type, such as one from a TypeToken, so generic targets like List<Foo> keep
     * their element type. The result is assigned to T unchecked, so a wrong T fails only at the
     * caller's use.
     */
    public static <T> T materializeList(Type theType, String jsonString) {
        T rval = null;

        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

            if (!(gson instanceof Gson)) {
                rval = gson.fromJson(jsonString, theType);
            } else {
                rval = GsonInstrumentation.fromJson(gson, jsonString, theType);
            }
        } catch (Exception oops) {
            rval = null;
        }

        return rval;
    }

}
