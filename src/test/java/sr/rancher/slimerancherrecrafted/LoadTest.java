/*
 * Checks that one boot of the mod, captured by Game, registers its content on the server
 * registries and on the client, and that the creative tab lists its items in a fixed order. The
 * helper ours narrows any registry's values to those whose key namespace is the mod id, so the
 * counts ignore vanilla entries. The first test counts registrations, creates each entity type and
 * looks up its renderer, then checks the packet and overlay order; the second rebuilds the
 * expected tab listing from Game.KINDS.
 */
package sr.rancher.slimerancherrecrafted;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.GeckoLib;

import sr.rancher.slimerancherrecrafted.client.renderer.SlimeGeoRenderer;
import sr.rancher.slimerancherrecrafted.entity.AbstractSlimeEntity;
import sr.rancher.slimerancherrecrafted.network.ModNetwork;
import sr.rancher.slimerancherrecrafted.network.SyncNewbucksPacket;
import sr.rancher.slimerancherrecrafted.network.SyncRadiationPacket;
import sr.rancher.slimerancherrecrafted.network.VacpackEjectPacket;
import sr.rancher.slimerancherrecrafted.network.VacpackUsePacket;
import sr.rancher.slimerancherrecrafted.newbuck.ModCapabilities;

class LoadTest {
    /**
     * Each value must have a key in the given registry, because getKey's result is dereferenced
     * without a null check.
     */
    private static <T> List<T> ours(java.util.Collection<T> values, net.minecraftforge.registries.IForgeRegistry<T> registry) {
        return values.stream().filter(v -> registry.getKey(v).getNamespace().equals(SlimeRancherRecrafted.MOD_ID)).toList();
    }

    @Test
    void theModLoadsWithEverythingItRegistersOnBothSides() {
        Host host = Game.host();
        // The log was captured once in Game's static initializer, so this passes only if some line
        // names the main class and ends with " loaded"; the whole log is the failure message.
        assertTrue(Game.BOOT_LOG.lines().anyMatch(line -> line.contains(SlimeRancherRecrafted.class.getName()) && line.endsWith(" loaded")),
                Game.BOOT_LOG);
        // 33 is the vacpack, 11 slime items, 10 plorts (lucky has none) and 11 spawn eggs: 1 + 11
        // + 10 + 11.
        assertEquals(33, ours(ForgeRegistries.ITEMS.getValues(), ForgeRegistries.ITEMS).size());
        assertEquals(2, ours(ForgeRegistries.MOB_EFFECTS.getValues(), ForgeRegistries.MOB_EFFECTS).size());
        List<EntityType<?>> types = ours(ForgeRegistries.ENTITY_TYPES.getValues(), ForgeRegistries.ENTITY_TYPES);
        // One entity type for each of the eleven entries of Game.KINDS.
        assertEquals(11, types.size());
        Minecraft client = Minecraft.m_91087_();
        // Every type must both create an AbstractSlimeEntity on the server level and have a
        // SlimeGeoRenderer in the client's renderer map.
        for (EntityType<?> type : types) {
            // Creating a living entity fails without attributes.
            assertInstanceOf(AbstractSlimeEntity.class, type.m_20615_(host.level));
            assertInstanceOf(SlimeGeoRenderer.class, client.renderers.get(type));
        }
        assertEquals(ModCreativeTabs.SLIME_RANCHER_RECRAFTED.get(),
                ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(SlimeRancherRecrafted.MOD_ID, "main")));
        assertEquals(new ResourceLocation(SlimeRancherRecrafted.MOD_ID, "main"), ModNetwork.CHANNEL.getName());
        // The list is compared in order, so registering the same four packets in another order
        // fails this check.
        assertEquals(List.of(SyncNewbucksPacket.class, VacpackEjectPacket.class, VacpackUsePacket.class, SyncRadiationPacket.class),
                ModNetwork.CHANNEL.messageTypes());
        assertTrue(ModCapabilities.NEWBUCK.isRegistered());
        assertTrue(GeckoLib.isInitialized());
        // The mod's vacpack, radiation and newbucks overlays must sit between the hotbar and
        // player health, with radiation_hearts after health; ids are compared as strings in this
        // order.
        assertEquals(List.of("minecraft:hotbar", "slime_rancher_recrafted:vacpack", "slime_rancher_recrafted:radiation",
                        "slime_rancher_recrafted:newbucks", "minecraft:player_health", "slime_rancher_recrafted:radiation_hearts"),
                client.overlays.stream().map(RegisterGuiOverlaysEvent.Overlay::id).map(Object::toString).toList());
    }

    @Test
    void theCreativeTabShowsThePinkSlimeAndListsItsItemsInOrder() {
        CreativeModeTab tab = ModCreativeTabs.SLIME_RANCHER_RECRAFTED.get();
        assertEquals(ModItems.PINK_SLIME.get(), tab.getIconItem().m_41720_());
        // The tab's display name is expected to be the bare mod id, not a translated title.
        assertEquals(SlimeRancherRecrafted.MOD_ID, tab.getDisplayName().getString());
        // The listing is the vacpack, then the 11 slime items in KINDS order, then a plort for
        // every kind but lucky: 22 entries, with no spawn eggs.
        List<String> expected = new java.util.ArrayList<>(List.of("vacpack"));
        for (String kind : Game.KINDS) {
            expected.add(kind + "_slime");
        }
        for (String kind : Game.KINDS) {
            if (!kind.equals("lucky")) {
                expected.add(kind + "_plort");
            }
        }
        // Each stack is reduced to its item's registry path so the comparison runs on names.
        assertEquals(expected, tab.buildContents().stream().map(ItemStack::m_41720_)
                .map(item -> ForgeRegistries.ITEMS.getKey((Item) item).getPath()).toList());
    }
}
