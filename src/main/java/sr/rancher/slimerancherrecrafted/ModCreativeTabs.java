/*
 * Builds the mod's single creative-mode tab through a deferred register. The tab's supplier lambda
 * runs only when the register fires on the mod event bus, so nothing here touches items at class
 * load. The content callback then adds the vacpack, eleven slime items and ten plort items, in the
 * order written. The spawn eggs from ModItems are not added to this tab, and there is no lucky
 * plort to add.
 */
package sr.rancher.slimerancherrecrafted;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /**
     * Typed to CreativeModeTab, so only tab suppliers can be registered here, under the mod's
     * namespace.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, SlimeRancherRecrafted.MOD_ID);

    /**
     * Registered under the id "main". Every item reference inside uses get() within a lambda, so
     * ModItems' registry objects are only resolved after items exist.
     */
    public static final RegistryObject<CreativeModeTab> SLIME_RANCHER_RECRAFTED = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.PINK_SLIME.get()))
                    .m_257941_(Component.m_237115_("itemGroup.slime_rancher_recrafted"))
                    .m_257501_((parameters, output) -> {
                        // Adding a new slime or plort item to ModItems does not make it appear
                        // here; it needs its own line in this callback.
                        output.m_246326_(ModItems.VACPACK.get());
                        output.m_246326_(ModItems.PINK_SLIME.get());
                        output.m_246326_(ModItems.PHOSPHOR_SLIME.get());
                        output.m_246326_(ModItems.ROCK_SLIME.get());
                        output.m_246326_(ModItems.TABBY_SLIME.get());
                        output.m_246326_(ModItems.HUNTER_SLIME.get());
                        output.m_246326_(ModItems.LUCKY_SLIME.get());
                        output.m_246326_(ModItems.BOOM_SLIME.get());
                        output.m_246326_(ModItems.DERVISH_SLIME.get());
                        output.m_246326_(ModItems.GOLD_SLIME.get());
                        output.m_246326_(ModItems.HONEY_SLIME.get());
                        output.m_246326_(ModItems.RAD_SLIME.get());
                        output.m_246326_(ModItems.PINK_PLORT.get());
                        output.m_246326_(ModItems.PHOSPHOR_PLORT.get());
                        output.m_246326_(ModItems.ROCK_PLORT.get());
                        output.m_246326_(ModItems.TABBY_PLORT.get());
                        output.m_246326_(ModItems.HUNTER_PLORT.get());
                        output.m_246326_(ModItems.BOOM_PLORT.get());
                        output.m_246326_(ModItems.DERVISH_PLORT.get());
                        output.m_246326_(ModItems.GOLD_PLORT.get());
                        output.m_246326_(ModItems.HONEY_PLORT.get());
                        output.m_246326_(ModItems.RAD_PLORT.get());
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }

    /**
     * Must be called while the mod is being constructed, or the tab supplier is never run.
     */
    static void register(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }
}
