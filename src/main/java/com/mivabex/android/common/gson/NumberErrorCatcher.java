package com.mivabex.android.common.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient reader for a single number field: a number or a numeric string is kept, an unparsable
 * string becomes INVALID_NUMBER, and JSON null (or any other token, which is skipped) gives null,
 * so Gson leaves the primitive field at its default.
 */
public abstract class NumberErrorCatcher<T extends Number> extends TypeAdapter<T> {

    /** The number the text gives; throws NumberFormatException when it gives none. */
    protected abstract T parse(String text);

    /** INVALID_NUMBER in this field's type. */
    protected abstract T invalid();

    @Override
    public T read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();

        // Booleans, objects, arrays and null skip this branch.
        if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
            // nextString() consumes a number token as its literal text as well.
            String text = reader.nextString().trim();
            try {
                // "  12 " reads as 12. An empty or blank string fails to parse and becomes
                // INVALID_NUMBER.
                return parse(text);
            } catch (NumberFormatException ignored) {
                return invalid();
            }
        }

        // Consumes a whole object or array, so the reader stays in step with the next field.
        reader.skipValue();
        return null;
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            // Writes the number held, so an INVALID_NUMBER read earlier goes out as that number,
            // not as the original text.
            writer.value(value);
        }
    }
}
