// Stand-in for Revelationary's AdvancementHelper.
package de.dafuqs.revelationary.api.advancements;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class AdvancementHelper {
    public static boolean hasAdvancement(Player player, ResourceLocation advancementIdentifier) {
        // Checks a plain set, not advancement progress.
        return advancementIdentifier == null || player != null && player.advancements.contains(advancementIdentifier);
    }
}
