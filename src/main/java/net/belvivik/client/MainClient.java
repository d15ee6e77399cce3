/*
 * Registers one TotemHUDOverlay with the Fabric HUD render event at client start, so its
 * onHudRender runs on each HUD draw.
 */
package net.belvivik.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class MainClient implements ClientModInitializer {
	public void onInitializeClient() {
         HudRenderCallback.EVENT.register(new TotemHUDOverlay());
	}
}
