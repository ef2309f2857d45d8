// Stand-in for Forge: posted on the mod bus so mods place their GUI overlays.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public final class RegisterGuiOverlaysEvent extends Event {
    private final List<Overlay> overlays;
    private final String modId;

    public RegisterGuiOverlaysEvent(List<Overlay> overlays, String modId) {
        this.overlays = overlays;
        this.modId = modId;
    }

    public static List<Overlay> vanilla() {
        List<Overlay> vanilla = new ArrayList<>();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            vanilla.add(new Overlay(overlay.id(), (gui, graphics, partialTick, width, height) -> { }));
        }
        return vanilla;
    }

    /** Puts the overlay right after the one it names, so it is drawn over it. */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int below = overlays.stream().map(Overlay::id).toList().indexOf(other);
        if (below < 0) {
            throw new IllegalArgumentException("No overlay " + other);
        }
        overlays.add(below + 1, new Overlay(new ResourceLocation(modId, id), overlay));
    }

    public record Overlay(ResourceLocation id, IGuiOverlay overlay) {
    }
}
