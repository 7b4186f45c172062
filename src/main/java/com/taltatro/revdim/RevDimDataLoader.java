/*
 * Loads every JSON file under the "revelations" data folder on each data reload, rebuilds the
 * static tables in RevDimRegistry from them, and sends those tables to clients when datapacks
 * sync. The single INSTANCE is added as a reload listener through the game event bus. The sync
 * handler builds one packet and sends the same object to each player the event names.
 */
package com.taltatro.revdim;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = RevelationaryDimensions.MODID)
public class RevDimDataLoader extends SimpleJsonResourceReloadListener {
    public static final RevDimDataLoader INSTANCE = new RevDimDataLoader();

    private RevDimDataLoader() {
        // Gson parses each file found under the "revelations" directory of every namespace.
        super(new Gson(), "revelations");
    }

    @Override
    protected void apply (Map<ResourceLocation, JsonElement> prepared, @NotNull ResourceManager manager, @NotNull ProfilerFiller profiler) {
        // Clearing first makes a reload replace the tables rather than merge into them; the file
        // identifier is ignored, and a file whose top level is not a JSON object makes
        // getAsJsonObject throw.
        RevDimRegistry.clear();
        prepared.forEach((identifier, jsonElement) -> RevDimRegistry.registerFromJson(jsonElement.getAsJsonObject()));
        // Trimming runs once after all files are registered, so lists are not shrunk and then
        // regrown.
        RevDimRegistry.deepTrim();
    }

    @SubscribeEvent
    public static void onAddReloadListener(@NotNull AddReloadListenerEvent event) {
        event.addListener(INSTANCE);
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // The packet wraps the registry's live maps rather than copies of them.
        final RevDimNetworking.RevDimSync packet = RevDimRegistry.toPacket();
        event.getRelevantPlayers().forEach(player -> PacketDistributor.sendToPlayer(player, packet));
    }
}
