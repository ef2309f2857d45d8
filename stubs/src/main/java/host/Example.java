// Stand-in host's example: loads the mod as the game would and plays one short game through the player's actions, printing what happens.
package host;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        Host host = new Host();
        System.out.printf("Loaded %s: %d items, %d entity types; player at %s%n", Host.boot().get(0).getClass().getSimpleName(), ForgeRegistries.ITEMS.getValues().size(),
                ForgeRegistries.ENTITY_TYPES.getValues().size(), host.player.m_20182_());

        host.hold(Host.stack("slime_rancher_recrafted:pink_slime", 1));
        System.out.println("Use the pink slime on the stone at [3, 63, 0], top face: " + host.useOn(new BlockPos(3, 63, 0), Direction.UP));
        Mob slime = (Mob) host.level.entities().stream().filter(e -> !(e instanceof Player)).findFirst().orElseThrow();
        System.out.println("  " + slime.m_6095_() + " at " + slime.m_20182_() + ", held stack now " + host.player.m_21205_());

        host.hold(Host.stack("minecraft:carrot", 4));
        System.out.println("Feed it a carrot: " + host.useOn(slime) + ", carrots left " + host.player.m_21205_().m_41613_()
                + ", animations " + host.render(slime));
        ItemEntity plort = null;
        for (int tick = 1; plort == null && tick <= 20; tick++) {
            host.tick(1);
            plort = host.level.entities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).findFirst().orElse(null);
            if (plort != null) {
                System.out.println("  " + tick + " ticks later it drops " + plort.m_32055_() + " at " + plort.m_20182_());
            }
        }

        host.hold(Host.stack("slime_rancher_recrafted:vacpack", 1));
        host.lookAt(plort.m_20182_());
        // Only marks the key as held; the host's client tick never repeats the held item's use
        // while the key is down, as Minecraft does every few ticks.
        host.useKey(true);
        int ticks = 0;
        while (plort.m_6084_() && ticks < 60) {
            host.tick(1);
            ticks++;
        }
        host.useKey(false);
        CompoundTag pack = host.player.m_21205_().m_41784_();
        System.out.println("Hold the use key with the vacpack: the plort is " + (plort.m_6084_() ? "still there" : "taken")
                + " after " + ticks + " ticks; vacpack holds " + pack);

        int plortSlot = pack.m_128437_("Inventory", 10).stream().map(CompoundTag.class::cast)
                .filter(entry -> entry.m_128469_("Stack").getString("id").endsWith("plort")).findFirst().orElseThrow().m_128451_("Slot");
        host.player.setShiftKeyDown(true);
        while (pack.m_128451_("SelectedSlot") != plortSlot) {
            host.use();
        }
        host.player.setShiftKeyDown(false);
        System.out.println("Sneak-use to the plort's slot: " + host.player.actionBar.get(host.player.actionBar.size() - 1).getString());

        int before = host.level.entities().size();
        host.attackKey(true);
        host.attackKey(false);
        System.out.println("Press attack: vanilla attacks " + host.client.attacks + "; out comes "
                + host.level.entities().subList(before, host.level.entities().size()).stream().map(Example::describe).toList());

        System.out.println("Draw the GUI:");
        host.drawGui().draws.forEach(draw -> System.out.println("  " + draw));
    }

    private static String describe(Entity entity) {
        return (entity instanceof ItemEntity item ? item.m_32055_().toString() : entity.m_6095_().toString())
                + " moving " + entity.m_20184_();
    }
}
