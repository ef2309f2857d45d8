/*
 * Drives the vacpack through client keys and packets on a fresh Host per test: sneak-use slot
 * cycling, suction, ejection, the HUD, tooltip and item poses, and the inventory's tag round trip
 * and merge rules. Each test owns one pack stack, which VacpackInventory's static helpers read and
 * write. slot reads a slot's count, dust counts dust particles in a level, and sent counts packets
 * of one class recorded on ModNetwork.CHANNEL, so tests compare before and after.
 */
package sr.rancher.slimerancherrecrafted.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.mojang.math.Axis;

import host.Host;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import sr.rancher.slimerancherrecrafted.Game;
import sr.rancher.slimerancherrecrafted.ModEntities;
import sr.rancher.slimerancherrecrafted.ModItems;
import sr.rancher.slimerancherrecrafted.entity.BoomSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.PinkSlimeEntity;
import sr.rancher.slimerancherrecrafted.entity.TabbySlimeEntity;
import sr.rancher.slimerancherrecrafted.network.ModNetwork;
import sr.rancher.slimerancherrecrafted.network.VacpackEjectPacket;
import sr.rancher.slimerancherrecrafted.network.VacpackUsePacket;

class VacpackTest {
	private final Host host = Game.host();
	private final ItemStack pack = new ItemStack(ModItems.VACPACK.get());

	private static ItemStack plorts(int count) {
		return new ItemStack(ModItems.PINK_PLORT.get(), count);
	}

	private int slot(int slot) {
		return VacpackInventory.getStackInSlot(pack, slot).m_41613_();
	}

	private static long dust(Level level) {
		return level.particles.stream().filter(p -> p.type() instanceof DustParticleOptions).count();
	}

	private long sent(Class<?> packet) {
		return ModNetwork.CHANNEL.sent().stream().filter(packet::isInstance).count();
	}

	@Test
	void sneakUseCyclesTheSlotAndShowsItOnTheActionBar() {
		host.hold(pack);
		host.player.setShiftKeyDown(true);
		for (int i = 0; i < 4; i++) {
			host.use();
		}
		// Four sneak-uses from slot 0 step 1, 2, 3 and wrap to 0, and the action bar numbers slots
		// from 1, so the last message reads "Vacpack slot 1".
		assertEquals(0, VacpackInventory.getSelectedSlot(pack));
		assertEquals(List.of("Vacpack slot 2", "Vacpack slot 3", "Vacpack slot 4", "Vacpack slot 1"),
				host.player.actionBar.stream().map(Component::getString).toList());
	}

	@Test
	void holdingUsePullsAStackInFrontAndStoresTwentyASlot() {
		host.hold(pack);
		ItemEntity stack = host.drop(plorts(30), 0.5, 64.0, 3.5);
		long packets = sent(VacpackUsePacket.class);
		// One tick of held use sends exactly one VacpackUsePacket, draws 8 dust particles on the
		// client and gives the stack 3.5 ahead a negative z speed.
		host.useKey(true);
		host.tick(1);
		assertEquals(packets + 1, sent(VacpackUsePacket.class));
		assertEquals(8, dust(host.client.f_91073_));
		assertTrue(stack.m_20184_().f_82481_ < 0.0, "pulled toward the player");
		// Ticks until the first transfer, at most 40 ticks.
		for (int tick = 0; tick < 40 && stack.m_32055_().m_41613_() == 30; tick++) {
			host.tick(1);
		}
		// 30 plorts split as 20 into slot 0, its limit, with 10 left on the ground; the next tick
		// moves those 10 into slot 1 and removes the item entity.
		assertEquals(10, stack.m_32055_().m_41613_());
		assertEquals(20, slot(0));
		host.tick(1);
		assertFalse(stack.m_6084_());
		assertEquals(10, slot(1));
	}

	@Test
	void aSlimeIsTakenOnlyWhenItFitsAndNothingOutsideTheConeIsTouched() {
		host.hold(pack);
		PinkSlimeEntity slime = Game.spawn(host.level, ModEntities.PINK_SLIME.get(), 0.5, 64.0, 2.5);
		ItemEntity behind = host.drop(plorts(1), 0.5, 64.0, -3.5);
		ItemEntity aside = host.drop(plorts(1), 4.5, 64.0, 2.0);
		host.useKey(true);
		// Within 10 ticks the slime 2 blocks ahead is stored in slot 0, while stacks behind at z
		// -3.5 and aside at x 4.5 keep zero motion.
		host.tick(10);
		assertFalse(slime.m_6084_());
		assertEquals(ModItems.PINK_SLIME.get(), VacpackInventory.getStackInSlot(pack, 0).m_41720_());
		assertTrue(behind.m_6084_() && aside.m_6084_());
		assertEquals(Vec3.f_82478_.toString(), behind.m_20184_().toString());
		assertEquals(Vec3.f_82478_.toString(), aside.m_20184_().toString());

		// Slots 1 to 3 get 20 items each, so with a pink slime in slot 0 no slot can take a tabby
		// slime and it stays in the world.
		for (int i = 1; i < VacpackInventory.SLOT_COUNT; i++) {
			VacpackInventory.addToVacpack(pack, new ItemStack(i == 1 ? Items.f_42619_ : ModItems.ROCK_PLORT.get(), 20));
		}
		TabbySlimeEntity stays = Game.spawn(host.level, ModEntities.TABBY_SLIME.get(), 0.5, 64.0, 1.5);
		host.tick(5);
		assertTrue(stays.m_6084_());
	}

	@Test
	void attackIsCancelledAndEjectsOneItemAtOnceThenEveryFiveTicksWhileHeld() {
		VacpackInventory.addToVacpack(pack, plorts(5));
		host.hold(pack);
		long packets = sent(VacpackEjectPacket.class);
		// The press cancels the client's attack, sends one VacpackEjectPacket, draws 9 dust
		// particles and takes slot 0 from 5 to 4.
		host.attackKey(true);
		assertEquals(0, host.client.attacks);
		assertEquals(packets + 1, sent(VacpackEjectPacket.class));
		assertEquals(9, dust(host.client.f_91073_));
		assertEquals(4, slot(0));
		ItemEntity shot = Game.all(host.level, ItemEntity.class).get(0);
		// A shot item leaves at the look vector times 0.95 plus 0.12 upward.
		assertEquals(host.player.m_20154_().m_82490_(0.95).m_82520_(0.0, 0.12, 0.0).toString(), shot.m_20184_().toString());
		// Ten held ticks eject two more, one every 5 ticks, leaving 2; after release the count
		// stays.
		host.tick(10);
		assertEquals(2, slot(0));
		host.attackKey(false);
		host.tick(10);
		assertEquals(2, slot(0));
		// Held on a block, the attack event comes every tick too, and the pace stays the same.
		host.lookAt(new Vec3(0.5, 64.0, 2.5));
		host.attackKey(true);
		// Pressing again on a block ejects once, and four ticks are too few for a second.
		host.tick(4);
		assertEquals(1, slot(0));
	}

	@Test
	void aSlimeItemComesOutAliveAndAnEmptySlotShootsNothing() {
		VacpackInventory.addToVacpack(pack, new ItemStack(ModItems.BOOM_SLIME.get()));
		host.hold(pack);
		// A slime item comes out as a live boom slime at the mouth position, moving at the look
		// vector times 1.35 plus 0.38 upward, with no item entity.
		host.attackKey(true);
		host.attackKey(false);
		List<ItemEntity> items = Game.all(host.level, ItemEntity.class);
		assertEquals(List.of(), items);
		BoomSlimeEntity slime = Game.all(host.level, BoomSlimeEntity.class).get(0);
		assertEquals(VacpackItem.getMouthPosition(host.player).toString(), slime.m_20182_().toString());
		assertEquals(host.player.m_20154_().m_82490_(1.35).m_82520_(0.0, 0.38, 0.0).toString(), slime.m_20184_().toString());

		host.tick(5);
		host.client.f_91073_.particles.clear();
		int entities = host.level.entities().size();
		// With the slot emptied, a new press adds no entity and no dust.
		host.attackKey(true);
		assertEquals(entities, host.level.entities().size());
		assertEquals(0, dust(host.client.f_91073_));
	}

	@Test
	void theHudShowsFourSlotsTheSelectedOneHighlightedWithItemsCountsAndName() {
		VacpackInventory.addToVacpack(pack, plorts(5));
		VacpackInventory.cycleSelectedSlot(pack);
		host.hold(pack);
		List<Draw> draws = host.drawGui().draws;
		List<Draw> fills = draws.stream().filter(d -> d.op().equals("fill")).toList();
		// Two fills per slot make 8; the selected slot 1 uses the third and fourth colours, the
		// other slots the first pair.
		assertEquals(8, fills.size());
		assertEquals(List.of(0xAA8FA9B8, 0xAA101820, 0xFFFFFFFF, 0xCC7AF1FF, 0xAA8FA9B8, 0xAA101820, 0xAA8FA9B8, 0xAA101820),
				fills.stream().map(Draw::color).toList());
		// The plort icon is drawn one pixel inside slot 0's second fill, with its count "5" and
		// the "Vacpack" name.
		assertTrue(draws.stream().anyMatch(d -> d.op().equals("item") && d.value().equals("slime_rancher_recrafted:pink_plort")
				&& d.x() == fills.get(1).x() + 1));
		assertTrue(draws.stream().anyMatch(d -> d.op().equals("count") && d.value().equals("5")));
		assertTrue(draws.stream().anyMatch(d -> d.op().equals("text") && d.value().equals("Vacpack")));
		host.hold(plorts(1));
		// Without a vacpack in hand no slot is drawn, and with this options flag set nothing is
		// drawn at all.
		assertTrue(host.drawGui().draws.stream().noneMatch(d -> d.op().equals("fill")));
		host.hold(pack);
		host.client.f_91066_.f_92062_ = true;
		assertTrue(host.drawGui().draws.isEmpty());
	}

	@Test
	void theTooltipHasThreeLinesAndEachDisplayContextGetsItsOwnPose() {
		// The tooltip is three gray lines in this order.
		assertEquals(List.of("Hold use to vacuum up items and slimes", "Attack to shoot one item from the selected slot",
				"Sneak and use to change the slot"), host.tooltip(pack).stream().map(Component::getString).toList());
		assertTrue(host.tooltip(pack).stream().allMatch(line -> ((MutableComponent) line).style() == ChatFormatting.GRAY));
		Matrix4f firstPerson = new Matrix4f().translate(-3.0F / 16, 0.5F / 16, 2.25F / 16).rotate(Axis.f_252436_.m_252977_(10.75F));
		Matrix4f thirdPerson = new Matrix4f().translate(0.0F, -2.5F / 16, -1.5F / 16);
		Map<ItemDisplayContext, Matrix4f> poses = Map.of(
				ItemDisplayContext.GUI, new Matrix4f().translate(-0.25F / 16, -5.2F / 16, 0.0F).rotate(Axis.f_252529_.m_252977_(16.5F))
						.rotate(Axis.f_252436_.m_252977_(-38.25F)).scale(0.99F, 0.98F, 1.0F),
				ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, firstPerson,
				ItemDisplayContext.FIRST_PERSON_LEFT_HAND, firstPerson,
				ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, thirdPerson,
				ItemDisplayContext.THIRD_PERSON_LEFT_HAND, thirdPerson,
				ItemDisplayContext.GROUND, new Matrix4f().translate(0.0F, -3.75F / 16, 0.0F).scale(0.8F),
				ItemDisplayContext.FIXED, new Matrix4f().translate(0.0F, -4.0F / 16, 0.0F).rotate(Axis.f_252436_.m_252977_(90.0F)),
				ItemDisplayContext.HEAD, new Matrix4f());
		// Each display context's pose must match within 1e-5; both first-person hands share one
		// pose, both third-person hands another, and HEAD is the identity.
		poses.forEach((context, pose) -> assertTrue(host.renderItem(pack, context).pose().equals(pose, 1.0E-5F), context.name()));
	}

	@Test
	void savedContentsKeepTheirSlotsAndTheSelectionIsClamped() {
		VacpackInventory inventory = VacpackInventory.fromStack(pack);
		inventory.setItem(0, plorts(3));
		inventory.setItem(2, new ItemStack(ModItems.RAD_SLIME.get()));
		inventory.saveTo(pack);
		// Slot 7 does not exist, so after the round trip through the stack's saved tag the
		// selection reads back as 3, the last slot.
		pack.m_41784_().m_128405_("SelectedSlot", 7);
		ItemStack loaded = ItemStack.m_41712_(pack.m_41739_(new CompoundTag()));
		assertEquals(3, VacpackInventory.getSelectedSlot(loaded));
		VacpackInventory back = VacpackInventory.fromStack(loaded);
		// Slots keep their positions: the gap at slot 1 and the end at slot 3 come back as empty
		// air stacks.
		assertEquals(List.of("3 slime_rancher_recrafted:pink_plort", "0 minecraft:air", "1 slime_rancher_recrafted:rad_slime", "0 minecraft:air"),
				List.of(back.getItem(0), back.getItem(1), back.getItem(2), back.getItem(3)).stream().map(s -> s.m_41613_() + " " + s.m_41720_()).toList());
		back.saveTo(loaded);
		// Saving again writes the clamped 3 back into the tag.
		assertEquals(3, loaded.m_41784_().m_128451_("SelectedSlot"));
	}

	@Test
	void addingTopsUpMatchingSlotsThenFillsOneEmptySlotAndKeepsWhatMergedInAFullPack() {
		assertTrue(VacpackInventory.addToVacpack(pack, plorts(15)).m_41619_());
		// 30 more plorts top slot 0 from 15 to 20, fill one empty slot with 20 and return 5,
		// though slots 2 and 3 are still empty.
		assertEquals(5, VacpackInventory.addToVacpack(pack, plorts(30)).m_41613_());
		assertEquals(List.of(20, 20, 0, 0), List.of(slot(0), slot(1), slot(2), slot(3)));
		Item carrot = Items.f_42619_;
		VacpackInventory.addToVacpack(pack, new ItemStack(carrot, 20));
		VacpackInventory.addToVacpack(pack, new ItemStack(carrot, 15));
		// 20 and 15 food items went to slots 2 and 3; of 10 more, 5 top slot 3 up to 20 and 5 come
		// back, as every slot is now full.
		assertEquals(5, VacpackInventory.addToVacpack(pack, new ItemStack(carrot, 10)).m_41613_());
		assertEquals(List.of(20, 20, 20, 20), List.of(slot(0), slot(1), slot(2), slot(3)));
	}
}
