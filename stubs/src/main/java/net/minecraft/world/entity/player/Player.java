// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1): profile, inventory, abilities, permission
// level and the last messages shown to the player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    /** Stand-in only: the operator level the server gives this player. */
    public int permissionLevel;
    /** Stand-in only: the last action-bar message and the last chat message. */
    public Component lastActionBar, lastChat;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(null, level);
        this.profile = profile;
        this.eyeHeight = 1.62F;
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        m_146922_(yRot);
    }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_20310_(int level) { return permissionLevel >= level; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.offhand(); }

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) lastActionBar = message; else lastChat = message;
    }

    @Override public Component m_7755_() { return Component.m_237113_(profile.getName()); }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(m_20182_(), profile.getName(), m_20194_(), permissionLevel);
    }
}
