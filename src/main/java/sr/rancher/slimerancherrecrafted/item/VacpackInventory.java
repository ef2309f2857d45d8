/*
 * Keeps up to four item stacks inside a vacpack ItemStack's NBT, next to a selected-slot index
 * stored on the same root tag. Each static helper builds a new inventory from the stack's tag with
 * fromStack, reads or changes it, and writes changes back with saveTo. No instance lasts beyond
 * one call, so any change is lost unless saveTo runs. Slot numbers passed in are clamped into 0..3
 * rather than rejected.
 */
package sr.rancher.slimerancherrecrafted.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public final class VacpackInventory implements INBTSerializable<CompoundTag> {

	public static final int SLOT_COUNT = 4;
	/**
	 * Only addToVacpack enforces this limit; the backing container and setItem do not.
	 */
	public static final int SLOT_CAPACITY = 20;

	private static final String INVENTORY_TAG = "Inventory";
	private static final String SELECTED_SLOT_TAG = "SelectedSlot";

	private final SimpleContainer slots = new SimpleContainer(SLOT_COUNT);

	private VacpackInventory() {
	}

	/**
	 * When the m_41782_ check on the stack fails, all four slots stay empty.
	 */
	public static VacpackInventory fromStack(ItemStack stack) {
		VacpackInventory inventory = new VacpackInventory();
		if (stack.m_41782_()) {
			inventory.deserializeNBT(stack.m_41784_());
		}
		return inventory;
	}

	public static int getSelectedSlot(ItemStack stack) {
		// The stored index is clamped, so a stored 7 reads as slot 3 and a stored -2 as slot 0.
		return clampSlot(stack.m_41784_().m_128451_(SELECTED_SLOT_TAG));
	}

	public static void cycleSelectedSlot(ItemStack stack) {
		// The selection wraps around: slot 3 becomes 0, slot 1 becomes 2.
		stack.m_41784_().m_128405_(SELECTED_SLOT_TAG, (getSelectedSlot(stack) + 1) % SLOT_COUNT);
	}

	/**
	 * The whole tag is read again on every call, so the result reflects the last saveTo.
	 */
	public static ItemStack getStackInSlot(ItemStack stack, int slot) {
		return fromStack(stack).getItem(clampSlot(slot));
	}

	public static boolean hasAnyContents(ItemStack stack) {
		VacpackInventory inventory = fromStack(stack);
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			if (!inventory.getItem(slot).m_41619_()) {
				return true;
			}
		}

		return false;
	}

	public static boolean isSelectedSlotEmpty(ItemStack stack) {
		return getStackInSlot(stack, getSelectedSlot(stack)).m_41619_();
	}

	/**
	 * Works on a copy of stackToStore and returns what did not fit, or the empty stack. The first
	 * pass tops up matching stacks to 20. The second pass puts the rest into the first empty slot
	 * only, at most 20. For example, 15 stored and 12 more of the same item gives 5 merged; the
	 * other 7 go to an empty slot and the empty stack is returned. Storing 45 into an empty
	 * vacpack fills slot 0 with 20 and returns 25.
	 */
	public static ItemStack addToVacpack(ItemStack vacpackStack, ItemStack stackToStore) {
		if (stackToStore.m_41619_()) {
			return ItemStack.f_41583_;
		}

		VacpackInventory inventory = fromStack(vacpackStack);
		ItemStack remaining = stackToStore.m_41777_();

		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			ItemStack existing = inventory.getItem(slot);
			if (ItemStack.m_150942_(existing, remaining)) {
				int transfer = Math.min(SLOT_CAPACITY - existing.m_41613_(), remaining.m_41613_());
				// The transfer is zero or less when the slot already holds 20 or more, so the slot
				// is left alone.
				if (transfer > 0) {
					existing.m_41769_(transfer);
					remaining.m_41774_(transfer);
					inventory.setItem(slot, existing);
					if (remaining.m_41619_()) {
						// Saving before the early return writes the merged counts to the vacpack.
						inventory.saveTo(vacpackStack);
						return ItemStack.f_41583_;
					}
				}
			}
		}

		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			if (!inventory.getItem(slot).m_41619_()) {
				continue;
			}

			int transfer = Math.min(SLOT_CAPACITY, remaining.m_41613_());
			// A copy is inserted, so shrinking remaining on the next lines does not change the
			// stored stack.
			ItemStack inserted = remaining.m_41777_();
			inserted.m_41764_(transfer);
			inventory.setItem(slot, inserted);
			remaining.m_41774_(transfer);
			inventory.saveTo(vacpackStack);
			return remaining.m_41619_() ? ItemStack.f_41583_ : remaining;
		}

		// With no empty slot left, what merged above is still saved, so it is not lost.
		inventory.saveTo(vacpackStack);
		return remaining;
	}

	/**
	 * Takes one item from the selected slot, splitting it off the stored stack, and saves the
	 * smaller stack back. An empty selected slot leaves the vacpack's inventory untouched.
	 */
	public static ItemStack removeOne(ItemStack vacpackStack) {
		VacpackInventory inventory = fromStack(vacpackStack);
		int selectedSlot = getSelectedSlot(vacpackStack);
		ItemStack selected = inventory.getItem(selectedSlot);
		if (selected.m_41619_()) {
			return ItemStack.f_41583_;
		}

		ItemStack extracted = selected.m_41620_(1);
		inventory.setItem(selectedSlot, selected);
		inventory.saveTo(vacpackStack);
		return extracted;
	}

	public ItemStack getItem(int slot) {
		return slots.m_8020_(clampSlot(slot));
	}

	public void setItem(int slot, ItemStack stack) {
		slots.m_6836_(clampSlot(slot), stack);
	}

	/**
	 * Returns -1 when all four slots are empty.
	 */
	public int findFirstFilledSlot() {
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			if (!slots.m_8020_(slot).m_41619_()) {
				return slot;
			}
		}

		return -1;
	}

	/**
	 * Other keys on the root tag stay as they were. The selected slot is written back clamped, and
	 * the inventory list is replaced as a whole.
	 */
	public void saveTo(ItemStack stack) {
		CompoundTag rootTag = stack.m_41784_();
		rootTag.m_128405_(SELECTED_SLOT_TAG, clampSlot(rootTag.m_128451_(SELECTED_SLOT_TAG)));
		rootTag.m_128365_(INVENTORY_TAG, serializeInventory());
	}

	/**
	 * Empty slots are left out, and each entry carries its slot number, so gaps between filled
	 * slots survive a save and load.
	 */
	private ListTag serializeInventory() {
		ListTag list = new ListTag();
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			ItemStack stack = slots.m_8020_(slot);
			if (stack.m_41619_()) {
				continue;
			}

			CompoundTag entry = new CompoundTag();
			entry.m_128405_("Slot", slot);
			entry.m_128365_("Stack", stack.m_41739_(new CompoundTag()));
			list.add(entry);
		}
		return list;
	}

	/**
	 * Clearing every slot first means any slot missing from the list loads as empty.
	 */
	private void loadInventory(ListTag listTag) {
		for (int slot = 0; slot < SLOT_COUNT; slot++) {
			slots.m_6836_(slot, ItemStack.f_41583_);
		}

		for (Tag tag : listTag) {
			if (!(tag instanceof CompoundTag entry)) {
				continue;
			}

			// An out-of-range slot number is clamped, so two entries can land in one slot, and the
			// later one wins.
			int slot = clampSlot(entry.m_128451_("Slot"));
			slots.m_6836_(slot, ItemStack.m_41712_(entry.m_128469_("Stack")));
		}
	}

	private static int clampSlot(int slot) {
		return Math.max(0, Math.min(SLOT_COUNT - 1, slot));
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128365_(INVENTORY_TAG, serializeInventory());
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		// A missing Inventory key reads as an empty list, which leaves all slots empty.
		loadInventory(nbt.m_128437_(INVENTORY_TAG, 10));
	}
}
