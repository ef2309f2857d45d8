/*
 * Exercises slime items, spawn eggs, satiety, feeding, hopping, fall damage, phosphor hovering and
 * boom bursts, each test on a fresh Host. Most tests advance the whole world with host.tick, while
 * hop and the phosphor test call the slime's own tick to isolate it. The spawn helper fixes y at
 * 64.0, and carrots builds the stack of food that feeding uses.
 */
package sr.rancher.slimerancherrecrafted.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.registries.ForgeRegistries;

import sr.rancher.slimerancherrecrafted.Game;
import sr.rancher.slimerancherrecrafted.ModEntities;
import sr.rancher.slimerancherrecrafted.ModItems;

class SlimeTest {
    private final Host host = Game.host();
    private final ServerLevel level = host.level;

    private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        return Game.spawn(level, type, x, 64.0, z);
    }

    private ItemStack carrots(int count) {
        return new ItemStack(Items.f_42619_, count);
    }

    @Test
    void aHeldSlimeIsPlacedOnTheClickedFaceOrInsideAnEmptyShapeAndUsedUpUnlessCreative() {
        host.hold(new ItemStack(ModItems.PINK_SLIME.get(), 3));
        // Using the top face of (2, 63, 0) places a slime at (2, 64, 0) and reports CONSUME.
        assertEquals(InteractionResult.CONSUME, host.useOn(new BlockPos(2, 63, 0), Direction.UP));
        level.setBlock(new BlockPos(-3, 64, 0), Blocks.GRASS);
        // On the grass block the slime lands at the clicked position (-3, 64, 0) itself, not on
        // top of it.
        host.useOn(new BlockPos(-3, 64, 0), Direction.UP);
        assertEquals(List.of(new BlockPos(2, 64, 0), new BlockPos(-3, 64, 0)),
                Game.all(level, PinkSlimeEntity.class).stream().map(Entity::m_20183_).toList());
        // Two placements used two of the three items, leaving 1.
        assertEquals(1, host.player.m_21205_().m_41613_());
        // With this ability flag set, a third placement still spawns a slime but leaves the count
        // at 1.
        host.player.m_150110_().f_35937_ = true;
        host.useOn(new BlockPos(2, 63, 2), Direction.UP);
        assertEquals(1, host.player.m_21205_().m_41613_());
        assertEquals(3, Game.all(level, PinkSlimeEntity.class).size());
    }

    @Test
    void theRefusedBlockFailsAndTheClientSideSpawnsNothing() {
        ItemStack stack = new ItemStack(ModItems.PINK_SLIME.get(), 2);
        host.hold(stack);
        level.setBlock(new BlockPos(2, 64, 0), Blocks.f_50085_);
        // Using on top of the block just set at (2, 64, 0) is refused with FAIL.
        assertEquals(InteractionResult.FAIL, host.useOn(new BlockPos(2, 64, 0), Direction.UP));
        // The same stack used through the client level and player reports SUCCESS, yet neither
        // shrinks the stack nor spawns a slime on either side.
        UseOnContext client = new UseOnContext(host.client.f_91073_, host.client.f_91074_, InteractionHand.MAIN_HAND, stack,
                new BlockPos(2, 63, 0), Direction.UP);
        assertEquals(InteractionResult.SUCCESS, stack.m_41720_().m_6225_(client));
        assertEquals(2, stack.m_41613_());
        assertTrue(Game.all(level, AbstractSlimeEntity.class).isEmpty());
        assertTrue(Game.all(host.client.f_91073_, AbstractSlimeEntity.class).isEmpty());
    }

    @Test
    void eachSpawnEggSpawnsItsOwnSlime() {
        for (int i = 0; i < Game.KINDS.size(); i++) {
            String kind = Game.KINDS.get(i);
            host.hold(new ItemStack(ForgeRegistries.ITEMS.getValue(Game.id(kind + "_slime_spawn_egg"))));
            // Egg i places its slime at x = i - 5, so no two land on the same block.
            host.useOn(new BlockPos(i - 5, 63, 3), Direction.UP);
            // Slimes are expected in spawn order after one earlier entry, so egg i's slime is read
            // at index i + 1.
            assertEquals(ForgeRegistries.ENTITY_TYPES.getValue(Game.id(kind + "_slime")), level.entities().get(i + 1).m_6095_());
        }
    }

    @Test
    void satietyStartsNormalAndDropsAStageEvery900TicksDownToHungry() {
        PinkSlimeEntity slime = spawn(ModEntities.PINK_SLIME.get(), 3.5, 0.5);
        // A new slime starts at satiety 1 with the plain texture.
        assertEquals(1, slime.getSatiety());
        assertEquals(Game.id("textures/entity/pink_slime.png"), slime.getTextureResource());
        host.tick(899);
        assertEquals(1, slime.getSatiety());
        // The drop happens on the 900th tick, not the 899th.
        host.tick(1);
        assertEquals(0, slime.getSatiety());
        assertEquals(Game.id("textures/entity/pink_slime_hungry.png"), slime.getTextureResource());
        // A further 900 ticks at satiety 0 keeps it hungry; satiety does not fall below 0.
        host.tick(900);
        assertTrue(slime.isHungry());
        // setSatiety clamps into 0..2: 5 becomes 2 with the _happy texture, and -3 becomes 0.
        slime.setSatiety(5);
        assertEquals(2, slime.getSatiety());
        assertEquals(Game.id("textures/entity/pink_slime_happy.png"), slime.getTextureResource());
        slime.setSatiety(-3);
        assertEquals(0, slime.getSatiety());
    }

    @Test
    void feedingByHandRaisesSatietyHealsTriggersEatAndDropsThePlortEightTicksLater() {
        PinkSlimeEntity slime = spawn(ModEntities.PINK_SLIME.get(), 3.5, 0.5);
        // From 10 health, one food item heals 2 to 12, raises satiety 1 to 2 and takes one item
        // from the stack of 3.
        slime.setHealth(10.0F);
        host.hold(carrots(3));
        assertEquals(InteractionResult.CONSUME, host.useOn(slime));
        assertEquals(2, slime.getSatiety());
        assertEquals(12.0F, slime.m_21223_());
        assertEquals(2, host.player.m_21205_().m_41613_());
        assertEquals("eat", host.render(slime).get("main"));
        assertEquals(List.of(GameEvent.f_157806_), level.gameEvents);
        // The plort is not there after 7 ticks and appears on the 8th.
        host.tick(7);
        assertTrue(Game.all(level, ItemEntity.class).isEmpty());
        host.tick(1);
        assertEquals(List.of(ModItems.PINK_PLORT.get()),
                Game.all(level, ItemEntity.class).stream().map(item -> item.m_32055_().m_41720_()).toList());
    }

    @Test
    void aHappyOrCoolingDownSlimeRefusesFoodAndALuckySlimeDropsNoPlort() {
        LuckySlimeEntity lucky = spawn(ModEntities.LUCKY_SLIME.get(), 3.5, 0.5);
        lucky.setSatiety(0);
        // With this flag set, feeding leaves both items in the hand.
        host.player.m_150110_().f_35937_ = true;
        host.hold(carrots(2));
        assertEquals(InteractionResult.CONSUME, host.useOn(lucky));
        assertEquals(2, host.player.m_21205_().m_41613_());
        host.tick(9);
        // Nine ticks after a feeding the slime refuses food with PASS and its satiety stays at 1;
        // on the tenth tick it accepts again.
        assertEquals(InteractionResult.PASS, host.useOn(lucky));
        assertEquals(1, lucky.getSatiety());
        host.tick(1);
        assertEquals(InteractionResult.CONSUME, host.useOn(lucky));
        // Twenty ticks, well past the 8-tick plort delay, leave a happy lucky slime that refuses
        // food and no dropped plort.
        host.tick(20);
        assertTrue(lucky.isHappy());
        assertEquals(InteractionResult.PASS, host.useOn(lucky));
        assertTrue(Game.all(level, ItemEntity.class).isEmpty());
    }

    @Test
    void aGroundedSlimeEatsOneFoodItemPerScanAndTheLastOneRemovesTheEntity() {
        PinkSlimeEntity slime = spawn(ModEntities.PINK_SLIME.get(), 3.5, 0.5);
        slime.setSatiety(0);
        ItemEntity food = host.drop(carrots(3), 3.5, 64.0, 0.5);
        // Ticks until the stack shrinks, with the bound on f_19797_ ending the loop after 400.
        while (food.m_32055_().m_41613_() == 3 && slime.f_19797_ < 400) {
            host.tick(1);
        }
        // The bite lands on a tick where f_19797_ is a multiple of 8, taking one item of the three
        // and raising satiety to 1.
        assertEquals(0, slime.f_19797_ % 8);
        assertEquals(2, food.m_32055_().m_41613_());
        assertEquals(1, slime.getSatiety());

        PinkSlimeEntity hungry = spawn(ModEntities.PINK_SLIME.get(), -3.5, 0.5);
        hungry.setSatiety(0);
        ItemEntity last = host.drop(carrots(1), -3.5, 64.0, 0.5);
        // A one-item stack is eaten whole, so its item entity leaves the level.
        for (int tick = 0; tick < 400 && last.m_6084_(); tick++) {
            host.tick(1);
        }
        assertFalse(level.entities().contains(last));
    }

    /** Ticks the slime alone, nudging it while grounded, until it hops; returns its vertical speed and forward boost. */
    private static double[] hop(AbstractSlimeEntity slime) {
        // Each tick pins z at 0.5 and sets a forward speed of 0.05 while keeping the vertical one;
        // a vertical speed above 0.2 counts as the hop.
        for (int tick = 0; tick < 1000; tick++) {
            slime.setPos(slime.m_20185_(), slime.m_20186_(), 0.5);
            slime.m_20334_(0.0, slime.m_20184_().f_82480_, 0.05);
            slime.tick();
            if (slime.m_20184_().f_82480_ > 0.2) {
                // Subtracting 0.05 * 0.546 = 0.0273 from the z speed leaves only the hop's own
                // forward boost.
                return new double[] { slime.m_20184_().f_82480_, slime.m_20184_().f_82481_ - 0.05 * 0.546 };
            }
        }
        throw new AssertionError("no hop");
    }

    private static void assertHop(double vertical, double forward, double[] hop) {
        // A hop passes if it equals the base plus one of three offsets within 1e-9: none, (0.08,
        // 0.03) or (0.16, 0.05). A measured 0.44 and 0.11 matches a 0.36 and 0.08 base plus the
        // second.
        double[][] rolls = { { 0.0, 0.0 }, { 0.08, 0.03 }, { 0.16, 0.05 } };
        for (double[] roll : rolls) {
            if (Math.abs(hop[0] - vertical - roll[0]) < 1e-9 && Math.abs(hop[1] - forward - roll[1]) < 1e-9) {
                return;
            }
        }
        throw new AssertionError("hop " + hop[0] + ", " + hop[1] + " is not " + vertical + ", " + forward + " plus a roll");
    }

    @Test
    void hopsUseTheTypesTuningPlusRollCrowdingAndBlockingBonuses() {
        // Base hops by type: pink 0.36 and 0.08, rock 0.34 and 0.09, phosphor 0.32 and 0.06.
        assertHop(0.36, 0.08, hop(spawn(ModEntities.PINK_SLIME.get(), 3.5, 0.5)));
        assertHop(0.34, 0.09, hop(spawn(ModEntities.ROCK_SLIME.get(), 6.5, 0.5)));
        assertHop(0.32, 0.06, hop(spawn(ModEntities.PHOSPHOR_SLIME.get(), 9.5, 0.5)));
        // A tabby with a pink slime 1.2 blocks to each side expects 0.44 and 0.11, the crowding
        // bonus included.
        AbstractSlimeEntity crowded = spawn(ModEntities.TABBY_SLIME.get(), -3.5, 0.5);
        spawn(ModEntities.PINK_SLIME.get(), -4.7, 0.5);
        spawn(ModEntities.PINK_SLIME.get(), -2.3, 0.5);
        assertHop(0.44, 0.11, hop(crowded));
        // A tabby with a pink slime 0.7 ahead along z, the hop's direction, expects 0.48 and 0.12.
        AbstractSlimeEntity blocked = spawn(ModEntities.TABBY_SLIME.get(), -9.5, 0.5);
        spawn(ModEntities.PINK_SLIME.get(), -9.5, 1.2);
        assertHop(0.48, 0.12, hop(blocked));
    }

    @Test
    void slimesTakeNoFallDamageWhereAPlayerDoes() {
        // Slime and player both fall ten blocks from y 74; after 30 ticks the grounded slime still
        // has 14 health while the player has lost some.
        PinkSlimeEntity slime = Game.spawn(level, ModEntities.PINK_SLIME.get(), 3.5, 74.0, 0.5);
        host.player.setPos(-2.5, 74.0, 0.5);
        host.tick(30);
        assertTrue(slime.m_20096_());
        assertEquals(14.0F, slime.m_21223_());
        assertTrue(host.player.m_21223_() < 20.0F);
    }

    @Test
    void phosphorSlimesFlyAndHoverInTheirBandAfterAHop() {
        PhosphorSlimeEntity phosphor = spawn(ModEntities.PHOSPHOR_SLIME.get(), 3.5, 0.5);
        assertEquals(0.24, phosphor.getAttributeValue(Attributes.f_22280_));
        // Phosphor's f_22280_ reads 0.24, while a pink slime lacks that attribute and the lookup
        // throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> spawn(ModEntities.PINK_SLIME.get(), 0.5, 3.5).getAttributeValue(Attributes.f_22280_));
        FlyingPathNavigation navigation = assertInstanceOf(FlyingPathNavigation.class, phosphor.m_21573_());
        assertTrue(navigation.m_6342_(new BlockPos(3, 64, 0)));
        assertFalse(navigation.m_6342_(new BlockPos(3, 66, 0)));
        int hovering = 0;
        // Nudges only while grounded so the slime hops, pins x and z, and counts ticks with
        // gravity off, stopping after 10 of them or 2000 ticks.
        for (int tick = 0; tick < 2000 && hovering < 10; tick++) {
            if (phosphor.m_20096_()) {
                phosphor.m_20334_(0.0, phosphor.m_20184_().f_82480_, 0.05);
            }
            phosphor.setPos(3.5, phosphor.m_20186_(), 0.5);
            phosphor.tick();
            if (phosphor.isNoGravity()) {
                hovering++;
                assertFalse(phosphor.m_20096_());
                double height = phosphor.m_20186_() - 64.0;
                double vertical = phosphor.m_20184_().f_82480_;
                // The hover band is 0.45 to 1.2 above y 64: below it the slime climbs at 0.045 or
                // more, above it sinks at -0.04 or less, and within it stays within 0.03.
                assertTrue(height < 0.45 ? vertical >= 0.045 : height > 1.2 ? vertical <= -0.04 : Math.abs(vertical) <= 0.03,
                        height + " " + vertical);
            }
        }
        assertTrue(hovering > 0);
    }

    @Test
    void aBoomSlimeBurstsAtTick180AndThenEvery160To279Ticks() {
        BoomSlimeEntity boom = spawn(ModEntities.BOOM_SLIME.get(), 2.5, 0.5);
        // A second player 6 blocks beyond the slime, at x 8.5, must be out of the burst's reach.
        ServerPlayer far = new ServerPlayer(level);
        far.setPos(8.5, 64.0, 0.5);
        level.m_7967_(far);
        // No burst through tick 179; on tick 180 the near player drops from 20 to 16 health, the
        // far one keeps 20, the slime plays boom and 8 particles of that type appear.
        host.tick(179);
        assertEquals(20.0F, host.player.m_21223_());
        host.tick(1);
        assertEquals(16.0F, host.player.m_21223_());
        assertEquals(20.0F, far.m_21223_());
        assertEquals("boom", host.render(boom).get("main"));
        assertEquals(8, level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123813_).mapToInt(p -> p.count()).sum());
        int ticks = 0;
        // Keeps the player 2 blocks from the slime until the next hit lands, for at most 300
        // ticks.
        while (host.player.m_21223_() == 16.0F && ticks < 300) {
            host.player.setPos(boom.m_20185_() - 2.0, 64.0, boom.m_20189_());
            host.tick(1);
            ticks++;
        }
        assertTrue(ticks >= 160 && ticks <= 279, "next burst after " + ticks);
    }
}
