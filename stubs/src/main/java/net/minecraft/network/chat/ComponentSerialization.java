// Stand-in for Minecraft's ComponentSerialization.
package net.minecraft.network.chat;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class ComponentSerialization {
    /**
     * Carries only text and flag, no style.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = new StreamCodec<>((buf, component) -> {
        buf.writeUtf(((MutableComponent) component).text());
        buf.writeBoolean(((MutableComponent) component).translatable());
    }, buf -> new MutableComponent(buf.readUtf(), buf.readBoolean()));
}
