/*
 * Stand-in for Fabric Loader's client launcher: runs the preLaunch entrypoints of fabric.mod.json
 * and prints the SDL hint. Applying the mixins is left to the real loader.
 */
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.lwjgl.sdl.SDLHints;

public final class KnotClient {

    public static void main(String[] args) throws Exception {
        // log4j shows errors only by default.
        System.setProperty("org.apache.logging.log4j.level", "INFO");

        JsonObject mod;
        try (Reader reader = new InputStreamReader(
                KnotClient.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("preLaunch")) {
            String[] target = entry.getAsString().split("::");
            Class.forName(target[0]).getMethod(target[1]).invoke(null);
        }

        System.out.println("SDL_MAC_BACKGROUND_APP=" + SDLHints.SDL_GetHint("SDL_MAC_BACKGROUND_APP"));
    }

}
