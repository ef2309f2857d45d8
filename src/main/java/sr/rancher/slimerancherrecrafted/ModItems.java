/*
 * Registers every item the mod adds: a spawn egg and a carried slime item for each of the eleven
 * slime entity types, ten plain plort items and the vacpack. Three small factory helpers pick the
 * item class for each group and defer construction into the register's suppliers. The three lookup
 * methods map between slime entity types, slime items and plorts by identity comparison. Because
 * they call get() on registry objects, they may only run after registration has completed.
 */
package sr.rancher.slimerancherrecrafted;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sr.rancher.slimerancherrecrafted.item.SlimeEntityItem;
import sr.rancher.slimerancherrecrafted.item.VacpackItem;

public final class ModItems {
    /**
     * Field order fixes the order in which suppliers are added to this register.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, SlimeRancherRecrafted.MOD_ID);

    /**
     * The two ints are passed straight through as spawnEgg's background and highlight arguments.
     * The registry object itself is passed rather than the type, so the entity type can resolve
     * after items are built.
     */
    public static final RegistryObject<Item> PINK_SLIME_SPAWN_EGG = spawnEgg(
            "pink_slime_spawn_egg", ModEntities.PINK_SLIME, 15891125, 16765934);

    public static final RegistryObject<Item> PHOSPHOR_SLIME_SPAWN_EGG = spawnEgg(
            "phosphor_slime_spawn_egg", ModEntities.PHOSPHOR_SLIME, 16769642, 10484981);

    public static final RegistryObject<Item> ROCK_SLIME_SPAWN_EGG = spawnEgg(
            "rock_slime_spawn_egg", ModEntities.ROCK_SLIME, 5144213, 10793398);

    public static final RegistryObject<Item> TABBY_SLIME_SPAWN_EGG = spawnEgg(
            "tabby_slime_spawn_egg", ModEntities.TABBY_SLIME, 7505571, 13621475);

    public static final RegistryObject<Item> HUNTER_SLIME_SPAWN_EGG = spawnEgg(
            "hunter_slime_spawn_egg", ModEntities.HUNTER_SLIME, 6130261, 12769674);

    public static final RegistryObject<Item> LUCKY_SLIME_SPAWN_EGG = spawnEgg(
            "lucky_slime_spawn_egg", ModEntities.LUCKY_SLIME, 16044372, 16774869);

    public static final RegistryObject<Item> BOOM_SLIME_SPAWN_EGG = spawnEgg(
            "boom_slime_spawn_egg", ModEntities.BOOM_SLIME, 13596742, 2955029);

    public static final RegistryObject<Item> DERVISH_SLIME_SPAWN_EGG = spawnEgg(
            "dervish_slime_spawn_egg", ModEntities.DERVISH_SLIME, 14468863, 9137896);

    public static final RegistryObject<Item> GOLD_SLIME_SPAWN_EGG = spawnEgg(
            "gold_slime_spawn_egg", ModEntities.GOLD_SLIME, 16765514, 16773798);

    public static final RegistryObject<Item> HONEY_SLIME_SPAWN_EGG = spawnEgg(
            "honey_slime_spawn_egg", ModEntities.HONEY_SLIME, 16040526, 9259798);

    public static final RegistryObject<Item> RAD_SLIME_SPAWN_EGG = spawnEgg(
            "rad_slime_spawn_egg", ModEntities.RAD_SLIME, 8317021, 2379039);

    /**
     * These ids repeat the entity ids, but in the item registry, so "pink_slime" names both an
     * entity type and an item without clashing.
     */
    public static final RegistryObject<Item> PINK_SLIME = slimeItem("pink_slime", ModEntities.PINK_SLIME);
    public static final RegistryObject<Item> PHOSPHOR_SLIME = slimeItem("phosphor_slime", ModEntities.PHOSPHOR_SLIME);
    public static final RegistryObject<Item> ROCK_SLIME = slimeItem("rock_slime", ModEntities.ROCK_SLIME);
    public static final RegistryObject<Item> TABBY_SLIME = slimeItem("tabby_slime", ModEntities.TABBY_SLIME);
    public static final RegistryObject<Item> HUNTER_SLIME = slimeItem("hunter_slime", ModEntities.HUNTER_SLIME);
    public static final RegistryObject<Item> LUCKY_SLIME = slimeItem("lucky_slime", ModEntities.LUCKY_SLIME);
    public static final RegistryObject<Item> BOOM_SLIME = slimeItem("boom_slime", ModEntities.BOOM_SLIME);
    public static final RegistryObject<Item> DERVISH_SLIME = slimeItem("dervish_slime", ModEntities.DERVISH_SLIME);
    public static final RegistryObject<Item> GOLD_SLIME = slimeItem("gold_slime", ModEntities.GOLD_SLIME);
    public static final RegistryObject<Item> HONEY_SLIME = slimeItem("honey_slime", ModEntities.HONEY_SLIME);
    public static final RegistryObject<Item> RAD_SLIME = slimeItem("rad_slime", ModEntities.RAD_SLIME);

    /**
     * There are ten plorts, with no lucky plort. getPlortItemForEntity returns null for the lucky
     * slime.
     */
    public static final RegistryObject<Item> PINK_PLORT = item("pink_plort");
    public static final RegistryObject<Item> PHOSPHOR_PLORT = item("phosphor_plort");
    public static final RegistryObject<Item> ROCK_PLORT = item("rock_plort");
    public static final RegistryObject<Item> TABBY_PLORT = item("tabby_plort");
    public static final RegistryObject<Item> HUNTER_PLORT = item("hunter_plort");
    public static final RegistryObject<Item> BOOM_PLORT = item("boom_plort");
    public static final RegistryObject<Item> DERVISH_PLORT = item("dervish_plort");
    public static final RegistryObject<Item> GOLD_PLORT = item("gold_plort");
    public static final RegistryObject<Item> HONEY_PLORT = item("honey_plort");
    public static final RegistryObject<Item> RAD_PLORT = item("rad_plort");

    /**
     * The only item with a non-default property, set through m_41487_(1), and the only one built
     * from VacpackItem.
     */
    public static final RegistryObject<Item> VACPACK = ITEMS.register("vacpack", 
            () -> new VacpackItem(new Item.Properties().m_41487_(1)));

    private ModItems() {
    }

    /**
     * Wraps the type and both ints in a ForgeSpawnEggItem inside the supplier, so a new item is
     * only created when the register fires.
     */
    private static RegistryObject<Item> spawnEgg(String id,
            RegistryObject<? extends EntityType<? extends Mob>> type,
            int background, int highlight) {
        return ITEMS.register(id, () -> new ForgeSpawnEggItem(type, background, highlight, new Item.Properties()));
    }

    /**
     * Builds a SlimeEntityItem bound to the given entity type's registry object. That link is what
     * getSlimeEntityTypeForItem mirrors.
     */
    private static RegistryObject<Item> slimeItem(String id,
            RegistryObject<? extends EntityType<? extends Mob>> type) {
        return ITEMS.register(id, () -> new SlimeEntityItem(type, new Item.Properties()));
    }

    /**
     * Plain items with default properties; used only for plorts here.
     */
    private static RegistryObject<Item> item(String id) {
        return ITEMS.register(id, () -> new Item(new Item.Properties()));
    }

    /**
     * Compares by reference against each registered type in turn and returns the first match. For
     * example, ModEntities.ROCK_SLIME's type gives ROCK_SLIME's item. Any other type, including
     * vanilla ones, gives null, so callers must check for null.
     */
    public static Item getSlimeItemForEntity(EntityType<?> entityType) {
        if (entityType == ModEntities.PINK_SLIME.get()) return PINK_SLIME.get();
        if (entityType == ModEntities.PHOSPHOR_SLIME.get()) return PHOSPHOR_SLIME.get();
        if (entityType == ModEntities.ROCK_SLIME.get()) return ROCK_SLIME.get();
        if (entityType == ModEntities.TABBY_SLIME.get()) return TABBY_SLIME.get();
        if (entityType == ModEntities.HUNTER_SLIME.get()) return HUNTER_SLIME.get();
        if (entityType == ModEntities.LUCKY_SLIME.get()) return LUCKY_SLIME.get();
        if (entityType == ModEntities.BOOM_SLIME.get()) return BOOM_SLIME.get();
        if (entityType == ModEntities.DERVISH_SLIME.get()) return DERVISH_SLIME.get();
        if (entityType == ModEntities.GOLD_SLIME.get()) return GOLD_SLIME.get();
        if (entityType == ModEntities.HONEY_SLIME.get()) return HONEY_SLIME.get();
        if (entityType == ModEntities.RAD_SLIME.get()) return RAD_SLIME.get();
        return null;
    }

    /**
     * Reverse of getSlimeItemForEntity. Only the eleven slime items match; plorts, spawn eggs, the
     * vacpack and vanilla items all return null.
     */
    public static EntityType<? extends Mob> getSlimeEntityTypeForItem(Item item) {
        if (item == PINK_SLIME.get()) return ModEntities.PINK_SLIME.get();
        if (item == PHOSPHOR_SLIME.get()) return ModEntities.PHOSPHOR_SLIME.get();
        if (item == ROCK_SLIME.get()) return ModEntities.ROCK_SLIME.get();
        if (item == TABBY_SLIME.get()) return ModEntities.TABBY_SLIME.get();
        if (item == HUNTER_SLIME.get()) return ModEntities.HUNTER_SLIME.get();
        if (item == LUCKY_SLIME.get()) return ModEntities.LUCKY_SLIME.get();
        if (item == BOOM_SLIME.get()) return ModEntities.BOOM_SLIME.get();
        if (item == DERVISH_SLIME.get()) return ModEntities.DERVISH_SLIME.get();
        if (item == GOLD_SLIME.get()) return ModEntities.GOLD_SLIME.get();
        if (item == HONEY_SLIME.get()) return ModEntities.HONEY_SLIME.get();
        if (item == RAD_SLIME.get()) return ModEntities.RAD_SLIME.get();
        return null;
    }

    /**
     * Covers ten of the eleven slime types. Lucky slime has no branch and falls through to null,
     * like any unknown type.
     */
    public static Item getPlortItemForEntity(EntityType<?> entityType) {
        if (entityType == ModEntities.PINK_SLIME.get()) return PINK_PLORT.get();
        if (entityType == ModEntities.PHOSPHOR_SLIME.get()) return PHOSPHOR_PLORT.get();
        if (entityType == ModEntities.ROCK_SLIME.get()) return ROCK_PLORT.get();
        if (entityType == ModEntities.TABBY_SLIME.get()) return TABBY_PLORT.get();
        if (entityType == ModEntities.HUNTER_SLIME.get()) return HUNTER_PLORT.get();
        if (entityType == ModEntities.BOOM_SLIME.get()) return BOOM_PLORT.get();
        if (entityType == ModEntities.DERVISH_SLIME.get()) return DERVISH_PLORT.get();
        if (entityType == ModEntities.GOLD_SLIME.get()) return GOLD_PLORT.get();
        if (entityType == ModEntities.HONEY_SLIME.get()) return HONEY_PLORT.get();
        if (entityType == ModEntities.RAD_SLIME.get()) return RAD_PLORT.get();
        return null;
    }

    /**
     * Attaches ITEMS to the mod bus; get() on any field above is only valid after this register
     * has fired.
     */
    static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
