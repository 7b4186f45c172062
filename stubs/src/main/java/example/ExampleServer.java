// Example host: does the server's part of NeoForge and Minecraft.
package example;

import com.taltatro.revdim.RevDimDataLoader;
import com.taltatro.revdim.RevDimNetworking;
import com.taltatro.revdim.RevelationaryDimensions;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.OnDatapackSyncEvent;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class ExampleServer {
    public static void load() throws IOException {
        IEventBus modBus = BusBuilder.builder().build();
        new RevelationaryDimensions(modBus, new ModContainer());
        // Only these two classes are registered, each on the bus named by its annotation, whereas
        // NeoForge finds every annotated class on its own.
        for (Class<?> subscriber : new Class<?>[] {RevDimDataLoader.class, RevDimNetworking.class}) {
            (subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        Language.getInstance().load(RevelationaryDimensions.MODID);
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    public static void reload(String dataPack) throws IOException {
        for (SimpleJsonResourceReloadListener listener : NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).listeners) {
            listener.reload(new ResourceManager(Path.of(dataPack)));
        }
    }

    public static void join(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(player));
    }

    public static boolean travel(Entity entity, String dimension) {
        // A travel counts as allowed when no listener cancels the event; no entity actually moves.
        return !NeoForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(entity, new ResourceKey<>(ResourceLocation.tryParse(dimension)))).isCanceled();
    }

    public static void main(String[] args) throws IOException {
        load();
        reload(args[0]);
        ServerPlayer player = new ServerPlayer("Steve");
        Arrays.stream(args[1].split(",")).filter(id -> !id.equals("-")).map(ResourceLocation::tryParse).forEach(player.advancements::add);
        join(player);
        for (int i = 2; i < args.length; i++) {
            System.out.println(args[i] + (travel(player, args[i]) ? ": entered" : ": stopped, " + player.lastMessage.getString()));
        }
    }
}
