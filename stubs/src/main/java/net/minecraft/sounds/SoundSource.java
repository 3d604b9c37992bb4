// Stand-in for net.minecraft.sounds.SoundSource (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.sounds;

public enum SoundSource { MASTER, NEUTRAL, PLAYERS, BLOCKS }
