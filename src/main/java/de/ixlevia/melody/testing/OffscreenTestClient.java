/*
 * Computes the off-screen flag once, when the class is initialized, logs when it is on, and
 * exposes it to the window hooks through isEnabled. The SDL hint from prepareBackendInit only has
 * an effect if the call comes before the backend starts.
 */
package de.ixlevia.melody.testing;

import de.ixlevia.melody.platform.Services;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.sdl.SDLHints;

/**
 * Launch flag for unattended client-side test runs: when enabled via the
 * {@link #ENV_VARIABLE} environment variable the game keeps its window hidden and unfocused.
 *
 * <p>
 * The mode is only active in a development environment, so production builds never enter it,
 * even if the environment variable is set.
 *
 * @see de.ixlevia.melody.mixin.mixins.common.client.MixinWindow
 */
public final class OffscreenTestClient {

    private static final Logger LOGGER = LogManager.getLogger();

    public static final String ENV_VARIABLE = "MELODY_TEST_OFFSCREEN";

    /**
     * The variable must equal "true", ignoring case; an unset variable or a value such as "1"
     * leaves the mode off. Because && short-circuits, the platform check runs only when the
     * variable matches.
     */
    private static final boolean ENABLED = "true".equalsIgnoreCase(System.getenv(ENV_VARIABLE))
            && Services.PLATFORM.isDevelopmentEnvironment();

    static {
        // Static initializers run in textual order, so ENABLED is already computed here.
        if (ENABLED) {
            LOGGER.info("[MELODY] Off-screen test client mode is active! The game window stays hidden and unfocused.");
        }
    }

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * members.
     */
    private OffscreenTestClient() {
    }

    public static boolean isEnabled() {
        // The value is fixed for the whole run, since ENABLED is final and set only once.
        return ENABLED;
    }

    /**
     * Sets the SDL hints that must be configured before the SDL backend gets initialized.
     * Does nothing if the off-screen mode is not enabled.
     */
    public static void prepareBackendInit() {
        // Returns early so that normal runs leave SDL hints untouched.
        if (!ENABLED) return;

        // macOS: run as a background app so the game does not take focus
        SDLHints.SDL_SetHint("SDL_MAC_BACKGROUND_APP", "1");
    }

}
