/*
 * Gives the rest of the mod the platform that loaded it. The mod is loaded by Fabric, so PLATFORM
 * is Fabric Loader's instance.
 */
package de.ixlevia.melody.platform;

import net.fabricmc.loader.api.FabricLoader;

public final class Services {

    public static final FabricLoader PLATFORM = FabricLoader.getInstance();

    private Services() {
    }

}
