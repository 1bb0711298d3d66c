// Stand-in for DataFixerUpper: plain replacement, not the real one.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
