// Stand-in for DataFixerUpper: plain replacement, not the real one.
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<Number> getNumberValue(T input);
    DataResult<T> get(T input, String key);
}
