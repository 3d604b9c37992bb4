// Stand-in for com.mojang.brigadier.arguments.ArgumentType (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Parses one word of the command line (the stand-in's dispatcher splits the line into words). */
    T parse(String word) throws CommandSyntaxException;
}
