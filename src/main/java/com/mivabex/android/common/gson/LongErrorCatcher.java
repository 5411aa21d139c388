package com.mivabex.android.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient reader for a single long field: a number or a numeric string is kept, an unparsable
 * string becomes INVALID_NUMBER, and JSON null (or any other token, which is skipped) gives null,
 * so Gson leaves the primitive field at its default.
 */
public class LongErrorCatcher extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();

        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            // nextString() consumes a number token as its literal text as well.
            String text = reader.nextString().trim();
            try {
                return Long.parseLong(text);
            } catch (Exception ignored) {
            }
            try {
                // A whole number written with a fraction part, such as "7.0".
                return Double.valueOf(text).longValue();
            } catch (Exception ignored) {
            }
            return (long) BadNumberConstant.INVALID_NUMBER;
        }

        reader.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter writer, Long value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }
}
