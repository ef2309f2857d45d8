/*
 * Draws the balance from ClientNewbuckData, as an icon followed by the number, near the
 * bottom-left of the screen. register adds render to Forge's overlay list just above the hotbar
 * layer. render reads the static balance on every frame, so the display shows whatever setBalance
 * stored last.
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

/**
 * Exibe o saldo de Newbucks no canto inferior esquerdo da HUD.
 *
 * <p>Registrado acima do HOTBAR via registerAbove().</p>
 */
@Mod.EventBusSubscriber(
    modid = "slime_rancher_recrafted",
    bus   = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public final class NewbuckHudOverlay {

    private static final ResourceLocation NEWBUCKS_ICON =
        new ResourceLocation("slime_rancher_recrafted", "textures/ui/newbucks.png");

    private NewbuckHudOverlay() { }

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "newbucks", NewbuckHudOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics,
                               float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn when f_92062_ is set or f_91074_ is null. The same guard opens every
        // render method in these overlays.
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return;

        int x = 8;
        // The row sits 26 px above the bottom edge. The radiation row uses 44, so it stacks
        // directly above this one.
        int y = screenHeight - 26;

        graphics.m_280163_(NEWBUCKS_ICON, x, y, 0f, 0f, 16, 16, 16, 16);
        // Text starts 20 px right of the icon, which is 16 px wide plus 4 px of space, and 4 px
        // lower. The number is never negative because setBalance clamps it at zero.
        graphics.m_280056_(gui.m_93082_(),
            String.valueOf(ClientNewbuckData.getBalance()),
            x + 20, y + 4, 0xFFFFFFFF, false);
    }
}
