/*
 * A Gson adapter for List<Float>. Numbers are read as doubles and narrowed, and an empty string
 * becomes 0. Other numeric strings are parsed, with unparseable ones stored as -999.0. Null,
 * boolean and nested elements are skipped. Writing emits a JSON array, or JSON null for a null
 * list.
 */
package com.mivabex.android.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListFloatErrorCatcher extends TypeAdapter<List<Float>> {
    @Override
    public List<Float> read(JsonReader reader) throws IOException {
        ArrayList<Float> list = null;

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            list = new ArrayList<>();

            reader.beginArray();

            float value = BadNumberConstant.INVALID_NUMBER;
            while (reader.hasNext()) {
                if (reader.peek() == JsonToken.NUMBER) {
                    // Narrowing loses precision and range: 1e40 becomes Infinity and 0.1 becomes
                    // the nearest float.
                    value = (float)reader.nextDouble();
                    list.add(value);
                }
                else if (reader.peek() == JsonToken.STRING) {
                    String bad_string_sigh = reader.nextString();
                    // Only the exact empty string maps to 0. A blank "  " is not empty, so it
                    // reaches parseFloat, throws, and is stored as -999.0.
                    if (bad_string_sigh != null && bad_string_sigh.isEmpty()) {
                        value = 0;
                        list.add(value);
                        continue;
                    }

                    if (bad_string_sigh != null) {
                        try {
                            // "1.5" gives 1.5f and "n/a" gives -999.0f.
                            value = Float.parseFloat(bad_string_sigh);

                            list.add(value);
                        } catch (Exception est) {
                            list.add((float) BadNumberConstant.INVALID_NUMBER);
                        }
                    }
                }
                else {
                    // Elements that are not numbers or strings are dropped, so the list can be
                    // shorter than the JSON array.
                    reader.skipValue();
                }
            }

            reader.endArray();

        } else {
            reader.skipValue();
        }

        return list;
    }

    @Override
    public void write(JsonWriter writer, List<Float> list) throws IOException {
        if (list == null) {
            writer.nullValue();
        } else {
            writer.beginArray();

            for (Float value : list) {
                // A null element is written as JSON null, which read later skips.
                writer.value(value);
            }

            writer.endArray();
        }


    }
}
