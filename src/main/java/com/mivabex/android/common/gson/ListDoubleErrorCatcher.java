/*
 * A Gson adapter for List<Double> that keeps what it can from messy arrays. Numbers are kept,
 * numeric strings are parsed, and unparseable strings become -999.0. Other element tokens are
 * dropped. Writing emits a JSON array, or JSON null for a null list.
 */
package com.mivabex.android.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListDoubleErrorCatcher extends TypeAdapter<List<Double>> {
    @Override
    public List<Double> read(JsonReader reader) throws IOException {
        ArrayList<Double> list = null;

        // JSON null gives a null list. Any token other than null or an array is skipped and
        // also gives null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            list = new ArrayList<>();

                reader.beginArray();

                double value = BadNumberConstant.INVALID_NUMBER;
                while (reader.hasNext()) {
                    if (reader.peek() == JsonToken.NUMBER) {
                        value = reader.nextDouble();
                        list.add(value);
                    }
                    else if (reader.peek() == JsonToken.STRING) {
                        try {
                            // Double.parseDouble trims whitespace and takes forms like "1e3". An
                            // empty string throws here and becomes -999.0, unlike the float and
                            // long adapters, which give 0.
                            String bad_string_sigh = reader.nextString();
                            value = Double.parseDouble(bad_string_sigh);

                            list.add(value);
                        } catch (Exception est) {
                            list.add((double) BadNumberConstant.INVALID_NUMBER);
                        }
                    }
                    else {
                        // Nulls, booleans and nested arrays or objects are consumed and dropped,
                        // so [1, null, "x"] reads as [1.0, -999.0].
                        reader.skipValue();
                    }
                }

                // The loop stops at END_ARRAY, which endArray then consumes so the reader is
                // positioned after the array.
                reader.endArray();

        } else {
            reader.skipValue();
        }

        return list;
}

    @Override
    public void write(JsonWriter writer, List<Double> list) throws IOException {
        if (list == null) {
            writer.nullValue();
        } else {
            writer.beginArray();

            for (Double value : list) {
                // A null element is written as JSON null, which read later drops, so such a round
                // trip shortens the list.
                writer.value(value);
            }

            writer.endArray();
        }


    }
}
