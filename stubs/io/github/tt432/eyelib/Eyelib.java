package io.github.tt432.eyelib;

import io.github.tt432.eyelib.client.animation.Animation;
import io.github.tt432.eyelib.client.render.controller.RenderControllerEntry;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Eyelib's entry point: its managers as maps.
public final class Eyelib {
    private static final Map<String, Animation> ANIMATIONS = new HashMap<>();
    private static final Map<String, Object> MODELS = new HashMap<>();
    private static final Map<String, RenderControllerEntry> RENDER_CONTROLLERS = new HashMap<>();

    public static Map<String, Animation> getAnimationManager() {
        return ANIMATIONS;
    }

    public static Map<String, Object> getModelManager() {
        return MODELS;
    }

    public static Map<String, RenderControllerEntry> getRenderControllerManager() {
        return RENDER_CONTROLLERS;
    }
}
