/*
 * Registers the two radiation mob effects under the mod's namespace. Each constructor reference
 * serves as the supplier that Forge calls once, when the register fires.
 */
package sr.rancher.slimerancherrecrafted;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import sr.rancher.slimerancherrecrafted.radiation.CriticalRadiationMobEffect;
import sr.rancher.slimerancherrecrafted.radiation.RadiationMobEffect;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.f_256929_, SlimeRancherRecrafted.MOD_ID);

    public static final RegistryObject<MobEffect> RADIATION = EFFECTS.register("radiation",
            RadiationMobEffect::new);

    public static final RegistryObject<MobEffect> CRITICAL_RADIATION = EFFECTS.register("critical_radiation",
            CriticalRadiationMobEffect::new);

    private ModEffects() {
    }

    /**
     * Without this call on the mod bus, RADIATION and CRITICAL_RADIATION never resolve and get()
     * on them fails.
     */
    static void register(IEventBus modEventBus) {
        EFFECTS.register(modEventBus);
    }
}
