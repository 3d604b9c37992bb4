// Stand-in for com.mojang.brigadier.CommandDispatcher (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.children.put(node.name, node);
        return node;
    }

    /**
     * Walks the tree word by word: a literal child of that name first, else the first argument
     * child that parses the word. Children the source fails the requirement of are skipped.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        Matcher words = WORD.matcher(input);
        while (words.find()) {
            String word = words.group();
            CommandNode<S> next = node.children.get(word);
            if (next != null && (next.type != null || !next.requirement.test(source))) next = null;
            CommandSyntaxException error = null;
            // Brigadier parses every argument child that can take the word and keeps the best
            // parse; here the first child in registration order whose type parses the word wins.
            for (CommandNode<S> child : node.children.values()) {
                if (next != null) break;
                if (child.type == null || !child.requirement.test(source)) continue;
                try {
                    arguments.put(child.name, child.type.parse(word));
                    next = child;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown command: " + input);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
