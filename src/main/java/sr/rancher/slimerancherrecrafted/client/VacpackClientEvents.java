package sr.rancher.slimerancherrecrafted.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sr.rancher.slimerancherrecrafted.item.VacpackInventory;
import sr.rancher.slimerancherrecrafted.item.VacpackItem;
import sr.rancher.slimerancherrecrafted.network.ModNetwork;
import sr.rancher.slimerancherrecrafted.network.VacpackEjectPacket;
import sr.rancher.slimerancherrecrafted.network.VacpackUsePacket;

@Mod.EventBusSubscriber(modid = "slime_rancher_recrafted", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class VacpackClientEvents {

    /**
     * Ticks left before a held left button fires another eject. Both the click path and the hold
     * path set it, so a click followed by holding does not double-fire.
     */
    private static int leftClickCooldown;

    private VacpackClientEvents() { }

    /**
     * Bloqueia o ataque vanilla enquanto uma Vacpack estiver empunhada
     * e, no lugar dele, dispara uma ejecao.
     */
    @SubscribeEvent
    public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Only attack presses are intercepted; use presses pass through unchanged.
        if (!event.isAttack()) return;

        ItemStack held = VacpackItem.getHeldVacpack(mc.f_91074_);
        if (!(held.m_41720_() instanceof VacpackItem)) return;

        // A held attack on a block repeats this event every tick, so the cooldown paces it too.
        if (leftClickCooldown <= 0) sendEject(mc, held);
        // Cancelling suppresses the vanilla attack, and turning off the swing hides the arm
        // animation.
        event.setSwingHand(false);
        event.setCanceled(true);
    }

    /**
     * Fluxo de input da Vacpack no cliente:
     * 1) valida estado do player/heldItem
     * 2) envia coleta continua enquanto segura direito
     * 3) envia ejecao continua enquanto segura esquerdo
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Without the phase check this would run twice per tick and double every packet.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) {
            // The cooldown resets whenever a guard fails, so the first eject after returning fires
            // immediately.
            leftClickCooldown = 0;
            return;
        }

        ItemStack held = VacpackItem.getHeldVacpack(mc.f_91074_);
        if (!(held.m_41720_() instanceof VacpackItem)) {
            leftClickCooldown = 0;
            return;
        }

        /**
         * Coleta continua: enquanto o botao direito estiver pressionado e
         * Shift nao estiver agachando, dispara VacpackUsePacket toda tick.
         */
        if (mc.f_91066_.f_92095_.m_90857_() && !mc.f_91074_.m_6144_()) {
            // Sent every tick while held, with no throttle; the server must tolerate 20 packets
            // per second.
            ModNetwork.CHANNEL.sendToServer(new VacpackUsePacket());
            VacpackItem.spawnVacParticles(mc.f_91073_, mc.f_91074_);
        }

        // The countdown runs before the hold check. After sendEject sets 5, the next eject fires 5
        // ticks later, which is 4 per second at 20 ticks per second.
        if (leftClickCooldown > 0) {
            leftClickCooldown--;
        }

        /**
         * Ejecao hold: segurar o esquerdo repete a ejecao, mas aqui
         * aplicamos um cooldown curto para cadencia controlada de tiro.
         */
        if (mc.f_91066_.f_92096_.m_90857_() && leftClickCooldown <= 0) {
            sendEject(mc, held);
        }
    }

    /**
     * Encapsula o envio + feedback visual local de ejecao.
     */
    private static void sendEject(Minecraft mc, ItemStack heldVacpack) {
        // Particles are spawned only when the selected slot holds something. The packet is still
        // sent when the slot is empty.
        if (mc.f_91074_ != null && mc.f_91073_ != null && !VacpackInventory.isSelectedSlotEmpty(heldVacpack)) {
            VacpackItem.spawnShootParticles(
                mc.f_91073_,
                mc.f_91074_,
                VacpackItem.isSelectedSlotSlime(heldVacpack)
            );
        }

        ModNetwork.CHANNEL.sendToServer(new VacpackEjectPacket());
        // Five ticks between ejects; see the countdown in onClientTick.
        leftClickCooldown = VacpackItem.FIRE_DELAY_TICKS;
    }
}
