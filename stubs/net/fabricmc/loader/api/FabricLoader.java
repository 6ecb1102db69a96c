/*
 * Stand-in for Fabric Loader's API: a development environment is -Dfabric.development=true.
 */
package net.fabricmc.loader.api;

public interface FabricLoader {

    static FabricLoader getInstance() {
        return () -> Boolean.getBoolean("fabric.development");
    }

    boolean isDevelopmentEnvironment();

}
