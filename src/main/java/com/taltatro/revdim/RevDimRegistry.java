/*
 * Holds three static tables: each advancement's list of dimensions, each dimension's single gating
 * advancement, and each dimension's rejection message. On the server they are rebuilt by clear,
 * then registerFromJson per data file, then deepTrim; on a client fromPacket swaps in the maps
 * from a sync packet. isAvailableTo and getRejectionMessage are the lookups used when a player
 * changes dimension, and toPacket hands out the live maps without copying.
 */
package com.taltatro.revdim;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.dafuqs.revelationary.api.advancements.AdvancementHelper;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Map;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.player.Player;

public class RevDimRegistry {
    private static Object2ObjectOpenHashMap<ResourceLocation, ObjectArrayList<ResourceLocation>> advToDims = new Object2ObjectOpenHashMap<>();
    private static Object2ObjectOpenHashMap<ResourceLocation, ResourceLocation> dimToAdv = new Object2ObjectOpenHashMap<>();
    private static Object2ObjectOpenHashMap<ResourceLocation, MutableComponent> dimRejectionTranslations = new Object2ObjectOpenHashMap<>();

    /**
     * A stored entry is a translatable component; the fallback is resolved through Language at
     * call time and wrapped as literal text.
     */
    public static MutableComponent getRejectionMessage(ResourceLocation dim) {
        if (dimRejectionTranslations.containsKey(dim)) {
            return dimRejectionTranslations.get(dim);
        }

        return Component.literal(Language.getInstance().getOrDefault("revdim.rejection.default"));
    }

    public static void clear() {
        advToDims.clear();
        dimToAdv.clear();
        dimRejectionTranslations.clear();
    }

    /**
     * Shrinks the backing storage of advToDims and dimRejectionTranslations to their current
     * sizes.
     */
    public static void trim() {
        advToDims.trim();
        dimRejectionTranslations.trim();
    }

    /**
     * Adds trimming of each per-advancement dimension list on top of trim.
     */
    public static void deepTrim() {
        trim(); // Trim the top-level maps
        for (ObjectArrayList<ResourceLocation> dimList : advToDims.values()) {
            dimList.trim();
        }
    }

    public static void registerFromJson(JsonObject jsonObject) {
        // GsonHelper throws if "advancement" is missing, while tryParse yields null rather than
        // throwing for a malformed id.
        ResourceLocation advancementIdentifier = ResourceLocation.tryParse(GsonHelper.getAsString(jsonObject, "advancement"));

        // Both sections are optional, so a file may only add rejection messages or only gate
        // dimensions.
        if (jsonObject.has("dimensions")) {
            for (JsonElement dimElement : jsonObject.get("dimensions").getAsJsonArray()) {
                ResourceLocation dimensionIdentifier = ResourceLocation.tryParse(dimElement.getAsString());
                registerDimension(advancementIdentifier, dimensionIdentifier);
            }
        }

        if (jsonObject.has("dim_rejection_translations")) {
            for (Map.Entry<String, JsonElement> rejectionEntry : jsonObject.get("dim_rejection_translations").getAsJsonObject().entrySet()) {
                ResourceLocation dimensionId = ResourceLocation.tryParse(rejectionEntry.getKey());
                // The string is kept as a translation key and only resolved when the component is
                // displayed.
                MutableComponent rejectionText = Component.translatable(rejectionEntry.getValue().getAsString());
                // A later file naming the same dimension overwrites the earlier message.
                registerRejectionTranslation(dimensionId, rejectionText);
            }
        }
    }

    /**
     * A repeat of the same pair is ignored; a dimension named under a second advancement joins
     * that list too, and dimToAdv keeps the latest, e.g. A=[nether] then B=[nether] leaves nether
     * mapped to B.
     */
    private static void registerDimension(ResourceLocation advancementIdentifier, ResourceLocation dimension) {
        if (advToDims.containsKey(advancementIdentifier)) {
            ObjectArrayList<ResourceLocation> list = advToDims.get(advancementIdentifier);
            if (list.contains(dimension)) { return; }
            list.add(dimension);
        }
        else {
            // ObjectArrayList.of gives a growable list, so later dimensions for the same
            // advancement can be appended.
            advToDims.put(advancementIdentifier, ObjectArrayList.of(dimension));
        }
        dimToAdv.put(dimension, advancementIdentifier);
    }

    private static void registerRejectionTranslation(ResourceLocation dimension, MutableComponent rejection) {
        dimRejectionTranslations.put(dimension, rejection);
    }

    public static boolean isAvailableTo(ResourceLocation dimension, Player player) {
        // Finds the advancement gating the dimension and asks Revelationary's AdvancementHelper
        // whether the player has it.
        return AdvancementHelper.hasAdvancement(player, dimToAdv.get(dimension));
    }

    public static void fromPacket(RevDimNetworking.RevDimSync syncPacket) {
        // The packet's maps become the registry's own tables by reference.
        advToDims = syncPacket.advToDims();
        dimToAdv = syncPacket.dimToAdv();
        dimRejectionTranslations = syncPacket.dimRejectionTranslations();
    }

    public static RevDimNetworking.RevDimSync toPacket() {
        return new RevDimNetworking.RevDimSync(advToDims, dimToAdv, dimRejectionTranslations);
    }
}
