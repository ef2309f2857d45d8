/*
 * Tints the vanilla health hearts while the player has RADIATION or CRITICAL_RADIATION. render
 * sets four float values, reddish when critical and greenish otherwise, and redraws sprites from
 * the vanilla icon sheet over each filled heart's spot. It then sets all four values back to 1 so
 * the overlays that follow are not left tinted. Registering just above PLAYER_HEALTH puts these
 * sprites on top of the vanilla ones.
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
 * Desenha coracoes tingidos por cima dos coracoes vanilla quando
 * o jogador possui o efeito de radiacao ou de radiacao critica.
 *
 * <p>Registrado ABOVE PLAYER_HEALTH. Quando nenhum dos efeitos esta
 * ativo o overlay nao desenha nada.</p>
 */
@Mod.EventBusSubscriber(
    modid = "slime_rancher_recrafted",
    bus   = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public final class RadiationHeartOverlay {

    private static final ResourceLocation GUI_ICONS =
        new ResourceLocation("minecraft", "textures/gui/icons.png");

    private RadiationHeartOverlay() { }

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "radiation_hearts",
            RadiationHeartOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics,
                               float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return;

        boolean hasRadiation = mc.f_91074_.m_21023_(ModEffects.RADIATION.get());
        boolean hasCritical  = mc.f_91074_.m_21023_(ModEffects.CRITICAL_RADIATION.get());
        // When both effects are active, the critical branch below wins, so the red values are
        // used.
        if (!hasRadiation && !hasCritical) return;

        int health    = (int) Math.ceil(mc.f_91074_.m_21223_());
        // Both values are rounded up, so 7.2 health counts as 8 points.
        int maxHealth = (int) Math.ceil(mc.f_91074_.m_21233_());

        // Descobre quantos coracoes existem (absorcao nao incluida), no maximo uma linha
        int hearts = Math.min(10, (maxHealth + 1) / 2);

        // The row starts 91 px left of centre and 39 px above the bottom. Hearts step 8 px apart,
        // and each sprite is 9x9 on a 256x256 sheet.
        int x = screenWidth / 2 - 91;
        int y = screenHeight - 39;

        if (hasCritical) {
            graphics.m_280246_(1f, 0.3f, 0.3f, 0.85f);
        } else {
            graphics.m_280246_(0.45f, 1f, 0.45f, 0.85f);
        }

        for (int i = 0; i < hearts; i++) {
            int heartX  = x + i * 8;
            int threshold = i * 2 + 1;

            // Heart i covers points 2i+1 and 2i+2. With health 7, hearts 0 to 2 (thresholds 1, 3
            // and 5) are below 7 and take the first sprite. Heart 3 (threshold 7) equals health
            // and takes the second sprite. Hearts from 4 on draw nothing and leave the vanilla
            // heart untinted.
            if (threshold < health) {
                graphics.m_280163_(GUI_ICONS, heartX, y, 52f, 0f, 9, 9, 256, 256);
            } else if (threshold == health) {
                graphics.m_280163_(GUI_ICONS, heartX, y, 61f, 0f, 9, 9, 256, 256);
            }
        }

        graphics.m_280246_(1f, 1f, 1f, 1f);
    }
}
