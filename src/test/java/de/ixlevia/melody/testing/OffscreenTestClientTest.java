/*
 * Runs the launcher stand-in in a child process, as the off-screen flag is fixed per JVM.
 */
package de.ixlevia.melody.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class OffscreenTestClientTest {

    /**
     * Starts a fresh JVM running KnotClient on the current classpath with the given variable value
     * and development flag, asserts it exits with 0, and returns its merged, stripped output.
     */
    private static String launch(String variable, boolean development) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"),
                "-Dfabric.development=" + development,
                "net.fabricmc.loader.impl.launch.knot.KnotClient");
        builder.environment().put(OffscreenTestClient.ENV_VARIABLE, variable);
        // Merging stderr into stdout lets the log notice be read in the same stream as the printed
        // hint.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // The output is read fully before waitFor so a full pipe cannot stall the child.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).strip();
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void hidesTheWindowOnlyForTrueInDevelopment() throws Exception {
        // The active-mode notice is the second-to-last line and the hint is the last.
        String[] lines = launch("True", true).split("\\R");
        assertTrue(lines[lines.length - 2].endsWith("[MELODY] Off-screen test client mode is active! "
                + "The game window stays hidden and unfocused."), lines[lines.length - 2]);
        assertEquals("SDL_MAC_BACKGROUND_APP=1", lines[lines.length - 1]);

        // "1" in development and "true" outside it both leave the hint unset, so the whole output
        // is the null line.
        assertEquals("SDL_MAC_BACKGROUND_APP=null", launch("1", true));
        assertEquals("SDL_MAC_BACKGROUND_APP=null", launch("true", false));
    }

}
