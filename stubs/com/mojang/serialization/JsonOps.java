// Stand-in for DataFixerUpper: plain replacement, not the real one.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}

    public DataResult<Number> getNumberValue(JsonElement in) {
        // Booleans fail here; DataFixerUpper's JsonOps reads them as 1 and 0.
        return in instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + in);
    }

    public DataResult<JsonElement> get(JsonElement in, String key) {
        if (!(in instanceof JsonObject o)) return DataResult.error(() -> "Not a map: " + in);
        return o.has(key) ? DataResult.success(o.get(key)) : DataResult.error(() -> "No key " + key + " in " + in);
    }
}
