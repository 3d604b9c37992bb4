// Stand-in for com.mojang.datafixers.types.Type (Mojang DataFixerUpper): only the type, which the mod passes as null.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
