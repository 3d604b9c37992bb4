// Stand-in for com.mojang.brigadier.tree.CommandNode (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** One node of the command tree: a literal word when type is null, else an argument. */
public class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final Command<S> command;
    public final Predicate<S> requirement;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }
}
