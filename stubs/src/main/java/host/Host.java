// Stand-in host: Forge's part (find, construct and set up the mod) and a game on its integrated server and client, with the player's actions.
package host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class Host {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<Object> MODS = new ArrayList<>();
    private static final Map<Item, IClientItemExtensions> CLIENT_EXTENSIONS = new HashMap<>();

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public final Minecraft client = Minecraft.m_91087_();

    /** A server level with a stone floor (its top at y 64), one player at its centre, and the client logged in. */
    public Host() {
        boot();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE);
            }
        }
        player = new ServerPlayer(level);
        player.setPos(0.5, 64.0, 0.5);
        level.m_7967_(player);
        login();
    }

    /** Loads every mod once per run, the way Forge does; returns the constructed mod objects. */
    public static synchronized List<Object> boot() {
        if (MODS.isEmpty()) {
            // The vanilla entries exist before any mod loads.
            List.of(Items.AIR, Blocks.AIR);
            try {
                for (URL toml : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml"))) {
                    load(root(toml));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ReflectiveOperationException | URISyntaxException e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
            if (MODS.isEmpty()) {
                throw new IllegalStateException("No mod found: no classpath root holds META-INF/mods.toml");
            }
        }
        return MODS;
    }

    private static Path root(URL toml) throws IOException, URISyntaxException {
        if (toml.getProtocol().equals("jar")) {
            String jar = toml.getPath().substring(0, toml.getPath().indexOf("!/"));
            return FileSystems.newFileSystem(Path.of(new URI(jar))).getPath("/");
        }
        return Path.of(toml.toURI()).getParent().getParent();
    }

    private static void load(Path root) throws IOException, ReflectiveOperationException {
        List<String> modIds = new ArrayList<>();
        // Takes every modId assignment in the file, dependency entries included, whereas Forge
        // reads mod ids from the [[mods]] tables only.
        Matcher matcher = MOD_ID.matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        while (matcher.find()) {
            modIds.add(matcher.group(1));
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.sorted().toList()) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
                            Thread.currentThread().getContextClassLoader()));
                } else if (name.endsWith("lang/en_us.json")) {
                    try (var reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        Language.load(reader);
                    }
                }
            }
        }
        for (Class<?> main : classes) {
            Mod mod = main.getAnnotation(Mod.class);
            if (mod == null || !modIds.contains(mod.value())) {
                continue;
            }
            IEventBus modBus = new IEventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            MODS.add(main.getDeclaredConstructor().newInstance());
            FMLJavaModLoadingContext.set(null);
            for (Class<?> subscriber : classes) {
                Mod.EventBusSubscriber at = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // The annotation's sides are ignored, so client-only subscribers register here
                // too; Forge skips subscribers whose Dist does not match the running side.
                if (at != null && at.modid().equals(mod.value())) {
                    (at.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
                }
            }
            ForgeRegistries.ORDER.forEach(registry -> modBus.post(new RegisterEvent(registry)));
            modBus.post(new RegisterCapabilitiesEvent());
            EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
            modBus.post(attributes);
            attributes.getAttributes().forEach((type, supplier) -> type.attributes = supplier);
            Minecraft client = Minecraft.m_91087_();
            modBus.post(new EntityRenderersEvent.RegisterRenderers(client.renderers));
            // No FMLCommonSetupEvent or FMLClientSetupEvent is posted, though Forge fires both on
            // the mod bus during loading.
            modBus.post(new RegisterGuiOverlaysEvent(client.overlays, mod.value()));
        }
    }

    public static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    public void login() {
        client.join(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logout() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        // No server-side PlayerLoggedOutEvent is posted, unlike Forge, which fires one when a
        // player leaves.
        client.leave();
    }

    /** One game tick: the server level, then the client. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            client.tick();
        }
    }

    public void hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    public void lookAt(Vec3 target) {
        Vec3 to = target.m_82546_(player.m_146892_());
        player.setRot((float) Math.toDegrees(-Math.atan2(to.f_82479_, to.f_82481_)),
                (float) Math.toDegrees(-Math.atan2(to.f_82480_, Math.sqrt(to.m_165925_()))));
    }

    /** The held item used on a block face, on the server. */
    public InteractionResult useOn(BlockPos pos, Direction face) {
        // Goes straight to the item, skipping Forge's RightClickBlock event and the clicked
        // block's own use, which a real right-click tries first.
        return player.m_21205_().m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, player.m_21205_(), pos, face));
    }

    public InteractionResult useOn(Mob target) {
        // Goes straight to the mob, without the EntityInteract event Forge fires first on a real
        // right-click.
        return target.interact(player, InteractionHand.MAIN_HAND);
    }

    public InteractionResultHolder<ItemStack> use() {
        // Goes straight to the item, without Forge's RightClickItem event or the cooldown check a
        // real right-click passes.
        return player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    public void useKey(boolean down) {
        client.f_91066_.f_92095_.setDown(down);
    }

    public void attackKey(boolean down) {
        if (down) {
            client.pressAttack();
        } else {
            client.f_91066_.f_92096_.setDown(false);
        }
    }

    public ItemEntity drop(ItemStack stack, double x, double y, double z) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public GuiGraphics drawGui() {
        return client.renderGui(GUI_WIDTH, GUI_HEIGHT);
    }

    /** Renders the entity once with its registered renderer; returns the animation each controller plays. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public Map<String, String> render(Entity entity) {
        return ((GeoEntityRenderer) client.renderers.get(entity.m_6095_())).render(entity);
    }

    public PoseStack renderItem(ItemStack stack, ItemDisplayContext context) {
        IClientItemExtensions extensions = CLIENT_EXTENSIONS.computeIfAbsent(stack.m_41720_(), item -> {
            IClientItemExtensions[] found = { new IClientItemExtensions() { } };
            item.initializeClient(given -> found[0] = given);
            return found[0];
        });
        BlockEntityWithoutLevelRenderer renderer = extensions.getCustomRenderer();
        PoseStack pose = new PoseStack();
        renderer.renderByItem(stack, context, pose);
        return pose;
    }

    public List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, client.f_91073_, lines, TooltipFlag.NORMAL);
        return lines;
    }
}
