// Stand-in for Minecraft: the client, with its options, player, level, screen, GUI overlays and entity renderers.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Options f_91066_ = new Options();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    private final ForgeGui gui = new ForgeGui();
    /** GUI overlays in drawing order; the vanilla ones draw nothing here. */
    public final List<RegisterGuiOverlaysEvent.Overlay> overlays = new ArrayList<>(RegisterGuiOverlaysEvent.vanilla());
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    /** Vanilla attacks done, and whether the last one swung the arm. */
    public int attacks;
    public boolean swung;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Joins the server as that player: a new client level, local player and options. */
    public void join(ServerPlayer player) {
        f_91066_ = new Options();
        f_91080_ = null;
        f_91073_ = new ClientLevel(player.m_284548_());
        f_91074_ = new LocalPlayer(f_91073_, player);
        f_91073_.m_7967_(f_91074_);
    }

    public void leave() {
        f_91074_ = null;
        f_91073_ = null;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            f_91074_.sync();
            // A held attack key on a block within reach fires the interaction event again every tick.
            if (f_91080_ == null && f_91066_.f_92096_.m_90857_() && f_91074_.m_19907_(4.5, 0.0F, false).m_6662_() == HitResult.Type.BLOCK) {
                click();
            }
            f_91073_.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The attack key goes down: the interaction event first, the vanilla attack only if nobody cancelled it. */
    public void pressAttack() {
        f_91066_.f_92096_.setDown(true);
        f_91074_.sync();
        click();
    }

    private void click() {
        InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(0, f_91066_.f_92096_, InteractionHand.MAIN_HAND);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            attacks++;
            swung = event.shouldSwingHand();
        }
    }

    public GuiGraphics renderGui(int width, int height) {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91074_ != null) {
            f_91074_.sync();
        }
        overlays.forEach(overlay -> overlay.overlay().render(gui, graphics, 0.0F, width, height));
        return graphics;
    }
}
