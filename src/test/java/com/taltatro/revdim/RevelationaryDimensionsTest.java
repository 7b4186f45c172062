/*
 * Drives the mod through ExampleServer, which loads the example datapack once before any test, and
 * checks which dimensions a player may enter and the refusal messages. The tests share static
 * registry state, so one that changes the loaded data reloads the datapack before returning.
 */
package com.taltatro.revdim;

import example.ExampleServer;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class RevelationaryDimensionsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ExampleServer.load();
        ExampleServer.reload("stubs/example_datapack");
    }

    /**
     * A new player lacks story/mine_diamond, so both gated dimensions are refused and the
     * overworld is not; bare names get the minecraft namespace.
     */
    private static void assertTravelIsGated() {
        ServerPlayer player = new ServerPlayer("Alex");
        assertFalse(ExampleServer.travel(player, "the_nether"));
        assertEquals("This dimension has not been revealed to you yet.", player.lastMessage.getString());
        assertFalse(ExampleServer.travel(player, "minecraft:the_end"));
        assertEquals("Mine a diamond before you travel to the End.", player.lastMessage.getString());
        assertTrue(ExampleServer.travel(player, "overworld"));
        player.advancements.add(ResourceLocation.tryParse("story/mine_diamond"));
        assertTrue(ExampleServer.travel(player, "the_nether") && ExampleServer.travel(player, "minecraft:the_end"));
    }

    @Test
    public void travelIsGatedByTheAdvancement() throws Exception {
        assertTravelIsGated();
        assertTrue(ExampleServer.travel(new Entity(), "the_nether"));
        // An empty map should clear every gate; the reload below restores the datapack for the
        // other test.
        RevDimDataLoader.INSTANCE.apply(Map.of(), null, null);
        assertTrue(ExampleServer.travel(new ServerPlayer("Alex"), "the_nether"));
        ExampleServer.reload("stubs/example_datapack");
    }

    @Test
    public void joiningSendsTheTableThatTheClientApplies() {
        RevDimNetworking.RevDimSync serverTable = RevDimRegistry.toPacket();
        ExampleServer.join(new ServerPlayer("Alex"));
        // Joining should swap in a new table instance while gating stays the same.
        assertNotSame(serverTable.dimToAdv(), RevDimRegistry.toPacket().dimToAdv());
        assertTravelIsGated();
    }
}
