/*
 * Keeps the game window hidden and out of fullscreen while OffscreenTestClient reports the
 * off-screen mode as enabled. When the mode is off, each hook passes the original value or call
 * through unchanged. Three hooks act on Window: show skips the SDL call that makes the window
 * visible, the constructors see fullscreen as false, and requests to enter fullscreen are
 * cancelled.
 */
package de.ixlevia.melody.mixin.mixins.common.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.platform.Window;

import de.ixlevia.melody.testing.OffscreenTestClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Window.class)
public class MixinWindow {

    @WrapOperation(method = "show", at = @At(value = "INVOKE", target = "Lorg/lwjgl/sdl/SDLVideo;SDL_ShowWindow(J)Z", remap = false))
    private boolean wrap_SDL_ShowWindow_Melody(long window, Operation<Boolean> original) {
        // Returning true reports a successful show without calling SDL, so the window stays
        // hidden.
        if (OffscreenTestClient.isEnabled()) return true;
        return original.call(window);
    }

    @ModifyExpressionValue(method = "<init>*", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/DisplayData;isFullscreen()Z"))
    private boolean modify_isFullscreen_Melody(boolean fullscreen) {
        // For example, a saved fullscreen value of true with the mode on yields false, so the
        // window opens windowed.
        return fullscreen && !OffscreenTestClient.isEnabled();
    }

    @Inject(method = "setFullscreen", at = @At("HEAD"), cancellable = true)
    private void cancel_setFullscreen_Melody(boolean fullscreen, CallbackInfo info) {
        // Only requests to enter fullscreen are cancelled, so setFullscreen(false) still runs.
        if (fullscreen && OffscreenTestClient.isEnabled()) {
            info.cancel();
        }
    }

}
