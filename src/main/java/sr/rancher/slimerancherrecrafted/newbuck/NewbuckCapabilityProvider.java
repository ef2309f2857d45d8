/*
 * Holds one player's NewbuckData and exposes it only for the NEWBUCK capability. It saves and
 * loads the balance as a long under the tag key Balance.
 */
package sr.rancher.slimerancherrecrafted.newbuck;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewbuckCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    public static final ResourceLocation ID = new ResourceLocation("slime_rancher_recrafted", "newbuck");

    private final NewbuckData data = new NewbuckData();
    /**
     * One LazyOptional around the same data object is reused for every lookup.
     */
    private final LazyOptional<INewbuckData> optional = LazyOptional.of(() -> data);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty optional; the side argument is ignored.
        return ModCapabilities.NEWBUCK.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("Balance", data.getBalance());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // A negative stored value becomes 0 through the clamp in setBalance.
        data.setBalance(tag.m_128454_("Balance"));
    }
}
