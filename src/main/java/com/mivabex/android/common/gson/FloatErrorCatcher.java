package com.mivabex.android.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient reader for a single float field: a number or a numeric string is kept, an unparsable
 * string becomes INVALID_NUMBER, and JSON null (or any other token, which is skipped) gives null,
 * so Gson leaves the primitive field at its default.
 */
public class FloatErrorCatcher extends TypeAdapter<Float> {
    @Override
    public Float read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();

        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            // nextString() consumes a number token as its literal text as well.
            String text = reader.nextString().trim();
            try {
                return Float.parseFloat(text);
            } catch (Exception ignored) {
            }
            return (float) BadNumberConstant.INVALID_NUMBER;
        }

        reader.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter writer, Float value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }
}
