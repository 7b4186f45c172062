// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    public RegistryFriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    /**
     * Prefixes a four-byte length, unlike Minecraft's VarInt prefix, and checks no maximum length.
     */
    public void writeUtf(String text) {
        writeInt(ByteBufUtil.utf8Bytes(text));
        writeCharSequence(text, StandardCharsets.UTF_8);
    }

    public String readUtf() {
        return readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
    }

    public void writeResourceLocation(ResourceLocation id) {
        writeUtf(id.toString());
    }

    public ResourceLocation readResourceLocation() {
        return ResourceLocation.tryParse(readUtf());
    }
}
