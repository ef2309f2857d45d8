/*
 * Shows the radiation state at the bottom-left, one row above the Newbuck display. The icon
 * depends on whether CRITICAL_RADIATION is active, and the text is either a fixed critical label
 * or the percentage stored in ClientRadiationData. Unlike the heart overlay, this one draws on
 * every frame while the player exists, even at 0%.
 */
package sr.rancher.slimerancherrecrafted.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.ModEffects;

/**
 * Exibe o percentual de radiacao do jogador no canto inferior esquerdo.
 *
 * <p>Registrado ABOVE HOTBAR, mesmo nivel do NewbuckHudOverlay.</p>
 * <p>Icone: critical_radiation.png quando o efeito esta ativo,
 *    radiation.png caso contrario.</p>
 */
@Mod.EventBusSubscriber(
    modid = "slime_rancher_recrafted",
    bus   = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public final class RadiationHudOverlay {

    private static final ResourceLocation RADIATION_ICON =
        new ResourceLocation("slime_rancher_recrafted", "textures/ui/radiation.png");

    private static final ResourceLocation CRITICAL_RADIATION_ICON =
        new ResourceLocation("slime_rancher_recrafted", "textures/ui/critical_radiation.png");

    private RadiationHudOverlay() { }

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "radiation",
            RadiationHudOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics,
                               float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return;

        boolean hasCritical = mc.f_91074_.m_21023_(ModEffects.CRITICAL_RADIATION.get());

        int x = 8;
        // At 44 px from the bottom, this row sits 18 px above the Newbuck row at 26, leaving a 2
        // px gap between the two 16 px icons.
        int y = screenHeight - 44;

        ResourceLocation icon = hasCritical ? CRITICAL_RADIATION_ICON : RADIATION_ICON;
        graphics.m_280163_(icon, x, y, 0f, 0f, 16, 16, 16, 16);

        String text;
        if (hasCritical) {
            // While the critical effect lasts, this label replaces the number, so the stored
            // percentage is not shown.
            text = "CR\u00cdTICO";
        } else {
            float pct = ClientRadiationData.getRadiationPercent();
            // %.0f rounds to a whole number and %% prints a literal percent sign, so 42.6 becomes
            // "43%". The value is already clamped to the 0 to 100 range by setRadiationPercent.
            text = String.format("%.0f%%", pct);
        }

        graphics.m_280056_(gui.m_93082_(), text, x + 20, y + 4, 0xFFFFFFFF, false);
    }
}
