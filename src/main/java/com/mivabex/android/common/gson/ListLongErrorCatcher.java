/*
 * A Gson adapter for List<Long>. Whole numbers are kept and an empty string becomes 0. Other
 * strings go through Long.parseLong, with failures stored as -999. Null, boolean and nested
 * elements are skipped. Writing emits a JSON array, or JSON null for a null list.
 */
package com.mivabex.android.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListLongErrorCatcher extends TypeAdapter<List<Long>> {
    @Override
    public List<Long> read(JsonReader reader) throws IOException {
        ArrayList<Long> list = null;

        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            list = new ArrayList<>();

            reader.beginArray();

            long value = BadNumberConstant.INVALID_NUMBER;
            while (reader.hasNext()) {
                if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong accepts 3.0 as 3, but a fractional number such as 3.5 throws
                    // NumberFormatException, which nothing here catches, so the whole read fails.
                    value = reader.nextLong();
                    list.add(value);
                }
                else if (reader.peek() == JsonToken.STRING) {
                    String bad_string_sigh = reader.nextString();
                    // An empty string maps to 0, while a blank string reaches parseLong, fails,
                    // and becomes -999.
                    if (bad_string_sigh != null && bad_string_sigh.isEmpty()) {
                        value = 0;
                        list.add(value);
                        continue;
                    }

                    if (bad_string_sigh != null) {
                        try {
                            // parseLong does not trim and rejects decimals, so "+7" gives 7, while
                            // " 7", "3.5" and "1e3" give -999.
                            value = Long.parseLong(bad_string_sigh);
                            list.add(value);
                        } catch (Exception est) {
                            list.add((long) BadNumberConstant.INVALID_NUMBER);
                        }
                    }
                }
                else {
                    // Skipped elements shorten the list relative to the JSON array.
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
    public void write(JsonWriter writer, List<Long> list) throws IOException {
        if (list == null) {
            writer.nullValue();
        } else {
            writer.beginArray();

            for (Long value : list) {
                // A null element is written as JSON null, which read later skips.
                writer.value(value);
            }

            writer.endArray();
        }


    }
}
