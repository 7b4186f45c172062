/*
 * Defines the server-to-client payload that carries the registry's three tables and registers it
 * on the mod bus under version "1". write and read must agree on one byte order: first the
 * dimToAdv size, then the advancement count with each advancement followed by its dimension count
 * and dimensions, then the rejection count with id and text pairs. dimToAdv itself is never
 * written; read rebuilds it from the advancement lists, so a dimension listed under two
 * advancements maps to whichever is read later.
 */
package com.taltatro.revdim;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = RevelationaryDimensions.MODID, bus = EventBusSubscriber.Bus.MOD)
public class RevDimNetworking {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        // playToClient limits this payload to the server-to-client direction and ties TYPE, CODEC
        // and the client handler together.
        registrar.playToClient(
                RevDimNetworking.RevDimSync.TYPE,
                RevDimNetworking.RevDimSync.CODEC,
                ClientPayloadHandler::handleDataOnMain
        );
    }

    /**
     * advToDims lists the dimensions gated by each advancement, dimToAdv is its inverse, and
     * dimRejectionTranslations holds the message shown when entry to a dimension is refused.
     */
    public record RevDimSync(Object2ObjectOpenHashMap<ResourceLocation, ObjectArrayList<ResourceLocation>> advToDims, Object2ObjectOpenHashMap<ResourceLocation, ResourceLocation> dimToAdv, Object2ObjectOpenHashMap<ResourceLocation, MutableComponent> dimRejectionTranslations) implements CustomPacketPayload
    {
        /**
         * The codec delegates encoding to the instance method write and decoding to the static
         * read.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, RevDimNetworking.RevDimSync> CODEC = CustomPacketPayload.codec((payload, buf) -> payload.write(buf), buf -> read(buf));
        /**
         * With MODID "revdim" the payload id is revdim:revdim_sync.
         */
        public static final CustomPacketPayload.Type<RevDimNetworking.RevDimSync> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(RevelationaryDimensions.MODID, "revdim_sync"));

        /**
         * Rejection texts go through the vanilla component stream codec, which keeps translatable
         * components as keys instead of resolved strings.
         */
        private static void writeText(RegistryFriendlyByteBuf buf, Component text) {
            ComponentSerialization.STREAM_CODEC.encode(buf, text);
        }

        private static Component readText(RegistryFriendlyByteBuf buf) {
            return ComponentSerialization.STREAM_CODEC.decode(buf);
        }

        public static RevDimNetworking.RevDimSync read(RegistryFriendlyByteBuf buf) {
            // The first int is only a capacity hint; the map is filled inside the loop below, for
            // example 3 dimensions under 2 advancements arrive as 3, then 2.
            Object2ObjectOpenHashMap<ResourceLocation, ResourceLocation> dimToAdv = new Object2ObjectOpenHashMap<>(buf.readInt());
            int advEntries = buf.readInt();
            Object2ObjectOpenHashMap<ResourceLocation, ObjectArrayList<ResourceLocation>> advToDims = new Object2ObjectOpenHashMap<>(advEntries);
            // Each advancement entry is its id, a dimension count, then that many dimension ids,
            // exactly as write emits them.
            for (int i = 0; i < advEntries; i++) {
                ResourceLocation advancementIdentifier = buf.readResourceLocation();
                int dimCount = buf.readInt();
                ObjectArrayList<ResourceLocation> advancementDims = new ObjectArrayList<>(dimCount);
                for (int j = 0; j < dimCount; j++) {
                    ResourceLocation dimension = buf.readResourceLocation();
                    advancementDims.add(dimension);
                    // Rebuilding the inverse here is why write never sends dimToAdv's entries.
                    dimToAdv.put(dimension, advancementIdentifier);
                }
                advToDims.put(advancementIdentifier, advancementDims);
            }

            // The rejection section follows the advancement section and is read as count, then id
            // and component pairs.
            int translationEntries = buf.readInt();
            Object2ObjectOpenHashMap<ResourceLocation, MutableComponent> rejectionTranslations = new Object2ObjectOpenHashMap<>(translationEntries);
            for (int i = 0; i < translationEntries; i++) {
                ResourceLocation dimensionIdentifier = buf.readResourceLocation();
                // The cast assumes the decoded component matches the MutableComponent value type
                // of the map.
                rejectionTranslations.put(dimensionIdentifier, (MutableComponent) readText(buf));
            }

            return new RevDimSync(
                    advToDims,
                    dimToAdv,
                    rejectionTranslations
            );
        }

        /**
         * Field order here must mirror read: sizes and entries in the same sequence, or the client
         * reads ids as counts.
         */
        public void write(RegistryFriendlyByteBuf buf) {
            // Write dimToAdv size To Begin With (needed for hashmap initialisation in read)
            buf.writeInt(dimToAdv.size());
            // Map iteration order decides the order entries are sent; read does not depend on it
            // except for which advancement wins a shared dimension.
            buf.writeInt(advToDims.size());
            for (Map.Entry<ResourceLocation, ObjectArrayList<ResourceLocation>> entry : advToDims.entrySet()) {
                buf.writeResourceLocation(entry.getKey());
                buf.writeInt(entry.getValue().size());
                for (ResourceLocation dimension : entry.getValue()) {
                    buf.writeResourceLocation(dimension);
                }
            }

            // Rejection messages are sent even for dimensions with no gating advancement.
            buf.writeInt(dimRejectionTranslations.size());
            for (Map.Entry<ResourceLocation, MutableComponent> translationEntry : dimRejectionTranslations.entrySet()) {
                buf.writeResourceLocation(translationEntry.getKey());
                writeText(buf, translationEntry.getValue());
            }
        }

        /**
         * Returning TYPE lets the network layer route this payload to the codec and handler
         * registered above.
         */
        @Override
        public @NotNull CustomPacketPayload.Type<? extends CustomPacketPayload> type()
        {
            return TYPE;
        }
    }
}
