/*
 * While the player holds a Vacpack, draws a strip of its slots above the hotbar with the selected
 * slot highlighted, each slot's item, and a translated label above the strip. The selected index
 * and the slot contents are read from VacpackInventory on the held stack every frame; nothing is
 * cached in this class.
 */
package sr.rancher.slimerancherrecrafted.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.item.VacpackInventory;
import sr.rancher.slimerancherrecrafted.item.VacpackItem;

/**
 * Renderiza um painel minimalista somente quando o jogador
 * esta segurando uma vacpack.
 */
@Mod.EventBusSubscriber(
    modid = "slime_rancher_recrafted",
    bus = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public final class VacpackHudOverlay {

    private VacpackHudOverlay() { }

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "vacpack", VacpackHudOverlay::render);
    }

    private static void render(ForgeGui gui, GuiGraphics graphics,
                               float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return;

        ItemStack vacpack = VacpackItem.getHeldVacpack(mc.f_91074_);
        // The result is checked by item type, so when no Vacpack is held the overlay draws
        // nothing.
        if (!(vacpack.m_41720_() instanceof VacpackItem)) return;

        int selectedSlot = VacpackInventory.getSelectedSlot(vacpack);
        int slotSize = 18;
        int gap      = 2;
        // Each slot advances 20 px (slotSize + gap), so slot i starts at startX + 20i. Slot 2, for
        // example, starts 40 px right of startX, which is the screen centre.
        int startX   = screenWidth / 2 - 40;
        int startY   = screenHeight - 66;

        // Quatro slots lado a lado
        for (int i = 0; i < VacpackInventory.SLOT_COUNT; i++) {
            int sx = startX + i * (slotSize + gap);

            // Colours are ARGB ints: the selected slot gets a light, mostly opaque fill and an
            // opaque white border. The other slots get a dark translucent fill and a greyish
            // border.
            int bgColor     = i == selectedSlot ? 0xCC7AF1FF : 0xAA101820;
            int borderColor = i == selectedSlot ? 0xFFFFFFFF : 0xAA8FA9B8;

            // The border is drawn first as a box 1 px larger on every side, and the fill then
            // covers its inside, leaving a 1 px frame. In the reverse order the border would hide
            // the fill.
            graphics.m_280509_(sx - 1, startY - 1, sx + slotSize + 1, startY + slotSize + 1, borderColor);
            graphics.m_280509_(sx,     startY,     sx + slotSize,     startY + slotSize,     bgColor);

            ItemStack stack = VacpackInventory.getStackInSlot(vacpack, i);
            if (!stack.m_41619_()) {
                // The item is inset 1 px so its 16 px icon sits inside the 18 px box. Empty slots
                // skip this and show only the coloured box.
                graphics.m_280480_(stack, sx + 1, startY + 1);
                graphics.m_280370_(gui.m_93082_(), stack, sx + 1, startY + 1);
            }
        }

        // The label comes from a translation key, so it follows the client language. It is drawn
        // 10 px above the strip and 2 px left of its start.
        Component label = Component.m_237115_("item.slime_rancher_recrafted.vacpack");
        graphics.m_280614_(gui.m_93082_(), label, startX - 2, startY - 10, 0xE0F9FFFF, true);
    }
}
