/*
 * Converts java.util.Date to and from a JSON number of milliseconds since the epoch, so Gson can
 * store dates as plain longs.
 */
package de.drasatia.lawdroid.core.data.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {
  @Override public JsonElement serialize(Date src, Type type, JsonSerializationContext context) {
    // A null date gives a Java null, not a JsonPrimitive; a Date of 1500 ms becomes the number
    // 1500.
    return src == null ? null : new JsonPrimitive(src.getTime());
  }

  @Override public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
    // The reverse of serialize: the number 1500 gives a Date 1.5 seconds after the epoch.
    return json == null ? null : new Date(json.getAsLong());
  }
}
