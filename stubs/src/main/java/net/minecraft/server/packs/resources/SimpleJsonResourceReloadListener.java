// Stand-in for Minecraft's SimpleJsonResourceReloadListener.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void apply(Map<ResourceLocation, JsonElement> prepared, ResourceManager manager, ProfilerFiller profiler);

    public void reload(ResourceManager manager) throws IOException {
        Map<ResourceLocation, JsonElement> prepared = new HashMap<>();
        for (File namespace : manager.folder().resolve("data").toFile().listFiles()) {
            // Reads no nested folders, unlike Minecraft, whose ids may hold slashes.
            File[] files = new File(namespace, directory).listFiles((folder, name) -> name.endsWith(".json"));
            for (File file : files == null ? new File[0] : files) {
                // Bad JSON throws here; Minecraft logs and skips the file.
                prepared.put(ResourceLocation.fromNamespaceAndPath(namespace.getName(), file.getName().replaceFirst("\\.json$", "")), gson.fromJson(Files.readString(file.toPath()), JsonElement.class));
            }
        }
        apply(prepared, manager, new ProfilerFiller() { });
    }
}
