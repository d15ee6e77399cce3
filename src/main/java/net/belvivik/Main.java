/*
 * Loads the mod configuration through ConfigManager when the mod initializes.
 */
package net.belvivik;

import net.fabricmc.api.ModInitializer;
import net.belvivik.config.ConfigManager;

public class Main implements ModInitializer {
	
	@Override
	public void onInitialize() {
		ConfigManager.load();
	}
	
}
