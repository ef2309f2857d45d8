/*
 * Declares the eleven slime entity types and hands them to a deferred register, then supplies each
 * type's attributes when Forge asks for them. Each type's builder is created eagerly while the
 * class initialises, but the build call runs later, inside the supplier the register invokes. The
 * nested Events class shares the registry objects declared here. Its attribute handler must cover
 * every type registered above, so adding a slime means adding a field here and a line in
 * onEntityAttributes.
 */
package sr.rancher.slimerancherrecrafted;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sr.rancher.slimerancherrecrafted.entity.AbstractSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.BoomSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.DervishSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.GoldSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.HoneySlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.HunterSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.LuckySlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.PhosphorSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.PinkSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.RadSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.RockSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.TabbySlimeEntity;

public final class ModEntities {
    /**
     * Holds every EntityType below; it only takes effect once register(IEventBus) attaches it.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, SlimeRancherRecrafted.MOD_ID);

    /**
     * All types use MobCategory.CREATURE and pass 8 to m_20702_. Pink and phosphor pass 0.78F
     * twice to m_20699_, rock 0.84F and the rest 0.82F.
     */
    public static final RegistryObject<EntityType<PinkSlimeEntity>> PINK_SLIME =
            register("pink_slime", EntityType.Builder.m_20704_(PinkSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.78F, 0.78F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<PhosphorSlimeEntity>> PHOSPHOR_SLIME =
            register("phosphor_slime", EntityType.Builder.m_20704_(PhosphorSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.78F, 0.78F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<RockSlimeEntity>> ROCK_SLIME =
            register("rock_slime", EntityType.Builder.m_20704_(RockSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.84F, 0.84F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<TabbySlimeEntity>> TABBY_SLIME =
            register("tabby_slime", EntityType.Builder.m_20704_(TabbySlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<HunterSlimeEntity>> HUNTER_SLIME =
            register("hunter_slime", EntityType.Builder.m_20704_(HunterSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<LuckySlimeEntity>> LUCKY_SLIME =
            register("lucky_slime", EntityType.Builder.m_20704_(LuckySlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<BoomSlimeEntity>> BOOM_SLIME =
            register("boom_slime", EntityType.Builder.m_20704_(BoomSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<DervishSlimeEntity>> DERVISH_SLIME =
            register("dervish_slime", EntityType.Builder.m_20704_(DervishSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<GoldSlimeEntity>> GOLD_SLIME =
            register("gold_slime", EntityType.Builder.m_20704_(GoldSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<HoneySlimeEntity>> HONEY_SLIME =
            register("honey_slime", EntityType.Builder.m_20704_(HoneySlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    public static final RegistryObject<EntityType<RadSlimeEntity>> RAD_SLIME =
            register("rad_slime", EntityType.Builder.m_20704_(RadSlimeEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.82F, 0.82F)
                    .m_20702_(8));

    private ModEntities() {
    }

    /**
     * Overloads the bus-taking register below by parameter type. The builder is captured and only
     * built inside the supplier. The id is reused for the registry name and, combined with MOD_ID,
     * for the string given to m_20712_. For example, "rock_slime" yields
     * "slime_rancher_recrafted:rock_slime".
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(
            String id, EntityType.Builder<T> builder) {
        return ENTITIES.register(id,
                () -> builder.m_20712_(new ResourceLocation(SlimeRancherRecrafted.MOD_ID, id).toString()));
    }

    /**
     * Called from the mod constructor; until then none of the registry objects above can be
     * resolved.
     */
    static void register(IEventBus modEventBus) {
        ENTITIES.register(modEventBus);
    }

    /**
     * The annotation registers this class on the MOD bus for this mod id, so the handler below
     * needs no manual wiring.
     */
    @Mod.EventBusSubscriber(modid = SlimeRancherRecrafted.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Events {
        private Events() {
        }

        /**
         * Runs after the entity types are registered, which is why get() on each registry object
         * is allowed here.
         */
        @SubscribeEvent
        public static void onEntityAttributes(EntityAttributeCreationEvent event) {
            // Each call builds a fresh attribute set with m_22265_. Only the phosphor slime takes
            // its attributes from PhosphorSlimeEntity; the other ten use AbstractSlimeEntity's
            // defaults.
            event.put(PINK_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(PHOSPHOR_SLIME.get(), PhosphorSlimeEntity.createAttributes().m_22265_());
            event.put(ROCK_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(TABBY_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(HUNTER_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(LUCKY_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(BOOM_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(DERVISH_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(GOLD_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            event.put(HONEY_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
            // The eleven puts match the eleven types one-to-one. A type added above but left out
            // here gets no attribute entry.
            event.put(RAD_SLIME.get(), AbstractSlimeEntity.createAttributes().m_22265_());
        }
    }
}
