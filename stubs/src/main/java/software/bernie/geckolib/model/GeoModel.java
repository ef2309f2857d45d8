// Stand-in for GeckoLib: names an animatable's model, texture and animation file, and runs its controllers once a frame.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /**
     * One frame: the three resources must exist, and every animation a controller plays must be in
     * the animation file. Returns the animation each controller plays, by controller name.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> animate(T animatable, boolean moving) {
        getModelResource(animatable).asset();
        getTextureResource(animatable).asset();
        ResourceLocation file = getAnimationResource(animatable);
        Set<String> known;
        try (Reader reader = new InputStreamReader(file.asset().openStream(), StandardCharsets.UTF_8)) {
            known = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations").keySet();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, String> playing = new LinkedHashMap<>();
        double tick = animatable.getTick(animatable);
        animatable.getAnimatableInstanceCache().getManagerForId(0L).getAnimationControllers().forEach((name, controller) -> {
            AnimationController<T> typed = (AnimationController<T>) (AnimationController<?>) controller;
            String animation = typed.process(new AnimationState<>(animatable, moving, typed), tick);
            if (animation != null && !known.contains(animation)) {
                throw new IllegalStateException("Animation " + animation + " is missing from " + file);
            }
            playing.put(name, animation);
        });
        return playing;
    }
}
