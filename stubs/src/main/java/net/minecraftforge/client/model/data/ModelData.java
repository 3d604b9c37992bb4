// Stand-in for net.minecraftforge.client.model.data.ModelData (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {
    }
}
