/*
 * Stand-in for the game's Window, so that MixinWindow compiles.
 */
package com.mojang.blaze3d.platform;

public class Window {
}
