/*
 * Drives the client side in the shared pit world: the fill preview drawn while keys are held, the
 * renderer of a landed filler, item tooltips, the creative tab and the renderer registrations.
 * client() ties Steve and the level to the game instance and places the camera at (8.5, eye
 * height, 6.5). frames() posts render events, and drawn() turns each recorded draw back into a
 * world block by adding that same offset and rounding.
 */
package com.privatra.hole_filler_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.privatra.hole_filler_mod.config.ConfigHoleFiller;
import com.privatra.hole_filler_mod.init.ModItems;
import com.privatra.hole_filler_mod.init.ModTabs;
import com.privatra.hole_filler_mod.tiles.TileHoleFillerBase;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

/** The client of the local player "Steve", who stands on the pit's rim looking down into it. */
public class ClientTest extends HostTest {
    private final Minecraft mc = Minecraft.m_91087_();

    @Before
    public void client() {
        mc.f_91074_ = player;
        mc.f_91073_ = level;
        // drawn() adds this offset back and the pose in thrownFillerDrawsThePositionsLeftUntilDone
        // subtracts it, so the three must change together or every decoded position shifts.
        mc.f_91063_.m_109153_().m_90584_(8.5, player.m_20188_(), 6.5);
        // Screen's key flags are static and would carry over from an earlier test, so they are
        // cleared before each one.
        Screen.controlDown = Screen.shiftDown = Screen.altDown = false;
        player.m_146926_(60);
    }

    /** Posts n frames of half a tick each, as at 40 frames a second, and gives the blocks drawn in the last one. */
    private List<BlockPos> frames(int n) {
        mc.frameTicks = 0.5f;
        for (int i = 0; i < n; i++) {
            // The list is emptied before each post so that only the last frame's draws reach
            // drawn(). The partial tick alternates between 0 and 0.5.
            mc.m_91289_().drawn.clear();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(new PoseStack(), i % 2 * 0.5f));
        }
        return drawn();
    }

    private List<BlockPos> drawn() {
        // Inverse of the camera translation: a draw at pose (-0.5, y, 1.5) decodes to x = 8, z = 8
        // once rounded.
        return mc.m_91289_().drawn.stream().map(d -> new BlockPos(round(d.pose().x() + 8.5), round(d.pose().y() + player.m_20188_()), round(d.pose().z() + 6.5))).collect(Collectors.toList());
    }

    private static int round(double v) { return (int) Math.round(v); }

    @Test
    public void ctrlAltPreviewsTheHoleRefreshedEveryHalfSecond() {
        hold(ModItems.throwable_hole_filler_smart.get());
        Screen.controlDown = Screen.altDown = true;
        // 19 frames at half a tick make 9.5 ticks, short of the 10-tick half second, so nothing is
        // drawn yet. The next two frames cross that point.
        assertEquals(List.of(), frames(19));
        Set<BlockPos> pit = new HashSet<>();
        // x 7..9, y 62..63, z 7..9 gives 3 × 2 × 3 = 18 positions.
        for (int x = 7; x <= 9; x++) for (int y = 62; y <= 63; y++) for (int z = 7; z <= 9; z++) pit.add(new BlockPos(x, y, z));
        List<BlockPos> shown = frames(2);
        assertEquals(18, shown.size());
        assertEquals(pit, new HashSet<>(shown));
        level.m_46597_(new BlockPos(9, 63, 9), Blocks.f_50069_.m_49966_());
        // One frame after a pit position is filled, the preview still shows the old 18. It drops
        // to 17 only after a refresh within the following 20 frames (10 ticks).
        assertEquals(18, frames(1).size());
        pit.remove(new BlockPos(9, 63, 9));
        assertEquals(pit, new HashSet<>(frames(20)));
    }

    @Test
    public void noPreviewWithoutBothKeysOrAFillerInHand() {
        hold(ModItems.throwable_hole_filler.get());
        Screen.controlDown = true;
        // Each case runs 21 frames, past the 20 that brought the preview up in the first test, so
        // the refresh point has been passed every time.
        assertEquals(List.of(), frames(21));
        Screen.controlDown = false;
        Screen.altDown = true;
        assertEquals(List.of(), frames(21));
        Screen.controlDown = true;
        // Both keys are down but a non-filler item is held, so the filler in hand is needed too.
        hold(Blocks.f_50493_);
        assertEquals(List.of(), frames(21));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void thrownFillerDrawsThePositionsLeftUntilDone() {
        give(Blocks.f_50493_, 64);
        hold(ModItems.throwable_hole_filler.get());
        throwIntoPit();
        BlockPos at = new BlockPos(8, 62, 8);
        // Waits at most 20 ticks for the filler's block entity to appear at the pit floor centre.
        for (int i = 0; i < 20 && !(level.m_7702_(at) instanceof TileHoleFillerBase); i++) tick(1);
        BlockEntity te = level.m_7702_(at);
        // The block entity's type is known only at run time, so the provider and renderer are used
        // raw, which is what the suppressed warnings cover.
        BlockEntityRenderer renderer = BlockEntityRenderers.PROVIDERS.get(te.m_58903_()).m_173570_(new BlockEntityRendererProvider.Context());
        PoseStack pose = new PoseStack();
        // Translates by the block position minus the camera offset so that drawn() maps the
        // renderer's output back to world positions.
        pose.m_85837_(at.m_123341_() - 8.5, at.m_123342_() - player.m_20188_(), at.m_123343_() - 6.5);
        tick(1);
        renderer.m_6922_(te, 0, pose, mc.m_91269_().m_110104_(), 15, 0);
        // After one more tick, 12 positions are left to fill, and each one still holds
        // Blocks.f_50016_ in the level.
        assertEquals(12, drawn().size());
        for (BlockPos p : drawn()) assertEquals(Blocks.f_50016_, level.m_8055_(p).m_60734_());
        // At the default five blocks a tick, the 12 left take three ticks (5, 5, 2), after which
        // nothing is left to draw.
        tick(3);
        // The renderer adds to the same list, so it is emptied first or the earlier 12 would still
        // count.
        mc.m_91289_().drawn.clear();
        renderer.m_6922_(te, 0, pose, mc.m_91269_().m_110104_(), 15, 0);
        assertEquals(List.of(), drawn());
    }

    @Test
    public void tooltipsGiveHintsSettingsOrSharedLines() {
        // A non-default value shows that the shift tooltip reads the live setting: it must print "
        // 7 seconds".
        ConfigHoleFiller.undo_timer.set(7);
        // Every registered item is checked in all three modes. Each flag is reset before the next
        // mode, so the plain check on the next item sees no key held.
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            assertTrue(item.getId() + "", tooltip(item).endsWith("'Shift'§r for info.\nHold§7 'Alt'§r for shared info."));
            Screen.shiftDown = true;
            String settings = tooltip(item);
            assertTrue(settings, settings.contains(" 7 seconds\n") && settings.contains("\nRestricted:"));
            Screen.shiftDown = false;
            Screen.altDown = true;
            assertTrue(item.getId() + "", tooltip(item).endsWith("\n§7Ctrl + Alt to preview."));
            Screen.altDown = false;
        }
    }

    private String tooltip(RegistryObject<Item> item) {
        // Lines are joined with newlines so that endsWith can check the last two lines at once.
        return new ItemStack(item.get()).m_41651_(player, TooltipFlag.f_256752_).stream().map(Component::getString).collect(Collectors.joining("\n"));
    }

    @Test
    public void tabListsEveryItemAndEveryThrowAndFillerHasARenderer() {
        CreativeModeTab tab = ModTabs.tab.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        // This is list equality, so the tab must hold each mod item exactly once and in registry
        // order.
        assertEquals(mine(ForgeRegistries.ITEMS), tab.m_261235_().stream().map(ItemStack::m_41720_).collect(Collectors.toList()));
        // The mod registers 8 entity types and 7 block entity types, and each one needs a renderer
        // provider.
        assertEquals("8 of 8", rendered(mine(ForgeRegistries.ENTITY_TYPES), EntityRenderers.PROVIDERS));
        assertEquals("7 of 7", rendered(mine(ForgeRegistries.BLOCK_ENTITY_TYPES), BlockEntityRenderers.PROVIDERS));
    }

    /** What the mod registered in a registry of the game. */
    private static <V> List<V> mine(IForgeRegistry<V> registry) {
        // Keeps the registry's iteration order, which the tab comparison depends on.
        return registry.getValues().stream().filter(v -> registry.getKey(v).m_135827_().equals(HoleFillerMod.MOD_ID)).collect(Collectors.toList());
    }

    /** How many of these types have a renderer, of how many. */
    private static String rendered(List<?> types, Map<?, ?> providers) {
        // Returned as text so that a failing assertion shows both counts.
        return types.stream().filter(providers::containsKey).count() + " of " + types.size();
    }
}
