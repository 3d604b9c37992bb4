// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        StringBuilder s = new StringBuilder(translatable ? Language.m_128107_().m_6834_(text) : text);
        siblings.forEach(c -> s.append(c.getString()));
        return s.toString();
    }

    /**
     * Gives the display text, where the game's components print their structure instead, such as
     * literal{text}.
     */
    @Override public String toString() { return getString(); }
}
