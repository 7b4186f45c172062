/*
 * Mod entry point that registers itself on the NeoForge game bus and checks each server player's
 * dimension change against RevDimRegistry. When the target dimension is not available to the
 * player, it logs the attempt, cancels the travel and shows the dimension's rejection message.
 * Entities other than server players are never checked.
 */
package com.taltatro.revdim;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

import org.slf4j.Logger;

@Mod(RevelationaryDimensions.MODID)
public class RevelationaryDimensions {
	public static final String MODID = "revdim";
	public static final Logger LOGGER = LogUtils.getLogger();

	public RevelationaryDimensions(IEventBus modEventBus, ModContainer modContainer) {
		// Registering the instance is what makes the non-static travel handler below receive
		// events.
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			ResourceLocation dimensionId = event.getDimension().location();
			if (!RevDimRegistry.isAvailableTo(dimensionId, player)) {
				LOGGER.info("[RevDim] Prevented player {} from entering dimension: {}", player.getName(), dimensionId);
				// Cancelling the event keeps the player in the current dimension.
				event.setCanceled(true);
				Component rejection = RevDimRegistry.getRejectionMessage(dimensionId);
				// Passing true shows the message in the action bar overlay instead of chat.
				player.displayClientMessage(rejection, true);
			}
		}
	}
}
