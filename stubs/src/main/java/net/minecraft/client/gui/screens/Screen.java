// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    /** The modifier keys held down; a run sets them. */
    public static boolean controlDown, shiftDown, altDown;

    public static boolean m_96637_() {
        return controlDown;
    }

    public static boolean m_96638_() {
        return shiftDown;
    }

    public static boolean m_96639_() {
        return altDown;
    }
}
