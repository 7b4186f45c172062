// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public final Set<ResourceLocation> advancements = new HashSet<>();
    public Component lastMessage;
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    /**
     * Only records the message; nothing is shown or sent.
     */
    public void displayClientMessage(Component message, boolean overlay) {
        lastMessage = message;
    }
}
