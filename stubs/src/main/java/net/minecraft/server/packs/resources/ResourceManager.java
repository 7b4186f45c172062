// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;

public record ResourceManager(Path folder) {
}
